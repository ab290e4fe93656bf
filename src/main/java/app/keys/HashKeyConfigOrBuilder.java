package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by HashKeyConfig and its builder, so either can be passed.
 */
public interface HashKeyConfigOrBuilder extends
        MessageLiteOrBuilder {

    HashInfo getParams();

    boolean hasParams();


    int getKeySize();
}
