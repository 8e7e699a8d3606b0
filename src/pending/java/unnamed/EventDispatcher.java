/*
 * Routes stream events to an EventListener. A completion calls onComplete, an error passes its
 * error's message to onError, and an open-file event passes its uri to onOpenFile. A
 * ForegroundMarker is accepted with no listener call. Any other event type is handed to
 * Unreachable.fail. The mode field selects a switch branch, but every mode value runs the same
 * handling.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventDispatcher implements Consumer2 {
    public final int mode;
    public final EventListener listener;

    public EventDispatcher(EventListener eventListener, int i) {
        this.mode = i;
        this.listener = eventListener;
    }

    @Override
    public final Object accept(Object obj, Continuation continuation) {
        int i = this.mode;
        EventListener eventListener = this.listener;
        switch (i) {
            case 0:
                StreamEvent streamEvent = (StreamEvent) obj;
                if (streamEvent instanceof CompleteEvent) {
                    eventListener.onComplete();
                } else if (streamEvent instanceof ErrorEvent) {
                    eventListener.onError(((ErrorEvent) streamEvent).error.getMessage());
                } else if (streamEvent instanceof OpenFileEvent) {
                    eventListener.onOpenFile(((OpenFileEvent) streamEvent).uri);
                } else if (!(streamEvent instanceof ForegroundMarker)) {
                    // Unit.INSTANCE marks an event as handled. Null is returned only on this
                    // Unreachable path, if the fail call returns.
                    Unreachable.fail();
                    return null;
                }
                return Unit.INSTANCE;
            default:
                StreamEvent streamEvent2 = (StreamEvent) obj;
                if (streamEvent2 instanceof CompleteEvent) {
                    eventListener.onComplete();
                } else if (streamEvent2 instanceof ErrorEvent) {
                    eventListener.onError(((ErrorEvent) streamEvent2).error.getMessage());
                } else if (streamEvent2 instanceof OpenFileEvent) {
                    eventListener.onOpenFile(((OpenFileEvent) streamEvent2).uri);
                } else if (!(streamEvent2 instanceof ForegroundMarker)) {
                    Unreachable.fail();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
