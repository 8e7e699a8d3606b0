/*
 * Maps between byte positions and playback times for a stream read at a constant bitrate. The
 * constructor derives data size, duration and end position from the input length, where -1 means
 * unknown. getTimeUs and getSeekPoints convert with time = bytes × 8 × 1000000 / bitrate. Seek
 * positions are snapped down to whole frames.
 */
package unnamed;

public final class ProgressiveSeekMap implements PositionSeeker, TimeSeekMap {
   public final int bitrate;
   public final int bitsPerSecond;
   public final int blockAlign;
   public final long dataEndPosition;
   public final long dataSize;
   public final long dataStart;
   public final long durationUs;
   public final int frameSize;
   public final long inputLength;
   public final boolean seekableFlag;
   public final boolean seekableWithoutSize;
   public final long startPosition;

   public ProgressiveSeekMap(long inputLength, long dataStart, int bitrate, int frameSize, boolean seekableWithoutSize) {
      boolean hasLength;
      // An input length of -1 marks an unknown length; size, duration and end position then take
      // their own unknown markers.
      if (inputLength != -1L) {
         hasLength = true;
      } else {
         hasLength = false;
      }

      long size = dataStart;
      if (hasLength) {
         size = inputLength - dataStart;
      }

      this.inputLength = inputLength;
      this.dataStart = dataStart;
      int align = frameSize;
      // A frame size of -1 falls back to one-byte alignment, while frameSize still keeps the raw
      // -1.
      if (frameSize == -1) {
         align = 1;
      }

      this.blockAlign = align;
      this.bitrate = bitrate;
      this.seekableWithoutSize = seekableWithoutSize;
      if (hasLength) {
         this.dataSize = size;
         // Negative sizes clamp to 0. Example: 160000 data bytes at 128000 bit/s give 160000 × 8 ×
         // 1000000 / 128000 = 10000000 us.
         this.durationUs = Math.max(0L, size) * 8L * 1000000L / (long)bitrate;
      } else {
         this.dataSize = -1L;
         // A sentinel one above Long.MIN_VALUE marks the duration as unknown.
         this.durationUs = -9223372036854775807L;
      }

      this.startPosition = dataStart;
      this.bitsPerSecond = bitrate;
      this.frameSize = frameSize;
      this.seekableFlag = seekableWithoutSize;
      long endPosition = -1L;
      if (hasLength) {
         endPosition = inputLength;
      }

      this.dataEndPosition = endPosition;
   }

   @Override
   public final long getDataEndPosition() {
      return this.dataEndPosition;
   }

   @Override
   public final boolean isSeekable() {
      long size = this.dataSize;
      boolean seekable = true;
      if (size == -1L) {
         seekable = this.seekableWithoutSize;
      }

      return seekable;
   }

   // Converts a byte position into a time using the constant bitrate.
   @Override
   public final long getTimeUs(long position) {
      return Math.max(0L, position - this.dataStart) * 8L * 1000000L / (long)this.bitrate;
   }

   @Override
   public final SeekTargets getSeekPoints(long timeUs) {
      // With an unknown size and the fallback flag off, every seek goes to the data start at time
      // 0.
      if (this.dataSize == -1L && !this.seekableWithoutSize) {
         SeekTarget start = new SeekTarget(0L, this.dataStart);
         return new SeekTargets(start, start);
      } else {
         // Example: bitrate 128000, timeUs 2500000 and frame size 417 give 40000 bytes, floored to
         // 39615. That is kept because it is under the size minus one frame. It lands at dataStart
         // + 39615, whose time is 2475937 us.
         long bytePosition = (long)(this.bitrate * timeUs / 8000000L);
         int align = this.blockAlign;
         long alignedPosition = bytePosition / (long)align * (long)align;
         if (this.dataSize != -1L) {
            alignedPosition = Math.min(alignedPosition, this.dataSize - (long)align);
         }

         long position = this.dataStart + Math.max(alignedPosition, 0L);
         long positionTimeUs = Math.max(0L, position - this.dataStart) * 8L * 1000000L / (long)this.bitrate;
         SeekTarget first = new SeekTarget(positionTimeUs, position);
         // A second target one frame later is offered only when the size is known, the first
         // target falls before the requested time and the next frame starts before inputLength.
         if (this.dataSize != -1L && positionTimeUs < timeUs) {
            long nextPosition = (long)align + position;
            if (nextPosition < this.inputLength) {
               long nextTimeUs = Math.max(0L, nextPosition - this.dataStart) * 8L * 1000000L / (long)this.bitrate;
               SeekTarget second = new SeekTarget(nextTimeUs, nextPosition);
               return new SeekTargets(first, second);
            }
         }

         return new SeekTargets(first, first);
      }
   }

   @Override
   public final int getBitrate() {
      return this.bitsPerSecond;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }
}
