/*
 * Modifier element that builds and refreshes a LazyLayoutAnimateItemNode with fade-in, placement
 * and fade-out specs. Because this is a data class, equality compares the three specs.
 */
package unnamed

internal data class LazyLayoutAnimateItemElement(
    private val fadeInSpec: TweenSpec<Float>,
    private val placementSpec: FiniteAnimationSpec<IntOffset>,
    private val fadeOutSpec: FiniteAnimationSpec<Float>
) : ModifierNodeElement<LazyLayoutAnimateItemNode>() {

    /**
     * Copies the three specs onto a fresh node.
     */
    override fun create(): LazyLayoutAnimateItemNode {
        val node = LazyLayoutAnimateItemNode()
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
        return node
    }

    /**
     * The existing node is kept and its specs are overwritten in place.
     */
    override fun onUpdate(node: LazyLayoutAnimateItemNode) {
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
    }
}
