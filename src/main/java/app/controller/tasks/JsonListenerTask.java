/*
 * Passes a JSON object to the loader's initJson with the controller cast to BannerAdListener,
 * which throws ClassCastException if the controller lacks that interface.
 */
package app.controller.tasks;

import sdk.listeners.BannerAdListener;
import org.json.JSONObject;

class JsonListenerTask implements Runnable {

    final ProductController controller;
    final JSONObject json;

    JsonListenerTask(ProductController controller, JSONObject json) {
        this.controller = controller;
        this.json = json;
    }

    @Override
    public void run() {
        controller.loader.initJson(json, (BannerAdListener) controller);
    }
}
