package api;

/**
 * The handle of a submitted image request.
 */
public interface RequestHandle {

    String getKey();

    String getUrl();
}
