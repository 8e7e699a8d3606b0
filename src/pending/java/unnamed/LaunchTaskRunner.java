/*
 * Deferred callback that launches the stored block as a coroutine in the stored scope on
 * MainDispatcher.instance. The taskId only chooses the tag value given to BlockInvokingLambda
 * along with the block. The launch call and its other arguments are the same in every case. Each
 * invoke call starts one new launch and returns Unit after the launch call returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTaskRunner implements Function0 {

    /**
     * Chooses the BlockInvokingLambda tag in invoke. Values 0 to 8 have their own case, and any
     * other value falls to the default.
     */
    public final int taskId;

    public final Function0 block;
    public final CoroutineScope scope;

    /**
     * Arguments are only stored here; nothing is launched until invoke runs.
     */
    public LaunchTaskRunner(CoroutineScope scope, Function0 block, int taskId) {
        this.taskId = taskId;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {

        Dispatchers2 dispatchers = DispatcherHolder.defaultDispatcher;

        // Mapping traced from the cases: 0 gives 8, 1 gives 2, 2 gives 9, 3 gives 11, 4 gives 3, 5
        // gives 10, 6 gives 5, 7 gives 4 and 8 gives 6. Any other id, such as -1 or 9, gives 7.
        switch (this.taskId) {

            case 0: {
                // The same call repeats in each case: scope, MainDispatcher.instance, null, the
                // lambda wrapping block, and 2. Only the lambda's last argument differs.
                WidgetUiUtils.launchCoroutineWithDefaults(this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                8),
                        2);
                return Unit.INSTANCE;
            }

            case 2: {
                WidgetUiUtils.launchCoroutineWithDefaults(this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                9),
                        2);
                return Unit.INSTANCE;
            }

            case
                    3:
                WidgetUiUtils.launchCoroutineWithDefaults(this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                11),
                        2);
                return Unit.INSTANCE;

            case 4: {
                WidgetUiUtils.launchCoroutineWithDefaults(this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                3),
                        2);
                return Unit.INSTANCE;
            }
            case
                    5:
                WidgetUiUtils.launchCoroutineWithDefaults(
                        this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                10),
                        2);
                return Unit.INSTANCE;

            case
                    6:
                WidgetUiUtils.launchCoroutineWithDefaults(
                        this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                5),
                        2);
                return Unit.INSTANCE;

            case
                    7:
                WidgetUiUtils.launchCoroutineWithDefaults(
                        this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                4),
                        2);
                return Unit.INSTANCE;

            case
                    8:
                WidgetUiUtils.launchCoroutineWithDefaults(
                        this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                6),
                        2);
                return Unit.INSTANCE;

            // The default label sits between cases but runs only when no case label matches, so
            // taskId 1 still reaches its own case below.
            default: {
                WidgetUiUtils.launchCoroutineWithDefaults(
                        this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                7),
                        2);
                return Unit.INSTANCE;
            }

            // Label order has no effect on matching. Each case returns, so none falls through into
            // the next.
            case
                    1:
                WidgetUiUtils.launchCoroutineWithDefaults(
                        this.scope,
                        MainDispatcher.instance,
                        null,
                        new BlockInvokingLambda(this.block,
                                null,
                                2),
                        2);
                return Unit.INSTANCE;
        }
    }
}
