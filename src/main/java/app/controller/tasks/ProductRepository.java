package app.controller.tasks;

import com.ironsource.sdk.data.c_2;
import com.ironsource.sdk.data.d_2;
import demand.DemandSource;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad products created so far, by product type and demand source id.
 */
class ProductRepository {

    private final Map<d_2.ProductType, Map<String, c_2>> products = new EnumMap<>(d_2.ProductType.class);

    synchronized c_2 get(d_2.ProductType type, String id) {
        Map<String, c_2> byId = products.get(type);
        return byId == null ? null : byId.get(id);
    }

    /** Creates and registers the product of this type for the demand source, replacing an earlier one. */
    synchronized c_2 createFor(d_2.ProductType type, DemandSource demandSource) {
        c_2 product = new c_2(demandSource.getId(), type);
        Map<String, c_2> byId = products.get(type);
        if (byId == null) {
            byId = new HashMap<>();
            products.put(type, byId);
        }
        byId.put(demandSource.getId(), product);
        return product;
    }
}
