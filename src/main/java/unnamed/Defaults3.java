/*
 * Gathers Compose alignment constants as static fields, each filled once from Alignment.Companion
 * when the class first loads, so Java and Kotlin callers read a plain field. Many fields are
 * aliases: several names hold the result of the same getter, and callers may use any of them
 * interchangeably.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** androidx.compose.ui.Alignment.Companion's alignments under the names the compiled code reads them by. */
public final class Defaults3 {
    /**
     * CENTER, Center, alignCenter and center all read getCenter(); the TopStart, TopEnd and
     * CenterEnd groups below work the same way, so renaming or removing one alias leaves the
     * others untouched.
     */
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment Center = Alignment.Companion.getCenter();
    public static final Alignment CenterEnd = Alignment.Companion.getCenterEnd();
    public static final Alignment TOP_END = Alignment.Companion.getTopEnd();
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment TopEnd = Alignment.Companion.getTopEnd();
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment alignCenter = Alignment.Companion.getCenter();
    public static final Alignment alignCenterEnd = Alignment.Companion.getCenterEnd();
    public static final Alignment alignCenterStart = Alignment.Companion.getCenterStart();
    public static final Alignment alignTopStart = Alignment.Companion.getTopStart();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
    public static final Alignment bottomEnd = Alignment.Companion.getBottomEnd();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment topEnd = Alignment.Companion.getTopEnd();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /**
     * Alignment.Horizontal fields fit only parameters that take a horizontal alignment, such as a
     * Column's horizontalAlignment; they are not full two-axis Alignment values.
     */
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal HorizontalCenter = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal alignStart = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerH = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal startH = Alignment.Companion.getStart();
    /**
     * Alignment.Vertical fields likewise fit a Row's verticalAlignment and nothing that wants a
     * full Alignment.
     */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical Top = Alignment.Companion.getTop();
    public static final Alignment.Vertical alignCenterVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerV = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    /**
     * The private constructor leaves the class as a holder of statics with no instances.
     */
    private Defaults3() {
    }
    /** The friends screen's row and centred children. */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
    /**
     * Although they are declared after the constructor, these two are still set in textual order
     * with the other statics, before any outside read.
     */
    public static final Alignment.Horizontal centerAlignment = Alignment.Companion.getCenterHorizontally();
}
