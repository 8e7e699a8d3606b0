/*
 * Resolves offsets, stored as packed longs in SizeBox, for the states of a node's offset resolver.
 * The resolver's current target uses node.lastOffset, and fallbackOffset stands in when that is
 * unspecified. All other states read node.offsetResolver.offsets and default to 0 when absent.
 */
package unnamed

// Mode 0 picks the animation spec for a state segment; any other mode returns the offset for a key
class AnimatedOffsetLambda(
    @JvmField val node: TimeAwareLayout,
    @JvmField val fallbackOffset: Long,
    @JvmField val mode: Int,
) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        var targetOffset = 0L
        var initialOffset = fallbackOffset
        when (mode) {
            0 -> {
                val segment = input as StateSegment
                if (segment.initial() == node.offsetResolver.target()) {
                    // both packed halves set to Int.MIN_VALUE marks an unspecified offset
                    if (!SizeBox.areEqual(node.lastOffset, -9223372034707292160L)) {
                        initialOffset = node.lastOffset
                    }
                } else {
                    val entry = node.offsetResolver.offsets.get(segment.initial()) as ObservableInt?
                    initialOffset = if (entry != null) (entry.value as SizeBox).packedValue else 0L
                }
                // The end offset always comes from the table, even when the segment ends at the
                // current target.
                val targetEntry = node.offsetResolver.offsets.get(segment.target()) as ObservableInt?
                if (targetEntry != null) {
                    targetOffset = (targetEntry.value as SizeBox).packedValue
                }
                // A spec from the clock state's OffsetAnimation is used when present. When there
                // is none, or it returns null, a spring with stiffness 400 is used.
                val animation = node.clockState.value as OffsetAnimation?
                if (animation != null) {
                    val spec = animation.createSpec.invoke(
                        SizeBox(initialOffset), SizeBox(targetOffset)
                    ) as AnimationSpec<SizeBox?>?
                    if (spec != null) {
                        return spec
                    }
                }
                return Reflection.spring(stiffness = 400.0f)
            }

            else -> {
                // For example, for the current target with lastOffset unspecified and
                // fallbackOffset 50, the result is SizeBox(50). A key missing from the table gives
                // SizeBox(0).
                if (input == node.offsetResolver.target()) {
                    targetOffset = if (SizeBox.areEqual(node.lastOffset, -9223372034707292160L)) {
                        fallbackOffset
                    } else {
                        node.lastOffset
                    }
                } else {
                    val entry = node.offsetResolver.offsets.get(input) as ObservableInt?
                    if (entry != null) {
                        targetOffset = (entry.value as SizeBox).packedValue
                    }
                }
                return SizeBox(targetOffset)
            }
        }
    }
}
