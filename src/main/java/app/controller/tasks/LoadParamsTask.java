/*
 * Forwards a JSON params object to the loader's loadParams, with the controller itself passed as
 * the callback target.
 */
package app.controller.tasks;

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
        controller.loader.loadParams(params, controller);
    }
}
