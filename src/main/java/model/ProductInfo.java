package model;

import java.util.List;

/** The billing part of the game server's config: the products on sale. */
public class ProductInfo {
    public Products products;

    public static class Products {
        public List<Product> subscriptions;
        public List<Product> inAppProducts;
    }

    public static class Product {
        public String productId;
    }
}
