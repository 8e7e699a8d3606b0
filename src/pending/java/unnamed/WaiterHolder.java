/*
 * Wraps one ValueListener and renders as WaiterEB( plus that listener's string and ).
 */
package unnamed;

public final class WaiterHolder {
    public final ValueListener waiter;

    public WaiterHolder(final ValueListener waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
