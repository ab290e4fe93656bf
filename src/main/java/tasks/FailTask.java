/*
 * A task that hands a stored error code, message and cause unchanged to the request callback's
 * onError; the cause may be null, as when LoadTask reports a missing key.
 */
package tasks;

import app.image.ImageRequest;

/**
 * Reports an error to the request's callback.
 */
public class FailTask implements Task {
    private final int code;
    private final String message;
    private final Throwable error;

    public FailTask(int code, String message, Throwable error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }

    @Override
    public String getName() {
        return "fail";
    }

    @Override
    public void execute(ImageRequest request) {
        request.getCallback().onError(code, message, error);
    }
}
