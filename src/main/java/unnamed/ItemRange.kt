/*
 * Pairs an item with start/end bounds and a tag, throwing if start exceeds end.
 */
package unnamed

data class ItemRange(
    val item: Any?,
    val start: Int,
    val end: Int,
    val tag: String = ""
) {
    init {
        require(start <= end) { "Reversed range is not supported" }
    }

    override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
}
