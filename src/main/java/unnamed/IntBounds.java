/*
 * Holds an immutable pair of int values named min and max.
 */
package unnamed;

public final class IntBounds {
    public final int min;
    public final int max;

    public IntBounds(int min, int max) { this.min = min; this.max = max; }
}
