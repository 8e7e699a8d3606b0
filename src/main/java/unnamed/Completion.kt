/*
 * Carries an accepted flag, an optional control model and an optional pending-open value.
 */
package unnamed

import com.dalsaren.worldroid.control.entity.ControlModel

internal data class Completion(
    val accepted: Boolean,
    val model: ControlModel?,
    val pendingOpen: Any?
)
