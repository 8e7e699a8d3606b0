/*
 * Modifier element that creates a PictureCapture node from its controller and angle; on update it
 * writes both into the existing node's content and scale states instead of building a new node.
 */
package unnamed

/**
 * Element that creates and updates a [PictureCapture] node.
 */
internal class CapturableModifierElement(
    private val controller: CoroutineRunner,
    private val curAngle: Float,
) : HolderBase<PictureCapture>() {

    override fun getBuffer(): PictureCapture {
        return PictureCapture(
            controller = controller,
            curAngle = curAngle,
        )
    }

    override fun setBuffer(p: PictureCapture) {
        p.content.value = this.controller
        p.scale.value = this.curAngle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturableModifierElement) return false
        if (controller != other.controller) return false
        // compareTo treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which agrees with
        // the Float hashCode used below.
        return curAngle.compareTo(other.curAngle) == 0
    }

    override fun hashCode(): Int {
        return controller.hashCode() * 31 + curAngle.hashCode()
    }

    override fun toString(): String {
        return "CapturableModifierNodeElement(controller=$controller, curAngle=$curAngle)"
    }
}
