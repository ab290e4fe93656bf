/*
 * Encrypts and decrypts strings with a Tink AEAD primitive, returns the ciphertext as Base64, and
 * takes optional associated data that must be the same for both calls. The single instance is
 * created lazily. Its constructor registers the AEAD config and makes sure the Keystore key from
 * KeystoreKeys exists. It then loads or creates a keyset kept in shared preferences named after
 * the package and protected by that key. Null or empty associated data is passed to Tink as null.
 */
package crypto;

import android.util.Base64;

import strings.StringDecoder;

import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import com.google.crypto.tink.aead.AeadFactory;

import com.google.crypto.tink.Aead;

import com.google.crypto.tink.aead.AeadConfig;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Singleton that encrypts and decrypts strings with an AEAD primitive whose keyset is protected
 * by a key in the Android Keystore.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class KeystoreAeadCipher {
    /**
     * Set once by getInstance; later calls return it even when they pass a different Context.
     */
    private static KeystoreAeadCipher instance;
    private final String packageName;
    private final Aead aead;

    private KeystoreAeadCipher(Context context)
            throws GeneralSecurityException, IOException {
        // Registration must come before the keyset manager builds the primitive, otherwise the
        // AEAD key type is not known to Tink.
        AeadConfig.register();
        this.packageName = context.getPackageName();
        // The key must exist before the keyset manager refers to it through the master key URI
        // built from this alias.
        String keyAlias = KeystoreKeys.ensureKey(KeystoreKeys.defaultKeySpec);
        aead = AeadFactory.getPrimitive(new AndroidKeysetManager.Builder()
                // Key template of the keyset
                .withKeyTemplate(KeyTypes.TemplateType.PRIMARY.template())
                // Keyset storage, named after the package
                .withSharedPref(context, StringDecoder.decode(new byte[]{}, "") + context.getPackageName(), StringDecoder.decode(new byte[]{}, "") + context.getPackageName())
                // Keystore key that protects the keyset
                .withMasterKeyUri(StringDecoder.decode(new byte[]{}, "") + keyAlias)
                .build().getKeysetHandle());
    }

    /**
     * Returns a singleton of {@link KeystoreAeadCipher}.
     */
    public static synchronized KeystoreAeadCipher getInstance(Context context)
            throws GeneralSecurityException, IOException {
        // Because the method is synchronized, concurrent first calls cannot build two instances;
        // if the constructor throws, instance stays null and the next call tries again.
        if (instance == null) {
            instance = new KeystoreAeadCipher(context);
        }
        return instance;
    }

    private static final String defaultPrefix = StringDecoder.decode(new byte[]{}, "");
    private static final String defaultSuffix = StringDecoder.decode(new byte[]{}, "");

    /**
     * Reverses encrypt: associatedData must match the value used when encrypting, with null and
     * empty treated the same, or Tink throws GeneralSecurityException.
     */
    public String decrypt(String base64Text, String associatedData) throws GeneralSecurityException {
        byte[] encryptedData = Base64.decode(base64Text, Base64.DEFAULT);
        ByteBuffer decryptedBytes = ByteBuffer.wrap(
                aead.decrypt(
                        encryptedData,
                        TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(UTF_8)));
        // Decodes the plaintext as UTF-8, the same encoding encrypt used to turn the text into
        // bytes.
        return UTF_8.decode(decryptedBytes).toString();
    }

    public String encrypt(String plainText, String associatedData) throws GeneralSecurityException {
        byte[] bPlainText = plainText.getBytes(UTF_8);
        byte[] encryptedData = aead.encrypt(bPlainText, TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(UTF_8));
        // Uses Base64.DEFAULT, the flag decrypt uses to read the text back.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }
}
