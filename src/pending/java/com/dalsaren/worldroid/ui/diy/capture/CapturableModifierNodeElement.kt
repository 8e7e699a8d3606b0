/*
 * Compose compares this element with the previous one using equals and calls update on the
 * existing node only when controller or curAngle differ, so the node is kept rather than
 * recreated.
 */
package com.dalsaren.worldroid.ui.diy.capture

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element that creates and updates a [CapturableModifierNode] for the given controller and rotation angle.
 */
private class CapturableModifierNodeElement(
  val controller: CapturableController, val curAngle: Float
) : ModifierNodeElement<CapturableModifierNode>() {
  override fun create() = CapturableModifierNode(controller, curAngle)

  override fun update(node: CapturableModifierNode) {
    node.controller = controller
    node.curAngle = curAngle
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CapturableModifierNodeElement) return false

    if (controller != other.controller) return false
    // Unlike ==, compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which
    // matches Float.hashCode.
    if (curAngle.compareTo(other.curAngle) != 0) return false

    return true
  }

  override fun hashCode(): Int {
    var result = controller.hashCode()
    result = 31 * result + curAngle.hashCode()
    return result
  }

  override fun toString(): String {
    return "CapturableModifierNodeElement(controller=$controller, curAngle=$curAngle)"
  }
}
