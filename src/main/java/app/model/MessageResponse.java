/*
 * Response whose body carries a single message string.
 */
package app.model;

import app.json.JsonField;
import app.net.BaseResponse;

public class MessageResponse extends BaseResponse<MessageResponse.MessageBody> {
    public static class MessageBody {
        @JsonField("")
        public String message;
    }
}
