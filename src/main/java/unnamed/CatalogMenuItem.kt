/*
 * Holds a menu entry's id, name and optional type; toString labels it WallPaperCategory.
 */
package unnamed

data class CatalogMenuItem(val menuId: Long, val name: String, val menuType: String?) {
    override fun toString(): String =
        "WallPaperCategory(menuId=" + menuId + ", name=" + name + ", menuType=" + menuType + ")"
}
