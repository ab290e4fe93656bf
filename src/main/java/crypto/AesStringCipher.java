/*
 * Encrypts and decrypts strings with a symmetric javax.crypto Cipher whose key comes straight from
 * a text key, and passes ciphertext around as Base64 text. Both methods bring the key to 16
 * characters in the same way. A value encrypted under one key therefore decrypts only with a key
 * that normalizes to the same characters. Neither method throws: any exception is printed and
 * turned into a null return, so callers must check for null.
 */
package crypto;

import android.util.Base64;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public class AesStringCipher {

    /**
     * Returns null for a null or empty key before any cipher work; a null message raises an
     * exception inside the try, which also ends in null.
     */
    public static String encrypt(String message, String stringKey) {
        try {
            if (TextUtils.isEmpty(stringKey)) {
                System.out.print(StringDecoder.decode(new byte[]{ },""));
                return null;
            }
            // The key is cut or padded to 16 characters
            if (stringKey.length() != 16){
                if (stringKey.length() > 16) stringKey = stringKey.substring(0, 16);
                else{
                    // Example: a 20-character key keeps only its first 16 characters, while a
                    // 10-character key gives dif 6, so the decoded string is appended six times.
                    int dif = 16 - stringKey.length();
                    for (int i =0;i<dif;i++) stringKey += StringDecoder.decode(new byte[]{ },"");
                }
            }
            byte[] keyBytes = stringKey.getBytes(StringDecoder.decode(new byte[]{ },""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{ },""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{ },""), StringDecoder.decode(new byte[]{ },""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encryptedBytes = cipher.doFinal(message.getBytes(StringDecoder.decode(new byte[]{ },"")));
            // The Base64.DEFAULT output may contain line breaks, and decrypt reads it back with
            // the same flag.
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        }catch (Exception e){e.printStackTrace();return null;}
    }

    /**
     * Unlike encrypt, there is no empty-key check here: a null key fails inside the try and
     * returns null, while an empty key is padded like any other short key.
     */
    public static String decrypt(String message, String stringKey) {
        try {
            // The key is cut or padded to 16 characters
            if (stringKey.length() != 16){
                if (stringKey.length() > 16) stringKey = stringKey.substring(0, 16);
                else{
                    int dif = 16 - stringKey.length();
                    for (int i =0;i<dif;i++) stringKey += StringDecoder.decode(new byte[]{ },"");
                }
            }
            byte[] keyBytes = stringKey.getBytes(StringDecoder.decode(new byte[]{ },""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{ },""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{ },""), StringDecoder.decode(new byte[]{ },""));
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Malformed Base64 throws here and is caught by the outer handler, which prints a
            // stack trace.
            byte[] decryptedBytes = Base64.decode(message, Base64.DEFAULT);
            // The inner handler covers doFinal failures, such as a wrong key or altered
            // ciphertext, and prints only the exception text.
            try {
                decryptedBytes = cipher.doFinal(decryptedBytes);
                return new String(decryptedBytes, StringDecoder.decode(new byte[]{ },""));
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        }catch (Exception e){e.printStackTrace();return null;}
    }
}
