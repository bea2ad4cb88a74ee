package unnamed;

/**
 * The page that a PageEventListener is told about.
 */
public interface WebPage {
}
