/*
 * Computes font sizes for brush types as fractions of the screen width. A brush type picks a
 * min/max size pair, and the level (1 to 100) picks a point between them. scaleToScreen then
 * multiplies by display density and a font setting and divides by the screen width in pixels. The
 * class also holds shared color constants and a dash pattern.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.Pair;

public abstract class FontSizeUtil {
    public static final long DEFAULT_COLOR = ColorConverter.convert(4294967295L);
    public static final long DISABLED_COLOR;
    public static final float[] DASH_PATTERN;

    static {
        ColorConverter.convert(4294762405L);
        DISABLED_COLOR = ColorConverter.convert(4289277738L);
        DASH_PATTERN = new float[]{4f, 3f};
    }

    public static final float fontSizeForLevel(BrushType type, int level, Context context, int fontSetting) {
        context.getClass();
        Pair<Float, Float> sizes;
        // Uses its own ordinal mapping table, where only case 5 gets a 14 maximum; fontSizeInPx
        // uses fontSizesFor instead.
        switch (d78.$SwitchMap$unnamed$c78[type.ordinal()]) {
            case 5:
                sizes = new Pair<>(0f, 14f);
                break;
            default:
                sizes = new Pair<>(0f, 13.333333f);
                break;
        }
        float min = ((Number) sizes.d).floatValue();
        float max = ((Number) sizes.e).floatValue();
        return scaleToScreen(interpolate(min, max, level), context, fontSetting);
    }

    public static final float fontSizeInPx(BrushType type, int level, Context context, int fontSetting) {
        context.getClass();
        Pair<Float, Float> sizes = fontSizesFor(type);
        float min = ((Number) sizes.d).floatValue();
        float max = ((Number) sizes.e).floatValue();
        return scaleToScreen(interpolate(min, max, level), context, fontSetting);
    }

    public static final Pair fontSizesFor(BrushType type) {
        // Switches on the raw ordinal, so ordinals 0, 5 and any above 6 fall to the default pair
        // of 0 and 10.666667.
        switch (type.ordinal()) {
            case 1:
            case 2:
                return new Pair<>(0f, 10.666667f);
            case 3:
                return new Pair<>(6.6666665f, 13.333333f);
            case 4:
                return new Pair<>(0f, 13.333333f);
            case 6:
                return new Pair<>(10f, 30f);
            default:
                return new Pair<>(0f, 10.666667f);
        }
    }

    public static final float interpolate(float min, float max, int level) {
        // Level 1 gives fraction 0, level 100 gives 1 and level 50 gives 49/99 ≈ 0.495; levels
        // below 1 or above 100 are clamped to those ends before the fraction and both bounds go to
        // lerp.
        float fraction = MathUtil.clamp(level - 1, 0, 99) / 99.0f;
        return StringFormat.lerp(max, min, fraction, min);
    }

    public static final float scaleToScreen(float fontSize, Context context, int fontSetting) {
        context.getClass();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // A width below 1 is raised to 1 so the division below never divides by zero.
        if (screenWidth < 1) {
            screenWidth = 1;
        }
        // For example, size 10, density 2, fontSetting 540 and width 1080 give 10*2*540/1080 = 10.
        return (fontSize * context.getResources().getDisplayMetrics().density * fontSetting) / screenWidth;
    }

    public static final float pixelsToFraction(Context context, int pixels) {
        context.getClass();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (screenWidth < 1) {
            screenWidth = 1;
        }
        // Gives pixels as a share of the screen width; 540 on a 1080-wide screen gives 0.5.
        return (float) pixels / screenWidth;
    }
}
