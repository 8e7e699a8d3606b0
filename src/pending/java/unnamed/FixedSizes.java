/*
 * Holds one shared FixedSizeSpec built from 24, created once when the class loads.
 */
package unnamed;

public abstract class FixedSizes {
    public static final FixedSizeSpec SPEC = new FixedSizeSpec(24);
}
