/*
 * Identifies a widget by menu id and launch resource id; bit 4 of the constructor mask discards
 * the given launch id, so it is stored as null.
 */
package unnamed

class WidgetId(@JvmField val menuId: Long?, launchResourceId: Long?, mask: Int) : WidgetIdentity {
    @JvmField
    val launchResourceId: Long? = if ((mask and 4) != 0) null else launchResourceId

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WidgetId) {
            return false
        }
        return menuId == other.menuId && launchResourceId == other.launchResourceId
    }

    override fun hashCode(): Int {
        val menuId = this.menuId
        val hashCode = (if (menuId == null) 0 else menuId.hashCode()) * 31
        val launchResourceId = this.launchResourceId
        return hashCode + (launchResourceId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Widget(categoryId=null, menuId=$menuId, launchResourceId=$launchResourceId)"
    }
}
