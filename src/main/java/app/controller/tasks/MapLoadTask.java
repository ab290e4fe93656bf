/*
 * Forwards a params map to the loader's loadMap, passing the controller as the callback target.
 */
package app.controller.tasks;

import java.util.Map;

class MapLoadTask implements Runnable {

    final ProductController controller;
    final Map params;

    MapLoadTask(ProductController controller, Map params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void run() {
        controller.loader.loadMap(params, controller);
    }
}
