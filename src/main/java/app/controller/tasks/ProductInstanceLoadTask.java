/*
 * Loads a given product for explicit instance and user ids, with the controller cast to
 * InterstitialAdListener as the callback.
 */
package app.controller.tasks;

import sdk.listeners.InterstitialAdListener;
import com.ironsource.sdk.data.c_2;

class ProductInstanceLoadTask implements Runnable {

    final ProductController controller;
    final String instanceId;
    final String userId;
    final c_2 product;

    ProductInstanceLoadTask(ProductController controller, String instanceId, String userId, c_2 product) {
        this.controller = controller;
        this.instanceId = instanceId;
        this.userId = userId;
        this.product = product;
    }

    @Override
    public void run() {
        // Same call shape as ProductInstanceTask and LoadProductTask; only the listener type the
        // controller is cast to differs.
        controller.loader.loadProduct(instanceId, userId, product, (InterstitialAdListener) controller);
    }
}
