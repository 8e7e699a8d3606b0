/*
 * Node that forwards each target given to G0 to its callback unless alreadyNotifiedCached is true.
 * m returns the fixed key Defaults3.M0, and I0 always returns true.
 */
package unnamed;

public final class ConditionalCallbackNode extends ht5 implements oy8, eo7 {
    public SwitchLambda5 callback;
    public boolean alreadyNotifiedCached;

    @Override
    public final Object m() {
        return Defaults3.M0;
    }

    @Override
    public final boolean I0() {
        return true;
    }

    @Override
    public final void G0(ResourceType target) {
        if (this.alreadyNotifiedCached) {
            return;
        }
        this.callback.invoke(target);
    }
}
