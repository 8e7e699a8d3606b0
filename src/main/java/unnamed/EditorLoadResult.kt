/*
 * Bundles everything an editor load produces, including whether the tutorial was shown.
 */
package unnamed

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import com.dalsaren.worldroid.control.entity.ControlModel

internal data class EditorLoadResult(
    val document: ControlLayoutEditorDocument,
    val model: ControlModel,
    val entities: Map<String, BaseControlItemEntity>,
    val placements: List<LayoutBox>,
    val engine: GridCursor,
    val tutorialShown: Boolean,
)
