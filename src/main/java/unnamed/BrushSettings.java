/*
 * Holds one brush's stroke settings as an immutable value. The constructor resolves defaults from
 * a bit mask. The getters turn opacity into an alpha or ARGB colour, and turn width and padding
 * into pixels through StrokeUtils, with the formula chosen by the effect. equals, hashCode and
 * toString cover all eight fields, including contourEpsilon, which is always 11.
 */
package unnamed;

import android.content.Context;

import kotlin.Pair;

public final class BrushSettings {
    public final EmojiType effect;
    public final int width;
    public final int padding;
    public final int opacity;
    public final long color;
    public final long insideColor;
    public final float angleDeg;
    public final float contourEpsilon;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public BrushSettings(EmojiType effect, int width, int padding, int opacity, long color, long insideColor, float angleDeg, int defaultsMask) {
        // Mask bits map to arguments as 1 effect, 2 width, 4 padding, 8 opacity, 0x10 color, 0x20
        // insideColor and 0x40 angleDeg. For example, mask 0x12 yields width 50 and
        // StrokeUtils.DEFAULT_COLOR, with every other field taken from the arguments.
        EmojiType resolvedEffect = (defaultsMask & 1) != 0 ? EmojiType.None : effect;
        long resolvedColor = (defaultsMask & 0x10) != 0 ? StrokeUtils.DEFAULT_COLOR : color;
        long resolvedInsideColor = (defaultsMask & 0x20) != 0 ? StrokeUtils.DEFAULT_INSIDE_COLOR : insideColor;
        int resolvedWidth = (defaultsMask & 2) != 0 ? 50 : width;
        int resolvedPadding = (defaultsMask & 4) != 0 ? 1 : padding;
        int resolvedOpacity = (defaultsMask & 8) != 0 ? 100 : opacity;
        float resolvedAngle = (defaultsMask & 0x40) != 0 ? 360.0F : angleDeg;
        this.effect = resolvedEffect;
        this.width = resolvedWidth;
        this.padding = resolvedPadding;
        this.opacity = resolvedOpacity;
        this.color = resolvedColor;
        this.insideColor = resolvedInsideColor;
        this.angleDeg = resolvedAngle;
        // contourEpsilon is not a constructor argument, so every instance carries 11 and equals
        // never tells two settings apart by it.
        this.contourEpsilon = 11.0F;
    }

    public final int getArgb() {
        // Opacity 50 gives fraction 0.5, then 127.5, which the int cast cuts to alpha 127. The
        // clamp holds the result within 0..255.
        int alpha = MathUtils.clamp((int) (getOpacityFraction() * 255.0F), 0, 255);
        // Keeps only the low 24 RGB bits of the converted colour and puts the computed alpha in
        // the top byte, so any alpha in color is ignored.
        return ColorUtils.toArgbInt(color) & 0xffffff | alpha << 24;
    }

    public final float getOpacityFraction() {
        // Opacity is clamped to 1..100 first, so 0 gives 0.01 and 150 gives 1.0.
        return MathUtils.clamp(opacity, 1, 100) / 100.0F;
    }

    public final float getOffsetPx(int bitmapWidth, Context context) {
        EmojiType effect = this.effect;
        int ordinal = effect.ordinal();
        // The effect at ordinal 5 goes to Checks.fail. Ordinal 6 maps padding with bounds 0 and 14
        // before effectPx, and every other effect uses paddingPx.
        if (ordinal != 5) {
            int padding = this.padding;
            if (ordinal != 6) {
                return StrokeUtils.paddingPx(effect, padding, context, bitmapWidth);
            }
            return StrokeUtils.effectPx(StrokeUtils.mapToRange(padding, 0.0F, 14.0F), context, bitmapWidth);
        }
        Checks.fail("Offset uses offsetPx(context, sourceBitmapWidth)");
        return 0.0F;
    }

    public final float getWidthPx(int bitmapWidth, Context context) {
        EmojiType effect = this.effect;
        int width = this.width;
        // Only Emoji maps width through its own range from widthRange and then effectPx. Every
        // other effect goes through widthPx.
        switch (effect) {
            case Emoji: {
                Pair pair = StrokeUtils.widthRange(EmojiType.Emoji);
                return StrokeUtils.effectPx(StrokeUtils.mapToRange(width, ((Number) pair.getFirst()).floatValue(), ((Number) pair.getSecond()).floatValue()), context, bitmapWidth);
            }
            default:
                return StrokeUtils.widthPx(effect, width, context, bitmapWidth);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrushSettings) {
                BrushSettings style = (BrushSettings) other;
                if (effect == style.effect && width == style.width && padding == style.padding && opacity == style.opacity) {
                    // Colours are compared through ColorOps.areEqual. The floats use
                    // Float.compare, so NaN equals NaN while 0.0 and -0.0 differ, which stays
                    // consistent with hashCode.
                    if (ColorOps.areEqual(color, style.color) && ColorOps.areEqual(insideColor, style.insideColor) && Float.compare(angleDeg, style.angleDeg) == 0 && Float.compare(contourEpsilon, style.contourEpsilon) == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, in the same order equals checks them. The
        // contourEpsilon hash is added last without a further multiply.
        int result = effect.hashCode() * 31;
        int widthHash = IntHashing.hashInt(width, result, 31);
        int paddingHash = IntHashing.hashInt(padding, widthHash, 31);
        int opacityHash = IntHashing.hashInt(opacity, paddingHash, 31);
        int colorHash = LongHashing.hashLong(LongHashing.hashLong(opacityHash, color, 31), insideColor, 31);
        int angleHash = ObjectHelpers.hashFloat(angleDeg, colorHash, 31);
        return Float.hashCode(contourEpsilon) + angleHash;
    }

    @Override
    public final String toString() {
        // Both colours are printed as hex text through ColorValues.toHex rather than as raw long
        // values.
        String colorText = ColorValues.toHex(color);
        String insideColorText = ColorValues.toHex(insideColor);
        StringBuilder builder = new StringBuilder("StrokeStyle(effect=");
        builder.append(effect);
        builder.append(", width=");
        builder.append(width);
        builder.append(", padding=");
        ObjectHelpers.appendIntFields(builder, padding, ", opacity=", opacity, ", color=");
        ObjectHelpers.appendStringFields(builder, colorText, ", insideColor=", insideColorText, ", angleDeg=");
        return builder.append(angleDeg).append(", contourEpsilon=").append(contourEpsilon).append(")").toString();
    }
}
