/*
 * Creates an interstitial product for a demand source in the repository, reports a demand-instance
 * event describing the source, loads the product under the controller's appKey and mUserId, marks
 * the source initialized and finally prepares the product with the params. The steps run in that
 * fixed order on whichever thread runs the task.
 */
package app.controller.tasks;

import sdk.listeners.InterstitialAdListener;
import com.ironsource.sdk.data.c_2;
import com.ironsource.sdk.data.d_2.ProductType;
import demand.DemandSource;
import events.EventData;
import events.EventType;
import events.Events;
import java.util.Map;

class PrepareInterstitialTask implements Runnable {

    final ProductController controller;
    final DemandSource demandSource;
    final Map params;

    PrepareInterstitialTask(ProductController controller, DemandSource demandSource, Map params) {
        this.controller = controller;
        this.demandSource = demandSource;
        this.params = params;
    }

    @Override
    public void run() {
        // Registers the demand source, reports it, initializes it and then prepares it.
        c_2 product = controller.productRepository.createFor(ProductType.Interstitial, demandSource);
        EventData eventData = new EventData();
        // The reported producttype is RewardedVideo when the source is rewarded and Interstitial
        // otherwise, even though the product itself is always created as Interstitial.
        eventData.put("isbiddinginstance", demandSource.isBiddingInstance())
                .put("demandsourcename", demandSource.getName())
                .put("producttype", demandSource.isRewarded() ? ProductType.RewardedVideo
                        : ProductType.Interstitial);
        Events.report(EventType.DEMAND_INSTANCE_EVENT, eventData.getData());

        controller.loader.loadProduct(controller.appKey, controller.mUserId, product, (InterstitialAdListener) controller);
        // The initialized flag is set after loadProduct returns and before prepareProduct is
        // called.
        demandSource.setInitialized(true);
        controller.loader.prepareProduct(product, params, controller);
    }
}
