/*
 * Immutable rectangle with integer flags, built from an origin and two offsets.
 */
package unnamed;

public final class LayoutRect
{
    public final float left;
	public final float top;
	public final float right;
	public final float bottom;
	public final int flags;

	public LayoutRect(
            final float left,
            final float top,
            final float right,
            final float bottom,
            final int flags)
    {
		this.left = left;
		this.top = top;
		// The third and fourth arguments are added to left and top, so (10, 20, 30, 40) stores
		// right 40 and bottom 60.
		this.right = left + right;
		this.bottom = top + bottom;
		this.flags = flags;
	}
}
