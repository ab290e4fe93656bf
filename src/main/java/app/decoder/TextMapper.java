/*
 * Converts a segment's text into GS1 element strings. It reads the application identifier at the
 * front of the text, looks up its data length in one of four tables, wraps the identifier in
 * parentheses, and then recurses on whatever text follows. The tables are filled once in the
 * static block through put, for fixed lengths, and putVar, for maximum lengths. An identifier must
 * be found in the text before its length can be known, so two-digit codes are tried first, then
 * three-digit codes, then four-digit codes.
 */
package app.decoder;

import com.google.zxing.NotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits the text of one segment into GS1 element strings, each written as "(AI)data". The AI
 * tables give for each application identifier the length of its data: fixed, or at most (VAR).
 */
final class TextMapper {

    /**
     * Kept in slot 1 of a table entry to mark a variable length; slot 0 always holds the length.
     */
    private static final int VAR = -1;

    private static final Map<String, int[]> TWO_DIGIT = new HashMap<>();
    private static final Map<String, int[]> THREE_DIGIT = new HashMap<>();
    private static final Map<String, int[]> THREE_DIGIT_PLUS_ONE = new HashMap<>();
    private static final Map<String, int[]> FOUR_DIGIT = new HashMap<>();

    static {
        put(TWO_DIGIT, 18, "00");
        put(TWO_DIGIT, 14, "01", "02");
        put(TWO_DIGIT, 6, "11", "12", "13", "15", "17");
        put(TWO_DIGIT, 2, "20");
        putVar(TWO_DIGIT, 20, "10", "21");
        putVar(TWO_DIGIT, 29, "22");
        putVar(TWO_DIGIT, 8, "30", "37");
        putVar(TWO_DIGIT, 30, "90", "91", "92", "93", "94", "95", "96", "97", "98", "99");

        putVar(THREE_DIGIT, 30, "240", "241", "250", "251", "400", "401", "403");
        putVar(THREE_DIGIT, 6, "242");
        putVar(THREE_DIGIT, 17, "253");
        putVar(THREE_DIGIT, 20, "254", "420");
        put(THREE_DIGIT, 17, "402");
        put(THREE_DIGIT, 13, "410", "411", "412", "413", "414");
        putVar(THREE_DIGIT, 15, "421", "423");
        put(THREE_DIGIT, 3, "422", "424", "425", "426");

        // This keeps 310–316, 320–337, 340–357 and 360–369, and skips 317–319, 338–339 and
        // 358–359.
        for (int ai = 310; ai <= 369; ai++) {
            if (ai <= 316 || (ai >= 320 && ai <= 337) || ai >= 340 && (ai <= 357 || ai >= 360)) {
                put(THREE_DIGIT_PLUS_ONE, 6, String.valueOf(ai));
            }
        }
        putVar(THREE_DIGIT_PLUS_ONE, 15, "390", "392");
        putVar(THREE_DIGIT_PLUS_ONE, 18, "391", "393");
        putVar(THREE_DIGIT_PLUS_ONE, 30, "703");

        put(FOUR_DIGIT, 13, "7001");
        putVar(FOUR_DIGIT, 30, "7002", "8003", "8004", "8007");
        put(FOUR_DIGIT, 10, "7003", "8101");
        put(FOUR_DIGIT, 14, "8001");
        putVar(FOUR_DIGIT, 20, "8002");
        put(FOUR_DIGIT, 6, "8005", "8100");
        put(FOUR_DIGIT, 18, "8006", "8018");
        putVar(FOUR_DIGIT, 12, "8008");
        putVar(FOUR_DIGIT, 25, "8020");
        put(FOUR_DIGIT, 2, "8102");
        putVar(FOUR_DIGIT, 70, "8110", "8200");
    }

    private TextMapper() {
    }

    private static void put(Map<String, int[]> table, int length, String... ais) {
        for (String ai : ais) {
            table.put(ai, new int[]{length, 0});
        }
    }

    private static void putVar(Map<String, int[]> table, int maxLength, String... ais) {
        for (String ai : ais) {
            table.put(ai, new int[]{maxLength, VAR});
        }
    }

    /**
     * @return the element strings of the text, or null for an empty text
     * @throws NotFoundException if the text starts with no known AI or is too short for its data
     */
    static String mapText(String text) throws NotFoundException {
        if (text.isEmpty()) {
            return null;
        }
        // A single leftover character cannot hold any identifier, so it is an error rather than
        // null.
        if (text.length() < 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        int[] entry = TWO_DIGIT.get(text.substring(0, 2));
        if (entry != null) {
            return element(text, 2, entry);
        }
        if (text.length() < 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        entry = THREE_DIGIT.get(text.substring(0, 3));
        if (entry != null) {
            return element(text, 3, entry);
        }
        if (text.length() < 4) {
            throw NotFoundException.getNotFoundInstance();
        }
        // This table is looked up by three digits, but the element is cut with aiSize 4, so the
        // following digit goes inside the parentheses. For example, "3102001234" with length 6
        // gives end 10 and produces "(3102)001234".
        entry = THREE_DIGIT_PLUS_ONE.get(text.substring(0, 3));
        if (entry == null) {
            entry = FOUR_DIGIT.get(text.substring(0, 4));
        }
        if (entry != null) {
            return element(text, 4, entry);
        }
        throw NotFoundException.getNotFoundInstance();
    }

    private static String element(String text, int aiSize, int[] entry) throws NotFoundException {
        int end;
        if (entry[1] == VAR) {
            // The text has no separators, so a variable field takes as much as it can, up to its
            // maximum. For example, "10ABC" has max 20, so end = min(5, 22) = 5 and the result is
            // "(10)ABC".
            end = Math.min(text.length(), aiSize + entry[0]);
        } else {
            end = aiSize + entry[0];
            // A fixed field that runs past the end of the text is an error and is never cut short.
            if (text.length() < end) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        String element = '(' + text.substring(0, aiSize) + ')' + text.substring(aiSize, end);
        // When the field used up the whole text, the recursion gets "" and returns null, so the
        // element is returned alone.
        String rest = mapText(text.substring(end));
        return rest == null ? element : element + rest;
    }
}
