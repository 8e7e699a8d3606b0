/*
 * Immutable paragraph-level text style that validates lineHeight on construction and can be
 * combined with another style. merge hands every field of the other style, together with this one,
 * to ParagraphStyleMerger. toString renders the int-coded fields through their describe helpers.
 */
package unnamed

data class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,         // 行高
    val textIndent: TextIndent?,        // 首行缩进
    val platformStyle: PlatformStyle?,  // 平台相关样式
    val lineHeightStyle: LineHeightStyle?, // 行高样式
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: TextMotion?        // 文本运动效果
) : StyleAnnotation {
    /**
     * UNSPECIFIED skips the check; any other lineHeight must have a value of at least 0. Written
     * as a negated >=, so NaN fails too: -1 fails, NaN fails, 0 passes.
     */
    init {
        val tempLineHeight = lineHeight
        // 验证：如果 lineHeight 不是未指定值，且不是有效值(比如小于0)，则报错
        if (!TextUnits.isSame(tempLineHeight, TextUnits.UNSPECIFIED)) {
            if (!(TextUnits.value(tempLineHeight) >= 0.0f)) {
                Preconditions.fail("lineHeight can't be negative (${TextUnits.value(tempLineHeight)})")
            }
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null argument returns this same instance unchanged.
        if (other == null) return this
        // How each field is resolved between the two styles is decided by ParagraphStyleMerger.
        return ParagraphStyleMerger.merge(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }

    override fun toString(): String =
        "ParagraphStyle(textAlign=" + TextAligns.describe(textAlign) +
            ", textDirection=" + TextDirections.describe(textDirection) +
            ", lineHeight=" + TextUnits.describe(lineHeight) +
            ", textIndent=" + textIndent +
            ", platformStyle=" + platformStyle +
            ", lineHeightStyle=" + lineHeightStyle +
            ", lineBreak=" + LineBreaks.describe(lineBreak) +
            ", hyphens=" + HyphensModes.describe(hyphens) +
            ", textMotion=" + textMotion + ")"

}
