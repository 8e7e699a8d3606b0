/*
 * Reads bytes ahead from an upstream buffer without consuming them, copying from a moving offset.
 * It stays valid only while the upstream buffer's head segment and position are unchanged.
 */
package unnamed;

public final class PeekingSource implements Source {
    public final InputStreamSource upstream;
    public final Buffer buffer;
    public Segment peekSegment;
    public int peekPos;
    public long position;
    public boolean closed;

    public PeekingSource(InputStreamSource upstream) {
        this.upstream = upstream;
        this.buffer = upstream.buffer();
        Segment head = this.buffer.head;
        this.peekSegment = head;
        // -1 marks an empty buffer at construction; the first successful read then records the
        // head.
        this.peekPos = head != null ? head.pos : -1;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0) {
            Logger.fail(NavArgs.format(byteCount, "byteCount < 0: "));
            return 0L;
        } else if (this.closed) {
            Logger.log("closed");
            return 0L;
        } else {
            Segment peekSegment = this.peekSegment;
            Buffer buffer = this.buffer;
            // A changed head segment or position means upstream bytes were consumed, so the peek
            // offset no longer matches.
            if (peekSegment != null && (peekSegment != buffer.head || this.peekPos != buffer.head.pos)) {
                Logger.log("Peek source is invalid because upstream source was used");
                return 0L;
            } else if (byteCount == 0L) {
                return 0L;
            } else {
                // Asks upstream to buffer at least one byte past the current offset; failing that
                // means end of input, so -1 is returned.
                long pos = this.position + 1;
                if (!this.upstream.request(pos)) {
                    return -1L;
                } else {
                    if (this.peekSegment == null && buffer.head != null) {
                        this.peekSegment = buffer.head;
                        this.peekPos = buffer.head.pos;
                    }
                    // Copies at most what is buffered beyond the offset. With position 10, size 25
                    // and byteCount 100, 15 bytes are copied and position becomes 25.
                    long minPos = Math.min(byteCount, buffer.size - this.position);
                    this.buffer.copyTo(sink, this.position, minPos);
                    this.position += minPos;
                    return minPos;
                }
            }
        }
    }

    @Override
    public final void close() {
        // Only this source is marked closed; upstream and its buffer are left as they are.
        this.closed = true;
    }

    @Override
    public final Timeout timeout() {
        return this.upstream.timeout();
    }
}
