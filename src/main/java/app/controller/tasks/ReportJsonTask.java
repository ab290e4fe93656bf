/*
 * Passes a JSON object to the loader's reportJson; unlike the other tasks, it supplies no
 * callback.
 */
package app.controller.tasks;

import org.json.JSONObject;

class ReportJsonTask implements Runnable {

    final ProductController controller;
    final JSONObject json;

    ReportJsonTask(ProductController controller, JSONObject json) {
        this.controller = controller;
        this.json = json;
    }

    @Override
    public void run() {
        controller.loader.reportJson(json);
    }
}
