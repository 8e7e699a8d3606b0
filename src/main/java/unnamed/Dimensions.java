package unnamed;

/**
 * A width and height pair, printed as {@code <width>x<height>}.
 */
public final class Dimensions {
    /**
     * Width.
     */
    public float width;
    /**
     * Height.
     */
    public float height;

    /**
     * Creates a new dimension object with the given values.
     *
     * @param width the width
     * @param height the height
     */
    public Dimensions(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Creates a 1x1 Dimensions object.
     */
    public Dimensions() {
        // The default is 1x1, not 0x0.
        this(1f, 1f);
    }

    @Override
    public String toString() {
        // Float formatting applies, so width 2 and height 3 print as "2.0x3.0".
        return width + "x" + height;
    }
}
