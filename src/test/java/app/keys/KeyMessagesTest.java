/*
 * Checks the protobuf message classes of the key model. Every type built through its Builder must
 * round-trip through toByteArray and back with equal fields, including nested messages. Unset
 * fields must read as defaults. A small message must encode to the expected wire bytes, and the
 * enum maps must resolve wire numbers. The helpers build nested messages that several types reuse,
 * so one equality check covers several levels.
 */
package app.keys;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import org.junit.Test;

public class KeyMessagesTest {

    /**
     * Two distinct byte strings, so a value that ends up in the wrong field breaks equality.
     */
    private static final ByteString B1 = ByteString.copyFromUtf8("one");
    private static final ByteString B2 = ByteString.copyFromUtf8("two");

    private static HashInfo hashInfo() {
        // The hash type is set by its raw wire number rather than by an enum constant.
        return HashInfo.newBuilder().setIterations(1000).setSaltLength(16).setHashTypeValue(3).build();
    }

    /**
     * Nests a Status message and a bytes field inside a versioned message.
     */
    private static VersionedParams versionedParams() {
        return VersionedParams.newBuilder().setVersion(2).setParams(Status.newBuilder().setCount(5).build())
                .setKeyBytes(B1).build();
    }

    private static Params params() {
        return Params.newBuilder().setVersion(1)
                .setParams(KeyParams.newBuilder().setVersion(4).setParamsBytes(B2).build()).build();
    }

    /**
     * Nests params(), which itself nests KeyParams, so the envelope is three levels deep.
     */
    private static ConfigEnvelope configEnvelope() {
        return ConfigEnvelope.newBuilder().setVersion(7).setParams(params()).setX(B1).setY(B2).build();
    }

    private static VersionedMessage versionedMessage() {
        return VersionedMessage.newBuilder().setVersion(3).setParams(versionedParams()).setPayload(B2).build();
    }

    /** Each message type, built through its Builder, comes back from its bytes with the same fields. */
    @Test
    public void eachMessageRoundTrips() throws Exception {
        ConfigEnvelope ce = configEnvelope();
        // Message equality compares all fields recursively, so this one assertion covers the
        // nested Params and KeyParams.
        assertEquals(ce, ConfigEnvelope.parseFrom(ce.toByteArray()));
        assertEquals(7, ConfigEnvelope.parseFrom(ce.toByteArray()).getVersion());
        // Reads two levels down, through the envelope's Params to the inner KeyParams bytes.
        assertEquals(B2, ConfigEnvelope.parseFrom(ce.toByteArray()).getParams().getParams().getParamsBytes());

        Envelope env = Envelope.newBuilder().setChild(EnvelopeChild.getDefaultInstance()).build();
        // A message field set to an empty default child is still written (tag plus zero length),
        // so hasChild stays true after parsing.
        assertTrue(Envelope.parseFrom(env.toByteArray()).hasChild());

        Header header = Header.newBuilder().setVersion(9).setParams(hashInfo()).setExtra(B1).build();
        PayloadEnvelope payloadEnvelope = PayloadEnvelope.newBuilder().setHeader(header).setPayload(Payload.getDefaultInstance()).build();
        PayloadEnvelope payloadEnvelopeBack = PayloadEnvelope.parseFrom(payloadEnvelope.toByteArray());
        assertEquals(payloadEnvelope, payloadEnvelopeBack);
        assertEquals(header, payloadEnvelopeBack.getHeader());
        // The same holds for the default Payload: it is written because it was set, so hasPayload
        // survives.
        assertTrue(payloadEnvelopeBack.hasPayload());

        HashInfo hi = hashInfo();
        assertEquals(hi, HashInfo.parseFrom(hi.toByteArray()));
        assertEquals(1000, HashInfo.parseFrom(hi.toByteArray()).getIterations());

        HashedParams hp = HashedParams.newBuilder().setBlockSize(64).setBlockCount(8).setHashTypeValue(2)
                .setParams(versionedParams()).build();
        assertEquals(hp, HashedParams.parseFrom(hp.toByteArray()));

        KeyConfig kc = KeyConfig.newBuilder().setParams(Status.newBuilder().setCount(2).build()).setKeySize(32).build();
        assertEquals(kc, KeyConfig.parseFrom(kc.toByteArray()));

        HashKeyConfig hashKeyConfig = HashKeyConfig.newBuilder().setParams(hi).setKeySize(16).build();
        assertEquals(hashKeyConfig, HashKeyConfig.parseFrom(hashKeyConfig.toByteArray()));

        VersionInfo vi = VersionInfo.newBuilder().setVersion(1).setData(B1).build();
        assertEquals(vi, VersionInfo.parseFrom(vi.toByteArray()));

        KeyInfo ki = KeyInfo.newBuilder().setVersion(2).setParamsBytes(B2).setPublicKey(vi).build();
        // KeyInfo, like KeyRecord below, is read with parseFromBytes rather than parseFrom.
        assertEquals(ki, KeyInfo.parseFromBytes(ki.toByteArray()));

        KeyTemplate kt = KeyTemplate.newBuilder().setTypeName("type").setKeyBytes(B1).setValue(B2)
                .setVersion(1).build();
        KeyRecord kr = KeyRecord.newBuilder().setVersion(1).setKeyTemplate(kt).setKeyMaterial(versionedMessage()).build();
        KeyRecord krBack = KeyRecord.parseFromBytes(kr.toByteArray());
        assertEquals(kr, krBack);
        assertEquals("type", krBack.getKeyTemplate().getTypeName());

        NameMessage nm = NameMessage.newBuilder().setName("name").build();
        assertEquals("name", NameMessage.parseFrom(nm.toByteArray()).getName());

        ParamsMessage pm = ParamsMessage.newBuilder().setParams(params()).build();
        assertEquals(pm, ParamsMessage.parseFrom(pm.toByteArray()));

        PublicKeyInfo pki = PublicKeyInfo.newBuilder().setVersion(1).setPublicKey(ce).setExtra(B1).build();
        assertEquals(pki, PublicKeyInfo.parseFrom(pki.toByteArray()));

        Status st = Status.newBuilder().setCount(42).build();
        assertEquals(42, Status.parseFrom(st.toByteArray()).getCount());

        TypedKeyMessage tk = TypedKeyMessage.newBuilder().setTypeName("t").setPayload("p").setVersion(3)
                .setActive(true).setLabel("l").build();
        TypedKeyMessage tkBack = TypedKeyMessage.parseFrom(tk.toByteArray());
        assertEquals(tk, tkBack);
        // getTitle returns the value given to setTypeName, and getName below returns the value
        // given to setLabel.
        assertEquals("t", tkBack.getTitle());
        assertEquals("l", tkBack.getName());

        VersionedConfig vc = VersionedConfig.newBuilder().setVersion(5).setParams(nm).build();
        assertEquals(vc, VersionedConfig.parseFrom(vc.toByteArray()));

        VersionedMessage vm = versionedMessage();
        assertEquals(vm, VersionedMessage.parseFrom(vm.toByteArray()));
    }

    /** Unset fields read as the default instance, EMPTY and zero, and an empty message has no bytes. */
    @Test
    public void unsetFieldsReadAsDefaults() throws Exception {
        // An empty byte array is a valid encoding of a message with every field unset.
        ConfigEnvelope ce = ConfigEnvelope.parseFrom(new byte[0]);
        assertFalse(ce.hasParams());
        // assertSame: an unset message field returns the shared default instance, not a new
        // object.
        assertSame(Params.getDefaultInstance(), ce.getParams());
        assertSame(ByteString.EMPTY, ce.getX());
        assertEquals(0, ce.getVersion());
        KeyRecord kr = KeyRecord.parseFromBytes(new byte[0]);
        assertSame(KeyTemplate.getDefaultInstance(), kr.getKeyTemplate());
        assertEquals(HashType.UNKNOWN_HASH, HashInfo.getDefaultInstance().getHashType());
        assertEquals("", NameMessage.getDefaultInstance().getName());
        // A count of 0 is the proto3 default and is not written, so the encoding is empty.
        assertEquals(0, Status.newBuilder().setCount(0).build().toByteArray().length);
        // Number 99 matches no HashType constant, so the enum getter gives UNRECOGNIZED. The raw
        // number is kept and survives serialization.
        assertEquals(HashType.UNRECOGNIZED, HashInfo.newBuilder().setHashTypeValue(99).build().getHashType());
        assertEquals(99, HashInfo.parseFrom(HashInfo.newBuilder().setHashTypeValue(99).build().toByteArray())
                .getHashTypeValue());
    }

    /** Status{count=150}: field 1, wire type 0 (tag 0x08), then 150 as a varint. */
    @Test
    public void wireFormOfSmallMessage() throws Exception {
        // 150 is 128 + 22, so the first varint byte is 22 with the continuation bit set (0x96),
        // and the second is 150 >> 7 = 1.
        assertArrayEquals(new byte[]{0x08, (byte) 0x96, 0x01}, Status.newBuilder().setCount(150).build().toByteArray());
        // VersionInfo{data="one"}: field 2, wire type 2 (tag 0x12), length 3.
        assertArrayEquals(new byte[]{0x12, 3, 'o', 'n', 'e'}, VersionInfo.newBuilder().setData(B1).build().toByteArray());
    }

    /** The enum maps give the enum for a wire number, and null for a number they don't know. */
    @Test
    public void enumMapsGiveEnumForWireNumber() {
        // Wire number 0 maps to each enum's UNKNOWN constant.
        assertEquals(KeyStatus.UNKNOWN_STATUS, new KeyStatusLiteMap().findValueByNumber(0));
        assertEquals(Kind.UNKNOWN_KIND, new KindLiteMap().findValueByNumber(0));
        // KeyKind's map comes from internalGetValueMap instead of being constructed directly.
        assertEquals(KeyKind.UNKNOWN_KEY_KIND, KeyKind.internalGetValueMap().findValueByNumber(0));
        // Unlike getHashType, a map lookup of an unknown number gives null, not UNRECOGNIZED.
        assertNull(new KindLiteMap().findValueByNumber(7));
    }
}
