package unnamed

import android.content.pm.PackageManager
import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.app.AppResult
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIcon
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconContent

/**
 * The app chosen on the app select page comes back to the install page (block 26 of the
 * MultiStepSuspendTask2 grab-bag, moved out): the chosen package's app becomes the app of the icon
 * at the model's selectedIndex. firstArg is the AppResult JSON, secondArg the install page's model.
 */
class AppSelectResultTask(@JvmField val firstArg: Any?, @JvmField val secondArg: Any?) {
    operator fun invoke(): Any? {
                try {
                    val json = firstArg as String
                    val appResult = Gson().fromJson(json, TypeToken.get(AppResult::class.java)) as AppResult
                    val packageManager = AppGlobals.application().packageManager

                    val ai = packageManager.getApplicationInfo(appResult.packageName, 0)
                    val appName = packageManager.getApplicationLabel(ai).toString()
                    val icon = packageManager.getApplicationIcon(ai)

                    val appInfo = AppInfo(appName, appResult.packageName, icon)

                    val vm = secondArg as ShortcutPinViewModel
                    val iconsState = vm.iconsState
                    // Retry until the icon list is replaced without a concurrent change
                    do {
                        val current = iconsState.value
                        val updated = (current as List<*>).mapIndexed { index, it ->
                            val themeIcon = it as ThemeIcon
                            if (index == vm.selectedIndex && themeIcon is ThemeIconContent) {
                                ThemeIconContent(themeIcon.item.copy(appInfo = appInfo))
                            } else {
                                themeIcon
                            }
                        }
                    } while (!iconsState.compareAndSet(current, updated))

                } catch (exception: PackageManager.NameNotFoundException) {
                    // An uninstalled package leaves the icon list unchanged; JSON errors are not
                    // caught here.
                    exception.printStackTrace()
                }

                return Unit
    }
}
