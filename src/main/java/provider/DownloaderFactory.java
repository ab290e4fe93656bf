/*
 * Builds a Downloader that fetches a URL synchronously on the calling thread and reports through
 * the callback. A 2xx status gives the whole body as a byte array. Any other status gives the
 * status code and message. ERROR_NETWORK comes back when opening, connecting or reading throws.
 */
package provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import api.Callback;
import api.Downloader;
import api.Result;

/**
 * The default downloader over HttpURLConnection. A status outside 2xx is reported as the error
 * code; a failed connection or read as {@link #ERROR_NETWORK}.
 */
public final class DownloaderFactory {
    public static final int ERROR_NETWORK = 1001;
    /**
     * Applied both to connecting and to each read, so a stalled server fails after 15 seconds with
     * ERROR_NETWORK.
     */
    private static final int TIMEOUT_MS = 15000;

    private DownloaderFactory() {
    }

    public static Downloader create() {
        return new Downloader() {
            @Override
            public void download(String url, Callback callback) {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    int code = connection.getResponseCode();
                    // Only 200 to 299 count as success: a 204 gives an empty byte array. A 304 or
                    // 404 goes to onError with that code and the server's message, and its body is
                    // not read.
                    if (code < 200 || code >= 300) {
                        callback.onError(code, connection.getResponseMessage(), null);
                        return;
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        // Reads 8 KiB chunks until -1, so the whole body is held in memory before
                        // the callback runs.
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    callback.onSuccess(new Result(out.toByteArray()));
                } catch (IOException | RuntimeException e) {
                    callback.onError(ERROR_NETWORK, e.getMessage(), e);
                } finally {
                    // connection stays null when the URL is malformed or opening fails, and then
                    // there is nothing to disconnect.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        };
    }
}
