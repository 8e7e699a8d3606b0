package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose node updates (Updater, through Updaters) under the names the compiled code calls them by. */
public final class ComposeUtils {
    public static void set(Composer composer, Object value, Object block) {
        Updaters.set(composer, value, block);
    }

    public static void updateNode(Composer composer, Object value, Object block) {
        Updaters.set(composer, value, block);
    }

    public static void applyAssertion(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    public static void applyHash(Composer composer, Object block) {
        Updaters.reconcile(composer, block);
    }

    /** lottie-compose's LottieAnimation(composition, modifier, iterations) (the charging detail page's style). */
    public static void lottieAnimation(com.airbnb.lottie.LottieComposition composition, androidx.compose.ui.Modifier modifier, int iterations,
            Object clipSpec, Composer composer, int changed, int changed1, int mask) {
        ChargingDetailViews.INSTANCE.StyleAnimation(composition, modifier, iterations, composer, 0);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    private ComposeUtils() {
    }

    /** A one-line text picture (TextLineBitmaps.renderSingleLineTextBitmap: colours as ARGB ints), as the chat-picture place draws its texts. */
    @SuppressWarnings("unchecked")
    public static android.graphics.Bitmap renderTextBitmap(String text, float textSize, java.util.List colors, android.graphics.Typeface typeface, int width, int height) {
        return TextLineBitmaps.renderSingleLineTextBitmap(text, textSize, (java.util.List<Integer>) colors, typeface, width, height);
    }

    /** A packed text unit (sp) in pixels. */
    public static float textUnitToPx(long packed) {
        return WidgetRenderer.toPxFromTextUnit(packed);
    }

    /** Dp in whole pixels. */
    public static int toIntPx(float dp) {
        return WidgetRenderer.dpToPx(dp);
    }

    /** foundation's border(width, colour, shape) (the editor widget preview's outline). */
    public static androidx.compose.ui.Modifier borderWidth(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return PreviewCalls.border(modifier, width, color, shape);
    }
}
