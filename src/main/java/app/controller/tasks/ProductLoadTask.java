/*
 * Loads a given product using the controller's appKey and mUserId, read when it runs, with the
 * controller cast to ExtendedAdProductListener.
 */
package app.controller.tasks;

import sdk.listeners.ExtendedAdProductListener;
import com.ironsource.sdk.data.c_2;

class ProductLoadTask implements Runnable {

    final ProductController controller;
    final c_2 product;

    ProductLoadTask(ProductController controller, c_2 product) {
        this.controller = controller;
        this.product = product;
    }

    @Override
    public void run() {
        controller.loader.loadProduct(controller.appKey, controller.mUserId, product, (ExtendedAdProductListener) controller);
    }
}
