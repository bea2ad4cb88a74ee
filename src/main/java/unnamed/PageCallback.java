package unnamed;

/**
 * Told by PageFinishListener that a page has finished.
 */
interface PageCallback {
    void onPageFinished();
}
