package app.keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by PublicKeyInfo and its Builder. Check hasPublicKey, because getPublicKey
 * never returns null.
 */
public interface PublicKeyInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The version.
     */
    int getVersion();

    /**
     * @return Whether the publicKey field is set.
     */
    boolean hasPublicKey();

    /**
     * @return The publicKey.
     */
    ConfigEnvelope getPublicKey();

    /**
     * @return The extra.
     */
    ByteString getExtra();
}
