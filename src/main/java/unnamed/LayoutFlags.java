/*
 * Plain mutable holder for two int values and two boolean flags.
 */
package unnamed;

public final class LayoutFlags {
    public int count;
    public int limit;
    public boolean visible;
    public boolean enabled;
}
