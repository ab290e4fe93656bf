/*
 * Hands a JSON object to the loader's initJson with the controller cast to InterstitialAdListener
 * as the listener.
 */
package app.controller.tasks;

import sdk.listeners.InterstitialAdListener;
import org.json.JSONObject;

class InitJsonTask implements Runnable {

    final ProductController controller;
    final JSONObject json;

    InitJsonTask(ProductController controller, JSONObject json) {
        this.controller = controller;
        this.json = json;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if the controller does not implement
        // InterstitialAdListener.
        controller.loader.initJson(json, (InterstitialAdListener) controller);
    }
}
