package unnamed;

import java.util.Map;

/**
 * Receives a response's headers with its source.
 */
public interface ResponseListener<T> {
    void onResponse(T source, Map<String, String> headers);
}
