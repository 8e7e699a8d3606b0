/*
 * One-argument coroutine body that loads a new item into the player state held by viewModel. Each
 * run stores the item, applies the volume, calls f(1) and g(false), and writes Long.MIN_VALUE into
 * the l state when resetPosition is true. create copies the captured values into a new instance,
 * invoke starts that copy, and nothing suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerStateSetter extends im8 implements Function1 {
    public final boolean resetPosition;
    public final nk5 item;
    public final zj5 viewModel;
    public final float volume;

    public PlayerStateSetter(zj5 viewModel, nk5 item, float volume, boolean resetPosition, ej1 continuation) {

        super(1, continuation);
        this.viewModel = viewModel;
        this.item = item;
        this.volume = volume;
        this.resetPosition = resetPosition;
    }

    @Override
    public final ej1 create(ej1 continuation) {

            return new PlayerStateSetter(viewModel, item, volume, resetPosition, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {

            return ((PlayerStateSetter) this.create((ej1) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

            yr1 suspended = yr1.COROUTINE_SUSPENDED;
            z02.W(result);

                 zj5 target = viewModel;
                    // The item is stored first, so the calls that follow already see it.
                    target.i.setValue(this.item);
                    target.h(this.volume);
                    target.f(1);
                    target.g(false);
                    // When resetPosition is false, the l state keeps whatever value it already
                    // had.
                    if (this.resetPosition) {
                        target.l.setValue(Long.MIN_VALUE);
                    }

                    return Unit.INSTANCE;

    }
}
