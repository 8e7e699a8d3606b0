/*
 * Closed state that holds a nullable cause, which toString also prints.
 */
package unnamed

data class Closed(
    @JvmField val cause: Throwable?
) : sq0() {
    override fun toString(): String = "Closed($cause)"
}
