/*
 * Wraps a string so that printing it gives the bare text.
 */
package unnamed

internal data class TextValue(val text: String) {
    override fun toString(): String = text
}
