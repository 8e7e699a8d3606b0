/*
 * Pairs a key byte array with an IV byte array, held by reference in two public final fields.
 */
package unnamed;

public final class ByteKeyPair {
    public final byte[] keyBytes;
    public final byte[] ivBytes;

    public ByteKeyPair(byte[] keyBytes, byte[] ivBytes) {
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
    }
}
