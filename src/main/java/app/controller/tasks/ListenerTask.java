/*
 * Loads an instance with the captured listener, using the controller's appKey and mUserId as read
 * when the task runs rather than when it is created.
 */
package app.controller.tasks;

import sdk.listeners.AdProductListener;

class ListenerTask implements Runnable {

    final ProductController controller;
    final AdProductListener listener;

    ListenerTask(ProductController controller, AdProductListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void run() {
        controller.loader.loadInstance(controller.appKey, controller.mUserId, listener);
    }
}
