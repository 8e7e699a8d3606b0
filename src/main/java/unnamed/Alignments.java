/*
 * Holds Compose Alignment values from Alignment.Companion as static fields, read once when the
 * class loads. Many names share one value: TOP_START, TopStart, topStart, BOX_ALIGN and
 * defaultAlignment all hold the top-start alignment.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** androidx.compose.ui.Alignment.Companion's alignments under the names the compiled code reads them by. */
public final class Alignments {
    /** The edit_person card's box, column, avatar and row alignments. */
    public static final Alignment BOX_ALIGN = Alignment.Companion.getTopStart();
    /** TopStart, as the editor's advance container names it. */
    public static final Alignment defaultAlignment = Alignment.Companion.getTopStart();
    /**
     * Two-axis alignments for box-style content. The upper-case, capitalised and lower-case names
     * of one position hold the same value, so each name can be repointed on its own without
     * changing the others.
     */
    public static final Alignment BOTTOM_CENTER = Alignment.Companion.getBottomCenter();
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment CENTER_END = Alignment.Companion.getCenterEnd();
    public static final Alignment CENTER_START = Alignment.Companion.getCenterStart();
    public static final Alignment Center = Alignment.Companion.getCenter();
    public static final Alignment TOP_END = Alignment.Companion.getTopEnd();
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment centerEnd = Alignment.Companion.getCenterEnd();
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment topEnd = Alignment.Companion.getTopEnd();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /**
     * One-axis horizontal alignments, for parameters typed Alignment.Horizontal, such as a
     * column's children.
     */
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal END = Alignment.Companion.getEnd();
    public static final Alignment.Horizontal End = Alignment.Companion.getEnd();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    /**
     * One-axis vertical alignments, for parameters typed Alignment.Vertical, such as a row's
     * children.
     */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();

    /**
     * Holds only constants; the private constructor keeps it from being instantiated elsewhere.
     */
    private Alignments() {
    }
}
