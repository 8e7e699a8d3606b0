/*
 * Creates Step nodes bound to a ChainRunner and rebinds them on update. Each runner's
 * elementChains collection is kept matching the nodes that point to it.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ChainRunnerElement(
        val state: ChainRunner?
) : HolderBase() {
    override fun getBuffer(): Modifier.Node =
            Step().apply {
                chainRunner = state
            }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ChainRunnerElement && state == other.state)
    }

    /**
     * First removes the node from its old runner's collection, then adds it to the new one, then
     * repoints it. A null state only detaches the node.
     */
    override fun setBuffer(node: Modifier.Node) {
        (node as Step).let {
            it.chainRunner?.elementChains?.remove(it)

            state?.elementChains?.add(it)

            it.chainRunner = state
        }
    }

    override fun hashCode(): Int {
        return state?.hashCode() ?: 0
    }
}
