package api;

/**
 * Receives the outcome of an image request.
 */
public interface Callback {

    void onSuccess(Result result);

    void onError(int code, String message, Throwable error);
}
