package unnamed;

/**
 * The source that a ResponseListener is handed.
 */
public interface ResponseData {
}
