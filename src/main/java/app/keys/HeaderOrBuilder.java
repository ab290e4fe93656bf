package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by a message and its builder. hasParams tells an unset params from a default
 * one.
 */
public interface HeaderOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The version.
     */
    int getVersion();

    /**
     * @return Whether the params field is set.
     */
    boolean hasParams();

    /**
     * @return The params.
     */
    HashInfo getParams();

    /**
     * @return The extra.
     */
    ByteString getExtra();
}
