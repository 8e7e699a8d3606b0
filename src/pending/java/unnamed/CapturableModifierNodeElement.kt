/*
 * Modifier element that creates a CapturableModifierNode from the controller and angle, and on
 * update pushes both into the existing node's states. equals compares angles with Float.compareTo,
 * so NaN equals NaN and 0.0f differs from -0.0f. This matches Float.hashCode used in hashCode.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class CapturableModifierNodeElement(
    val controller: ImageRepository,
    val curAngle: Float
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node =
        CapturableModifierNode(controller, curAngle)

    override fun update(node: Modifier.Node) {
        val capturable = node as CapturableModifierNode
        capturable.controllerState.updateState(null, controller)
        capturable.angleState.updateState(null, curAngle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturableModifierNodeElement) return false
        return controller == other.controller && curAngle.compareTo(other.curAngle) == 0
    }

    override fun hashCode(): Int =
        31 * controller.hashCode() + curAngle.hashCode()

    override fun toString(): String =
        "CapturableModifierNodeElement(controller=$controller, curAngle=$curAngle)"
}
