package api;

/**
 * A loaded image: a Bitmap or the bytes, as the request's {@link ResultType} asks.
 */
public class Result {
    private final Object data;

    public Result(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
