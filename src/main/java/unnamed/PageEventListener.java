package unnamed;

/**
 * Told when a page has finished, with whether it succeeded.
 */
interface PageEventListener {
    void onPageEvent(WebPage webPage, boolean success);
}
