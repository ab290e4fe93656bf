/*
 * Loads a given product for an explicit instance id and user id, with the controller cast to
 * ExtendedAdProductListener as the callback.
 */
package app.controller.tasks;

import sdk.listeners.ExtendedAdProductListener;
import com.ironsource.sdk.data.c_2;

class LoadProductTask implements Runnable {

    final ProductController controller;
    final String instanceId;
    final String userId;
    final c_2 product;

    LoadProductTask(ProductController controller, String instanceId, String userId, c_2 product) {
        this.controller = controller;
        this.instanceId = instanceId;
        this.userId = userId;
        this.product = product;
    }

    @Override
    public void run() {
        // The ids come from the constructor, not from the controller's appKey and mUserId as in
        // ProductLoadTask.
        controller.loader.loadProduct(instanceId, userId, product, (ExtendedAdProductListener) controller);
    }
}
