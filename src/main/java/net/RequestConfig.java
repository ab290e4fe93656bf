/*
 * Immutable description of an HTTP request: endpoint, method, gzip and cacheable flags, a
 * formatter and headers. It is created through Builder, which starts from an empty endpoint, POST,
 * no gzip, not cacheable and no headers. The config copies the header list, so later builder
 * changes do not leak in.
 */
package net;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfig {

    private String endpoint;
    private boolean gzip;
    private String method;
    private Formatter formatter;
    private ArrayList<Pair<String, String>> headers;
    private boolean cacheable = false;

    RequestConfig(Builder builder) {
        endpoint = builder.endpoint;
        gzip = builder.gzip;
        method = builder.method;
        formatter = builder.formatter;
        cacheable = builder.cacheable;
        if (builder.headers != null) {
            // Builder always creates a list, so headers is non-null for configs built through it.
            this.headers = new ArrayList<>(builder.headers);
        }

    }

    public String getMethod() {
        return method;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public ArrayList<Pair<String, String>> getHeaders() {
        // Returns a fresh copy on each call, so callers can change the list without touching the
        // config.
        return new ArrayList<>(headers);
    }

    public boolean isGzip() {
        return gzip;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public static class Builder {
        private String endpoint = "";
        private boolean gzip = false;
        private String method = RequestMethods.POST_METHOD;
        private boolean cacheable = false;
        /**
         * Stays null unless setFormatter is called.
         */
        private Formatter formatter;
        private ArrayList<Pair<String, String>> headers = new ArrayList<>();

        public Builder(String endpoint) {
            // A null or empty endpoint keeps the default empty string.
            if (endpoint != null && !endpoint.isEmpty()) {
                this.endpoint = endpoint;
            }
        }

        public Builder addHeaders(List<Pair<String, String>> headers) {
            // Appends after any existing headers, and duplicates are kept.
            this.headers.addAll(headers);
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }

        public Builder setCacheable(boolean b) {
            cacheable = b;
            return this;
        }

        public Builder setGzip(boolean useGZip) {
            gzip = useGZip;
            return this;
        }

        public Builder useGet() {
            method = RequestMethods.GET_METHOD;
            return this;
        }

        public Builder usePost() {
            method = RequestMethods.POST_METHOD;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder addHeader(Pair<String, String> header) {
            headers.add(header);
            return this;
        }
    }
}
