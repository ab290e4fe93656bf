package api;

/**
 * The handle of a submitted image request.
 */
public interface CoreInitializer {

    String getKey();

    String getUrl();
}
