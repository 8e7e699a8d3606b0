package unnamed;

/**
 * A single-method lookup keyed by both position and name.
 */
public interface ValueProvider2 {
    /**
     * Returns the value holder for the given position and name.
     */
    ValueHolder provide(int position, String name);
}
