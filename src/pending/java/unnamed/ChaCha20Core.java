/*
 * Static ChaCha20 primitives on 16-word int states: the quarter round, twenty rounds of column and
 * diagonal mixing, the HChaCha20 subkey derivation built on them, and the little-endian
 * byte-to-word conversion used to build the constant row.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaCha20Core {
    /**
     * Constant first row of every state, made of four words read little-endian from the sixteen
     * bytes.
     */
    public static final int[] SIGMA = littleEndianWords(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    /**
     * Ten passes of four column rounds followed by four diagonal rounds give twenty rounds, done
     * in place. The input state is not added back afterwards.
     */
    public static void chachaRounds(int[] state) {
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, state);
            quarterRound(1, 5, 9, 13, state);
            quarterRound(2, 6, 10, 14, state);
            quarterRound(3, 7, 11, 15, state);
            quarterRound(0, 5, 10, 15, state);
            quarterRound(1, 6, 11, 12, state);
            quarterRound(2, 7, 8, 13, state);
            quarterRound(3, 4, 9, 14, state);
        }
    }

    /**
     * Additions wrap modulo 2^32 through Java int arithmetic, and the rotations are 16, 12, 8 and
     * 7 in that order.
     */
    public static void quarterRound(int a, int b, int c, int d, int[] state) {
        state[a] = state[a] + state[b];
        state[d] = Integer.rotateLeft(state[a] ^ state[d], 16);
        state[c] = state[c] + state[d];
        state[b] = Integer.rotateLeft(state[b] ^ state[c], 12);
        state[a] = state[a] + state[b];
        state[d] = Integer.rotateLeft(state[d] ^ state[a], 8);
        state[c] = state[c] + state[d];
        state[b] = Integer.rotateLeft(state[b] ^ state[c], 7);
    }

    /**
     * Expects at least 8 key words and at least 4 nonce words. It returns state words 0-3 and
     * 12-15 as they stand after the rounds.
     */
    public static int[] hChaCha20(int[] key, int[] nonce) {
        int[] state = new int[16];
        int[] constants = SIGMA;
        int length = constants.length;
        System.arraycopy(constants, 0, state, 0, length);
        System.arraycopy(key, 0, state, length, 8);
        state[12] = nonce[0];
        state[13] = nonce[1];
        state[14] = nonce[2];
        state[15] = nonce[3];
        chachaRounds(state);
        // Moving words 12-15 into slots 4-7 lets the copy of the first 8 words hold words 0-3
        // followed by 12-15.
        state[4] = state[12];
        state[5] = state[13];
        state[6] = state[14];
        state[7] = state[15];
        return Arrays.copyOf(state, 8);
    }

    /**
     * Example: 16 bytes give 4 words, with byte 0 as the lowest byte of word 0. A length not
     * divisible by 4 goes to Checks.invalidArgument and yields null.
     */
    public static int[] littleEndianWords(byte[] bytes) {
        if ((bytes.length & 3) != 0) {
            Checks.invalidArgument("invalid input length");
            return null;
        }
        IntBuffer intBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[intBuffer.remaining()];
        intBuffer.get(words);
        return words;
    }
}
