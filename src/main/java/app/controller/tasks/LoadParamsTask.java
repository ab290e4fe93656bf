package app.controller.tasks;

import sdk.listeners.ExtendedAdProductListener;
import org.json.JSONObject;

class LoadParamsTask implements Runnable {

    final ProductController controller;
    final JSONObject params;

    LoadParamsTask(ProductController controller, JSONObject params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void run() {
        // A controller that does not implement ExtendedAdProductListener fails here with
        // ClassCastException.
        controller.loader.loadParams((JSONObject) params, (ExtendedAdProductListener) controller);
    }
}
