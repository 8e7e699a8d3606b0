/*
 * Tracks one enabled flag that counts toward a shared RefCountGroup total. Each enable or disable
 * moves the group count by one. A toggle that arrives while no dispatch is running reports every
 * crossing between zero and non-zero to the group's onActive and onInactive hooks. Toggles made
 * from inside those hooks only move the count, and the running loop picks them up.
 */
package unnamed;

public final class RefCountToggle {
    public final RefCountGroup group;
    public int lastCount;
    public final ToggleObserver listener;
    public boolean enabled = false;

    public RefCountToggle(RefCountGroup group, ToggleObserver listener) {
        this.group = group;
        this.lastCount = -1;
        this.listener = listener;
    }

    public final void setEnabled(boolean value) {
        // Setting the current value again does nothing, so the count changes only on real
        // transitions.
        if (value != this.enabled) {
            this.enabled = value;
            int delta = value ? 1 : -1;
            RefCountGroup group = this.group;
            int previous = group.count;
            group.count = previous + delta;
            // A nested call made during a dispatch only adjusts the count, and the outer loop sees
            // the new value on its next pass.
            if (!group.dispatching) {
                group.dispatching = true;
                int last = previous;
                // Report activation changes until the count stops moving.
                while (true) {
                    try {
                        int current = group.count;
                        if (last == current) {
                            break;
                        }
                        // Only zero crossings fire: 0 to 1 calls onActive, 1 to 0 calls
                        // onInactive, and 2 to 1 calls neither. If onActive disables a toggle, the
                        // next pass sees 1 then 0 and calls onInactive.
                        boolean becameInactive = last > 0 && current == 0;
                        boolean becameActive = last == 0 && current > 0;
                        if (becameActive) {
                            group.onActive();
                        } else if (becameInactive) {
                            group.onInactive();
                        }
                        last = current;
                    } catch (Throwable th) {
                        // Clearing the flag before rethrowing lets a later toggle start a new
                        // dispatch.
                        group.dispatching = false;
                        throw th;
                    }
                }
                group.dispatching = false;
            }
            if (this.enabled) {
                // The toggle is added to the group only when enabled, and only after dispatch has
                // finished.
                group.add(this);
            }
        }
    }
}
