package strings;

/**
 * Decodes the code's hidden strings: it decodes nothing and gives the bytes back as a string,
 * unchanged.
 */
public class StringDecoder {
    public static String decode(byte[] bytes, String key) {
        return new String(bytes);
    }
}
