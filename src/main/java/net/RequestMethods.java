package net;

/**
 * RequestTask compares against these, so they must equal the Builder's literals.
 */
public class RequestMethods {
    public static final String POST_METHOD = "POST";
    public static final String GET_METHOD = "GET";
}
