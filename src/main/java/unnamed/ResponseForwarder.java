package unnamed;

import java.util.Map;

/**
 * Wraps a listener so that it receives the holder, not the event's sender. The headers map is
 * passed on as the same reference.
 */
final class ResponseForwarder implements ResponseListener {
    final ResponseListener<? super ResponseData> listener;
    private BrowserHolder host;

    public ResponseForwarder(BrowserHolder host, ResponseListener listener) {
        this.host = host;
        this.listener = listener;
    }

    // Passes the event on with the holder as its source instead of the original one.
    @Override
    public final void onResponse(Object source, Map headers) {
        this.listener.onResponse(this.host, headers);
    }

}
