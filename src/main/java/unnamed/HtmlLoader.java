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
        // loadData would read '#' and '%' as URL encoding; with a base URL the HTML is taken as is.
        host.webView.loadDataWithBaseURL(null, this.html, "text/html", "UTF-8", null);
    }
}
