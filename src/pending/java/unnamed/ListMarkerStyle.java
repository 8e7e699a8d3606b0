/*
 * Holds three int indices for a list marker and, statically, four fixed keyword sets that are
 * built once when the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ListMarkerStyle {
    public static final Pattern EMPTY_PATTERN = Pattern.compile("");
    public static final SetView AUTO_NONE_VALUES;
    public static final SetView DOT_SESAME_CIRCLE_VALUES;
    public static final SetView FILLED_OPEN_VALUES;
    public static final SetView AFTER_BEFORE_OUTSIDE_VALUES;
    public final int styleIndex;
    public final int shapeIndex;
    public final int positionIndex;

    static {
        // Each SetView.of call gets its array plus a count equal to the array's length, two or
        // three.
        AUTO_NONE_VALUES = SetView.of(new Object[]{"auto", "none"}, 2);
        DOT_SESAME_CIRCLE_VALUES = SetView.of(new Object[]{"dot", "sesame", "circle"}, 3);
        FILLED_OPEN_VALUES = SetView.of(new Object[]{"filled", "open"}, 2);
        AFTER_BEFORE_OUTSIDE_VALUES = SetView.of(new Object[]{"after", "before", "outside"}, 3);
    }

    /**
     * Stores the three ints unchecked, in argument order: style, shape, position.
     */
    public ListMarkerStyle(int n, int n2, int n3) {
        this.styleIndex = n;
        this.shapeIndex = n2;
        this.positionIndex = n3;
    }
}
