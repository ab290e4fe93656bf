/*
 * Decodes text from a BitArray by running one of three mode parsers (alphanumeric, byte and
 * numeric) over variable-width bit codes, switching modes when a parser meets a zero run or a
 * 00100 pattern. The Cursor `current` holds the shared read position and mode, and `buffer`
 * collects the characters of the chunk being read; both persist across calls. decodeText calls
 * decodeChunk repeatedly from the last end position and passes each chunk's text through
 * TextMapper. Any extra value a numeric block leaves over is carried into the next chunk as a
 * prefix. Decoding ends once a chunk leaves the position unchanged.
 */
package app.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

final class SegmentDecoder {

    private final BitArray bits;
    /**
     * Shared position and mode; the segment readers move it, and readNextResult compares positions
     * before and after each pass to decide whether to continue.
     */
    private final Cursor current = new Cursor();
    /**
     * Characters of the current chunk; decodeChunk clears it, so text from an earlier chunk
     * reaches the output only through decodeText's StringBuilder.
     */
    private final StringBuilder buffer = new StringBuilder();

    SegmentDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * Tries 5-, 7- and then 8-bit codes at startIndex; the accepted ranges are chosen so no
     * accepted shorter code is a prefix of an accepted longer one, which makes this order safe.
     * Examples: 5-bit 7 gives '2' (7+48-5 = 50), 7-bit 64 gives 'A', and 7-bit 90 gives 'a'.
     * isByteStart accepts exactly these codes, so the FormatException is only reached when this is
     * called without that check.
     */
    private CharResult readByteChar(int startIndex) throws FormatException {
        int c1 = readBitsAt(startIndex, 5);
        if (c1 == 15) return new CharResult(startIndex + 5, '$');
        if (c1 >= 5 && c1 < 15) return new CharResult(startIndex + 5, (char) (c1 + 48 - 5));

        int c2 = readBitsAt(startIndex, 7);
        if (c2 >= 64 && c2 < 90) return new CharResult(startIndex + 7, (char) (c2 + 1));
        if (c2 >= 90 && c2 < 116) return new CharResult(startIndex + 7, (char) (c2 + 7));

        int c3 = readBitsAt(startIndex, 8);
        char result;
        switch (c3) {
            case 232: result = '!'; break;
            case 233: result = '"'; break;
            case 234: result = '%'; break;
            case 235: result = '&'; break;
            case 236: result = '\''; break;
            case 237: result = '('; break;
            case 238: result = ')'; break;
            case 239: result = '*'; break;
            case 240: result = '+'; break;
            case 241: result = ','; break;
            case 242: result = '-'; break;
            case 243: result = '.'; break;
            case 244: result = '/'; break;
            case 245: result = ':'; break;
            case 246: result = ';'; break;
            case 247: result = '<'; break;
            case 248: result = '='; break;
            case 249: result = '>'; break;
            case 250: result = '?'; break;
            case 251: result = '_'; break;
            case 252: result = ' '; break;
            default: throw FormatException.getFormatInstance();
        }
        return new CharResult(startIndex + 8, result);
    }

    // Reads a two-digit group from 7 bits, or a single digit from 4 bits when fewer than 7 bits remain.
    private BlockInfo readKanjiBlock(int position) throws FormatException {
        int next = position + 7;
        // When a full 7-bit group would pass the end, the 4-bit short form is read instead;
        // hasNumericData has already ensured that at least 4 bits remain.
        if (next > bits.getSize()) {
            int shortCount = readBitsAt(position, 4);
            // A short value of 0 gives 10 for both values, and any other value v gives v-1 and 10,
            // e.g. 5 gives 4 and 10.
            if (shortCount == 0) {
                return new BlockInfo(bits.getSize(), 10, 10);
            }
            return new BlockInfo(bits.getSize(), shortCount - 1, 10);
        }
        // The 7-bit value minus 8 is split into two base-11 digits, e.g. raw 45 gives count 37, so
        // the values are 3 and 4; raw 8 gives 0 and 0.
        int count = readBitsAt(position, 7) - 8;
        int charCount1 = count / 11;
        int remainder = count % 11;
        return new BlockInfo(next, charCount1, remainder);
    }

    /**
     * True only when at least three bits remain and all three are zero; near the very end it
     * returns false, unlike the two checks below, which accept cut-off patterns.
     */
    private boolean hasEndMarker(int position) {
        if (position + 3 > bits.getSize()) {
            return false;
        }
        for (int i = position; i < position + 3; i++) {
            if (bits.get(i)) {
                return false;
            }
        }
        return true;
    }

    // Matches the bit pattern 00100, possibly cut off at the end of the data.
    private boolean hasShortTerminator(int position) {
        // At least one bit must remain; bits past the end are not checked, so a trailing 0 or 00
        // also matches.
        if (position + 1 > bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            if (i + position >= bits.getSize()) {
                break;
            }
            // Only offset 2 of the pattern is a set bit.
            boolean expected = (i == 2);
            if (bits.get(position + i) != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts up to four zero bits, cut off at the end like hasShortTerminator, but needs at least
     * one bit; e.g. two trailing zero bits match.
     */
    private boolean hasZeroPadding(int position) {
        if (position + 1 > bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if (i + position >= bits.getSize()) {
                break;
            }
            if (bits.get(position + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts exactly the codes readAlphanumericChar decodes: 5-bit 5..15, or otherwise 6-bit
     * 32..62, because 6-bit 16..31 already have a 5-bit prefix in range. This keeps its
     * IllegalStateException from being reached inside readAlphanumericSegment.
     */
    private boolean isAlphanumericStart(int position) {
        if (position + 5 > bits.getSize()) {
            return false;
        }
        int modeCheck5 = readBitsAt(position, 5);
        if (modeCheck5 >= 5 && modeCheck5 < 16) {
            return true;
        }
        if (position + 6 > bits.getSize()) {
            return false;
        }
        int modeCheck6 = readBitsAt(position, 6);
        return modeCheck6 >= 16 && modeCheck6 < 63;
    }

    /**
     * Mirrors readByteChar's ranges (5-bit 5..15, 7-bit 64..115, 8-bit 232..252) and checks that
     * enough bits remain for each width before reading it.
     */
    private boolean isByteStart(int position) {
        if (position + 5 > bits.getSize()) {
            return false;
        }
        int modeCheck5 = readBitsAt(position, 5);
        if (modeCheck5 >= 5 && modeCheck5 < 16) {
            return true;
        }
        if (position + 7 > bits.getSize()) {
            return false;
        }
        int modeCheck7 = readBitsAt(position, 7);
        if (modeCheck7 >= 64 && modeCheck7 < 116) {
            return true;
        }
        if (position + 8 > bits.getSize()) {
            return false;
        }
        int modeCheck8 = readBitsAt(position, 8);
        return modeCheck8 >= 232 && modeCheck8 < 253;
    }

    /**
     * With a full 7 bits left, a block is present unless the first four bits are all zero, which
     * leaves the stop point for the padding check in readNumericSegment. With fewer than 7 bits
     * left, any 4 remaining bits count as a short block.
     */
    private boolean hasNumericData(int position) {
        if (position + 7 > bits.getSize()) {
            return position + 4 <= bits.getSize();
        }
        for (int i = position; i < position + 3; i++) {
            if (bits.get(i)) {
                return true;
            }
        }
        return bits.get(position + 3);
    }

    /**
     * Decodes characters until a code is not a byte-mode start or a character reports an end. It
     * then inspects the stop point: three zero bits switch to numeric mode, 00100 switches to
     * alphanumeric mode, and anything else leaves the mode unchanged.
     */
    private SegmentResult readByteSegment() throws FormatException {
        while (isByteStart(current.getPosition())) {
            CharResult byteResult = readByteChar(current.getPosition());
            int position = byteResult.getNext();
            current.setPosition(position);
            if (byteResult.isEnd()) {
                DecodeResult decodeResult = new DecodeResult(current.getPosition(), buffer.toString());
                return new SegmentResult(decodeResult, true);
            }
            buffer.append(byteResult.getValue());
        }
        if (hasEndMarker(current.getPosition())) {
            current.advance(3);
            current.setNumericMode();
        } else if (hasShortTerminator(current.getPosition())) {
            // With five or fewer bits left the pattern may be cut off, so the position is clamped
            // to the end instead of stepping past it.
            if (current.getPosition() + 5 < bits.getSize()) {
                current.advance(5);
            } else {
                current.setPosition(bits.getSize());
            }
            current.setAlphanumericMode();
        }
        return new SegmentResult(false);
    }

    /**
     * Same structure as readByteSegment, except that the 00100 pattern switches to byte mode;
     * three zero bits still switch to numeric mode.
     */
    private SegmentResult readAlphanumericSegment() {
        while (isAlphanumericStart(current.getPosition())) {
            CharResult alphaChar = readAlphanumericChar(current.getPosition());
            int next = alphaChar.getNext();
            current.setPosition(next);
            if (alphaChar.isEnd()) {
                DecodeResult result = new DecodeResult(current.getPosition(), buffer.toString());
                return new SegmentResult(result, true);
            }
            buffer.append(alphaChar.getValue());
        }
        if (hasEndMarker(current.getPosition())) {
            current.advance(3);
            current.setNumericMode();
        } else if (hasShortTerminator(current.getPosition())) {
            if (current.getPosition() + 5 < bits.getSize()) {
                current.advance(5);
            } else {
                current.setPosition(bits.getSize());
            }
            current.setByteMode();
        }
        return new SegmentResult(false);
    }

    /**
     * Each block yields two values, and the chunk finishes when either is reported terminal. If
     * only the first is terminal, the second value leaves as the result's extra, so decodeText can
     * prefix it to the next chunk.
     */
    private SegmentResult readNumericSegment() throws FormatException {
        while (hasNumericData(current.getPosition())) {
            BlockInfo block = readKanjiBlock(current.getPosition());
            current.setPosition(block.getNextPosition());
            if (block.isFirstTerminal()) {
                DecodeResult decodeResult = block.isSecondTerminal()
                        ? new DecodeResult(current.getPosition(), buffer.toString())
                        : new DecodeResult(current.getPosition(), buffer.toString(), block.getSecondValue());
                return new SegmentResult(decodeResult, true);
            }
            buffer.append(block.getFirstValue());
            if (block.isSecondTerminal()) {
                DecodeResult decodeResult = new DecodeResult(current.getPosition(), buffer.toString());
                return new SegmentResult(decodeResult, true);
            }
            buffer.append(block.getSecondValue());
        }
        // Zero padding ends numeric mode; the mode becomes alphanumeric and four bits are skipped,
        // which moves the position so readNextResult keeps going.
        if (hasZeroPadding(current.getPosition())) {
            current.setAlphanumericMode();
            current.advance(4);
        }
        return new SegmentResult(false);
    }

    // Runs the parser of the current mode until a segment finishes or no progress is made.
    private DecodeResult readNextResult() throws FormatException {
        SegmentResult segmentResult;
        boolean continue_;
        do {
            int oldPosition = current.getPosition();
            if (current.isAlphanumericMode()) {
                segmentResult = readAlphanumericSegment();
            } else if (current.isByteMode()) {
                segmentResult = readByteSegment();
            } else {
                segmentResult = readNumericSegment();
            }
            // Stopping on an unchanged position prevents an endless loop when no parser recognises
            // the bits. Every mode switch above also advances the cursor, so the next pass runs
            // the new mode's parser.
            continue_ = oldPosition != current.getPosition() && !segmentResult.isFinished();
        } while (continue_);
        return segmentResult.getResult();
    }

    // Reads bitsToRead bits starting at position as an unsigned value, most significant bit first.
    static int readBits(BitArray bits, int position, int bitsToRead) {
        // Example: bits 1,0,1 with bitsToRead 3 set result bits 2 and 0, giving 5.
        int result = 0;
        for (int i = 0; i < bitsToRead; i++) {
            if (bits.get(position + i)) {
                result |= 1 << (bitsToRead - i - 1);
            }
        }
        return result;
    }

    /**
     * Digits and '$' come from 5-bit codes as in byte mode; 6-bit 32..57 map to 'A'..'Z' (32+33 =
     * 65), and 58..62 map to five punctuation marks.
     */
    private CharResult readAlphanumericChar(int startIndex) {
        int c1 = readBitsAt(startIndex, 5);
        if (c1 == 15) {
            return new CharResult(startIndex + 5, '$');
        }
        if (c1 >= 5 && c1 < 15) {
            return new CharResult(startIndex + 5, (char) (c1 + 48 - 5));
        }
        int c2 = readBitsAt(startIndex, 6);
        if (c2 >= 32 && c2 < 58) {
            return new CharResult(startIndex + 6, (char) (c2 + 33));
        }
        char result;
        switch (c2) {
            case 58: result = '*'; break;
            case 59: result = ','; break;
            case 60: result = '-'; break;
            case 61: result = '.'; break;
            case 62: result = '/'; break;
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + c2);
        }
        return new CharResult(startIndex + 6, result);
    }

    /**
     * Binds readBits to this decoder's bits.
     */
    int readBitsAt(int startIndex, int bitsToRead) {
        return readBits(bits, startIndex, bitsToRead);
    }

    /**
     * Decoding starts at bit i. Each chunk's text is mapped and appended, and null mappings are
     * dropped. Any extra value becomes the next chunk's prefix, e.g. extra 7 starts the next
     * buffer with "7". The final chunk, which did not advance, is still appended before the loop
     * exits.
     */
    String decodeText(StringBuilder stringBuilder, int i) throws NotFoundException, FormatException {
        String num = null;
        while (true) {
            DecodeResult decodeResult = decodeChunk(i, num);
            String string = TextMapper.mapText(decodeResult.getText());
            if (string != null) {
                stringBuilder.append(string);
            }
            num = decodeResult.hasExtra() ? String.valueOf(decodeResult.getExtra()) : null;
            if (i == decodeResult.getPosition()) {
                break;
            }
            i = decodeResult.getPosition();
        }
        return stringBuilder.toString();
    }

    DecodeResult decodeChunk(int position, String prefix) throws FormatException {
        // Clears the shared buffer and seeds it with the carried prefix; only the position is
        // reset, so the cursor's mode carries over from the previous chunk.
        buffer.setLength(0);
        if (prefix != null) {
            buffer.append(prefix);
        }
        current.setPosition(position);
        DecodeResult decodeResult = readNextResult();
        // End position and text come from the cursor and buffer; only the extra value is taken
        // from the segment result, and a null result yields a chunk without one.
        if (decodeResult != null && decodeResult.hasExtra()) {
            return new DecodeResult(current.getPosition(), buffer.toString(), decodeResult.getExtra());
        }
        return new DecodeResult(current.getPosition(), buffer.toString());
    }
}
