/*
 * Streaming decompressor: each read pulls compressed bytes from a BufferedSource's buffer into an
 * Inflater and writes inflated bytes into the sink's tail segment. The source keeps compressed
 * bytes in its buffer until the inflater has consumed them, and bufferBytesHeldByInflater tracks
 * how many were handed over, so only consumed bytes are skipped. read loops until it produces
 * output, reaches the end of the deflate stream, or finds the source exhausted too early. close
 * ends the inflater and then closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source2 {
    // Bytes of the source's head segment currently handed to the inflater.
    public int bufferBytesHeldByInflater;
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override // unnamed.Source2
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // getClass() serves as a null check on sink.
            sink.getClass();
            while (byteCount >= 0L) {
                if (!this.closed) {
                    BufferedSource source = this.source;
                    Inflater inflater = this.inflater;
                    long bytesInflated;
                    if (byteCount != 0L) {
                        try {
                            Segment tail = sink.writableSegment(1);
                            // Output is capped at the free space in the tail segment, taken as
                            // 8192 bytes long; limit 8000 with byteCount 1000 gives 192.
                            int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                            // New input is given only once the inflater has used up its last
                            // input, and it is the whole unread part of the source's head segment.
                            if (inflater.needsInput() && !source.exhausted()) {
                                Segment head = source.buffer.head;
                                head.getClass();
                                int limit = head.limit;
                                int pos = head.pos;
                                int held = this.bufferBytesHeldByInflater = limit - pos;
                                inflater.setInput(head.data, pos, held);
                            }
                            int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                            int held = this.bufferBytesHeldByInflater;
                            if (held != 0) {
                                // Consumed bytes are those handed over minus what the inflater
                                // still holds: held 100 with 40 remaining skips 60 from the source
                                // and leaves 40 held.
                                int consumed = held - inflater.getRemaining();
                                this.bufferBytesHeldByInflater -= consumed;
                                source.skip(consumed);
                            }
                            if (inflated > 0) {
                                tail.limit += inflated;
                                long size = sink.size;
                                bytesInflated = inflated;
                                sink.size = size + bytesInflated;
                            } else {
                                // With no output and an empty tail, the segment is unlinked from
                                // the sink and returned to the cache.
                                if (tail.pos == tail.limit) {
                                    sink.head = tail.pop();
                                    SegmentCache.recycle(tail);
                                }
                                bytesInflated = 0L;
                            }
                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    } else {
                        bytesInflated = 0L;
                    }
                    if (bytesInflated > 0L) {
                        return bytesInflated;
                    }
                    // Zero output while the stream is neither finished nor waiting for a
                    // dictionary means more input is needed; if the source has none left, the
                    // compressed data ended early.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (source.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // A finished stream or one needing a dictionary ends the read with -1.
                    return -1L;
                }
                Logger2.illegalState("closed");
                return 0L;
            }
            Logger2.illegalArgument(NavArgs.concat(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as IOException unchanged, though read declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final void close() {
        // The flag makes repeated close calls do nothing.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override // unnamed.Source2
    public final Timeout timeout() {
        // Timeouts come from the source underlying the buffered source.
        return this.source.source.timeout();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
