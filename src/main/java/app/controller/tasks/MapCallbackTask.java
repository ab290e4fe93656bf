/*
 * Passes a params map to the loader's loadMapCallback along with the controller's callback field,
 * read at run time.
 */
package app.controller.tasks;

import java.util.Map;

class MapCallbackTask implements Runnable {

    final ProductController controller;
    final Map params;

    MapCallbackTask(ProductController controller, Map params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void run() {
        controller.loader.loadMapCallback(params, controller.callback);
    }
}
