/*
 * Builds a named check from the "name", "description" and class-name entries of a JSON object,
 * working out the existence result once in the constructor; the getters only return these final
 * values.
 */
package checks;

import com.applovin.impl.sdk.G_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;

import java.util.List;

import org.json.JSONObject;

public class ClassExistenceCheck {

    private final String name;
    private final String description;
    private final boolean exists;

    /**
     * Package-private, so instances come only from code in the checks package; each text entry is
     * read with an empty string as its fallback.
     */
    ClassExistenceCheck(final JSONObject json, final G_2 sdk) {
        name = JsonUtils.d(json,"name", "");
        description = JsonUtils.d(json, "description", "");
        List<String> existenceClasses = JsonUtils.a(json, "existence_classes", (List<String>) null);
        // Prefer the class list; fall back to the single class entry when no list is given
        exists = existenceClasses != null ? Utils.checkClassesExistence(existenceClasses) :
                Utils.checkClassExistence(JsonUtils.d(json, "existence_class", ""));
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isExists() {
        return exists;
    }
}
