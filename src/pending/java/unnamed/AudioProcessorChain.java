package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Passes ByteBuffer audio through a sequence of processors. configure flushes every processor,
 * keeps the active ones in order and fetches their first outputs. queueInput then moves data stage
 * by stage, with each stage reading the previous stage's output buffer. outputBuffers holds one
 * buffer per active processor, so configure must run before queueInput or isEnded2.
 */
public final class AudioProcessorChain {
    public final ProcessorList processors;
    /**
     * Processors that reported isActive during the last configure, in list order; entry i matches
     * outputBuffers[i].
     */
    public final ArrayList activeProcessors;
    public ByteBuffer[] outputBuffers;
    public boolean pendingEnd;

    public AudioProcessorChain(ProcessorList processors) {
        this.processors = processors;
        this.activeProcessors = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        AudioBuffer empty = AudioBuffer.EMPTY;
        this.pendingEnd = false;
    }

    public final void configure() {
        AudioPosition position = AudioPosition.DEFAULT;
        ArrayList active = this.activeProcessors;
        active.clear();
        int i = 0;
        pendingEnd = false;
        long offset = position.offset;
        // offset is threaded through the active processors in turn: each b() result feeds the next
        // one and must not be negative.
        for (int index = 0; index < processors.size(); ++index) {
            jz processor = (jz) processors.get(index);
            new AudioPosition(offset);
            processor.flush();
            if (processor.isActive()) {
                offset = processor.b(offset);
                Checks.checkState(offset >= 0L);
                active.add(processor);
            }
        }

        this.outputBuffers = new ByteBuffer[active.size()];
        // getLastIndex is active.size() - 1 at this point, so every active processor's current
        // output is stored.
        for (; i <= this.getLastIndex(); ++i) {
            this.outputBuffers[i] = ((jz) active.get(i)).getOutput();
        }
    }

    public final int getLastIndex() {
        return this.outputBuffers.length - 1;
    }

    public final boolean isEnded2() {
        // Needs at least one active processor, since getLastIndex is -1 otherwise; the result is
        // true only when pendingEnd is set, the last processor has ended and its output is
        // drained.
        return this.pendingEnd && ((jz) this.activeProcessors.get(this.getLastIndex())).isEnded() && !this.outputBuffers[this.getLastIndex()].hasRemaining();
    }

    public final boolean hasProcessors() {
        return !activeProcessors.isEmpty();
    }

    public final void queueInput(ByteBuffer input) {
        // keep feeding the chain until no processor consumes input or produces output
        boolean progressMade = true;
        while (progressMade) {
            progressMade = false;
            for (int i = 0; i <= this.getLastIndex(); ++i) {
                if (!this.outputBuffers[i].hasRemaining()) {
                    ArrayList activeProcessors = this.activeProcessors;
                    jz processor = (jz) activeProcessors.get(i);
                    if (processor.isEnded()) {
                        // An ended stage whose output is drained signals end of stream to the next
                        // stage; the last stage has no next stage.
                        if (!this.outputBuffers[i].hasRemaining() && i < this.getLastIndex()) {
                            ((jz) activeProcessors.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer buffer;
                        if (i > 0) {
                            buffer = this.outputBuffers[i - 1];
                        } else if (input.hasRemaining()) {
                            buffer = input;
                        } else {
                            // Stage 0 falls back to jz.a once input has nothing left.
                            buffer = jz.a;
                        }

                        long remaining = buffer.remaining();
                        processor.queueInput(buffer);
                        this.outputBuffers[i] = processor.getOutput();
                        // A stage counts as progress if it consumed bytes or now has output; a
                        // full pass with neither ends the loop.
                        progressMade |= remaining - buffer.remaining() > 0L || this.outputBuffers[i].hasRemaining();
                    }
                }
            }
        }
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioProcessorChain)) return false;
        ProcessorList otherProcessors = ((AudioProcessorChain) o).processors;
        ProcessorList ownProcessors = processors;
        if (ownProcessors.size() != otherProcessors.size()) {
            return false;
        }
        for (int i = 0; i < ownProcessors.size(); i++) {
            // Elements are compared by reference with != rather than with equals.
            if (ownProcessors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override public final int hashCode() {
        return processors.hashCode();
    }
}
