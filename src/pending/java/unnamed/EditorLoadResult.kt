/*
 * Bundles everything an editor load produces, including whether the tutorial was shown.
 */
package unnamed

import com.dalsaren.worldroid.control.entity.ControlModel

data class EditorLoadResult(
    val document: Document,
    val model: ControlModel,
    val entities: Map<*, *>,
    val placements: List<*>,
    val engine: EditorEngine,
    val tutorialShown: Boolean,
)
