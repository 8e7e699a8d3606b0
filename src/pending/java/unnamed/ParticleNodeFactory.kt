/*
 * Single shared modifier element that creates a ParticleNode with no parameters, while update has
 * nothing to change.
 */
package unnamed

import androidx.compose.ui.Modifier

internal object ParticleNodeFactory : HolderBase() {
    override fun create(): Modifier.Node {
        return ParticleNode()
    }
    override fun update(node: Modifier.Node) {
        // No state to update
    }
    /**
     * There is only one instance, so identity equality and a constant hash keep equals and
     * hashCode consistent.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1929324230
}
