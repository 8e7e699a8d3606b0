/*
 * Holds optional fade, slide, size-change and scale specs, a hold flag and an effects map, all
 * empty by default.
 */
package unnamed

data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: DelayKt? = null,
    val hold: Boolean = false,
    val effectsMap: Map<String, Any> = EmptyAppendant.empty
) {
    /**
     * The text lists a fixed veil=null entry alongside the real properties.
     */
    override fun toString(): String =
        "TransitionData(fade=$fade, slide=$slide, changeSize=$changeSize, scale=$scale, veil=null, hold=$hold, effectsMap=$effectsMap)"
}
