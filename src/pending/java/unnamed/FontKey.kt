/*
 * Key identified only by its font; the hash is the font hash times 31, and the text form always
 * reports a null loader key.
 */
package unnamed

// loaderKey is always null
class FontKey internal constructor(val font: FontResource) {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        return other is FontKey && font == other.font
    }

    override fun hashCode(): kotlin.Int = font.hashCode() * 31

    override fun toString(): kotlin.String = "Key(font=$font, loaderKey=null)"
}
