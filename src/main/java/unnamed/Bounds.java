/*
 * Mutable rectangle held as four public int edges, each starting at zero.
 */
package unnamed;

public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds() {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

}
