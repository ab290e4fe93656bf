/*
 * Runnable that carries an error code, message and cause to the user callback; CallbackProxy posts
 * it in MAIN mode, and it does nothing when no callback was given.
 */
package app.image;

class ErrorNotifier implements Runnable {
    final ImageRequest.CallbackProxy parent;
    final int code;
    final String message;
    final Throwable error;

    ErrorNotifier(ImageRequest.CallbackProxy parent, int code, String message, Throwable error) {
        this.parent = parent;
        this.code = code;
        this.message = message;
        this.error = error;
    }

    public void run() {
        if (parent.delegate != null) {
            parent.delegate.onError(code, message, error);
        }
    }
}
