/*
 * Loads a given product for explicit instance and user ids with the controller cast to
 * BannerAdListener; the cast throws ClassCastException if the controller lacks that interface.
 */
package app.controller.tasks;

import sdk.listeners.BannerAdListener;
import com.ironsource.sdk.data.c_2;

class ProductInstanceTask implements Runnable {

    final ProductController controller;
    final String instanceId;
    final String userId;
    final c_2 product;

    ProductInstanceTask(ProductController controller, String instanceId, String userId, c_2 product) {
        this.controller = controller;
        this.instanceId = instanceId;
        this.userId = userId;
        this.product = product;
    }

    @Override
    public void run() {
        controller.loader.loadProduct(instanceId, userId, product, (BannerAdListener) controller);
    }
}
