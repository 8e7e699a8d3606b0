/*
 * Immutable shadow description whose alpha is clamped to the range 0 to 1 at construction. The
 * masked constructor fills in defaults and forwards to the full one with alpha 1 and blend mode 3.
 * equals, hashCode and toString all cover the same six fields; colors are compared through
 * ColorEquality and radius and spread through DpUtilsKt.equal.
 */
package unnamed;

public final class TextShadow {
    public final float radius;
    public final float spread;
    public final long offset;
    public final int blendMode;
    public final long color;
    public final float alpha;

    // Bits 4 and 8 of mask choose the default spread and offset; 16 marks an unset color.
    public TextShadow(float radius, long color, long offset, int mask) {
        // Example: mask 12 sets both bits, so spread becomes 0 and offset becomes 0 whatever
        // offset was passed. Mask 0 keeps the offset and uses spread -8.
        this(radius, (mask & 4) != 0 ? 0.0f : -8.0f, (mask & 8) != 0 ? 0L : offset, color == 16 ? ColorHolder.DEFAULT_SHADOW : color, 1.0f, 3);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a TextShadow
        // that matches on every field, with color checked last.
        if (this != other) {
            if (other instanceof TextShadow) {
                TextShadow that = (TextShadow) other;
                if (DpUtilsKt.equal(this.radius, that.radius) && DpUtilsKt.equal(this.spread, that.spread) && this.offset == that.offset
                        && this.alpha == that.alpha && this.blendMode == that.blendMode) {
                    int stability = ColorHolder.STABILITY;
                    if (ColorEquality.equal(this.color, that.color)) {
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
        // Folds radius, spread, offset, alpha, blend mode and color in that order, each step with
        // 31, so shadows that differ in any field usually hash differently.
        int base = Float.hashCode(this.radius) * 31;
        int withSpread = JsonCodec.hashFloat(this.spread, base, 31);
        int withOffset = HashHelper.hashLong(this.offset, withSpread, 31);
        int withAlpha = JsonCodec.hashFloat(this.alpha, withOffset, 31);
        int withBlendMode = NavArgs.hashInt(this.blendMode, withAlpha, 31);
        int stability = ColorHolder.STABILITY;
        ColorEqualityCompanion companion = ColorEquality.COMPANION;
        return HashHelper.hashLong(this.color, withBlendMode, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(radius=");
        StringFormat.appendFloat(this.radius, builder, ", spread=");
        StringFormat.appendFloat(this.spread, builder, ", offset=");
        builder.append((Object) OffsetFormat.describe(this.offset));
        builder.append(", alpha=");
        builder.append(this.alpha);
        builder.append(", blendMode=");
        builder.append((Object) Delay.blendModeName(this.blendMode));
        builder.append(", color=");
        builder.append((Object) ColorHolder.describe(this.color));
        // The brush is always written as null because this class holds no brush field.
        builder.append(", brush=null)");
        return builder.toString();
    }

    public TextShadow(float radius, float spread, long offset, long color, float alpha, int blendMode) {
        this.radius = radius;
        this.spread = spread;
        this.offset = offset;
        this.blendMode = blendMode;
        this.color = color;
        // Example: alpha 1.5 is stored as 1.0 and -0.2 as 0.0, so equals and hashCode only ever
        // see clamped values.
        this.alpha = MathUtil.clamp(alpha, 0.0f, 1.0f);
    }
}
