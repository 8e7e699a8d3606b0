/*
 * Gathers fourteen hash sets and one FilterConfig from a FilterSetsBuilder into a holder whose
 * fields cannot be reassigned after construction; only owner stays writable.
 */
package unnamed;

import java.util.HashSet;

// Sets copied from a FilterSetsBuilder.
public final class FilterSets {
    /**
     * The constructor does not set this field, so it is null until something outside assigns it.
     */
    public FilterOwner owner;
    public final HashSet readySet;
    public final HashSet removedSet;
    public final HashSet pendingSet;
    public final HashSet visibleSet;
    public final HashSet changedSet;
    public final HashSet ignoredSet;
    public final HashSet doneSet;
    public final HashSet activeSet;
    public final HashSet queuedSet;
    public final HashSet skippedSet;
    public final HashSet hiddenSet;
    public final HashSet selectedSet;
    public final FilterConfig configHolder;
    public final HashSet addedSet;
    public final HashSet blockedSet;

    /**
     * Each field takes the builder's reference as it is, so this holder and the builder share the
     * same set objects. A builder field holding another type makes its cast throw
     * ClassCastException.
     */
    public FilterSets(FilterSetsBuilder builder) {
        this.readySet = (HashSet) builder.readySet;
        this.removedSet = (HashSet) builder.removedSet;
        this.pendingSet = (HashSet) builder.pendingSet;
        this.visibleSet = (HashSet) builder.visibleSet;
        this.changedSet = (HashSet) builder.changedSet;
        this.ignoredSet = (HashSet) builder.ignoredSet;
        this.doneSet = (HashSet) builder.doneSet;
        this.activeSet = (HashSet) builder.activeSet;
        this.queuedSet = (HashSet) builder.queuedSet;
        this.skippedSet = (HashSet) builder.skippedSet;
        this.hiddenSet = (HashSet) builder.hiddenSet;
        this.selectedSet = (HashSet) builder.selectedSet;
        this.configHolder = (FilterConfig) builder.configHolder;
        this.addedSet = (HashSet) builder.addedSet;
        this.blockedSet = (HashSet) builder.blockedSet;
    }
}
