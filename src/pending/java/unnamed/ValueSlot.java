/*
 * Mutable holder that pairs an owning record with a count and a value.
 */
package unnamed;

public final class ValueSlot {
    public final ScopeUpdateRecord owner;
    public int count;
    public Object value;

    public ValueSlot(ScopeUpdateRecord owner, int count, Object value) {
        this.owner = owner;
        this.count = count;
        this.value = value;
    }
}
