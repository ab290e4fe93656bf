/*
 * Opens an HttpURLConnection with the given method and headers, and sends a POST body as UTF-8 or
 * GET data in the query. It returns an HttpResponse that carries only the status code, and the
 * response body is never read. Each connection is disconnected in a finally block, also when
 * writing or reading the status throws; that IOException then reaches the caller.
 */
package http;

import android.util.Pair;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends a request over HttpURLConnection with the given headers and returns its status code.
 */
public class HttpClient {

    public static HttpResponse post(String url, String body, List<Pair<String, String>> headers) throws IOException {
        HttpURLConnection connection = open(url, "POST", headers);
        try {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return response(connection);
        } finally {
            connection.disconnect();
        }
    }

    /** Sends the data as the query of the URL. */
    public static HttpResponse get(String url, String data, List<Pair<String, String>> headers) throws IOException {
        if (data != null && !data.isEmpty())
            url += (url.contains("?") ? "&" : "?") + data;
        HttpURLConnection connection = open(url, "GET", headers);
        try {
            return response(connection);
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url, String method, List<Pair<String, String>> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // headers must not be null. Each pair sets one request property, and a repeated name keeps
        // the last value.
        for (Pair<String, String> header : headers)
            connection.setRequestProperty(header.first, header.second);
        return connection;
    }

    private static HttpResponse response(HttpURLConnection connection) throws IOException {
        HttpResponse response = new HttpResponse();
        response.responseCode = connection.getResponseCode();
        return response;
    }
}
