/*
 * A no-argument action that applies one preset colour through a callback and then starts a
 * coroutine on the given scope to pass the same index to DiyState. kind picks which colour list is
 * used and which tag the continuation gets.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ItemLaunchAction implements Function0 {

    public final DiyState repository;
    public final Function1 callback;
    public final int index;
    public final CoroutineScope scope;
    public final int kind;

    public ItemLaunchAction(Function1 callback, int index, CoroutineScope scope, DiyState repository, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // kind 0 uses text colours with tag 9, and any other kind uses background colours with tag
        // 10. For example, kind 0 with index 2 gives the callback textColors.get(2) and then
        // launches a continuation tagged 9.
        switch (this.kind) {
            case 0: {
                List list = DiyTextComponents.textColors;
                Function1 callback = this.callback;
                // The callback runs synchronously before the coroutine starts. An index outside
                // the list throws here, so no coroutine is launched.
                callback.invoke(list.get(this.index));

                DiyState repository = this.repository;
                DelayedInvokeContinuation invoke = new DelayedInvokeContinuation(repository, this.index, null, 9);
                WidgetUiUtils.launchCoroutineWithDefaults(this.scope, null, null, invoke, 3);
                return Unit.INSTANCE;
            }
            default: {
                List list2 = DiyTextComponents.backgroundColors;
                Function1 callback2 = this.callback;
                callback2.invoke(list2.get(this.index));

                DiyState repository2 = this.repository;
                DelayedInvokeContinuation invoke2 = new DelayedInvokeContinuation(repository2, this.index, null, 10);
                WidgetUiUtils.launchCoroutineWithDefaults(this.scope, null, null, invoke2, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
