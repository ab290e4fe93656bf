/*
 * Hands a product and its params map to the loader's loadProductParams, with the controller as the
 * callback target.
 */
package app.controller.tasks;

import com.ironsource.sdk.data.c_2;
import java.util.Map;

class ProductParamsTask implements Runnable {

    final ProductController controller;
    final c_2 product;
    final Map params;

    ProductParamsTask(ProductController controller, c_2 product, Map params) {
        this.controller = controller;
        this.product = product;
        this.params = params;
    }

    @Override
    public void run() {
        controller.loader.loadProductParams(product, params, controller);
    }
}
