package crypto;

import strings.StringDecoder;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Creates and checks 256-bit encrypt/decrypt keys in the Android Keystore, all built with a
 * single key spec format.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeystoreKeys {

    private static String keystoreProvider = "";
    static final String defaultPadding;
    static String defaultAlias = "";
    private static final int KEY_SIZE_BITS = 256;

    static {
        keystoreProvider = StringDecoder.decode(new byte[]{ },"");
        defaultPadding = StringDecoder.decode(new byte[]{ },"");
        defaultAlias = StringDecoder.decode(new byte[]{ },"");
        defaultKeySpec = buildKeySpec(StringDecoder.decode(new byte[]{ },""));
    }

    /**
     * Validates the spec, creates the key if its alias is not in the keystore yet and returns
     * the alias.
     */
    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keySpec)
            throws GeneralSecurityException, IOException {

        validateSpec(keySpec);

        if (!keyExists(keySpec.getKeystoreAlias())) {
            generateKey(keySpec);
        }

        return keySpec.getKeystoreAlias();
    }

    /**
     * Throws an {@link IllegalArgumentException} if the key spec format is not correct.
     */
    private static void validateSpec(KeyGenParameterSpec keySpec) {
        if (keySpec.getKeySize() != KEY_SIZE_BITS) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{ },"") + keySpec.getKeySize() + StringDecoder.decode(new byte[]{ },""));
        }
        if (keySpec.getBlockModes().equals(new String[]{StringDecoder.decode(new byte[]{ },"")})) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{ },"") + Arrays.toString(keySpec.getBlockModes()));
        }
        int expectedPurposes =
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
        if (keySpec.getPurposes() != expectedPurposes) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{ },"") + keySpec.getPurposes());
        }
        if (keySpec.getEncryptionPaddings().equals(new String[]{StringDecoder.decode(new byte[]{ },"")})) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{ },"")
                            + Arrays.toString(keySpec.getEncryptionPaddings()));
        }
    }

    /**
     * Generates a keystore-backed key from the given spec.
     */
    private static void generateKey(@NonNull KeyGenParameterSpec keySpec)
            throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator
                .getInstance(StringDecoder.decode(new byte[]{ },""), keystoreProvider);
        keyGenerator.init(keySpec);
        keyGenerator.generateKey();
    }

    @NonNull
    public static final KeyGenParameterSpec defaultKeySpec;

    /**
     * Returns the key spec for the default alias.
     */
    @NonNull
    private static KeyGenParameterSpec createDefaultSpec() {
        return buildKeySpec(defaultAlias);
    }

    /**
     * Builds a 256-bit encrypt/decrypt key spec for the given alias.
     */
    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String keyAlias) {
        return new KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringDecoder.decode(new byte[]{ },""))
                .setEncryptionPaddings(StringDecoder.decode(new byte[]{ },""))
                .setKeySize(KEY_SIZE_BITS)
                .build();
    }

    /**
     * Return true if the keystore holds an entry with the given {@code keyAlias}.
     */
    private static boolean keyExists(@NonNull String keyAlias)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
        keyStore.load(null);
        return keyStore.containsAlias(keyAlias);
    }
}
