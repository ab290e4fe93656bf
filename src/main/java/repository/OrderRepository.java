package repository;

import com.google.gson.Gson;

import events.EventType;
import events.TrackerManager;
import model.OrderInfo;

/** The user's orders as the game server last gave them; ORDERS_UPDATED is posted when they change. */
public class OrderRepository {
    private static final OrderRepository INSTANCE = new OrderRepository();
    private final Gson gson = new Gson();
    public volatile OrderInfo orderInfo = new OrderInfo();

    public static OrderRepository getInstance() {
        return INSTANCE;
    }

    public synchronized void setOrderInfo(OrderInfo info) {
        if (info == null) {
            info = new OrderInfo();
        }
        boolean changed = !gson.toJson(info).equals(gson.toJson(orderInfo));
        orderInfo = info;
        if (changed) {
            TrackerManager.getInstance().post(EventType.ORDERS_UPDATED, info);
        }
    }
}
