/*
 * Runnable posted in MAIN mode that hands a result to the user callback, and skips it when no
 * callback was given.
 */
package app.image;

import api.Result;

class SuccessNotifier implements Runnable {
    final ImageRequest.CallbackProxy parent;
    final Result response;

    SuccessNotifier(ImageRequest.CallbackProxy parent, Result response) {
        this.parent = parent;
        this.response = response;
    }

    public void run() {
        if (parent.delegate != null) {
            parent.delegate.onSuccess(response);
        }
    }
}
