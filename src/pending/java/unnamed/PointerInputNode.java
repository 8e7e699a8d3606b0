/*
 * Lets suspend handlers wait for pointer events reaching this modifier node, one event pass at a
 * time. awaitPointerEventScope registers a PointerAwaiter and starts the given block as a
 * coroutine on it; onPointerEvent stores the event, starts pointerJob if none is running and
 * resumes each awaiter waiting on that pass. An event that still has an unhandled change is kept
 * in pendingChanges so processPendingChanges can later replay a copy through all three passes. The
 * cancel and reset callbacks end pointerJob, so the next event starts a fresh one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerEvent;

public final class PointerInputNode extends ModifierNode implements ResourceLoader, Density, PointerInputModifier {
    public Job pointerJob;
    /**
     * Last event seen with at least one change not yet handled; null when there is none, and
     * cleared once replayed.
     */
    public PointerEvent pendingChanges;
    /**
     * Registered awaiters; handlersLock is this same object, so it also guards additions and the
     * snapshot taken in dispatchToHandlers.
     */
    public final ItemArray pointerHandlers = new ItemArray(new PointerAwaiter[16]);
    public final ItemArray handlersLock = pointerHandlers;
    /**
     * Per-dispatch snapshot of pointerHandlers, emptied after each dispatch, so the loop walks a
     * copy that registrations made while resuming do not touch.
     */
    public final ItemArray activeHandlers = new ItemArray(new PointerAwaiter[16]);
    public long lastEventTime = 0;
    /**
     * Starts as the empty event; replaced on each Initial pass and by a replayed event.
     */
    public PointerEvent currentEvent = PointerEvents.EMPTY;
    public Object key;
    public Object keyOther = null;
    public Object[] keys = null;
    public PointerInputEventHandler pointerInputHandler;

    public PointerInputNode(Object obj, Object obj2, Object[] objArr, PointerInputEventHandler pointerInputEventHandler) {
        this.key = obj;
        this.keyOther = obj2;
        this.keys = objArr;
        this.pointerInputHandler = pointerInputEventHandler;
    }

    @Override
    public final void onCancelPointerInput() {
        cancelPendingJob();
    }

    @Override
    public final void onReset() {
        cancelPendingJob();
    }

    public final Object awaitPointerEventScope(Function2 function2, Continuation continuation) {
        // The caller suspends on this continuation, which the awaiter holds; on cancellation
        // CancelHandler receives the awaiter.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, ContinuationUtils.intercept(continuation));
        cancellableContinuationImpl.initCancellability();
        final PointerAwaiter pointerAwaiter = new PointerAwaiter(this, cancellableContinuationImpl);
        synchronized (this.handlersLock) {
            // Registration and the start of the block happen under the lock, so a concurrent
            // dispatch's snapshot either includes this awaiter or was taken before it existed.
            this.pointerHandlers.add(pointerAwaiter);
            Object undecided = ContinuationResumer.UNDEFINED;
            // The awaiter is both receiver and completion of the block, so the block runs against
            // it and reports its end to it.
            Continuation intercepted = ContinuationUtils.intercept(ContinuationUtils.createCoroutineUnintercepted(pointerAwaiter, pointerAwaiter, function2));
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ContinuationResumer resumer = new ContinuationResumer(intercepted);
            ResultCompanion resultCompanion = ResultHolder.Companion;
            resumer.resume(Unit.INSTANCE);
        }
        cancellableContinuationImpl.invokeOnCancellation(new CancelHandler(4, pointerAwaiter));
        // Returns COROUTINE_SUSPENDED unless the continuation already holds a result.
        return cancellableContinuationImpl.getResult();
    }

    public final void cancelPendingJob() {
        Job job = this.pointerJob;
        if (job != null) {
            // Nulling the field after cancelling lets the next onPointerEvent launch a new job; a
            // second call with no job does nothing.
            job.cancel(new PointerCancellation("Pointer input was reset", 2));
            this.pointerJob = null;
        }
    }

    @Override
    public final void onCancel() {
        cancelPendingJob();
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pointerEventPass, long j) {
        PointerInputChange pointerInputChange;
        // The timestamp is recorded on every pass, while currentEvent changes only on the Initial
        // pass, so Main and Final see the event Initial stored.
        this.lastEventTime = j;
        if (pointerEventPass == PointerEventPass.Initial) {
            this.currentEvent = pointerEvent;
        }
        if (this.pointerJob == null) {
            // UNDISPATCHED runs the block in this call up to its first suspension, so it starts
            // before this event is dispatched below.
            this.pointerJob = BuildersKt.launchCoroutineWithDefaults(getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new PointerInputBlock(this, null, 4), 1);
        }
        dispatchToHandlers(pointerEvent, pointerEventPass);
        // Finds the first change for which isFocusedUnclicked returns false; an empty list, or one
        // where every change returns true, leaves it null.
        List list = pointerEvent.changes;
        int size = list.size();
        int i5 = 0;
        while (true) {
            if (i5 >= size) {
                pointerInputChange = null;
                break;
            } else {
                pointerInputChange = (PointerInputChange) list.get(i5);
                if (!WidgetUtils3.isFocusedUnclicked(pointerInputChange)) {
                    break;
                } else {
                    i5++;
                }
            }
        }
        // Keep the event pending only while some change is still unhandled.
        this.pendingChanges = pointerInputChange != null ? pointerEvent : null;
    }

    @Override
    public final void processPendingChanges() {
        PointerEvent pointerEvent = this.pendingChanges;
        if (pointerEvent == null) {
            return;
        }
        List list = pointerEvent.changes;
        int size = list.size();
        // Replays only when at least one pending change is still pressed; otherwise the method
        // returns and pendingChanges stays set for the next call.
        boolean z = false;
        int i = 0;
        while (true) {
            if (i < size) {
                if (((PointerInputChange) list.get(i)).pressed) {
                    z = true;
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        if (z) {
            // Rebuilds each change from its id, positions, pressure, pressed flag and type, and
            // wraps the copies in a new event.
            ArrayList arrayList = new ArrayList(list.size());
            int size2 = list.size();
            for (int i2 = 0; i2 < size2; i2++) {
                PointerInputChange pointerInputChange = (PointerInputChange) list.get(i2);
                long j = pointerInputChange.id;
                long j2 = pointerInputChange.previousPosition;
                long j3 = pointerInputChange.currentPosition;
                arrayList.add(new PointerInputChange(j, j3, j2, false, pointerInputChange.pressure, j3, j2, pointerInputChange.pressed, pointerInputChange.pressed, pointerInputChange.type, 0L, 1.0f, 0L));
            }
            PointerEvent pointerEvent2 = new PointerEvent(arrayList, null);
            // The copy becomes currentEvent and goes through Initial, Main and Final in that order
            // before the pending event is dropped.
            this.currentEvent = pointerEvent2;
            dispatchToHandlers(pointerEvent2, PointerEventPass.Initial);
            dispatchToHandlers(pointerEvent2, PointerEventPass.Main);
            dispatchToHandlers(pointerEvent2, PointerEventPass.Final);
            this.pendingChanges = null;
            return;
        }
    }

    public final void dispatchToHandlers(PointerEvent pointerEvent, PointerEventPass pointerEventPass) {
        synchronized (this.handlersLock) {
            // Appends at the current size, taking the snapshot under the same lock
            // awaitPointerEventScope uses.
            ItemArray itemArray = this.activeHandlers;
            ItemArray itemArray2 = this.pointerHandlers;
            itemArray.addAll(itemArray.size, itemArray2);
        }
        try {
            int ordinal = pointerEventPass.ordinal();
            // Ordinals 0 and 2, Initial and Final, share the forward loop below; 1 is handled
            // here, and any other value throws IllegalPassException.
            if (ordinal != 0 && ordinal != 2) {
                if (ordinal == 1) {
                    // The main pass runs the handlers in reverse order.
                    int i = this.activeHandlers.size - 1;
                    Object[] objArr = this.activeHandlers.items;
                    if (i < objArr.length) {
                        for (; i >= 0; i--) {
                            PointerAwaiter pointerAwaiter = (PointerAwaiter) objArr[i];
                            if (pointerEventPass == pointerAwaiter.pass) {
                                CancellableContinuationImpl cancellableContinuation = pointerAwaiter.continuation;
                                if (cancellableContinuation != null) {
                                    // The continuation is nulled before resuming, so each awaiter
                                    // is resumed at most once per wait and needs a new
                                    // continuation for the next event; awaiters on other passes
                                    // are skipped.
                                    pointerAwaiter.continuation = null;
                                    ResultCompanion resultCompanion = ResultHolder.Companion;
                                    cancellableContinuation.resume(pointerEvent);
                                }
                            }
                        }
                    }
                    return;
                }
                throw new IllegalPassException(0);
            }
            Object[] objArr2 = this.activeHandlers.items;
            int i3 = this.activeHandlers.size;
            for (int i4 = 0; i4 < i3; i4++) {
                PointerAwaiter pointerAwaiter2 = (PointerAwaiter) objArr2[i4];
                if (pointerEventPass == pointerAwaiter2.pass) {
                    CancellableContinuationImpl cancellableContinuation2 = pointerAwaiter2.continuation;
                    if (cancellableContinuation2 != null) {
                        pointerAwaiter2.continuation = null;
                        ResultCompanion resultCompanion2 = ResultHolder.Companion;
                        cancellableContinuation2.resume(pointerEvent);
                    }
                }
            }
        } finally {
            // Clearing in finally keeps the snapshot empty even when a resume or the pass check
            // throws.
            this.activeHandlers.clear();
        }
    }

    @Override
    public final float getDensity() {
        // Density and font scale are read from the node coordinator's density on each call, so
        // they follow whatever it currently reports.
        return WidgetUtils.getNodeCoordinator(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return WidgetUtils.getNodeCoordinator(this).density.getFontScale();
    }
}
