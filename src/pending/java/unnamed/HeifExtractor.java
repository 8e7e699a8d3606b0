/*
 * Walks a HEIF file box by box to find an mpvd box, publishes its location as motion photo
 * metadata on one track, and hands the bytes inside it to a HeifTrack. sniff only peeks: it
 * requires a leading ftyp box with the expected brand and answers true once an mpvd box follows.
 * read runs a state machine that reads headers, skips other boxes, stores the payload start in
 * mediaDataOffset and then reads through a BufferedInput anchored there. seek to 0 resets this
 * state, and other positions go to the track once samples are being read.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * Extracts the motion photo data that a HEIF image carries in an "mpvd" box.
 */
public final class HeifExtractor implements Extractor {

  private static final int HEIF_BRAND = 0x68656963;

  // States.
  private static final int STATE_READING_FTYP = 0;
  private static final int STATE_READING_META = 1;
  private static final int STATE_READING_PG = 2;
  private static final int STATE_READING_SAMPLE = 3;
  private static final int STATE_FAIL = 4;

  public ExtractorOutput2 extractorOutput;
  public ExtractorInput input;
  public BufferedInput sampleReader;
  public HeifTrack imageTrack;
  /**
   * atomType, atomSize and headerBytes describe the box whose header is being read. headerBytes
   * counts the header bytes consumed so far, 8 or 16.
   */
  public int atomType;
  public long atomSize;
  public int headerBytes;
  public final ParsableBytes headerBuffer = new ParsableBytes(16);
  /**
   * File position of the first mpvd payload byte, or -1 until one is found.
   */
  public long mediaDataOffset = -1L;
  public int state = STATE_READING_FTYP;

  @Override
  public final boolean sniff(ExtractorInput input) throws IOException {
    ParsableBytes scratch = new ParsableBytes(16);
    boolean isFirstFtypBox = true;
    while (true) {
      // Each pass peeks one box header without consuming input. A failed peek at the end of input
      // returns false.
      scratch.reset(8);
      InputReader reader = (InputReader) input;
      if (!reader.peekFully(scratch.data, 0, 8, true)) {
        return false;
      }
      long atomSize = scratch.readUnsignedInt();
      int atomType = scratch.readInt();
      int atomHeaderSize;
      if (atomSize == 1L) {
        // The box has a 64-bit size.
        if (!reader.peekFully(scratch.data, 8, 8, true)) {
          return false;
        }
        atomSize = scratch.readLong();
        atomHeaderSize = 16;
      } else {
        atomHeaderSize = 8;
      }
      long headerSize = atomHeaderSize;
      // A size smaller than its header, including 0, ends the scan with false.
      if (atomSize < headerSize) {
        break;
      }
      long payloadSize = atomSize - headerSize;

      if (isFirstFtypBox) {
        // 1718909296 is "ftyp".
        if (atomType != 1718909296 || payloadSize < 8) {
          // This isn't a HEIF file.
          return false;
        }

        // The four bytes right after the ftyp header are compared with HEIF_BRAND, and the rest of
        // the payload is then skipped. Example: a 24-byte ftyp has 16 payload bytes, so 12 are
        // skipped after the brand.
        scratch.reset(4);
        reader.peekFully(scratch.data, 0, 4, false);
        if (scratch.readInt() != HEIF_BRAND) {
          // This isn't a HEIF file.
          return false;
        }
        payloadSize -= 4;
        advancePeek(reader, payloadSize);

      } else {
        // 1836086884 is "mpvd".
        if (atomType == 1836086884) {
          return true;
        }
        if (payloadSize != 0) {
          advancePeek(reader, payloadSize);
        }
      }
      isFirstFtypBox = false;
    }
    return false;
  }

  /**
   * Splits the skip into int-sized steps because advancePeekPosition takes an int length.
   */
  private static void advancePeek(InputReader reader, long length) throws IOException {
    while (length > 0) {
      int chunk = (int) Math.min(length, Integer.MAX_VALUE);
      reader.advancePeekPosition(chunk, false);
      length -= chunk;
    }
  }

  @Override
  public final void release() {
    if (imageTrack != null) {
      imageTrack = null;
    }
  }

  @Override
  public final void init(ExtractorOutput2 output) {
    extractorOutput = output;
  }

  @Override
  public final void seek(long position, long timeUs) {
    // Position 0 starts box parsing over and drops the track, so the next read sniffs the mpvd
    // payload again.
    if (position == 0L) {
      state = STATE_READING_FTYP;
      headerBytes = 0;
      mediaDataOffset = -1L;
      if (imageTrack != null) {
        imageTrack = null;
      }
    } else if (state == STATE_READING_SAMPLE) {
      imageTrack.seek(position, timeUs);
    }
  }

  @Override
  public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    while (true) {
      switch (state) {
        case STATE_READING_FTYP:
          // The header is read only when none of the current box's header has been consumed yet.
          if (headerBytes == 0) {
            if (!input.readFully(headerBuffer.data, 0, 8, true)) {
              // No more boxes: finish without any track.
              extractorOutput.endTracks();
              extractorOutput.seekMap(new SeekMap2(-9223372036854775807L, 0L));
              state = STATE_FAIL;
              return -1;
            }
            headerBytes = 8;
            headerBuffer.setPosition(0);
            atomSize = headerBuffer.readUnsignedInt();
            atomType = headerBuffer.readInt();
          }

          long size = atomSize;
          if (size == 1L) {
            // The box has a 64-bit size.
            input.readExactly(headerBuffer.data, 8, 8);
            headerBytes += 8;
            size = headerBuffer.readLong();
            atomSize = size;
          }

          if (size < headerBytes) {
            // The box is shorter than its own header.
            extractorOutput.endTracks();
            extractorOutput.seekMap(new SeekMap2(-9223372036854775807L, 0L));
            state = STATE_FAIL;
            return -1;
          }

          // 1836086884 is "mpvd".
          if (atomType == 1836086884) {
            // input now sits at the payload start, so position - headerLength is the box start and
            // size - headerLength is the payload length.
            long position = input.getPosition();
            mediaDataOffset = position;
            long headerLength = headerBytes;
            MotionPhotoMetadata motionPhotoMetadata =
                new MotionPhotoMetadata(
                    0L,
                    position - headerLength,
                    -9223372036854775807L,
                    position,
                    size - headerLength);
            TrackOutput metadataTrack = extractorOutput.track(1024, 4);
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.setSampleMimeType("image/heic");
            formatBuilder.metadata = new Metadata(motionPhotoMetadata);
            metadataTrack.format(new MediaFormat3(formatBuilder));
            state = STATE_READING_PG;
            continue;
          }
          state = STATE_READING_META;
          continue;

        case STATE_READING_META:
          // Skips the rest of any box other than mpvd in int-sized chunks, then goes back to read
          // the next header.
          long remaining = atomSize - headerBytes;
          while (remaining > 0) {
            int chunk = (int) Math.min(remaining, Integer.MAX_VALUE);
            input.skipFully(chunk);
            remaining -= chunk;
          }
          headerBytes = 0;
          state = STATE_READING_FTYP;
          continue;

        case STATE_READING_PG:
          if (imageTrack == null) {
            imageTrack = new HeifTrack(ParserFactory.DEFAULT, 8);
          }
          // On a failed sniff the output's tracks are ended, and the loop falls through to
          // STATE_FAIL, which returns -1.
          BufferedInput peekReader = sampleReader = new BufferedInput(input, mediaDataOffset);
          if (imageTrack.sniff(peekReader)) {
            imageTrack.init(new BufferedInput(mediaDataOffset, Objects.requireNonNull(extractorOutput), 7));
            state = STATE_READING_SAMPLE;
            continue;
          }
          extractorOutput.endTracks();
          extractorOutput.seekMap(new SeekMap2(-9223372036854775807L, 0L));
          state = STATE_FAIL;
          continue;

        case STATE_READING_SAMPLE:
          // this.input starts null, so the first sample read rebuilds sampleReader. It is rebuilt
          // again whenever a different input object arrives.
          if (sampleReader == null || input != this.input) {
            this.input = input;
            sampleReader = new BufferedInput(input, mediaDataOffset);
          }
          int readResult = imageTrack.read(sampleReader, seekPosition);
          // A result of 1 adds mediaDataOffset to the position the track wrote into seekPosition.
          if (readResult == 1) {
            seekPosition.position += mediaDataOffset;
          }
          return readResult;

        case STATE_FAIL:
        default:
          return -1;
      }
    }
  }
}
