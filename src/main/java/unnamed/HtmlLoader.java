package unnamed;

/**
 * Nothing is loaded at construction; run() hands the stored HTML over as text/html.
 */
final class HtmlLoader implements Runnable {
    private BrowserHolder host;
    private String html;

    HtmlLoader(BrowserHolder host, String html) {
        this.host = host;
        this.html = html;
    }

    @Override
    public final void run() {
        host.webView.loadData(this.html, "text/html", "UTF-8");
    }
}
