/*
 * Adapts page events into the host's page-finished callback.
 */
package unnamed;

final class PageFinishListener implements PageEventListener {
    private PageCallback host;

    PageFinishListener(PageCallback host) {
        this.host = host;
    }

    @Override
    public final void onPageEvent(WebPage webPage, boolean success) {
        // Called even when success is false.
        this.host.onPageFinished();
    }
}
