/*
 * SelfProvider that stores a FlowScope and returns this holder itself from getSelf.
 */
package unnamed;

public final class SelfHolder implements SelfProvider {
    public final FlowScope scope;

    public SelfHolder(FlowScope scope) {
        this.scope = scope;
    }

    @Override // unnamed.SelfProvider
    public final Object getSelf() {
        return this;
    }
}
