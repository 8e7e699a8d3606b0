package unnamed;

/**
 * A control-centre rectangle in pixels: a design-space rectangle multiplied by the screen scale.
 */
public final class ScaledRect {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public ScaledRect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
