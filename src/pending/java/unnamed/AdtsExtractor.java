package unnamed;

public final class AdtsExtractor implements Extractor2 {
    public ExtractorOutput output;
    public long timeUs;

    /**
     * The maximum number of bytes to search when sniffing, excluding the header, before giving up.
     * Frame sizes are represented by 13-bit fields, so expect a valid frame in the first 8192 bytes.
     */
    private static final int MAX_SNIFF_BYTES = 8 * 1024;

    public final AdtsReader adtsReader;
    public final ParsableByteArray buffer;
    public final ParsableByteArray headerBuffer;
    public final ParsableBitArray bitReader;

    public boolean seekMapSent;
    public boolean outputFormatSent;

    public long firstFramePosition;

    public AdtsExtractor() {
        adtsReader = new AdtsReader(true, null, 0, "audio/mp4a-latm", 0);
        buffer = new ParsableByteArray(2048);
        headerBuffer = new ParsableByteArray(10);
        bitReader = new ParsableBitArray(headerBuffer.data.length, headerBuffer.data);
        firstFramePosition = -1;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public boolean sniff(ExtractorInput2 input) {
        int startPosition = 0;
        while (true) {
            input.peekFully(headerBuffer.data, 0, 10);
            headerBuffer.setPosition(0);
            // "ID3" tag
            if (headerBuffer.readUnsignedInt24() != 0x494433) {
                break;
            }
            headerBuffer.skipBytes(3);
            int length = headerBuffer.readSynchSafeInt();
            startPosition += length + 10;
            input.advancePeekPosition(length);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);

        if (firstFramePosition == -1) {
            firstFramePosition = startPosition;
        }

        int validFramesCount = 0;
        int totalValidFramesSize = 0;
        int currentPosition = startPosition;

        do {
            ExtractorInputImpl peekInput = (ExtractorInputImpl) input;
            peekInput.peekBytes(headerBuffer.data, 0, 2, false);
            headerBuffer.setPosition(0);
            if ((headerBuffer.readUnsignedShort() & 0xFFF6) == 0xFFF0) {
                if (++validFramesCount >= 4 && totalValidFramesSize > 188) {
                    // Four consecutive frames separated by valid headers.
                    return true;
                }
                // Skip the frame that we presume the current offset points to.
                peekInput.peekBytes(headerBuffer.data, 0, 4, false);
                bitReader.setPosition(14);
                int candidateFrameSize = bitReader.readBits(13);
                if (candidateFrameSize > 6) {
                    peekInput.advancePeek(candidateFrameSize - 6, false);
                    totalValidFramesSize += candidateFrameSize;
                    continue;
                }
                // Invalid frame size: restart the search one byte further on.
                currentPosition++;
                peekInput.peekBufferPosition = 0;
                peekInput.advancePeek(currentPosition, false);
            } else {
                // No sync word here: restart the search one byte further on.
                currentPosition++;
                peekInput.peekBufferPosition = 0;
                peekInput.advancePeek(currentPosition, false);
            }
            validFramesCount = 0;
            totalValidFramesSize = 0;
        } while (currentPosition - startPosition < MAX_SNIFF_BYTES);
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        adtsReader.createTracks(output, new TrackFormatHint(0, 1));
        output.endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        outputFormatSent = false;
        adtsReader.resetState();
        this.timeUs = timeUs;
    }

    @Override
    public int read(ExtractorInput2 input, PositionHolder seekPosition)
            throws MediaParseException {
        output.getClass(); // Asserts that the output has been set.

        final long inputLength = input.getLength();
        int bytesRead = input.read(buffer.data, 0, 2048);
        boolean readEnded = (bytesRead == -1);

        if (!seekMapSent) {
            output.seekMap(new TimedSeekMap(-9223372036854775807L));
            seekMapSent = true;
        }
        if (readEnded) {
            return -1;
        }

        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        if (!outputFormatSent) {
            // Hand the seek time to the reader before the first data after a seek.
            adtsReader.firstTimeUs = timeUs;
            outputFormatSent = true;
        }
        adtsReader.consume(buffer);
        return 0;
    }
}
