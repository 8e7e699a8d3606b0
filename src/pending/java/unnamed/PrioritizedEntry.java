/*
 * Pairs a task with an int priority and orders entries by priority alone, smallest first: priority
 * 1 compares below 5, and equal priorities compare as 0 whatever their tasks.
 */
package unnamed;

public final class PrioritizedEntry implements Comparable {
    public final int priority;
    public final PrioritizedTask task;

    public PrioritizedEntry(int i, PrioritizedTask prioritizedTask) {
        this.priority = i;
        this.task = prioritizedTask;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return Integer.compare(this.priority, ((PrioritizedEntry) obj).priority);
    }
}
