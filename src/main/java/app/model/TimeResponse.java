/*
 * Response whose body holds a single integer time value.
 */
package app.model;

import app.json.JsonField;
import app.net.BaseResponse;

public class TimeResponse extends BaseResponse<TimeResponse.TimeBody> {
    public static class TimeBody {
        @JsonField("")
        public int time;
    }
}
