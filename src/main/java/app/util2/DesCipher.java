/*
 * Encrypts and decrypts strings with single DES under an 8-byte key from the caller, using the
 * provider's default mode and padding for the bare DES transformation. Encryption goes from UTF-8
 * text to cipher bytes to unwrapped Base64, and decryption reverses those steps, so encrypt's
 * output feeds straight into decrypt with the same key. Any failure after the key check is printed
 * and becomes a null return.
 */
package app.util2;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

    // 密钥长度必须是 8 位
    private static void checkKeyLength(final byte[] key) {
        if (key.length != 8) {
            throw new IllegalArgumentException("key byte lenght should = 8");
        }
    }

    private final static String ALGORITHM = "DES";

    /**
     * A key of the wrong length throws IllegalArgumentException before the try block, unlike
     * cipher errors, which yield null.
     */
    public static String encrypt(final byte[] key, final String content)  {
        checkKeyLength(key);
        try {
            // 将key包装成密钥对象
            SecretKeySpec sk = new SecretKeySpec(key, ALGORITHM);
            Cipher cip = Cipher.getInstance(ALGORITHM);
            cip.init(Cipher.ENCRYPT_MODE, sk);
            byte[] resultBytes =  cip.doFinal(content.getBytes("utf-8"));
            return Base64.encodeToString(resultBytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(final byte[] key, final String text) {
        checkKeyLength(key);
        try {
            // Uses the same Base64 flag as encrypt.
            byte[] raw = Base64.decode(text, Base64.NO_WRAP);
            SecretKeySpec sk = new SecretKeySpec(key, ALGORITHM);
            Cipher cip = Cipher.getInstance(ALGORITHM);
            cip.init(Cipher.DECRYPT_MODE, sk);
            byte[] resultBytes =  cip.doFinal(raw);
            return new String(resultBytes, "utf-8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
