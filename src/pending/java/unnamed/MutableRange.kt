/*
 * Records an item range whose end may stay at the Int.MIN_VALUE sentinel; toRange then takes the
 * caller's index, failing only if that index is also Int.MIN_VALUE.
 */
package unnamed

data class MutableRange(
    val item: Any?,
    val start: Int,
    var end: Int = Int.MIN_VALUE,
    val tag: String = "",
) {

    fun toRange(index: Int): ItemRange {
        var end =
            this.end

        if (end == Int.MIN_VALUE) {
            end = index
        }

        if (end == Int.MIN_VALUE) {
            StateChecks.fail("Item.end should be set first")
        }

        return ItemRange(this.item, this.start, end, this.tag)
    }
}
