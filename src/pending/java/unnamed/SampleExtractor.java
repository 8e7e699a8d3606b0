/*
 * Reads a stream as one raw sample. sniff peeks the leading bytes and compares them with
 * expectedHeader. init sets up a single track with the normalized mime type, closes the track
 * list, installs a DefaultSeekMap and switches to reading. Each read moves at most 1024 bytes into
 * the track and counts them; once the input ends, it reports one sample covering every counted
 * byte and later reads return -1. seek restarts the count.
 */
package unnamed;

public final class SampleExtractor implements Extractor2 {

    /**
     * 0 before init, so read throws; 1 while copying data; 2 after the end of input.
     */
    public int state;
    public ExtractorOutput2 extractorOutput;
    public AudioRenderer trackOutput;
    public final int headerSize;
    public final String mimeType;
    public final int expectedHeader;
    public int sampleBytes;

    public SampleExtractor(String mimeType, int expectedHeader, int headerSize) {
        this.expectedHeader = expectedHeader;
        this.headerSize = headerSize;
        this.mimeType = mimeType;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(ExtractorInput2 input, SeekPositionHolder seekPosition) {
        int state = this.state;
        if (state == 1) {
            AudioRenderer trackOutput = this.trackOutput;
            trackOutput.getClass();
            // The code treats a result of -1 as the end of the input.
            int read = trackOutput.sampleData(input, 1024, true);

            if (read == -1) {
                this.state = 2;
                // Reports all bytes counted since the last reset as a single sample with time 0
                // and flag 1.
                this.trackOutput.sampleMetadata(0L, 1, this.sampleBytes, 0, null);
                this.sampleBytes = 0;
            } else {
                sampleBytes = sampleBytes + read;
            }
            // Returning 0 asks the caller to call read again.
            return 0;
        } else if (state == 2) {
            return -1;
        } else {
            ThrowHelper.throwNewIllegalState();
            return 0;
        }
    }

    // Checks that the leading header bytes match the expected value.
    @Override
    public final boolean sniff(ExtractorInput2 input) {
        int expectedHeader = this.expectedHeader;
        int headerSize = this.headerSize;
        // Both values must have been given; -1 marks one as unset and fails this check.
        WidgetRenderer.checkState(expectedHeader != -1 && headerSize != -1);
        ByteArrayReader headerBuffer = new ByteArrayReader(headerSize);
        byte[] headerData = headerBuffer.data;

        ((DefaultExtractorInput2) input).peekFully(headerData, 0, headerSize, false);

        return headerBuffer.readInt() == expectedHeader;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Example: seek(0, t) after the end resets to reading; seek(500, t) after the end leaves
        // it ended; while reading, any position resets the count.
        if (position != 0 && state != 1) {
            return;
        }
        state = 1;
        sampleBytes = 0;
    }

    @Override
    public final void init(ExtractorOutput2 output) {
        extractorOutput = output;
        trackOutput = extractorOutput.track(1024, 4);

        FormatBuilder format = new FormatBuilder();
        format.containerMimeType = MimeTypeUtil.normalize(mimeType);
        format.sampleMimeType = MimeTypeUtil.normalize(mimeType);

        JsonParser.applyFormat(format, trackOutput);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new DefaultSeekMap());

        state = 1;
    }
}
