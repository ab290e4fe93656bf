/*
 * Read access to a protobuf message's version and key params; hasParams tells whether params are
 * set.
 */
package app.keys;

public interface ParamsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    KeyParams getParams();

    int getVersion();

    boolean hasParams();
}
