/*
 * Tests DeviceAction's static calls inside a Robolectric AppActivity. The device and data payloads
 * are checked by undoing their encryption with decryptPayload and reading the JSON; the other
 * tests check the application context, a toast, a vibration and process exit through Robolectric
 * shadows or a SecurityManager.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;

import app.util2.AppState;
import app.util2.DeviceInfo;
import com.bigbangteam.blocks.BigBangApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Permission;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceActionTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startSetsTheApplicationContextAndTheActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BigBangApplication);
        assertSame(app, BigBangApplication.getAppContext());
        assertSame(activity, AppState.getAppActivity());
    }

    /** Undoes DesCrypto.encryptString's format: a random character after every 8, then Base64 of key + Base64(DES) + iv. */
    static String decryptPayload(String payload) throws Exception {
        // For a payload of 20 characters, max is (20 - 1) / 9 = 2, so characters 0–7 and 9–16 are
        // kept, 8 and 17 dropped, and 18–19 appended whole.
        int max = (payload.length() - 1) / 9;
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < max; i++) {
            plain.append(payload, i * 9, i * 9 + 8);
        }
        plain.append(payload.substring(max * 9));
        String inner = new String(Base64.decode(plain.toString(), Base64.NO_WRAP), "UTF-8");
        // The decoded text holds an 8-character DES key first and an 8-character IV last, with the
        // Base64 ciphertext between them.
        String key = inner.substring(0, 8);
        String iv = inner.substring(inner.length() - 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                new IvParameterSpec(iv.getBytes()));
        byte[] encrypted = Base64.decode(inner.substring(8, inner.length() - 8), Base64.NO_WRAP);
        return new String(cipher.doFinal(encrypted), "UTF-8");
    }

    @Test
    public void getDeviceGivesTheDeviceFactsEncrypted() throws Exception {
        String payload = DeviceAction.getDevice();
        // The plain JSON key name not appearing shows the payload is not readable text.
        assertFalse(payload.contains("sdk_ver"));
        JSONObject device = new JSONObject(decryptPayload(payload));
        assertEquals(35, device.getInt("sdk_ver"));
        assertEquals(android.os.Build.MODEL, device.getString("model"));
        assertEquals(DeviceAction.getJSCMD5(), device.getString("pg_md5"));
        assertEquals("wawa", device.getString("channel"));
    }

    @Test
    public void getDeviceGivesTheWholeSignatureDigest() throws Exception {
        byte[] cert = {1, 2, 3, 4};
        // Replaces the package signatures in Robolectric's package info, so getDevice hashes a
        // known four-byte certificate.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(cert)};
        // %040X pads to 40 upper-case hex digits, the whole 20-byte SHA-1, so leading zero bytes
        // are kept.
        String sha = String.format("%040X", new BigInteger(1, MessageDigest.getInstance("SHA1").digest(cert)));
        assertEquals(sha, new JSONObject(decryptPayload(DeviceAction.getDevice())).getString("pg_sha"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void getDeviceGivesNoCurrencyForALanguageWithoutACountry() throws Exception {
        JSONObject device = new JSONObject(decryptPayload(DeviceAction.getDevice()));
        assertEquals("fr", device.getString("lang"));
        assertEquals("", device.getString("currency"));
    }

    @Test
    public void getJSCMD5HashesTheBundledScript() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = activity.getAssets().open("src/project.jsc")) {
            digest.update(in.readAllBytes());
        }
        // BigInteger.toString(16) drops leading zeros, so getJSCMD5 must give the digest in that
        // same unpadded form.
        assertEquals(new BigInteger(1, digest.digest()).toString(16), DeviceAction.getJSCMD5());
    }

    @Test
    public void loadDataAddsTheFixedFieldsToTheEmbeddedConfigAndEncryptsIt() throws Exception {
        JSONObject data = new JSONObject(decryptPayload(DeviceAction.loadData()));
        assertEquals(DeviceInfo.getPackageName(activity), data.getString("pg"));
        assertEquals("1.1.4", data.getString("pg_ver"));
        assertEquals(1, data.getInt("isWawa"));
        assertFalse(data.getBoolean("private"));
        assertTrue(data.has("deviceID"));
        // The decrypted config's own fields stand beside the six fixed ones.
        assertTrue(data.length() > 6);
    }

    @Test
    public void toastShowsTheMessage() {
        DeviceAction.toast("hello");
        // The toast is shown through the main looper, so it must be idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibratorVibratesOnceForTheDuration() {
        DeviceAction.vibrator(300, 0);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A pattern of 0 then 300 means no wait and 300 ms on; repeat -1 means the pattern plays
        // once.
        assertArrayEquals(new long[] {0L, 300L}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    @SuppressWarnings("removal")
    public void exitEndsTheProcessWithStatusZero() {
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        // Intercepts System.exit: checkExit records the status and throws, so the test JVM keeps
        // running, and the empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            DeviceAction.exit();
            fail("exit returned");
        } catch (SecurityException expected) {
            assertEquals(0, status[0]);
        } finally {
            // The previous manager goes back in finally, so later tests are not blocked from
            // exiting.
            System.setSecurityManager(previous);
        }
    }
}
