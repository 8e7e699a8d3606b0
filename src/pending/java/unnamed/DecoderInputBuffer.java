/*
 * Holds input bytes for a decoder with flag bits, a timestamp and optional supplemental data.
 * ensureSpaceForWrite grows data through createReplacementBuffer, keeping written bytes, with the
 * allocation kind fixed per instance; flip2 readies both buffers for reading and clear2 resets
 * them for reuse.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public int flags;
    public MediaFormat3 cryptoInfo;
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public ByteBuffer supplementalData;
    public boolean hasSupplementalData;
    public long timeUs;
    public final FormatHolder formatHolder = new FormatHolder(1);

    static {
        ModuleRegistry.register("media3.decoder");
    }

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean isKeyFrame() {
        return hasFlag(1);
    }

    public final boolean isEncrypted() {
        return hasFlag(1073741824);
    }

    /**
     * True only when every bit of the mask is set: with flags 5, a mask of 1 gives true and a mask
     * of 3 gives false.
     */
    public final boolean hasFlag(int flags) {
        return (this.flags & flags) == flags;
    }

    public final void ensureSpaceForWrite(int length) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            // With no buffer yet nothing needs keeping, so exactly length bytes are allocated.
            this.data = createReplacementBuffer(length);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // Growth keeps the bytes before position, so the need is position plus length; capacity
        // 100, position 80 and length 50 need 130 and force a new buffer.
        int requiredCapacity = position + length;
        if (capacity >= requiredCapacity) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer newBuffer = createReplacementBuffer(requiredCapacity);
        // A new ByteBuffer starts big-endian, so the old byte order is carried over.
        newBuffer.order(byteBuffer.order());
        // Flipping makes the old buffer readable from 0 to its old position, so put copies just
        // the written bytes and leaves the new position where the old one was.
        if (position > 0) {
            ((Buffer) byteBuffer).flip();
            newBuffer.put(byteBuffer);
        }
        this.data = newBuffer;
    }

    public final void flip2() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }

    public void clear2() {
        // Buffer positions and limits return to full capacity, but the bytes, timeUs and
        // cryptoInfo are left as they were.
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.hasSupplementalData = false;
    }

    public final ByteBuffer createReplacementBuffer(int length) {
        // Mode 1 allocates on the heap, mode 2 directly; any other mode cannot grow the buffer.
        int i = this.bufferReplacementMode;
        if (i == 1) {
            return ByteBuffer.allocate(length);
        }
        if (i == 2) {
            return ByteBuffer.allocateDirect(length);
        }
        ByteBuffer byteBuffer = this.data;
        int capacity = byteBuffer == null ? 0 : byteBuffer.capacity();
        // The builder is sized from both numbers' digit counts plus 21 literal characters and one
        // for the closing bracket.
        int strLen = String.valueOf(capacity).length();
        int strLen1 = String.valueOf(length).length();
        StringBuilder sb = new StringBuilder(strLen + 21 + strLen1 + 1);
        JsonParser.appendParts(sb, "Buffer too small (", capacity, " < ", length);
        sb.append(")");
        throw new BufferTooSmallException(sb.toString());
    }
}
