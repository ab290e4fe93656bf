/*
 * Checks that StreamUtil.readAllBytes returns every byte of a stream longer than 8192 bytes.
 */
package app.util3;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class StreamUtilTest {

    @Test
    public void readsAStreamLongerThanOneChunk() throws Exception {
        // 8192 * 2 + 5 = 16389 bytes: two full 8192-byte blocks plus a 5-byte remainder.
        byte[] data = new byte[8192 * 2 + 5];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        assertArrayEquals(data, StreamUtil.readAllBytes(new ByteArrayInputStream(data)));
    }
}
