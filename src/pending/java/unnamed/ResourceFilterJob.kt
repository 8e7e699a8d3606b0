/*
 * Splits the resources by remark into wallpapers, one icon and widgets, builds states from them,
 * then applies them on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在协程中按资源类型分流（壁纸/图标/Widget），构造结果并在主线程应用。
 */
internal suspend fun ThemeViewModel.filterResources(
    scope: ThemeResourceScope,
    dispatcher: ThemeLoader
) {
    loading.value = true

    // 按 remark 分流
    val wallpapers = resources.filter { it.remark == "phonewallpaper" || it.remark == "phonelockpaper" }
    // find keeps only the first icon match, or null if there is none.
    val iconResource = resources.find { it.remark == "icon" }
    val widgets = resources.filter { it.remark == "widget" }

    // This runs on the caller's dispatcher; only the apply step switches to Main.
    val states = buildStates(wallpapers, iconResource, widgets)

    // 切换到主线程应用结果
    withContext(Dispatchers.Main) {
        applyResources(states, scope, wallpapers, iconResource, widgets, dispatcher)
    }
}
