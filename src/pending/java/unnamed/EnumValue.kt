/*
 * Names an enum entry by its class and entry name strings.
 */
package unnamed

internal data class EnumValue(
    val enumClassName: String,
    val entryName: String
) : ClassValueBase() {
    override fun toString(): String = "EnumValue($enumClassName.$entryName)"
}
