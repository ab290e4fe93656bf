package events;

/**
 * The kinds of events the SDK parts report or pass around.
 */
public enum EventType {
    DEMAND_INSTANCE_EVENT,
    SOCKET_MESSAGE,
    SOCKET_STATE,
    ORDERS_UPDATED
}
