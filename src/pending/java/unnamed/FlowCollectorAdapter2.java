/*
 * Stores the thirteen arguments of a friend-list screen and, when Compose invokes it with a
 * Composer and an int, passes them unchanged to FriendListKt.FriendListContent. The mode given at
 * construction picks a switch branch, but every branch makes the same call, so the outcome is the
 * same for any mode. Each call returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Composable lambda that calls FriendListContent again with the captured arguments.
public final class FlowCollectorAdapter2 implements Function2 {
    public final int mode;
    public final ThemeState scope;
    public final SearchFeedAdsState holder;
    public final AdCache config;
    public final Function1 onSelect;
    public final List list;
    public final boolean removeEnabled;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function2 onComposedClipboard;
    public final Function0 onStart;
    public final Function1 onStop;
    public final Function1 onRetry;
    public final Function0 onDispose;



    /**
     * The callbacks and state objects are held in final fields and handed on as they are at every
     * invoke, so changing any of them takes a new adapter.
     */
    public FlowCollectorAdapter2(ThemeState scope, SearchFeedAdsState holder, AdCache config, Function1 onSelect, List list, boolean removeEnabled, Function1 onClick, Function1 onLongClick, Function2 onComposedClipboard, Function0 onStart, Function1 onStop, Function1 onRetry, Function0 onDispose, int changed, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.holder = holder;
        this.config = config;
        this.onSelect = onSelect;
        this.list = list;
        this.removeEnabled = removeEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onComposedClipboard = onComposedClipboard;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object input0, Object input1) {
        switch (mode) {
            case 0: {
                // input0 must be a Composer and input1 an Integer; other types throw
                // ClassCastException, and a null input1 throws NullPointerException when it is
                // unboxed.
                Composer composer = (Composer) input0;
                ((Integer) input1).intValue();
                // The flags passed down come from normalizeFlags with the constant 1, so the int
                // received in input1 has no effect on them.
                int input = WidgetRenderUtils.normalizeFlags(1);
                FriendListKt.FriendListContent(
                        scope, holder, config, onSelect, list, removeEnabled, onClick, onLongClick, onComposedClipboard, onStart, onStop, onRetry, onDispose, composer, input);
                // Unit.INSTANCE is the value a Kotlin Function2 with no meaningful result hands
                // back to its caller.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) input0;
                ((Integer) input1).intValue();
                int input = WidgetRenderUtils.normalizeFlags(1);
                FriendListKt.FriendListContent(
                        scope, holder, config, onSelect, list, removeEnabled, onClick, onLongClick, onComposedClipboard, onStart, onStop, onRetry, onDispose, composer, input);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) input0;
                ((Integer) input1).intValue();
                int input = WidgetRenderUtils.normalizeFlags(1);
                FriendListKt.FriendListContent(
                        scope, holder, config, onSelect, list, removeEnabled, onClick, onLongClick, onComposedClipboard, onStart, onStop, onRetry, onDispose, composer, input);
                return Unit.INSTANCE;
            }
            // The default branch catches every mode below 0 or above 2 and makes the same call.
            default: {
                Composer composer = (Composer) input0;
                ((Integer) input1).intValue();
                int input = WidgetRenderUtils.normalizeFlags(1);
                FriendListKt.FriendListContent(
                        scope, holder, config, onSelect, list, removeEnabled, onClick, onLongClick, onComposedClipboard, onStart, onStop, onRetry, onDispose, composer, input);
                return Unit.INSTANCE;
            }
        }

    }
}
