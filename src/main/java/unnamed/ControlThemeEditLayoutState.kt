/*
 * Holds one immutable snapshot of the control-layout editor: the loaded model, entities keyed by
 * id, box placements, deletion and appearance id sets, drag origin, and flags for preview, add
 * sheet, tutorial and saving.
 */
package unnamed

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import com.dalsaren.worldroid.control.entity.ControlModel

data class ControlThemeEditLayoutState(
    val model: ControlModel? = null,
    val itemEntities: Map<String, BaseControlItemEntity> = mapOf(),
    val placements: List<LayoutBox> = listOf(),
    val deletedIds: List<String> = listOf(),
    val deletingIds: Set<String> = setOf(),
    val appearingIds: Set<String> = setOf(),
    val draggedId: String? = null,
    val dragOrigin: LayoutBox? = null,
    val preview: Boolean = false,
    val addSheetVisible: Boolean = false,
    val tutorialStep: Int? = null,
    val saving: Boolean = false,
) {
    /**
     * Looks up each deleted id in order and drops ids with no entity, so deletedIds [a, b] with
     * only b mapped yields just b's entity.
     */
    val resolveItemEntities get() = deletedIds.mapNotNull { itemEntities[it] }
}
