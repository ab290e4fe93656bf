package events;

public enum EventType {
    SOCKET_MESSAGE,
    SOCKET_STATE,
    ORDERS_UPDATED
}
