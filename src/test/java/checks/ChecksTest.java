/*
 * Checks two checks built from input. A ClassExistenceCheck is read from JSON, and when an
 * existence_classes list is present, that list decides existence over the single existence_class.
 * A PermissionInfo turns "android.permission.CAMERA" into "CAMERA" and reports whether the
 * application holds the permission.
 */
package checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.applovin.impl.sdk.G_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ChecksTest {

    @Test
    public void classChecksPreferTheListOverTheSingleClass() throws Exception {
        ClassExistenceCheck check = new ClassExistenceCheck(new JSONObject(
                "{\"name\":\"json\",\"description\":\"d\",\"existence_classes\":[\"org.json.JSONObject\",\"no.such.Type\"],"
                        + "\"existence_class\":\"org.json.JSONObject\"}"), new G_2());
        assertEquals("json", check.getName());
        // The list names one class that exists and one that does not, so the result is false, even
        // though the single existence_class on its own passes, as the next assert shows.
        assertFalse(check.isExists());
        assertTrue(new ClassExistenceCheck(new JSONObject("{\"existence_class\":\"org.json.JSONObject\"}"),
                new G_2()).isExists());
    }

    @Test
    public void permissionInfoShortensTheNameAndLooksUpTheFullOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Only CAMERA is granted to the shadow application, so RECORD_AUDIO reads as not granted.
        Shadows.shadowOf(app).grantPermissions("android.permission.CAMERA");
        PermissionInfo camera = new PermissionInfo("android.permission.CAMERA", "photos", app);
        assertEquals("CAMERA", camera.getPermissionName());
        assertTrue(camera.isGranted());
        assertFalse(new PermissionInfo("android.permission.RECORD_AUDIO", "voice", app).isGranted());
    }
}
