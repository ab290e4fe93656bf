/*
 * Captures an instance id, user id, params map and listener and, when run, hands all four to the
 * loader's loadMapInstance.
 */
package app.controller.tasks;

import java.util.Map;
import sdk.listeners.AdProductListener;

class MapInstanceListenerTask implements Runnable {

    final ProductController controller;
    final String instanceId;
    final String userId;
    final Map params;
    final AdProductListener listener;

    MapInstanceListenerTask(ProductController controller, String instanceId, String userId, Map params, AdProductListener listener) {
        this.controller = controller;
        this.instanceId = instanceId;
        this.userId = userId;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        // MapListenerTask calls this same method but substitutes the controller's appKey and
        // mUserId for the two ids.
        controller.loader.loadMapInstance(instanceId, userId, params, listener);
    }
}
