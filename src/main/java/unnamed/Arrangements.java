/*
 * Holds Compose Arrangement values as static fields, each read from its Arrangement.INSTANCE
 * getter once, when the class initializes, so Java callers can use them as plain fields. Several
 * fields share one value under different names: start-aligned rows, top-aligned columns and
 * centered layouts each have several aliases.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** androidx.compose.foundation.layout.Arrangement's arrangements under the names the compiled code reads them by. */
public final class Arrangements {
    public static final Arrangement.Horizontal End = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    /**
     * DEFAULT is the vertical top arrangement, not a horizontal default.
     */
    public static final Arrangement.Vertical DEFAULT = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical Center = Arrangement.INSTANCE.getCenter();
    /**
     * SpaceEvenly puts equal gaps before, between and after the children; with two children and
     * 90dp of free space, each of the three gaps is 30dp.
     */
    public static final Arrangement.HorizontalOrVertical EVENLY_SPACED = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    /** The cutout free-use dialog's column and button row. */
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();

    /**
     * The private constructor keeps the class a holder of static fields only.
     */
    private Arrangements() {
    }
}
