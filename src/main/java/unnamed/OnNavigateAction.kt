/*
 * The theme preview's "try it" tap (ThemePreviewPageContent's navigateAction): kind 6 of the grab-bag
 * lambda UiActionRunnable, moved out so the preview joins without that class's other screens.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * invoke reads the six slots back by position with casts and never reads kind, so any kind runs
 * the theme path; a wrong type, or null in first, fourth, fifth or sixth, makes invoke throw.
 */
class OnNavigateAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int
) : Function0<Any> {

    /**
     * Stores the view model first, resId second, pageInstanceId third, scope fourth, navController
     * fifth and the state sixth, with kind 6; invoke relies on this order.
     */
    constructor(
        themeState: State<*>,
        resId: Long?,
        pageInstanceId: String?,
        themeViewModel: ThemePreviewViewModel,
        scope: CoroutineScope,
        navController: NavController
    ) : this(themeViewModel, resId, pageInstanceId, scope, navController, themeState, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        run {
                // The cast checks only that the slot is a State; its element type is unchecked,
                // hence the suppression.
                val themeState = sixth as State<ThemeContent?>
                val resId = second as Long?
                val pageInstanceId = third as String?
                val themeViewModel = first as ThemePreviewViewModel
                val scope = fourth as CoroutineScope
                val navController = fifth as NavController
                // With no theme loaded yet, the tap does nothing.
                val value = themeState.value
                if (value != null) {
                    AnalyticsEventLogger.logEvent("c000_themeview_cli", "use", null, value.id, null, resId, null)
                    // A blank or empty thumbnail is sent to the second event as null.
                    val type = AnalyticsEventLogger.toSegmentName(value.lockType)
                    val slotId = value.id
                    val thumbnail = value.thumbnail
                    AnalyticsEventLogger.logEvent(
                        "c000_material_savecli", "theme", type, slotId, pageInstanceId,
                        if (thumbnail == null || thumbnail.isBlank()) null else thumbnail, resId
                    )
                    val useAction = ThemeUseAction(scope, navController, value, resId, 0)
                    val fallback = ThemeUseFallback(18)
                    val resources = themeViewModel.resources
                    // Non-empty resources start the load block on Dispatchers.IO in
                    // viewModelScope, tied to the view model rather than to the passed scope; null
                    // or empty resources run fallback at once on the calling thread.
                    if (resources != null && !resources.isEmpty()) {
                        themeViewModel.resources.toString()
                        themeViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = ThemeResourceLoadBlock(themeViewModel, useAction, fallback, null)
                        )
                    } else {
                        fallback.invoke()
                    }
                }
        }
        return Unit
    }
}
