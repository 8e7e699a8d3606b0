/*
 * Places Compose placeables for a layout that reports its measured width and layout direction.
 * Every placement path first applies the clip flag. It then packs x into the high 32 bits and y
 * into the low 32 bits of a long, converts that with Duration2.convert using the placeable's
 * density, and calls placeAt with a z-index and an optional layer callback. The static helpers
 * fill in defaults: z of 0 and, for the Aligned variants, DefaultPlacementCallback. The Rtl
 * variants also mirror x.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutPlacement implements DensityScope {
    public abstract int getMeasuredWidth();
    public abstract LayoutDirection getLayoutDirection();

    /**
     * Copied onto each ClippablePlaceable when it is placed; other placeables ignore it.
     */
    public boolean clip;

    public float getAlignmentOffset(AlignmentLine line) {
        // Returns NaN unless a subclass overrides it.
        return Float.NaN;
    }

    /**
     * Applies clip state to the placeable if it is a clippable placeable.
     */
    public final void applyClip(Placeable placeable) {
        if (placeable instanceof ClippablePlaceable) {
            ((ClippablePlaceable) placeable).setClip(clip);
        }
    }

    /**
     * Places the placeable at (x, y) with the given z-index and no callback.
     */
    public final void placeWithOffset(Placeable placeable, int x, int y, float z) {
        applyClip(placeable);
        // y is masked to 32 bits so that a negative y does not sign-extend over x. For x 5 and y
        // -3, the long holds 5 in the high half and 0xFFFFFFFD in the low half.
        long offset = (long) (y & 0xFFFFFFFFL) | ((long) x << 32);
        long rounded = Duration2.convert(offset, placeable.density);
        placeable.placeAt(rounded, z, null);
    }

    public static void place(LayoutPlacement placement, Placeable placeable, int x, int y) {
        placement.placeWithOffset(placeable, x, y, 0f);
    }

    public static void placeAt(LayoutPlacement placement, Placeable placeable, long position) {
        placement.applyClip(placeable);
        long rounded = Duration2.convert(position, placeable.density);
        placeable.placeAt(rounded, 0f, null);
    }

    /**
     * Same as placeAt except that it passes the no-op default callback instead of null.
     */
    public static void placeAtLongAligned(LayoutPlacement placement, Placeable placeable, long position) {
        int defaultValue = DefaultAlignment.value;
        DefaultPlacementCallback noOp = DefaultPlacementCallback.instance;
        placement.applyClip(placeable);
        long rounded = Duration2.convert(position, placeable.density);
        placeable.placeAt(rounded, 0f, noOp);
    }

    /**
     * Places at (x, y); in right-to-left layouts with a known container width,
     * x is mirrored against the container's right edge.
     */
    public static void placeRtlAt(LayoutPlacement placement, Placeable placeable, int x, int y) {
        long offset = y & 0xFFFFFFFFL | ((long) x << 32);
        // A measured width of 0 leaves no edge to mirror against, so placement falls back to the
        // unmirrored position.
        if (placement.getLayoutDirection() == LayoutDirection.Ltr || placement.getMeasuredWidth() == 0) {
            placement.placeWithOffset(placeable, (int) (offset >> 32), (int) (offset & 0xFFFFFFFFL), 0f);
        } else {
            int containerWidth2 = placement.getMeasuredWidth();
            // Mirrored x is the container width minus the placeable width minus x. For width 100,
            // a placeable of 20 and x 10, it gives 70.
            long xArg = (long) ((containerWidth2 - placeable.width) - (int) (offset >> 32));
            long xOff = (xArg & 0x7FFFFFFFFL) << 32;
            long yPreserved = y & 0xFFFFFFFFL;
            long mirrored = xOff | yPreserved;
            placement.placeWithOffset(placeable, (int) (mirrored >> 32), (int) (mirrored & 0xFFFFFFFFL), 0f);
        }
    }

    public static void placeRtlAligned(LayoutPlacement placement, Placeable placeable, int x, int y) {
        int defaultValue = DefaultAlignment.value;
        DefaultPlacementCallback noOp = DefaultPlacementCallback.instance;
        long offset = y & 0xFFFFFFFFL | ((long) x << 32);
        if (placement.getLayoutDirection() == LayoutDirection.Ltr || placement.getMeasuredWidth() == 0) {
            placement.placeWithOffsetCallback(placeable, (int) (offset >> 32), (int) (offset & 0xFFFFFFFFL), 0f, noOp);
        } else {
            int containerWidth2 = placement.getMeasuredWidth();
            long xArg = (long) ((containerWidth2 - placeable.width) - (int) (offset >> 32));
            long xOff = (xArg & 0x7FFFFFFFFL) << 32;
            long yPreserved = y & 0xFFFFFFFFL;
            long mirrored = xOff | yPreserved;
            placement.placeWithOffsetCallback(placeable, (int) (mirrored >> 32), (int) (mirrored & 0xFFFFFFFFL), 0f, noOp);
        }
    }

    public static void placeRtlAtLongAligned(LayoutPlacement placement, Placeable placeable, long position) {
        int defaultValue = DefaultAlignment.value;
        DefaultPlacementCallback noOp = DefaultPlacementCallback.instance;
        if (placement.getLayoutDirection() == LayoutDirection.Ltr || placement.getMeasuredWidth() == 0) {
            placement.applyClip(placeable);
            long rounded = Duration2.convert(position, placeable.density);
            placeable.placeAt(rounded, 0f, noOp);
        } else {
            // For a packed position, x is read from the high 32 bits and y from the low 32 bits
            // before x is mirrored the same way as in placeRtlAt.
            long y = position & 0xFFFFFFFFL;
            long mirroredX = (long) (placement.getMeasuredWidth() - placeable.width - (int) (position >> 32)) << 32;
            long combined = mirroredX | y;
            placement.applyClip(placeable);
            long rounded = Duration2.convert(combined, placeable.density);
            placeable.placeAt(rounded, 0f, noOp);
        }
    }

    public static void placeWithCallback(LayoutPlacement placement, Placeable placeable, int x, int y, Function1 callback, int mask) {
        // When the mask has 8 set, no callback was given and the default one is used.
        if ((mask & 8) != 0) {
            int defaultValue = DefaultAlignment.value;
            callback = DefaultPlacementCallback.instance;
        }
        placement.placeWithOffsetCallback(placeable, x, y, 0f, callback);
    }

    /**
     * The general form: the other placement helpers in this class reach placeAt through this path,
     * placeWithOffset or the same inline steps.
     */
    public final void placeWithOffsetCallback(Placeable placeable, int x, int y, float z, Function1 callback) {
        applyClip(placeable);
        long offset = (long) (y & 0xFFFFFFFFL) | ((long) x << 32);
        long rounded = Duration2.convert(offset, placeable.density);
        placeable.placeAt(rounded, z, callback);
    }
}
