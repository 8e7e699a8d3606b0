package unnamed

data class TextStyle2(
    val color: ColorValue,
    val fontSize: LongValue?=null,
    val textAlign: TextAlignValue?=null,
    val fontFamily: FontFamilyValue?=null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle2) return false
        return color == other.color && fontSize == other.fontSize && textAlign == other.textAlign &&
            fontFamily == other.fontFamily
    }

    override fun hashCode(): Int {
        // Hashes fontSize by its value, while equals compares the whole fontSize objects.
        val fontSizeHash = if (fontSize != null) fontSize.value.hashCode() else 0
        // Every non-null textAlign hashes to the same constant; this stays consistent with equals.
        val textAlignHash = if (textAlign != null) 3.hashCode() else 0
        // 923521 is 31^4: the always-null fontWeight, fontStyle and textDecoration add nothing.
        val result = (color.hashCode() * 31 + fontSizeHash) * 923521 + textAlignHash
        return result * 31 + (fontFamily?.hashCode() ?: 0)
    }

    /**
     * Prints the name TextStyle and fixed nulls for the three fields this class does not hold.
     */
    override fun toString(): String =
        "TextStyle(color=$color, fontSize=$fontSize, fontWeight=null, fontStyle=null, textDecoration=null" +
            ", textAlign=$textAlign, fontFamily=$fontFamily)"
}
