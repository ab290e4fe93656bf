/*
 * Tests file and device helpers in a Robolectric application context. They cover a cache folder
 * that is emptied when the stored SDK version differs from the current one, and a JSON description
 * of a folder tree. They also check an MD5 hex helper against the JDK digest, device model and
 * maker, a parameter store that drops null values, and a listener that dismisses a dialog.
 */
package app.filecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.ironsource.sdk.data.f_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cacheFolderIsWipedWhenTheSdkVersionChanges() throws Exception {
        String cache = FileUtils.getCacheDirectory(context);
        String videos = FileUtils.ensureDirectory(cache, "videos");
        FileUtils.writeBytesToFile(new byte[]{1, 2, 3}, videos + "/ad.mp4");
        // An uppercase file name with a query string still matches the ad.mp4 written in the
        // videos folder.
        assertTrue(FileUtils.hasMatchingFile(cache, new f_2("https://cdn.test/AD.mp4?x=1", "videos")));

        // A second call with an unchanged stored version keeps both the path and the files.
        assertEquals(cache, FileUtils.getCacheDirectory(context));
        assertTrue(new File(videos, "ad.mp4").exists());

        // Storing a version other than the current one makes the next getCacheDirectory empty the
        // folder.
        SettingsStore.getPreferences(context).setSdkVersion("5.98");
        assertEquals(cache, FileUtils.getCacheDirectory(context));
        assertTrue(new File(cache).isDirectory());
        // The same path comes back as an existing, empty directory, and the stored version is
        // reset to the current one, so later calls keep the contents.
        assertEquals(0, new File(cache).list().length);
        assertEquals(DeviceInfo.getSdkVersion(), SettingsStore.getPreferences(context).getSdkVersion());
    }

    @Test
    public void directoryDescriptionListsEveryFileOfTheTopFolder() throws Exception {
        File root = new File(context.getCacheDir(), "describe");
        File images = new File(root, "images");
        assertTrue(images.mkdirs());
        FileUtils.writeBytesToFile(new byte[]{1}, new File(root, "a.json").getPath());
        FileUtils.writeBytesToFile(new byte[]{2}, new File(root, "b.json").getPath());
        FileUtils.writeBytesToFile(new byte[]{3}, new File(images, "c.png").getPath());

        // Files of the top folder are listed under "files", each subfolder becomes a nested object
        // keyed by its name, and "path" holds the folder name passed in.
        JSONObject description = new JSONObject(FileUtils.describeDirectory(context.getCacheDir().getPath(), "describe"));
        String[] files = {description.getJSONArray("files").getString(0), description.getJSONArray("files").getString(1)};
        // Sorted first because the order of a directory listing is not fixed.
        Arrays.sort(files);
        assertEquals("[a.json, b.json]", Arrays.toString(files));
        assertEquals("c.png", description.getJSONObject("images").getJSONArray("files").getString(0));
        assertEquals("describe", description.getString("path"));
    }

    @Test
    public void md5MatchesTheStandardDigestAtEveryPaddingLength() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Digest.md5Hex("abc"));
        // MD5 pads each message with a 0x80 byte and an 8-byte length into 64-byte blocks. Lengths
        // of 56 and 120 are both 56 mod 64, which leaves no room for the length and forces an
        // extra padding block.
        for (int length : new int[]{56, 120}) {
            char[] chars = new char[length];
            Arrays.fill(chars, 'x');
            String text = new String(chars);
            StringBuilder expected = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Two lowercase hex digits per byte, the same form md5Hex returns.
                expected.append(String.format("%02x", b));
            }
            assertEquals("length " + length, expected.toString(), Md5Digest.md5Hex(text));
        }
    }

    @Test
    public void deviceInfoParametersAndDismissDialog() {
        DeviceInfo info = DeviceInfo.getInstance(context);
        assertEquals(Build.MODEL, info.getDeviceModel());
        assertEquals(Build.MANUFACTURER, info.getDeviceOem());

        ParameterStore.getInstance().addParameter("placement", "main");
        // A null value is dropped, so only "placement" remains in the map.
        ParameterStore.getInstance().addParameter("dropped", null);
        assertEquals("{placement=main}", ParameterStore.getInstance().getParameters().toString());

        AlertDialog dialog = new AlertDialog.Builder(context).setPositiveButton("OK", new DismissClickListener()).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work from the click so the dismissal has taken effect before
        // the check.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
