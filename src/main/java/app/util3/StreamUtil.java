/*
 * Reads an InputStream to its end in 8192-byte chunks and returns every byte as one array; the
 * stream is left open for the caller to close.
 */
package app.util3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

    public static byte[] readAllBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (true) {
            int read = input.read(buffer, 0, buffer.length);
            if (read == -1) {
                break;
            }
            output.write(buffer, 0, read);
        }
        output.flush();
        return output.toByteArray();
    }
}
