/*
 * A key made of a family name and a style; equality and hash both use the two fields.
 */
package unnamed

class TypefaceKey(val familyName: String, val style: String) : FontDescriptor() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceKey) return false
        if (familyName != other.familyName) return false
        if (style != other.style) return false
        return true
    }

    override fun hashCode(): Int {
        var result = familyName.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    /**
     * Concatenated with no separator, so different keys can print alike.
     */
    override fun toString(): String = familyName + style
}
