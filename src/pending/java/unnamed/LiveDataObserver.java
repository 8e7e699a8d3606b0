/*
 * Function1 adapter that reports its owner as both owner and target. On invoke it passes the
 * argument to deliver on owner.observer's value, which must be a LiveDataObserver or the cast
 * throws, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver extends CallableRef implements Function1 {
    public final ViewModelHolder2 owner;

    public LiveDataObserver(ViewModelHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public final CallableOwner getOwner() {
        return owner;
    }

    @Override
    public final CallableTarget getTarget() {
        return owner;
    }

    // Forwards the value to the observer the owner holds lazily.
    @Override
    public final Object invoke(Object obj) {
        ((LiveDataObserver) owner.observer.getValue()).deliver(obj);
        return Unit.INSTANCE;
    }
}
