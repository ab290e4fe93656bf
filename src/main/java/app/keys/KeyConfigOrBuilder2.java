package app.keys;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by KeyConfig2 and its builder, so either can be passed.
 */
public interface KeyConfigOrBuilder2 extends
        MessageLiteOrBuilder {

    HashInfo getParams();

    boolean hasParams();


    int getKeySize();
}
