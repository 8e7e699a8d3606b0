package unnamed

import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.app.AppResult
import androidx.navigation.NavHostController

/**
 * A tap on an app of the app select page (case 25 of the TaskDispatcher grab-bag, moved out): the
 * app goes back to the install page as AppResult JSON in its entry's saved state, and the page
 * closes. first is the AppInfo, second the navigator.
 */
class AppSelectClick(@JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        run {
                // Serializes the chosen app into the saved state of the navigator's entry, then navigates.
                val gson = Gson()
                val appInfo = first as AppInfo
                val appResult = AppResult(
                    appInfo.packageName,
                    appInfo.appName
                )
                val innerNav = second as NavHostController
                val json = gson.toJson(appResult)
                // The JSON is written under "theme_app_select_result" before popBackStack() runs. If
                // there is no previous entry the result is dropped, but popBackStack() still runs.
                innerNav.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("theme_app_select_result", json)
                innerNav.popBackStack()
                Unit
        }
    }
}
