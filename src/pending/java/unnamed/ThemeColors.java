/*
 * Static theme constants naming a secondary container color, its on-color and a content color,
 * with alpha fixed at 1.
 */
package unnamed;

public abstract class ThemeColors {
    public static final ColorRole secondaryContainer = ColorRole.SecondaryContainer;
    public static final ColorRole onSurface;
    public static final ColorRole contentColor;
    public static final float alpha;
    public static final ColorRole onSecondaryContainer;

    static {
        ShapeRole shape = ShapeRole.CornerExtraLargeTop;
        onSurface = ColorRole.OnSurface;
        // contentColor aliases onSurface, so both name the same role.
        contentColor = onSurface;
        alpha = 1.0f;
        onSecondaryContainer = ColorRole.OnSecondaryContainer;
        TextStyleRole textStyle = TextStyleRole.BodySmall;
    }
}
