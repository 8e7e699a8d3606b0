/*
 * Bundles a resource id with an untyped list of specs and an untyped map of parameters as one
 * immutable value.
 */
package unnamed

data class FilterUiRestoreData(
    val resourceId: Long,
    val specs: List<*>,
    val params: Map<*, *>,
)
