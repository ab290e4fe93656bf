/*
 * Data holders for a task response body, with nested UpdateInfo and RangeInfo records and fields
 * that reuse types from ListResponse and ConfigResponse. No logic runs in these types.
 */
package app.model;

import app.json.JsonField;
import app.net.BaseResponse;

public class FileResponse extends BaseResponse<FileResponse.FileTask> {
    public static class FileTask {
        @JsonField("")
        public String uid;
        @JsonField("")
        public String tag;
        @JsonField("")
        public String sourceUrl;
        @JsonField("")
        public String fallbackUrl = null;
        @JsonField("")
        public String listener;
        @JsonField("")
        public float progress;
        @JsonField("")
        public RangeInfo resource;
        @JsonField("")
        public int bytesDone;
        @JsonField("")
        public int bytesTotal;
        @JsonField("")
        public boolean paused;
        @JsonField("")
        public UpdateInfo fileInfo;
        @JsonField("")
        public int chunkSize;
        @JsonField("")
        public int chunkCount;
        @JsonField("")
        public int priority;
        @JsonField("")
        public String cachePath;
        @JsonField("")
        public String tempPath;
        @JsonField("")
        public String state;
        /**
         * ListMetric is a non-static inner class of ListResponse, so creating one requires an
         * enclosing ListResponse instance.
         */
        @JsonField("")
        public ListResponse.ListMetric listEntry;
        @JsonField("")
        public String errorMessage;
        @JsonField("")
        public int maxRetries;
        @JsonField("")
        public int retryCount;
        @JsonField("")
        public String reason;
        /**
         * Reuses ConfigSettings, so its field defaults, which ConfigSettings.mergeFrom treats as
         * unset, carry over to instances held here.
         */
        @JsonField("")
        public ConfigResponse.ConfigSettings cacheConfig = null;
        @JsonField("")
        public String checksumType;
        /**
         * Typed as Object, so these three fields accept values of any type without a fixed
         * structure.
         */
        @JsonField("")
        public Object payload;
        @JsonField("")
        public Object extra;
        @JsonField("")
        public Object metadata;
    }

    public static class UpdateInfo {
        @JsonField("")
        public String ver;
        @JsonField("")
        public boolean required;
        @JsonField("")
        public boolean forceUpdate;
        @JsonField("")
        public String url;
        @JsonField("")
        public String savePath;
        @JsonField("")
        public String localPath;
        @JsonField("")
        public boolean compressed;
        @JsonField("")
        public String md5;
    }

    public static class RangeInfo {
        @JsonField("")
        public int startOffset;
        @JsonField("")
        public int endOffset;
        @JsonField("")
        public String sourcePath;
        @JsonField("")
        public String targetPath;
    }
}
