/*
 * Bundles a main view id and a complex view id, each defaulting to -1, with an untyped children
 * map.
 */
package unnamed

data class InsertedViewInfo(
    val mainViewId: Int = -1,
    val complexViewId: Int = -1,
    val children: Map<*, *> = emptyMap<Any?, Any?>()
)
