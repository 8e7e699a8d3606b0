/*
 * Describes a widget module; withResources returns a copy of a module that has a different
 * resource list.
 */
package unnamed

data class WidgetModule(
    val id: Long,
    val name: String,
    val type: String?,
    val displayCate: Boolean,
    val resources: List<Any>,
) {
    companion object {
        fun withResources(module: WidgetModule, list: ArrayList<Any>): WidgetModule {
            return WidgetModule(module.id, module.name, module.type, module.displayCate, list)
        }
    }
}
