/*
 * Calls the loader's loadMapInstance with the controller's appKey and mUserId, read at run time,
 * plus the params map and listener captured at construction.
 */
package app.controller.tasks;

import java.util.Map;
import sdk.listeners.AdProductListener;

class MapListenerTask implements Runnable {

    final ProductController controller;
    final Map params;
    final AdProductListener listener;

    MapListenerTask(ProductController controller, Map params, AdProductListener listener) {
        this.controller = controller;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        controller.loader.loadMapInstance(controller.appKey, controller.mUserId, params, listener);
    }
}
