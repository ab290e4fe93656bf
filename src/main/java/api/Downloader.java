package api;

/**
 * Fetches the bytes at a URL on the calling thread and reports them to the callback: a
 * {@link Result} holding the bytes, or an error with the HTTP status (or a loader code).
 */
public interface Downloader {

    void download(String url, Callback callback);
}
