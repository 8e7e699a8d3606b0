package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** androidx.compose.foundation.layout.Arrangement's arrangements under the names the compiled code reads them by. */
public final class Arrangements {
    /** The edit_person card's column, header row and switch row. */
    public static final Arrangement.Vertical COLUMN_ARRANGEMENT = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal HEADER_ARRANGEMENT = Arrangement.INSTANCE.getSpaceBetween();
    /** The charging detail page's top bar: back at the start, help at the end. */
    public static final Arrangement.Horizontal ROW_ARRANGEMENT = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.Horizontal TOGGLE_ARRANGEMENT = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal End = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Horizontal ROW_START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical DEFAULT = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical ROW_CENTER = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical Center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical EVENLY_SPACED = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.Vertical COLUMN_TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    /** The cutout free-use dialog's column and button row. */
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
    /** control_theme_install's content column. */
    public static final Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();

    private Arrangements() {
    }
}
