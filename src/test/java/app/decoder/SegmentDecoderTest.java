package app.decoder;

import static org.junit.Assert.assertEquals;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import org.junit.Test;

public class SegmentDecoderTest {

    private static String decode(String bitText) throws Exception {
        String digits = bitText.replace(" ", "");
        BitArray bits = new BitArray(digits.length());
        for (int i = 0; i < digits.length(); i++) {
            if (digits.charAt(i) == '1') {
                bits.set(i);
            }
        }
        return new SegmentDecoder(bits).decodeText(new StringBuilder(), 0);
    }

    // A digit pair d1 d2 in numeric mode is the 7-bit value 11 * d1 + d2 + 8; 10 stands for FNC1.
    private static String pair(int d1, int d2) {
        String s = Integer.toBinaryString(11 * d1 + d2 + 8);
        return "0000000".substring(s.length()) + s + " ";
    }

    @Test
    public void decodesNumericFieldIntoElementString() throws Exception {
        assertEquals("(01)12345678901231",
                decode(pair(0, 1) + pair(1, 2) + pair(3, 4) + pair(5, 6) + pair(7, 8) + pair(9, 0)
                        + pair(1, 2) + pair(3, 1)));
    }

    @Test
    public void latchesBetweenNumericAlphanumericAndIso646() throws Exception {
        String bits = pair(1, 0)
                + "0000 "              // numeric -> alphanumeric
                + "100000 100001 "     // 'A' 'B'
                + "00100 "             // alphanumeric -> ISO/IEC 646
                + "1011010 "           // 'a'
                + "00100 "             // ISO/IEC 646 -> alphanumeric
                + "000 "               // alphanumeric -> numeric
                + pair(1, 2);
        assertEquals("(10)ABa12", decode(bits));
    }

    @Test
    public void fnc1EndsAVariableFieldInEveryPlaceOfAPair() throws Exception {
        // FNC1 second in a pair: the next element starts with the next pair.
        assertEquals("(10)123(11)200101",
                decode(pair(1, 0) + pair(1, 2) + pair(3, 10) + pair(1, 1) + pair(2, 0) + pair(0, 1) + pair(0, 1)));
        // FNC1 first in a pair: the digit after it starts the next element; the last digit stands
        // alone in 4 bits (digit + 1) and FNC1 ends the data.
        assertEquals("(10)12(11)200101",
                decode(pair(1, 0) + pair(1, 2) + pair(10, 1) + pair(1, 2) + pair(0, 0) + pair(1, 0) + "0010"));
        // FNC1 in alphanumeric mode ('$', 01111) ends the field the same way; the mode stays.
        assertEquals("(10)A(20)12",
                decode(pair(1, 0) + "0000 100000 01111 00111 00101 00110 00111"));
        // A text that starts with no known AI is not found.
        try {
            decode(pair(1, 0) + pair(1, 2) + pair(3, 10) + pair(8, 8) + pair(8, 8));
            throw new AssertionError("no AI 88");
        } catch (NotFoundException expected) {
        }
    }
}
