/*
 * Modifier element holding a positive aspect ratio: e creates an ss node carrying it in B0, h
 * copies it onto an existing node, and equality compares only the ratio.
 */
package unnamed

internal class AspectRatioModifier(
    val aspectRatio: Float
) : nt5() {
    init {
        // NaN fails this test as well as zero and negative values.
        if (!(aspectRatio > 0)) {
            kd4.a("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun e(): ht5 {
        val node = ss()
        node.B0 = aspectRatio
        return node
    }

    override fun h(node: ht5) {
        (node as ss).B0 = aspectRatio
    }

    override fun hashCode(): Int {
        var result = aspectRatio.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AspectRatioModifier ?: return false
        return aspectRatio == otherModifier.aspectRatio
    }
}
