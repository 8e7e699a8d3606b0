/*
 * Pointer input handler that turns nine gesture callbacks into three callback objects and passes
 * them, with the pointer scope, to GestureDetectors.detect. lambdaId picks the variant number, 0
 * or 1, that those objects are built with; all other fields are shared by both variants. The
 * result follows the coroutine convention: COROUTINE_SUSPENDED is passed back unchanged so the
 * caller suspends, and any other outcome becomes Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int lambdaId;
    public final Function0 onPress;
    public final Function0 onRelease;
    public final Function0 isEnabled;
    public final Function2 onDrag;
    public final Function1 onDragStart;
    public final Function1 onDragEnd;
    public final Function1 onDragCancel;
    public final Function0 onLongPress;
    public final Function0 onTap;

    /**
     * lambdaId comes last in the argument list although it is stored first; only 0 selects the
     * first variant.
     */
    public PointerGestureHandler(Function0 onPress, Function0 onRelease, Function0 isEnabled, Function2 onDrag, Function1 onDragStart, Function1 onDragEnd, Function1 onDragCancel, Function0 onLongPress, Function0 onTap, int lambdaId) {
        this.lambdaId = lambdaId;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.isEnabled = isEnabled;
        this.onDrag = onDrag;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.onLongPress = onLongPress;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(ChannelPair channelPair, ContinuationImpl continuation) {
        Function0 isEnabled = this.isEnabled;
        Function1 onDragStart = this.onDragStart;
        Function1 onDragEnd = this.onDragEnd;
        Function1 onDragCancel = this.onDragCancel;
        switch (this.lambdaId) {
            case 0: {
                // The start callback receives press, release, the enabled check, drag and the
                // three drag hooks. The end callback receives only the drag start, end and cancel
                // hooks. The update callback receives the enabled check, long press, cancel,
                // start, end and tap.
                Object e = GestureDetectors.detect(channelPair, new GestureStartCallback(this.onPress, this.onRelease, isEnabled, this.onDrag, onDragStart, onDragEnd, onDragCancel, 0), new GestureEndCallback(onDragStart, onDragEnd, onDragCancel, 0), new GestureUpdateCallback(isEnabled, this.onLongPress, onDragCancel, onDragStart, onDragEnd, this.onTap, 0), continuation);
                if (e != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return e;
            }
            // Any id other than 0 builds the same three objects with variant 1.
            default: {
                Object e2 = GestureDetectors.detect(channelPair, new GestureStartCallback(this.onPress, this.onRelease, isEnabled, this.onDrag, onDragStart, onDragEnd, onDragCancel, 1), new GestureEndCallback(onDragStart, onDragEnd, onDragCancel, 1), new GestureUpdateCallback(isEnabled, this.onLongPress, onDragCancel, onDragStart, onDragEnd, this.onTap, 1), continuation);
                if (e2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return e2;
            }
        }
    }
}
