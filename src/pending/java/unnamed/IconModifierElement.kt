/*
 * Holds the seven settings for an icon modifier node and keeps an existing node in step with them.
 * getBuffer builds a fresh node from all seven values. setBuffer compares them with the node it is
 * given, writes only the ones that differ, and clears caches and triggers refreshes to match.
 * equals and hashCode use the same seven fields.
 */
package unnamed

import androidx.compose.ui.Modifier

class IconModifierElement(
    val themeName: String,
    val stickerLayout: TextStyle3,
    val iconSpec: IconSpec,
    val tintColor: Int,
    val showBadge: Boolean,
    val minIconCount: Int,
    val maxIconCount: Int,
) : HolderBase() {

    override fun getBuffer(): Modifier.Node {
        val node = IconModifierNode()
        node.themeName = themeName
        node.stickerLayout = stickerLayout
        node.iconSpec = iconSpec
        node.tintColor = tintColor
        node.showBadge = showBadge
        node.minIconCount = minIconCount
        node.maxIconCount = maxIconCount
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconModifierElement) return false

        if (themeName != other.themeName) return false
        if (stickerLayout != other.stickerLayout) return false
        if (iconSpec != other.iconSpec) return false
        if (tintColor != other.tintColor) return false
        if (showBadge != other.showBadge) return false
        if (minIconCount != other.minIconCount) return false
        if (maxIconCount != other.maxIconCount) return false

        return true
    }

    override fun setBuffer(target: Modifier.Node) {
        val node = target as IconModifierNode
        val oldLayout = node.stickerLayout
        // Colour counts as changed only for a different layout instance whose spanStyle differs.
        // Passing the same instance skips the comparison.
        val colorChanged = stickerLayout !== oldLayout && !stickerLayout.spanStyle.isSameAs(oldLayout.spanStyle)
        var layoutFlag = false
        val themeNameChanged = node.themeName != themeName
        if (themeNameChanged) {
            node.themeName = themeName
            // Dropping the cached label forces it to be rebuilt for the new theme name.
            node.cachedLabel = null
        }
        // The old layout is compared before it is overwritten on the next line.
        if (!node.stickerLayout.hasSameLayout(stickerLayout)) layoutFlag = true
        node.stickerLayout = stickerLayout
        if (node.maxIconCount != maxIconCount) {
            node.maxIconCount = maxIconCount
            layoutFlag = true
        }
        if (node.minIconCount != minIconCount) {
            node.minIconCount = minIconCount
            layoutFlag = true
        }
        if (node.showBadge != showBadge) {
            node.showBadge = showBadge
            layoutFlag = true
        }
        if (node.iconSpec != iconSpec) {
            node.iconSpec = iconSpec
            layoutFlag = true
        }
        if (node.tintColor != tintColor) {
            node.tintColor = tintColor
            layoutFlag = true
        }
        // Any change, colour included, invalidates the cached shape.
        if (colorChanged || themeNameChanged || layoutFlag) {
            node.cachedShape = null
        }
        // The holder is updated only for theme or layout changes. A colour-only change leaves it
        // as it is.
        if (themeNameChanged || layoutFlag) {
            node.bufferHolder().update(
                node.themeName,
                node.stickerLayout,
                node.iconSpec,
                node.tintColor,
                node.showBadge,
                node.minIconCount,
                node.maxIconCount,
            )
        }
        // A detached node only has its fields and caches updated here, with no reset or refresh.
        if (node.attached) {
            // A colour change resets the layout only when a bitmap is already cached.
            if (themeNameChanged || (colorChanged && node.cachedBitmap != null)) {
                WidgetUtils3.resetLayout(node)
            }
            if (themeNameChanged || layoutFlag) {
                ColorConverter.applyTint(node)
                SignatureBase.refreshNode(node)
            }
            if (colorChanged) {
                SignatureBase.refreshNode(node)
            }
        }
    }

    override fun hashCode(): Int {
        var result = themeName.hashCode()
        result = 31 * result + stickerLayout.hashCode()
        result = 31 * result + iconSpec.hashCode()
        result = 31 * result + tintColor
        result = 31 * result + showBadge.hashCode()
        result = 31 * result + minIconCount
        result = 31 * result + maxIconCount
        // The last multiply keeps hashes consistent with equals, because all seven fields feed the
        // result.
        return 31 * result
    }
}
