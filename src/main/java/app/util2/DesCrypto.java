/*
 * Wraps DES in CBC mode with PKCS5 padding. encryptString makes a fresh random 8-character key and
 * IV for each call and encrypts the UTF-8 text. It then joins key, Base64 cipher text and IV,
 * Base64-encodes the result again, and inserts one random character after each block of 8.
 * decryptBytes takes a key string and raw cipher bytes and uses a fixed IV, so it expects plain
 * cipher bytes, not encryptString's output. Both methods rethrow any error wrapped in a new
 * Exception.
 */
package app.util2;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCrypto
{
    public static final String CIPHER_TRANSFORM = "DES/CBC/PKCS5Padding";

    /**
     * One shared generator supplies keys, IVs and filler characters.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] decryptBytes(String purAddr, byte[] src) throws Exception
    {
        try
        {
            // DESKeySpec uses the first 8 bytes of the key string in the platform charset and
            // throws if there are fewer.
            DESKeySpec desKeySpec = new DESKeySpec(purAddr.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORM);
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] destr  = cipher.doFinal(src);
            return	destr;
        }
        catch (Exception e)
        {
            throw new Exception(e);
        }
    }


    public static String encryptString(String src) throws Exception
    {
        try
        {
            // Key and IV are each 8 random ASCII characters, so their bytes are exactly the 8 that
            // the DES key and the CBC IV need.
            String s1 = randomString(8);
            String s2 = randomString(8);
            String key = s1;
            String iv = s2;

            byte keyBytes[] = key.getBytes();
            byte ivBytes[] = iv.getBytes();
            byte plainText[] = src.getBytes("UTF-8");

            DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORM);
            IvParameterSpec ivParam = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParam);
            byte encrypted[] = cipher.doFinal(plainText);
            String encryptedS = new String(Base64.encode(encrypted, Base64.NO_WRAP));
            encryptedS = s1 + encryptedS + s2;
            encryptedS = new String(Base64.encode(encryptedS.getBytes("UTF-8"), Base64.NO_WRAP));
            int length = encryptedS.length();
            int distance = 8;
            // Example: a 20-character string gives max = 19 / 8 = 2, so characters 0-7 and 8-15
            // each get a random character after them and the tail 16-19 is appended unchanged. The
            // -1 keeps a filler from following a final full block: 16 characters give max 1, so
            // only 0-7 gets one.
            int max = (int) ((double) (length - 1) / (double) distance);
            String result = "";
            int index = 0;
            // insert one random character after every 8 characters
            for (int i = 0; i < max; i++)
            {
                index = i * 8;
                result = result + encryptedS.substring(index, index + 8) + randomString(1);
            }
            // After the loop, index points at the last block copied, so adding 8 moves it to the
            // first character not yet copied.
            index += 8;
            if (index < length)
            {
                result += encryptedS.substring(index, length);
            }
            return	result;
        }
        catch (Exception e) {
            throw new Exception(e);
        }

    }


    /**
     * Each character first picks one of three groups with equal chance, then a member: uppercase
     * from 65 plus 0-25, lowercase from 97 plus 0-25, or a digit 0-9. So any single digit is
     * likelier than any single letter.
     */
    public static String randomString(int length) {
        StringBuffer randomString = new StringBuffer();
        for (int i = 0; i < length; i++)
        {
            int number = RANDOM.nextInt(3);
            switch (number) {
                case 0:
                    char charValue1 = (char) (RANDOM.nextInt(26) + 65);
                    randomString.append(String.valueOf(charValue1));
                    break;
                case 1:
                    char charValue2 = (char) (RANDOM.nextInt(26) + 97);
                    randomString.append(String.valueOf(charValue2));
                    break;
                case 2:
                    randomString.append(String.valueOf(RANDOM.nextInt(10)));
                    break;
            }
        }

        return randomString.toString();
    }

}
