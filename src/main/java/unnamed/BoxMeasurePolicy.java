/*
 * Gives Java callers foundation's Box measure policy and an empty Box under several names. Seven
 * static methods each pass alignment and propagateMinConstraints straight to
 * BoxKt.maybeCachedBoxMeasurePolicy, so they behave alike. The two box methods each draw BoxKt.Box
 * with only a modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Foundation's Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy) and empty Box under the names the compiled code calls. */
public final class BoxMeasurePolicy {
    /**
     * A true propagateMinConstraints passes the Box's minimum size on to its children; false lets
     * the children measure smaller.
     */
    public static MeasurePolicy forAlignment(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy of(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measure(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * This method takes no Composer, so nothing is remembered in a composition; it only calls the
     * same library function as the others.
     */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** An empty Box(modifier). */
    public static void box(Modifier modifier, Composer composer, int changed) {
        // The changed flags go to the library Box as they are; with no content, its size comes
        // only from the modifier and the constraints.
        BoxKt.Box(modifier, composer, changed);
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    private BoxMeasurePolicy() {
    }
}
