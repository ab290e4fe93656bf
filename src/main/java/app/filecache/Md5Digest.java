/*
 * Computes MD5 digests incrementally. Each update call runs updateState on mainState, which
 * buffers partial 64-byte blocks and runs transformBlock on every full block. getHash finishes the
 * hash on a copy held in finalState by appending padding and the bit length, so callers may keep
 * updating after reading a hash. finalState.finished keeps the last result until the next update
 * or reset. md5Hex wraps one-shot hashing of a string.
 */
package app.filecache;

import java.io.UnsupportedEncodingException;

/**
 * Performs an MD5 Digest on provided input data.
 */
public final class Md5Digest {
    /**
     * getHash feeds in only the first padLen bytes of this array, between 1 and 64 of them.
     */
    private static final byte[] padding = new byte[] { -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0 };

    /**
     * mainState accumulates all input; finalState is a scratch copy that getHash pads and
     * finishes, leaving mainState untouched.
     */
    private MD5State mainState = new MD5State();
    private MD5State finalState = new MD5State();
    /**
     * Shared 16-word block buffer; each bytesToWords call overwrites it, so transformBlock must
     * consume one block before the next conversion.
     */
    private int[] words = null;

    Md5Digest() {
        words = new int[16];
        // Needed because each MD5State starts with finished set to true; without clearing
        // finalState.finished here, the first getHash would skip finishing and return the bare
        // starting values.
        reset();
    }

    /**
     * Packs bytes into little-endian words: bytes 01 02 03 04 become 0x04030201. length must be a
     * multiple of 4 and at most 64, since only 16 words fit.
     */
    private int[] bytesToWords(byte[] bytes, int length, int offset) {
        int wordCount = 0;
        for (int i = 0; i < length; i += 4) {
            int b0 = bytes[i + offset] & 0xff;
            int b1 = (bytes[i + 1 + offset] & 0xff) << 8;
            int b2 = (bytes[i + 2 + offset] & 0xff) << 16;
            int b3 = (bytes[i + 3 + offset] & 0xff) << 24;

            words[wordCount] = b0 | b1 | b2 | b3;
            wordCount++;
        }
        return words;
    }

    /**
     * Writes two lowercase hex digits per byte; the check below adds the leading zero, so 0x0a
     * gives "0a" rather than "a".
     */
    private static String toHex(byte[] array) {
        StringBuffer sb = new StringBuffer(array.length * 2);
        for (int i = 0; i < array.length; i++) {
            int b = array[i] & 0xff;

            if (b < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /* helpers */
    private void updateState(MD5State theState, byte[] input, int inputOffset, int inputLen) {
        int curBuf, curBufOff;
        int i, j;
        // Any new input makes a previously finished hash stale, so getHash will recompute.
        finalState.finished = false;

        // When offset plus length runs past the array end, only the bytes up to the end are taken.
        if (inputOffset + inputLen > input.length) {
            inputLen = input.length - inputOffset;
        }

        // curBuf is the number of bytes already waiting in the buffer, the byte count modulo 64.
        curBuf = (int) (theState.bitCount >>> 3) & 0x3f;
        theState.bitCount += inputLen << 3;
        curBufOff = 64 - curBuf;

        // Example: with 60 bytes buffered and 10 new ones, curBufOff is 4. Those 4 bytes complete
        // the buffered block, which is transformed; the loop below then finds no further full
        // block, and the last 6 bytes move to the buffer start.
        if (inputLen >= curBufOff) {
            System.arraycopy(input, inputOffset, theState.buffer, curBuf, curBufOff);
            transformBlock(theState, bytesToWords(theState.buffer, 64, 0));

            // Full 64-byte blocks are transformed straight from the input without copying into the
            // buffer.
            for (i = curBufOff; i + 63 < inputLen; i += 64) {
                transformBlock(theState, bytesToWords(input, 64, i + inputOffset));
            }

            // The buffered block was just consumed, so the leftover bytes start at position 0.
            curBuf = 0;
        } else {
            i = 0;
        }

        // Keeps the tail that did not fill a block for the next call.
        if (i < inputLen) {
            for (j = i; j < inputLen; j++) {
                theState.buffer[curBuf + j - i] = input[j + inputOffset];
            }
        }
    }

    /**
     * The second argument is the number of bytes produced, four per word in little-endian order;
     * getHash passes 16 for the four state words.
     */
    private static byte[] wordsToBytes(int[] input, int dwords) {
        byte[] result = new byte[dwords];
        int wordCount = 0;
        for (int i = 0; i < dwords; i += 4) {
            result[i] = (byte) (input[wordCount] & 0xff);
            result[i + 1] = (byte) ((input[wordCount] >>> 8) & 0xff);
            result[i + 2] = (byte) ((input[wordCount] >>> 16) & 0xff);
            result[i + 3] = (byte) ((input[wordCount] >>> 24) & 0xff);
            wordCount++;
        }
        return result;
    }

    /**
     * Little-endian eight-byte form of the bit count, appended by getHash after the padding.
     */
    private static byte[] longToBytes(long input) {
        return new byte[] { (byte) (input & 0xffL), (byte) ((input >>> 8) & 0xffL), (byte) ((input >>> 16) & 0xffL),
                (byte) ((input >>> 24) & 0xffL), (byte) ((input >>> 32) & 0xffL), (byte) ((input >>> 40) & 0xffL),
                (byte) ((input >>> 48) & 0xffL), (byte) ((input >>> 56) & 0xffL) };
    }

    /* functional members */
    /**
     * Hashes a string using MD5
     * 
     * @param s String - input string
     * @return String - hashed input string in hex using default encoder
     */
    public static String md5Hex(String s) {
        // The string is turned into bytes with the platform default charset, so hashes of
        // non-ASCII text can differ between platforms.
        Md5Digest md5Digest = new Md5Digest();
        md5Digest.updateWithString(s);
        return md5Digest.getHexHash();
    }

    /**
     * Updates the digest using the specified array of input bytes.
     * 
     * @param data String - the data to update the digest with
     * @param charset String - the charset to use
     * @throws UnsupportedEncodingException
     */
    public void updateWithCharset(String data, String charset) throws UnsupportedEncodingException {
        // The charset name goes to String.getBytes; an unknown name throws
        // UnsupportedEncodingException before the digest changes.
        update(data.getBytes(charset));
    }

    /**
     * Completes the digest computation and returns the MD5 hash value.
     * 
     * @return String the hash value as a hex string
     */
    public String getHexHash() {
        return toHex(getHash());
    }

    /**
     * @return the digest as a byte array
     */
    public byte[] getHash() {
        // A finished finalState is reused, so repeated calls without new input skip the padding
        // work.
        if (!finalState.finished) {
            // Working on a copy keeps mainState free of padding, so later updates continue the
            // original input.
            finalState.copyFrom(mainState);
            // The bit count is captured before padding because each updateState call below adds to
            // bitCount.
            long inputBitCount = finalState.bitCount;
            int curBuf = (int) (inputBitCount >>> 3 & 0x3fL);
            // Pads so that 8 bytes remain in the block: with 10 bytes buffered, 46 padding bytes
            // reach 56; with 60 buffered, 60 bytes reach 120, that is 56 in a second block.
            int padLen = (curBuf < 56) ? (56 - curBuf) : (120 - curBuf);

            updateState(finalState, padding, 0, padLen);

            byte[] toHash = longToBytes(inputBitCount);
            // With the 8 length bytes the buffered count reaches exactly 64, so the last block is
            // transformed and state holds the result.
            updateState(finalState, toHash, 0, 8);
            finalState.finished = true;
        }
        // The digest is the four state words written out as 16 bytes.
        return wordsToBytes(finalState.state, 16);
    }

    /**
     * Updates the digest using the specified array of input data.
     * 
     * @param data
     *            byte[] - input data
     * @param offset
     *            int - the offset into data
     * @param len
     *            int - the length of data
     */
    public void update(byte[] data, int offset, int len) {
        updateState(mainState, data, offset, len);
    }

    /**
     * Updates the digest using the specified array of input data.
     * 
     * @param input String - the data to update the digest with
     */
    public void updateWithString(String input) {
        // Uses the platform default charset, like md5Hex.
        update(input.getBytes());
    }

    /**
     * Updates the digest using the specified array of input data.
     * 
     * @param input
     *            byte[] the data to update the digest with
     */
    public void update(byte[] input) {
        update(input, 0, input.length);
    }

    /**
     * Updates the digest using the specified array of input data.
     * 
     * @param input
     *            byte - the data to update the digest with
     */
    public void update(byte input) {
        // Wraps the single byte in a one-element array so it goes through the normal buffering
        // path.
        byte[] data = { input };
        updateWithLength(data, 1);
    }

    /**
     * Update the digest according to its parameter length
     * 
     * @param data
     *            byte[] - input data
     * @param len
     *            int - length of data to update the digest with
     */
    public void updateWithLength(byte[] data, int len) {
        update(data, 0, len);
    }

    /**
     * Reset the digest back to it initial state.
     */
    public void reset() {
        mainState.reset();
        // Clears the cached result so the next getHash reflects only input given after the reset.
        finalState.finished = false;
    }

    @Override
    public String toString() {
        // Finishes the hash on finalState, so calling toString does not disturb further updates.
        return getHexHash();
    }

    /**
     * Mixes one 64-byte block into the state in 64 steps, four groups of 16, each with its own
     * helper, word order and rotation amounts.
     */
    private static void transformBlock(MD5State theState, int x[]) {
        int a, b, c, d;

        a = theState.state[0];
        b = theState.state[1];
        c = theState.state[2];
        d = theState.state[3];

        // The first group uses roundF and takes the message words in order 0 to 15, with rotations
        // 7, 12, 17 and 22.
        a = roundF(a, b, c, d, x[0], 7, 0xd76aa478);
        d = roundF(d, a, b, c, x[1], 12, 0xe8c7b756);
        c = roundF(c, d, a, b, x[2], 17, 0x242070db);
        b = roundF(b, c, d, a, x[3], 22, 0xc1bdceee);

        a = roundF(a, b, c, d, x[4], 7, 0xf57c0faf);
        d = roundF(d, a, b, c, x[5], 12, 0x4787c62a);
        c = roundF(c, d, a, b, x[6], 17, 0xa8304613);
        b = roundF(b, c, d, a, x[7], 22, 0xfd469501);

        a = roundF(a, b, c, d, x[8], 7, 0x698098d8);
        d = roundF(d, a, b, c, x[9], 12, 0x8b44f7af);
        c = roundF(c, d, a, b, x[10], 17, 0xffff5bb1);
        b = roundF(b, c, d, a, x[11], 22, 0x895cd7be);

        a = roundF(a, b, c, d, x[12], 7, 0x6b901122);
        d = roundF(d, a, b, c, x[13], 12, 0xfd987193);
        c = roundF(c, d, a, b, x[14], 17, 0xa679438e);
        b = roundF(b, c, d, a, x[15], 22, 0x49b40821);

        // Round 2
        a = roundG(a, b, c, d, x[1], 5, 0xf61e2562);
        d = roundG(d, a, b, c, x[6], 9, 0xc040b340);
        c = roundG(c, d, a, b, x[11], 14, 0x265e5a51);
        b = roundG(b, c, d, a, x[0], 20, 0xe9b6c7aa);

        a = roundG(a, b, c, d, x[5], 5, 0xd62f105d);
        d = roundG(d, a, b, c, x[10], 9, 0x2441453);
        c = roundG(c, d, a, b, x[15], 14, 0xd8a1e681);
        b = roundG(b, c, d, a, x[4], 20, 0xe7d3fbc8);

        a = roundG(a, b, c, d, x[9], 5, 0x21e1cde6);
        d = roundG(d, a, b, c, x[14], 9, 0xc33707d6);
        c = roundG(c, d, a, b, x[3], 14, 0xf4d50d87);
        b = roundG(b, c, d, a, x[8], 20, 0x455a14ed);

        a = roundG(a, b, c, d, x[13], 5, 0xa9e3e905);
        d = roundG(d, a, b, c, x[2], 9, 0xfcefa3f8);
        c = roundG(c, d, a, b, x[7], 14, 0x676f02d9);
        b = roundG(b, c, d, a, x[12], 20, 0x8d2a4c8a);

        // Round 3
        a = roundH(a, b, c, d, x[5], 4, 0xfffa3942);
        d = roundH(d, a, b, c, x[8], 11, 0x8771f681);
        c = roundH(c, d, a, b, x[11], 16, 0x6d9d6122);
        b = roundH(b, c, d, a, x[14], 23, 0xfde5380c);

        a = roundH(a, b, c, d, x[1], 4, 0xa4beea44);
        d = roundH(d, a, b, c, x[4], 11, 0x4bdecfa9);
        c = roundH(c, d, a, b, x[7], 16, 0xf6bb4b60);
        b = roundH(b, c, d, a, x[10], 23, 0xbebfbc70);

        a = roundH(a, b, c, d, x[13], 4, 0x289b7ec6);
        d = roundH(d, a, b, c, x[0], 11, 0xeaa127fa);
        c = roundH(c, d, a, b, x[3], 16, 0xd4ef3085);
        b = roundH(b, c, d, a, x[6], 23, 0x4881d05);

        a = roundH(a, b, c, d, x[9], 4, 0xd9d4d039);
        d = roundH(d, a, b, c, x[12], 11, 0xe6db99e5);
        c = roundH(c, d, a, b, x[15], 16, 0x1fa27cf8);
        b = roundH(b, c, d, a, x[2], 23, 0xc4ac5665);

        // Round 4
        a = roundI(a, b, c, d, x[0], 6, 0xf4292244);
        d = roundI(d, a, b, c, x[7], 10, 0x432aff97);
        c = roundI(c, d, a, b, x[14], 15, 0xab9423a7);
        b = roundI(b, c, d, a, x[5], 21, 0xfc93a039);

        a = roundI(a, b, c, d, x[12], 6, 0x655b59c3);
        d = roundI(d, a, b, c, x[3], 10, 0x8f0ccc92);
        c = roundI(c, d, a, b, x[10], 15, 0xffeff47d);
        b = roundI(b, c, d, a, x[1], 21, 0x85845dd1);

        a = roundI(a, b, c, d, x[8], 6, 0x6fa87e4f);
        d = roundI(d, a, b, c, x[15], 10, 0xfe2ce6e0);
        c = roundI(c, d, a, b, x[6], 15, 0xa3014314);
        b = roundI(b, c, d, a, x[13], 21, 0x4e0811a1);

        a = roundI(a, b, c, d, x[4], 6, 0xf7537e82);
        d = roundI(d, a, b, c, x[11], 10, 0xbd3af235);
        c = roundI(c, d, a, b, x[2], 15, 0x2ad7d2bb);
        b = roundI(b, c, d, a, x[9], 21, 0xeb86d391);

        // Adds the block's result to the incoming values; int overflow gives the modulo 2^32
        // arithmetic the algorithm needs.
        theState.state[0] += a;
        theState.state[1] += b;
        theState.state[2] += c;
        theState.state[3] += d;
    }

    /* helpers */
    private static int roundF(int a, int b, int c, int d, int x, int s, int t) {
        // Picks bits of c where b is set and of d elsewhere, then rotates the sum left by s and
        // adds b; the shift pair forms the rotation for s between 1 and 31.
        int s0 = a + ((b & c) | (~b & d)) + x + t;
        return ((s0 << s) | (s0 >>> (32 - s))) + b;
    }

    private static int roundG(int a, int b, int c, int d, int x, int s, int t) {
        // Picks bits of b where d is set and of c elsewhere, then rotates and adds as in roundF.
        int s0 = a + ((b & d) | (c & ~d)) + x + t;
        return ((s0 << s) | (s0 >>> (32 - s))) + b;
    }

    private static int roundH(int a, int b, int c, int d, int x, int s, int t) {
        // Uses the parity of b, c and d.
        int s0 = a + (b ^ c ^ d) + x + t;
        return ((s0 << s) | (s0 >>> (32 - s))) + b;
    }

    private static int roundI(int a, int b, int c, int d, int x, int s, int t) {
        // Combines c with b OR NOT d by XOR; the rotate-and-add step matches the other helpers.
        int s0 = a + (c ^ (b | ~d)) + x + t;
        return ((s0 << s) | (s0 >>> (32 - s))) + b;
    }

    /**
     * The standard MD5 starting values, loaded into each state by MD5State.reset.
     */
    private static final int A = 1732584193;
    private static final int B = -271733879;
    private static final int C = -1732584194;
    private static final int D = 271733878;

    /**
     * The running state of one hash: four chaining words, up to 63 unprocessed bytes, the total
     * bit count, and whether the result is final.
     */
    private class MD5State {
        private int state[] = new int[4];
        private byte[] buffer = new byte[64];
        private long bitCount;
        /**
         * Starts true, so Md5Digest's constructor must clear it through reset before the first
         * getHash.
         */
        private boolean finished = true;

        /**
         * Copies all four fields, so the finishing steps run on an independent copy of buffer and
         * state.
         */
        private void copyFrom(MD5State theState) {
            System.arraycopy(theState.buffer, 0, buffer, 0, buffer.length);
            System.arraycopy(theState.state, 0, state, 0, state.length);
            finished = theState.finished;
            bitCount = theState.bitCount;
        }

        private void reset() {
            state[0] = A;
            state[1] = B;
            state[2] = C;
            state[3] = D;
            bitCount = 0L;
        }

        private MD5State() {
            reset();
        }
    }
}
