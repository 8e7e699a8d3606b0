/*
 * Pairs a pending item with an int priority and orders items by priority alone, lowest first.
 */
package unnamed;

public final class PriorityItem implements Comparable {
    public final int priority;
    public final PendingItem payload;

    public PriorityItem(int priority, PendingItem payload) {
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object other) {
        PriorityItem priorityItem = (PriorityItem) other;
        // Integer.compare stays correct at extremes such as MIN_VALUE against 1, where subtraction
        // would overflow.
        return Integer.compare(this.priority, priorityItem.priority);
    }
}
