/*
 * Holds a labelled list entry whose metric carries a score and lists of added and removed
 * name/value pairs.
 */
package app.model;

import app.json.JsonField;
import app.net.BaseResponse;

import java.util.List;

public class ListResponse extends BaseResponse<ListResponse.ListEntry> {
    public static class ListEntry {
        @JsonField("")
        public String label = null;
        @JsonField("")
        public ListMetric entry = null;
    }

    /**
     * ListMetric and ScoreInfo are non-static inner classes, so each instance is tied to an
     * enclosing ListResponse.
     */
    public class ListMetric {
        @JsonField("")
        public ScoreInfo metric;
        @JsonField("")
        public ListChanges itemLists;
    }

    public class ScoreInfo {
        @JsonField("")
        public float score;
    }

    public static class ListChanges {
        @JsonField("")
        public List<NamedValue> addedItems;
        @JsonField("")
        public List<NamedValue> removedItems;
    }

    public static class NamedValue {
        @JsonField("")
        public String name;
        @JsonField("")
        public String value;
    }
}
