/*
 * An incomplete state that has no placeholder list and holds only an active flag, which toString
 * prints as Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState2 implements IncompleteState {
    public final boolean active;

    public EmptyState2(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final NodeList getPlaceholder() {
        // Always null, because this state keeps no node list.
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
