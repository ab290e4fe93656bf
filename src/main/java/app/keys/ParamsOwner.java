package app.keys;

/**
 * Read access to a version plus a KeyParams message, with a presence check for the params.
 */
public interface ParamsOwner extends com.google.protobuf.MessageLiteOrBuilder {
    KeyParams getParams();

    int getVersion();

    boolean hasParams();
}
