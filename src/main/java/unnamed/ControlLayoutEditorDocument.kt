/*
 * Pairs the working layout config with the original, active and deleted component bounds.
 */
package unnamed

internal data class ControlLayoutEditorDocument(
    val workingConfig: JsonObject,
    val originalComponents: List<ElementBounds>,
    val activeComponents: ArrayList<ElementBounds>,
    val deletedIds: List<String>,
)
