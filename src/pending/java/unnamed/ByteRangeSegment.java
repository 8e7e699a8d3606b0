/*
 * Node in an encoder chain for a run of input bytes given by start and length. It is written as a
 * shift header with a length field, followed by the raw bytes.
 */
package unnamed;

public final class ByteRangeSegment extends EncoderNode {

    public final short start;
    public final short length;

    public ByteRangeSegment(EncoderNode previous, int start, int length) {
        super(previous);
        this.start = (short) start;
        this.length = (short) length;
    }

    // Writes a shift header before the first byte (and again at byte 31 for runs of up to 62 bytes), then each byte as 8 bits.
    @Override
    public final void serializeValue(BitWriter writer, byte[] data) {
        // For example, 40 bytes get a header with 31 before byte 0 and another with 9 before byte
        // 31, while 70 bytes get a single header whose 16-bit field holds 39.
        int index = 0;
        int count = this.length;

        while (index < count) {
            if (index == 0 || index == 31 && count <= 62) {
                writer.appendBits(31, 5);
                if (count > 62) {
                    writer.appendBits(count - 31, 16);
                } else if (index == 0) {
                    writer.appendBits(Math.min(count, 31), 5);
                } else {
                    writer.appendBits(count - 31, 5);
                }
            }

            int next = index + 1;
            writer.appendBits(data[this.start + index], 8);
            index = next;
        }

    }

    @Override
    public final String toString() {
        short first = this.start;
        // Prints the inclusive range; for example, start 5 and length 3 give <5::7>.
        int last = first + this.length - 1;
        StringBuilder builder = new StringBuilder();
        builder.append('<');
        builder.append(first);
        builder.append("::");
        builder.append(last);
        builder.append('>');
        return builder.toString();
    }
}
