/*
 * Looks up the interstitial product already registered for a demand source by its id and, when one
 * exists, asks the controller's loader to prepare it with the given params, passing the controller
 * as the callback target.
 */
package app.controller.tasks;

import com.ironsource.sdk.data.c_2;
import com.ironsource.sdk.data.d_2;
import demand.DemandSource;
import java.util.Map;

class FetchInterstitialTask implements Runnable {

    final ProductController controller;
    final DemandSource demandSource;
    final Map params;

    FetchInterstitialTask(ProductController controller, DemandSource demandSource, Map params) {
        this.controller = controller;
        this.demandSource = demandSource;
        this.params = params;
    }

    @Override
    public void run() {
        c_2 product = controller.productRepository.get(d_2.ProductType.Interstitial, demandSource.getId());
        // A null lookup means no product exists for this id, so the task ends without preparing
        // anything.
        if (product != null) {
            controller.loader.prepareProduct(product, params, controller);
        }
    }
}
