/*
 * Receives the result of one product detail query, tagged at construction with its type, and marks
 * that type as loaded on BillingViewModel. Once both types are loaded, it tells AppBridge.listener
 * that the products are ready.
 */
package app.core;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.util2.Logger;

import java.util.List;

class ProductQueryListener implements SkuDetailsResponseListener {
    final BillingViewModel viewModel;
    final String queryType;

    ProductQueryListener(BillingViewModel viewModel, String type) {
        this.viewModel = viewModel;
        queryType = type;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> items)
    {
        if (result.getResponseCode() == 0) {
            // Any type other than "inapp" counts as a subscription query. On a failed response the
            // flag stays false, so no notification follows.
            if (TextUtils.equals(queryType, "inapp")) {
                viewModel.inappLoaded = true;
            } else {
                viewModel.subsLoaded = true;
            }
        } else {
            Logger.debug("BillingViewModel", "Unsuccessful query for type: " + queryType + ". Error code: " + result.getResponseCode() + ", " + result.getDebugMessage());
        }

        if (viewModel.inappLoaded && viewModel.subsLoaded) {
            AppBridge.listener.onProductsQueried();
        }
    }
}
