/*
 * Holds the suspended state of EntryProcessor.process between resumptions: saved locals such as
 * keys, entries, transform and counters, plus a result and a state word. On resume it stores the
 * result and calls process again with itself.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessorContinuation extends ContinuationBase {
    public Set keys;
    public ProcessorEntry[] entries;
    public Function2 transform;
    public int index;
    public int count;
    public int flags;
    public Object result;
    public int state;
    public final EntryProcessor parser;

    public ProcessorContinuation(EntryProcessor entryProcessor, ContinuationImpl continuation2) {
        super(continuation2);
        this.parser = entryProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state (0x80000000) before re-entering process, marking this call as
        // a resumption.
        this.state |= 0x80000000;
        return this.parser.process(null, this);
    }
}
