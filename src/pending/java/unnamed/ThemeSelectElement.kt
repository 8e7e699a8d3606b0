/*
 * Modifier element for a theme select control. getBuffer builds a ThemeSelectNode from the
 * element's fields, and setBuffer pushes the current fields into an existing node. equals and
 * hashCode cover the same fields, and hashCode also mixes in the fixed false tri-state flag.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0

class ThemeSelectElement(
    val enabled: Boolean,
    val source: InteractionTracker?,
    val onChange: IndicationProvider?,
    val checked: Boolean,
    val colors: ThemeColors,
    val function: Function0<Unit>,
) : ModifierElement<ThemeSelectNode>() {
    override fun getBuffer(): Modifier.Node {
        val node = ThemeSelectNode(source, onChange, isTriState = false, checked, null, colors = colors, onChange = function)
        node.enabled = enabled
        return node
    }

    override fun equals(other: Any?): Boolean {
       if (this===other) return true
        if (other===null) return false
        if (other.javaClass !== ThemeSelectElement::class.java) return false
        val otherElement = other as ThemeSelectElement
        if (this.enabled != otherElement.enabled) {
            return false
        } else if (this.source != otherElement.source) {
            return false
        } else if (this.onChange != otherElement.onChange) {
            return false
        } else if (this.checked != otherElement.checked) {
            return false
        } else if (this.colors != otherElement.colors) {
            return false
        } else {
            // The callback is compared by reference, so a new lambda instance makes two elements
            // unequal even when every other field matches.
            return this.function === otherElement.function
        }
    }

    override fun setBuffer(node: Modifier.Node) {
        node as ThemeSelectNode
        // Enabled is assigned directly, and invalidateNode runs only when it changes; all other
        // fields go through update on every call.
        if (node.enabled != this.enabled) {
            node.enabled = this.enabled
            invalidateNode(node)
        }

        node.update(this.source, this.onChange, false, this.checked, null, this.colors, this.function)
    }

    override fun hashCode(): Int {
        var result = this.enabled.hashCode()
        result = result * 31 + this.source.hashCode()
        result = result * 31 + this.onChange.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + checked.hashCode()
        result = result * 31 + colors.hashCode()
        result = result * 31 + function.hashCode()
        return result
    }
}
