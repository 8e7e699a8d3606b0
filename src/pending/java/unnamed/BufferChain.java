/*
 * Runs a chain of processing stages over byte buffers. flush picks the stages that report
 * themselves active, keeps them in list order and records one output buffer per picked stage.
 * writeInput then pumps the caller's bytes through each active stage into the next until no stage
 * consumes or produces anything. isEnded combines the ended flag with the last active stage's
 * state and buffer. The active list and output array are shared state that flush rebuilds and
 * writeInput reads.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class BufferChain {
    public final ImmutableStageList stages;
    /**
     * Stages chosen by the last flush, in list order; entry i pairs with outputBuffers[i].
     */
    public final ArrayList activeStages;
    /**
     * One buffer per active stage, holding that stage's latest output; it is empty until flush
     * runs, so writeInput does nothing before the first flush.
     */
    public ByteBuffer[] outputBuffers;
    /**
     * Reset to false by every flush and required to be true by isEnded.
     */
    public boolean ended;

    public BufferChain(ImmutableStageList stages) {
        this.stages = stages;
        this.activeStages = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        StreamFormat emptyBuffer = StreamFormat.NOT_SET;
        this.ended = false;
    }

    /**
     * Rebuilds the active set from scratch: every stage is flushed, and each one that reports
     * active is kept, its adjustTimestamp result feeding the next. Example: with stages A, B, C
     * where only A and C are active, activeStages becomes [A, C] and outputBuffers gets two
     * entries.
     */
    public final void flush() {
        StreamTimestamp initial = StreamTimestamp.ZERO;
        ArrayList selected = this.activeStages;
        selected.clear();
        int outputIndex = 0;
        this.ended = false;
        long timestamp = initial.value;
        int stageIndex = 0;
        while (true) {
            ImmutableStageList stageList = this.stages;
            if (stageIndex >= stageList.size()) {
                break;
            }
            ProcessingStage stage = (ProcessingStage) stageList.get(stageIndex);
            new StreamTimestamp(timestamp);
            stage.flush();
            if (stage.isActive()) {
                timestamp = stage.adjustTimestamp(timestamp);
                // An adjusted timestamp below zero fails this check.
                WidgetRenderer.checkState(timestamp >= 0L);
                selected.add(stage);
            }
            stageIndex++;
        }
        this.outputBuffers = new ByteBuffer[selected.size()];
        // getLastIndex is outputBuffers.length - 1, so this runs once per active stage and not at
        // all when none is active.
        for (; outputIndex <= getLastIndex(); outputIndex++) {
            this.outputBuffers[outputIndex] = ((ProcessingStage) selected.get(outputIndex)).getOutput();
        }
    }

    public final int getLastIndex() {
        return outputBuffers.length - 1;
    }

    /**
     * True only when ended is set, the last active stage reports ended and its output has been
     * fully read.
     */
    public final boolean isEnded() {
        return this.ended && ((ProcessingStage) this.activeStages.get(getLastIndex())).isEnded() && !this.outputBuffers[getLastIndex()].hasRemaining();
    }

    public final boolean hasStages() {
        return !this.activeStages.isEmpty();
    }

    /**
     * Repeats passes over the stages until one pass neither consumes input nor produces output
     * anywhere, so partly consumed buffers get further turns.
     */
    public final void writeInput(ByteBuffer buffer) {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int stageIndex = 0; stageIndex <= getLastIndex(); stageIndex++) {
                // A stage is fed only after its previous output has been drained, by the next
                // stage or, for the last stage, by the caller.
                if (!this.outputBuffers[stageIndex].hasRemaining()) {
                    ArrayList active = this.activeStages;
                    ProcessingStage stage = (ProcessingStage) active.get(stageIndex);
                    if (stage.isEnded()) {
                        // An ended stage whose output is drained passes end-of-stream on to the
                        // next stage; the last stage has no successor.
                        if (!this.outputBuffers[stageIndex].hasRemaining() && stageIndex < getLastIndex()) {
                            ((ProcessingStage) active.get(stageIndex + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer input;
                        // The first stage reads the caller's buffer while it has bytes and an
                        // empty buffer after that; every later stage reads the preceding stage's
                        // output.
                        if (stageIndex > 0) {
                            input = this.outputBuffers[stageIndex - 1];
                        } else if (buffer.hasRemaining()) {
                            input = buffer;
                        } else {
                            input = ProcessingStage.EMPTY_BUFFER;
                        }
                        long before = input.remaining();
                        stage.queueInput(input);
                        this.outputBuffers[stageIndex] = stage.getOutput();
                        // Progress means the stage consumed bytes or now holds output; for
                        // example, consuming 0 of 512 bytes while the output stays empty counts as
                        // idle.
                        boolean idle = before - input.remaining() <= 0L && !this.outputBuffers[stageIndex].hasRemaining();
                        changed |= !idle;
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BufferChain)) {
            return false;
        }
        // Equality compares the two stage lists element by element by reference, not through the
        // stages' equals.
        ImmutableStageList otherStages = ((BufferChain) other).stages;
        ImmutableStageList stages = this.stages;
        if (stages.size() != otherStages.size()) {
            return false;
        }
        for (int index = 0; index < stages.size(); ++index) {
            if (stages.get(index) != otherStages.get(index)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stages.hashCode();
    }
}
