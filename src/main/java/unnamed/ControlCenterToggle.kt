package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The settings page's control-centre row: case 4 of the first commit's UiActionRunnable, moved out. */
class ControlCenterToggle(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
) : Function0<Any> {
    override fun invoke(): Any {
        val controlCenter = first as ProfileNavigator
        val context = second as Context
        val scope = third as CoroutineScope
        val enabled = fourth as MutableState<Boolean>
        val launching = fifth as MutableState<Boolean>
        val content = sixth as Function0<*>
        // When enabled, this clears the stored control-center settings, stops the service
        // and refreshes status. Otherwise it launches only if no launch is pending.
        // launching stays true here, so repeat taps do nothing until it is reset
        // elsewhere.
        if (enabled.value) {
            context.getSharedPreferences("control_center_preferences", 0).edit {
                remove("control_center_applied")
                remove("control_center_folder_path")
            }
            ControlCenterAccessibilityService.instance?.disable()
            controlCenter.refreshStatus(context)
            ToastUtils.show(R.string.control_center_disabled)
        } else if (!launching.value) {
            launching.value = true
            scope.launch(block = ControlCenterLaunch(content, launching))
        }
        return Unit
    }
}

/** The control-centre row's start (its coroutine has no body in the first commit): runs the page's
 *  onControlCenterClick, then lets the row be tapped again. */
class ControlCenterLaunch(private val content: Function0<*>, private val launching: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            content.invoke()
        } finally {
            launching.value = false
        }
    }
}
