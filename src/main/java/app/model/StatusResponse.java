/*
 * Response body pairing an integer status with a ConfigEntry, whose equality depends only on its
 * id.
 */
package app.model;

import app.json.JsonField;
import app.net.BaseResponse;

public class StatusResponse extends BaseResponse<StatusResponse.StatusBody> {
    public static class StatusBody {
        @JsonField("")
        public int status;
        @JsonField("")
        public ConfigResponse.ConfigEntry cacheItem;
    }
}
