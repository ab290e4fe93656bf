package app.net;

/** A server answer whose body is a T. */
public class BaseResponse<T> {
    public T data;
}
