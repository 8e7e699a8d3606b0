/*
 * Holds reading state for one stream: a sample table, a byte buffer, flags and start, end and
 * duration times. Static helpers decode big-endian ints and timestamps from raw bytes. The time
 * fields start at the same sentinel that readTimestamp returns when no timestamp can be read.
 */
package unnamed;

public final class SampleReader {

  public final SampleTable table = new SampleTable();
  public final ParsableBytes buffer = new ParsableBytes();
  public boolean ended;
  public boolean flushed;

  public long firstTimeUs = -9223372036854775807L;
  public long lastTimeUs = -9223372036854775807L;
  public long durationUs = -9223372036854775807L;
  public boolean endOfStream;

  public static long readTimestamp(ParsableBytes pesBuffer) {
    int pos = pesBuffer.position;
    if (pesBuffer.bytesLeft() < 9) {
      return -9223372036854775807L;
    }
    byte[] packetData = new byte[9];
    pesBuffer.readBytes(packetData, 0, packetData.length);
    // Restoring the position turns the read into a peek, leaving the caller's position unchanged.
    pesBuffer.setPosition(pos);

    // Each fixed marker bit must match; otherwise the bytes are rejected as a timestamp.
    if ((packetData[0] & 0xC4) != 0x44
        || (packetData[2] & 0x04) != 0x04
        || (packetData[4] & 0x04) != 0x04
        || (packetData[5] & 0x01) != 0x01
        || (packetData[8] & 0x03) != 0x03) {
      return -9223372036854775807L;
    }

    long pts = 0;
    // Assembles 33 bits from bytes 0 to 4, skipping the marker bits: 3+2 bits from byte 0, 8 from
    // byte 1, 5+2 from byte 2, 8 from byte 3 and 5 from byte 4.
    pts |= ((packetData[0] & 0x38L) >> 3) << 30;
    pts |= (packetData[0] & 0x03L) << 28;
    pts |= (packetData[1] & 0xFFL) << 20;
    pts |= ((packetData[2] & 0xF8L) >> 3) << 15;
    pts |= (packetData[2] & 0x03L) << 13;
    pts |= (packetData[3] & 0xFFL) << 5;
    pts |= (packetData[4] & 0xF8L) >> 3;

    return pts;
  }

  /**
   * Example: bytes 0x12 0x34 0x56 0x78 at pos give 0x12345678; four bytes from pos are needed.
   */
  public static final int readBigEndianInt(int pos, byte[] data) {
    int value = (data[pos] & 0xFF) << 24;
    value |= (data[pos + 1] & 0xFF) << 16;
    value |= (data[pos + 2] & 0xFF) << 8;
    value |= (data[pos + 3] & 0xFF);
    return value;
  }

  public SampleReader(int mode) {
    // Every mode starts from the same unset state.
  }

  public void flush(ExtractorInput input) {
    buffer.reset(0, EmptyStringHolder.EMPTY_BYTES);
    flushed = true;
    input.resetPeekPosition();
  }
}
