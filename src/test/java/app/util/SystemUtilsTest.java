package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {

    /** putString / getString with the code's hidden (empty) names, on SDK 23+ and below. */
    @Test
    public void putStringAndGetStringWithHiddenNames() {
        Context context = RuntimeEnvironment.getApplication();

        // SDK 35: KeystoreAeadCipher. KeystoreKeys builds its key spec in its static init with the
        // hidden alias; Android refuses an empty alias, and that Error passes encryptPref's catch.
        assertThrows(LinkageError.class, () -> SystemUtils.putString(context, "k", "value"));
        // Nothing was stored: getString gives the default without a cipher.
        assertEquals("fallback", SystemUtils.getString(context, "k", "fallback"));

        // Below SDK 23: AesStringCipher, whose hidden charset name makes it answer null.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            SystemUtils.putString(context, "k", "value");
            assertFalse(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getAll().containsKey("k"));
            assertEquals("stored", SystemUtils.getString(context, "k", "stored"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
