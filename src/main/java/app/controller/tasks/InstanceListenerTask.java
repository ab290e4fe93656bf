/*
 * Captures an instance id, user id and listener at construction and, when run, forwards them
 * unchanged to the loader's loadInstance.
 */
package app.controller.tasks;

import sdk.listeners.AdProductListener;

class InstanceListenerTask implements Runnable {

    final ProductController controller;
    final String instanceId;
    final String userId;
    final AdProductListener listener;

    InstanceListenerTask(ProductController controller, String instanceId, String userId, AdProductListener listener) {
        this.controller = controller;
        this.instanceId = instanceId;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Unlike ListenerTask, this passes the captured ids instead of the controller's appKey and
        // mUserId.
        controller.loader.loadInstance(instanceId, userId, listener);
    }
}
