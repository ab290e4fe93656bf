/*
 * Lists the calls that the controller's tasks pass on to the ad SDK side: initialising from JSON,
 * loading instances, products and parameter maps, preparing a product, and reporting JSON. Every
 * answer comes back through the listener or controller that is passed in.
 */
package app.controller.tasks;

import com.ironsource.sdk.data.c_2;
import java.util.Map;
import org.json.JSONObject;
import sdk.listeners.AdProductListener;
import sdk.listeners.BannerAdListener;
import sdk.listeners.ExtendedAdProductListener;
import sdk.listeners.InterstitialAdListener;

/**
 * The ad SDK side that the controller's tasks hand each call to: init, load, prepare and report of
 * the ad products, answering through the listener it is given.
 */
interface ProductLoader {

    /**
     * Java picks an overload from the static type of the listener argument. A ProductController
     * implements several of these listener types, so passing one may need a cast to choose the
     * intended overload.
     */
    void initJson(JSONObject json, InterstitialAdListener listener);

    void initJson(JSONObject json, BannerAdListener listener);

    void loadInstance(String appKey, String userId, AdProductListener listener);

    void loadParams(JSONObject params, ExtendedAdProductListener listener);

    void loadProduct(String appKey, String userId, c_2 product, ExtendedAdProductListener listener);

    void loadProduct(String appKey, String userId, c_2 product, InterstitialAdListener listener);

    void loadProduct(String appKey, String userId, c_2 product, BannerAdListener listener);

    void loadMapCallback(Map params, AdProductListener callback);

    void loadMapInstance(String appKey, String userId, Map params, AdProductListener listener);

    /**
     * These three take the controller itself rather than a listener type, which leaves no overload
     * to choose between.
     */
    void loadMap(Map params, ProductController controller);

    void loadName(String name, ProductController controller);

    void loadProductParams(c_2 product, Map params, ProductController controller);

    void prepareProduct(c_2 product, Map params, ProductController controller);

    void reportJson(JSONObject json);
}
