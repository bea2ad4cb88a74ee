/*
 * Runnable that loads the stored URL into the holder's web view when run, not when built.
 */
package unnamed;

final class UrlLoader implements Runnable {
    private BrowserHolder host;
    private String url;

    UrlLoader(BrowserHolder host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        host.webView.loadUrl(this.url);
    }
}
