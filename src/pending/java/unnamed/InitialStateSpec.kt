/*
 * A singleton node spec whose create makes a new HolderBuffer and whose update does nothing.
 */
package unnamed

object InitialStateSpec : ScrollNodeBroadcaster<HolderBuffer>() {

    override fun equals(other: Any?): Boolean = other === this ||
        other is InitialStateSpec

    override fun hashCode(): Int = 1739042953

    override fun create(): HolderBuffer = HolderBuffer()

    override fun update(node: HolderBuffer) {}
}
