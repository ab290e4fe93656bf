package net;

/**
 * The request methods that RequestConfig.Builder sets and RequestTask compares against.
 */
public class RequestMethods {
    public static final String POST_METHOD = "POST";
    public static final String GET_METHOD = "GET";
}
