/*
 * Builds the selectable theme icon list for a theme, matches each icon to an installed app, and
 * publishes the list to themeIconsState. The theme's icon-lock settings are stored first, and an
 * empty sorted result ends the call early. A bundled JSON asset maps each icon key to candidate
 * apps, tried in order. After publishing, an ad load task may be started for the APPLY_THEME
 * placement.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.install.icon.AppItem
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import java.io.BufferedReader
import java.io.InputStreamReader

suspend fun ShortcutPinViewModel.loadThemeIcons(
    content: ThemeContent,
    resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
) {
    // These two fields decide the selection limit applied further down.
    limitEnabled = content.themeMoreInfo.iconlock_switch
    maxIcons = content.themeMoreInfo.iconlock_num

    val sorted = loadSortedApps(resource).withIconFiles(resource)
    if (sorted.isEmpty()) return

    val context = WidgetUtils3.getAppContext()
    // Any failure while opening or parsing the asset gives an empty map, so every icon ends with a
    // null appInfo instead of aborting the load.
    val keyToAppMap: Map<String, List<AppItem>> = try {
        val reader = BufferedReader(InputStreamReader(context.assets.open("theme/app_key.json"), Charsets.UTF_8), 8192)
        reader.use {
            // A null result from Gson, for example from empty content, also becomes an empty map.
            Gson().fromJson(it, AppKeyTypeRef())
        } ?: emptyMap()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyMap()
    }

    // With the lock off, at most 5 icons start selected.
    val iconLimit = if (limitEnabled) maxIcons else 5

    // Each pair gives the lookup key, which also becomes the fileName, and the value stored as
    // filePath.
    val themeIcons = sorted.map { (key, label) ->
        val candidates = keyToAppMap[key]
        // The first candidate that resolves to an AppInfo wins. A key missing from the map gives
        // null.
        val installed = candidates?.firstNotNullOfOrNull { item ->
            when (item.type) {
                // Type 0 treats target as a package name. If the package isn't installed, null
                // lets the next candidate be tried.
                0 -> {
                    val context1 = WidgetUtils3.getAppContext()
                    val target = item.target
                    try {
                        val pm = context1.packageManager
                        val info = pm.getApplicationInfo(target, 0)
                        AppInfo(
                            appName = pm.getApplicationLabel(info).toString(),
                            packageName = info.packageName!!,
                            icon = pm.getApplicationIcon(info)!!,
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                }
                // Type 1 treats target as a symbolic role resolved through an intent or a known
                // package list. An unknown role or any exception gives null.
                1 -> {
                    val context1 = WidgetUtils3.getAppContext()
                    val target = item.target
                    val packageManager = context1.packageManager
                    try {
                        when (target) {
                            "camera" -> ShortcutPinViewModel.findAppByIntent(
                                packageManager,
                                Intent("android.media.action.IMAGE_CAPTURE"),
                            )
                            "calculator" -> ShortcutPinViewModel.findAppByPackages(
                                packageManager,
                                SystemAppPackages.calculator,
                            )
                            "contacts" -> ShortcutPinViewModel.findAppByIntent(
                                packageManager,
                                Intent("android.intent.action.VIEW", ContactsContract.Contacts.CONTENT_URI),
                            )
                            "calendar" -> {
                                val intent = Intent("android.intent.action.MAIN")
                                intent.addCategory("android.intent.category.APP_CALENDAR")
                                ShortcutPinViewModel.findAppByIntent(packageManager, intent)
                            }
                            "file" -> ShortcutPinViewModel.findAppByPackages(
                                packageManager,
                                SystemAppPackages.files,
                            )
                            "album" -> {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.setType("image/*")
                                ShortcutPinViewModel.findAppByIntent(packageManager, intent)
                            }
                            "clock" -> ShortcutPinViewModel.findAppByIntent(
                                packageManager,
                                Intent("android.intent.action.SHOW_ALARMS"),
                            )
                            "phone" -> ShortcutPinViewModel.findAppByIntent(
                                packageManager,
                                Intent("android.intent.action.DIAL"),
                            )
                            "message" -> {
                                val intent = Intent("android.intent.action.MAIN")
                                intent.addCategory("android.intent.category.APP_MESSAGING")
                                ShortcutPinViewModel.findAppByIntent(packageManager, intent)
                            }
                            "weather" -> ShortcutPinViewModel.findAppByPackages(
                                packageManager,
                                SystemAppPackages.weather,
                            )
                            "settings" -> ShortcutPinViewModel.findAppByIntent(
                                packageManager,
                                Intent("android.settings.SETTINGS"),
                            )
                            else -> null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                else -> null
            }
        }
        ThemeIconItem(fileName = key, filePath = label, isSelected = false, appInfo = installed)
    }

    val filteredIcons = themeIcons.sortedWith(ItemComparator(3))
    // Selection counts positions in the whole sorted list. Example: with a limit of 5, an icon
    // without an app at index 2 is not selected and still uses a slot, and an installed app at
    // index 5 stays unselected.
    val stateList = filteredIcons.mapIndexed { idx, item ->
        val enabled = item.appInfo != null && idx < iconLimit
        ThemeIconContent(data = item.copy(isSelected = enabled))
    }
    // Runs before the new list is published to themeIconsState.
    this.updateIconSelection(ArrayList<Any>(stateList))

    themeIconsState.value = stateList

    val promoPosition = AdPlacement.APPLY_THEME
    val currentState = stepState.value
    // No ad is attempted for subscribers, for lists of 5 or fewer icons, or when the current ad
    // style disallows this placement.
    if (
        currentState == LoadState2.InSubscribe ||
        stateList.size <= 5 ||
        !ControlCenterUtils.resolveAdStyle(AdStyleManager.currentAdStyle, promoPosition).allowed
    ) {
        return
    }

    val loadStyle = AdStyleManager.styleFlow(promoPosition)
    AdShowManager.tryShow(AdLoadTask(this, stateList, loadStyle, 1))
}
