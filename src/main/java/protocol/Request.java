package protocol;

/**
 * A request to the game server, sent as {"type": type, "data": data}. The subclasses bind T, so
 * data keeps its type when Gson reads a request back.
 */
public class Request<T> {
    public String type;
    public T data;

    protected Request(String type, T data) {
        this.type = type;
        this.data = data;
    }
}
