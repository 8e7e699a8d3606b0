/*
 * Forwards sample output to a pass-through sink until its state turns to DISCARDING. From then on,
 * data, bytes and reads go to a DiscardingOutput. The switch happens in writeMetadata when the
 * state is DISCARD_AFTER_NEXT_SAMPLE_METADATA, so the sample whose metadata completes there is
 * still delivered. sink and passThroughSink hold the same object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingTrackOutput implements SampleOutput {
    public final PassThroughOutput sink;
    public final PassThroughOutput passThroughSink;
    public final DiscardingOutput discardingSink;
    /**
     * Starts as PASS_THROUGH; within this class only writeMetadata changes it, to DISCARDING.
     */
    public final AtomicReference state;

    public SwitchingTrackOutput(PassThroughOutput output) {
        this.sink = output;
        this.passThroughSink = output;
        this.discardingSink = new DiscardingOutput();
        this.state = new AtomicReference(OutputState.PASS_THROUGH);
    }

    @Override // unnamed.SampleOutput
    public final void writeMetadata(long time, int flags, int size, int offset, EncryptionData encryptionData) {
        // Metadata is written before the state check, so the closing sample still reaches the
        // pass-through sink.
        currentSink().writeMetadata(time, flags, size, offset, encryptionData);
        AtomicReference atomicReference = this.state;
        if (atomicReference.get() == OutputState.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            PassThroughOutput passThrough = this.passThroughSink;
            // The pass-through sink is reset with false before discarding begins.
            passThrough.reset(false);
            atomicReference.set(OutputState.DISCARDING);
        }
    }

    @Override // unnamed.SampleOutput
    public final void writeData(ParsableBytes data, int length, int mode) {
        currentSink().writeData(data, length, mode);
    }

    @Override // unnamed.SampleOutput
    public final int readData(InputReader input, int length, boolean allowEnd) {
        return currentSink().readData(input, length, allowEnd);
    }

    @Override // unnamed.SampleOutput
    public final void setOffset(long offset) {
    }

    @Override // unnamed.SampleOutput
    public final void writeBytes(int length, ParsableBytes data) {
        currentSink().writeBytes(length, data);
    }

    @Override // unnamed.SampleOutput
    public final int readDataDirect(InputReader input, int length, boolean allowEnd) {
        return currentSink().readDataDirect(input, length, allowEnd);
    }

    @Override // unnamed.SampleOutput
    public final void setFormat(TrackFormat format) {
        // Formats always go to the pass-through sink, even while discarding.
        this.sink.setFormat(format);
    }

    /**
     * Chooses the discarding sink only in the DISCARDING state. Every other state, including
     * DISCARD_AFTER_NEXT_SAMPLE_METADATA, still passes through.
     */
    public final SampleOutput currentSink() {
        if (this.state.get() == OutputState.DISCARDING) {
            return this.discardingSink;
        }
        return this.passThroughSink;
    }
}
