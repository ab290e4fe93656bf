package crypto;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesStringCipherTest {

    /** With the hidden (empty) cipher and charset names both ways refuse, and the catch answers null. */
    @Test
    public void encryptAndDecryptWithHiddenNames() {
        assertNull(AesStringCipher.encrypt("message", ""));
        assertNull(AesStringCipher.encrypt("message", "short key"));
        assertNull(AesStringCipher.decrypt("bWVzc2FnZQ==", "a key longer than sixteen"));
    }
}
