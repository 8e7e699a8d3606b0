/*
 * Describes a surface modifier by its seven settings: create builds a SurfaceNode from them and
 * update pushes the same values into an existing node, while equals and hashCode tell whether any
 * setting changed.
 */
package unnamed

class SurfaceElement(
    val source: InteractionSourceHandle?,
    val res: IndicationHandle?,
    val tickPeriodMillis: Boolean,
    val onSuccess: Boolean,
    val interceptor: String?,
    val returnCrossProtocolRedirect: SemanticRole?,
    val shape: Function0<Unit>,
) : ModifierNodeElement<SurfaceNode>() {

    override fun create() = SurfaceNode(source, res, tickPeriodMillis, onSuccess, interceptor, returnCrossProtocolRedirect, shape)

    /**
     * The shape callback matches only by identity, so a new lambda instance counts as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        return (source == (other as SurfaceElement).source) &&
                res == other.res &&
                tickPeriodMillis == other.tickPeriodMillis &&
                onSuccess == other.onSuccess &&
                interceptor == other.interceptor &&
                returnCrossProtocolRedirect == other.returnCrossProtocolRedirect &&
                shape === other.shape
    }

    /**
     * Combines the fields with factor 31, takes the role's hash from its value, and adds the
     * shape's hash last.
     */
    override fun hashCode(): Int {
        var n = (source?.hashCode() ?: 0) * 31
        n = HashUtils.mixBoolean(HashUtils.mixBoolean((n + (res?.hashCode() ?: 0)) * 31, 31, tickPeriodMillis), 31, onSuccess)
        n = (n + (interceptor?.hashCode() ?: 0)) * 31
        n = (n + (returnCrossProtocolRedirect?.let { Integer.hashCode(it.value) } ?: 0)) * 31
        return shape.hashCode() + n
    }

    override fun update(node: SurfaceNode) {
        node.updateProperties(
            source, res, tickPeriodMillis, onSuccess, interceptor, returnCrossProtocolRedirect, shape,
        )
    }
}
