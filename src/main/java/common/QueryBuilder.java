/*
 * Builds a URL query string from named parameters, optionally appended to a base URL. The add
 * methods collect values per key in insertion order and allow repeated keys. build joins them as
 * name=value pairs, URL-encoded in UTF-8, and chooses ? or & depending on whether the base already
 * has a query.
 */
package common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QueryBuilder {


    /**
     * LinkedHashMap keeps keys in first-insertion order; each list holds the repeated values for
     * that key.
     */
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private String baseUrl = null;

    public QueryBuilder(String url) {
        baseUrl = url;
    }

    public QueryBuilder() {

    }

    private String encode(final String data, String enc) {
        try {
            // A null encoding defaults to ISO-8859-1; an unsupported encoding name becomes an
            // IllegalArgumentException.
            if (enc == null) {
                enc = "ISO-8859-1";
            }
            return URLEncoder.encode(data, enc);
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void addInt(String key, int value) {
        List<String> v = params.get(key);
        if (v == null) {
            v = new LinkedList<String>();
        }
        v.add(String.valueOf(value));
        params.put(key, v);
    }


    @Override
    public String toString() {
        return build();
    }

    public void addDouble(String key, double value) {
        List<String> v = params.get(key);
        if (v == null) {
            v = new LinkedList<String>();
        }
        v.add(String.valueOf(value));
        params.put(key, v);
    }

    public void addString(String key, String value) {
        List<String> v = params.get(key);
        if (v == null) {
            v = new LinkedList<String>();
        }
        // A null value becomes the text null here rather than an empty value.
        v.add(String.valueOf(value));
        params.put(key, v);
    }

    public String build() {
        if (params.isEmpty()) {
            // With no parameters the base URL is returned as is, which is null for the no-argument
            // constructor.
            return baseUrl;
        }
        String queryStr = buildQuery(params, "UTF-8");
        if (baseUrl == null || baseUrl.length() == 0) {
            return queryStr;
        } else {
            return baseUrl + (baseUrl.indexOf('?') >= 0 ? '&' : '?') + queryStr;
        }
    }

    public String buildQuery(Map<String, List<String>> mappings, String encoding) {
        final StringBuilder sb = new StringBuilder();
        for (final Map.Entry<String, List<String>> entry : mappings.entrySet()) {
            final String name = this.encode(entry.getKey(), encoding);
            final List<String> values = entry.getValue();
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    value = value != null ? this.encode(value, encoding) : "";
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(name);
                    // An empty encoded value emits the bare name with no equals sign; a key with a
                    // null or empty list emits nothing.
                    if (!value.isEmpty()) {
                        sb.append("=").append(value);
                    }
                }
            }
        }
        return sb.toString();
    }

}
