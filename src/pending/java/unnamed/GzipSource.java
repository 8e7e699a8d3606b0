/*
 * Filters bytes from a delegate through an internal buffer. read uses require to pull data in and
 * copies everything up to and through each HEADER match to the sink. Data after the last match is
 * copied up to the requested count.
 */
package unnamed;

/* Passes the source through and rewrites GIF graphic control blocks whose frame delay is below 2 to a delay of 10. */
public final class GzipSource extends DelegatingSource {
    public static final MessageDigestHasher HEADER;
    /**
     * Bytes pulled from the delegate but not yet handed to the sink; every offset in read is
     * counted from its head.
     */
    public final Buffer2 buffer = new Buffer2();

    static {
        MessageDigestHasher messageDigestHasher = MessageDigestHasher.EMPTY;
        HEADER = WidgetLayoutHelper.hexToBytes("0021F904");
    }

    public GzipSource(InputStreamSource source) {
        super(source);
    }

    @Override // unnamed.DelegatingSource, unnamed.InputStreamSource
    public final long read(Buffer2 sink, long byteCount) {
        // Tops the buffer up to byteCount before scanning; a short delegate read is not checked
        // here, and the loop works with whatever arrived.
        require(byteCount);
        Buffer2 buffer = this.buffer;
        if (buffer.size != 0) {
            long total = 0;
            while (true) {
                long index = -1;
                MessageDigestHasher header;
                do {
                    header = HEADER;
                    index = buffer.indexOf(header.data[0], index + 1, Long.MAX_VALUE);
                } while (index != -1 && (!require(header.data.length) || !buffer.rangeEquals(index, header, header.size())));
                if (index == -1) {
                    if (total < byteCount) {
                        // Only this tail copy is limited to byteCount - total; copies that run up
                        // to a match are not.
                        long rest = buffer.read(sink, byteCount - total);
                        total += rest >= 0 ? rest : 0L;
                    }
                    if (total == 0) {
                        return -1L;
                    }
                    return total;
                }
                // Moves the bytes before the match plus the four HEADER bytes, leaving the buffer
                // head just after HEADER.
                long written = buffer.read(sink, index + 4);
                if (written < 0) {
                    written = 0;
                }
                total += written;
                if (require(5L) && buffer.getByte(4L) == 0) {
                    byte delayHigh = buffer.getByte(2L);
                    UnsignedByteCompanion companion = UnsignedByte.Companion;
                    // Bytes 1 and 2 form a little-endian value: a buffer of [x, 0x01, 0x00, y,
                    // 0x00] gives 1, which is below 2, so the sink receives x, 10, 0.
                    if (((delayHigh & 255) << 8 | buffer.getByte(1L) & 255) < 2) {
                        sink.writeByte(buffer.getByte(0L));
                        sink.writeByte(10);
                        sink.writeByte(0);
                        // Drops the three original bytes so the next pass does not copy them
                        // again.
                        buffer.skip(3L);
                    }
                }
            }
        }
        if (byteCount == 0) {
            return 0L;
        }
        return -1L;
    }

    /**
     * Returns false when the delegate delivers fewer than the missing bytes, which includes
     * reaching its end.
     */
    public final boolean require(long byteCount) {
        Buffer2 buffer = this.buffer;
        long available = buffer.size;
        if (available < byteCount) {
            long missing = byteCount - available;
            if (delegate.read(buffer, missing) != missing) {
                return false;
            }
        }
        return true;
    }
}
