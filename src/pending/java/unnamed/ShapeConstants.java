/*
 * Holds two float corner-radius constants, for top and bottom, both fixed at 24 during class
 * initialization.
 */
package unnamed;

public abstract class ShapeConstants
{
    public static final float DEFAULT_CORNER_RADIUS_TOP;
    public static final float DEFAULT_CORNER_RADIUS_BOTTOM;

    static
    {
        ColorRole colorRole = ColorRole.InverseOnSurface;

        CornerSize sizeTop = CornerSize.CornerExtraLargeTop;
        DEFAULT_CORNER_RADIUS_TOP = 24.0F;
        DEFAULT_CORNER_RADIUS_BOTTOM = 24.0F;
    }
}
