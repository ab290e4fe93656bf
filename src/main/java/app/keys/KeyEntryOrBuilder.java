/*
 * Declares read accessors for a key entry's version, info, data and status, with presence checks
 * for data and status.
 */
package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyEntryOrBuilder extends MessageLiteOrBuilder {


    int getKeyVersion();

    KeyInfo getKeyInfo();

    Kind getKeyData();

    boolean hasKeyData();

    Envelope getKeyStatus();

    boolean hasKeyStatus();
}
