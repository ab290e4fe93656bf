package model;

import java.util.List;

/** The user's orders the game server holds; orders stays null until the server gives some. */
public class OrderInfo {
    public List<Order> orders;

    public static class Order {
        /** The product id. */
        public String id;
        public String orderId;
        /** When a subscription ends, in seconds since the epoch; 0 for an in-app product. */
        public long expireSeconds;
    }
}
