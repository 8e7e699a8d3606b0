/*
 * Describes a marquee modifier whose node is built from iterations, spacing and velocity. Equality
 * and hashing decide whether an existing node can be kept. setBuffer then pushes new values into
 * that node and restarts its animation only when its iterations, duration or velocity changed.
 * Duration is fixed at 1000 here.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class MarqueeModifierElement(
    val iterations: Int,
    val spacing: Logger2,
    val velocity: Float,
) : NodeElement<Modifier.Node>() {
    override fun getBuffer() =
        MarqueeNode(iterations, spacing, velocity)

    /**
     * Fixed constants are mixed in between the fields, so the hash varies only with iterations,
     * spacing and velocity.
     */
    override fun hashCode() = (((((((iterations.hashCode() * 31) + 0) * 31) + 0) * 31) + 1000) * 31 + spacing.hashCode()) * 31 + velocity.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarqueeModifierElement) {
            return false
        }
        if (iterations != other.iterations) {
            return false
        }
        // Spacing is compared by reference, so two distinct spacing objects make the elements
        // unequal even if their hashes match.
        if (spacing !== other.spacing) {
            return false
        }
        return DimensionValue.areEqual(velocity, other.velocity)
    }

    /**
     * The spacing and selection states are written on every update, before the restart check, so
     * they change even when the animation keeps running.
     */
    override fun setBuffer(node: Modifier.Node) {
        val marquee = node as MarqueeNode
        marquee.snapshotState.value = spacing
        marquee.selectionState.value = ImmediateMode()
        // Restart only when one of the animation parameters changed
        if (marquee.iterations == iterations && marquee.durationMillis == 1000 && DimensionValue.areEqual(marquee.spacing, velocity)) {
            return
        }
        marquee.iterations = iterations
        marquee.durationMillis = 1000
        // The node's field named spacing receives this element's velocity; the restart check above
        // compares against the same field.
        marquee.spacing = velocity
        marquee.restartAnimation()
    }

    /**
     * Only iterations, spacing and velocity come from fields; the other values in the text are
     * fixed literals.
     */
    override fun toString() = "MarqueeModifierElement(iterations=" + iterations + ", animationMode=Immediately, delayMillis=0, initialDelayMillis=1000, spacing=" + spacing + ", velocity=" + DimensionValue.asString(velocity) + ")"
}
