/*
 * Filters state.items into wallpaper, icon and widget groups and loads them with loadingFlow set
 * to true. On the main thread it then passes the results and the save callback to the listener and
 * clears loadingFlow.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runResourcePicker(
    state: LockWallpaperController,
    listener: ResourceListener,
    callback: SaveCallback
) {
    state.loadingFlow.value = true
    val list = state.items.filter {
        it.remark == "phonewallpaper" || it.remark == "phonelockpaper"
    }
    // This is null when no item has the remark icon, and it is passed on unchanged.
    val phoneLockItem = state.items.firstOrNull { it.remark == "icon" }
    val widgetItems = state.items.filter { it.remark == "widget" }

    val flags = state.loadResources(list, phoneLockItem, widgetItems)

    withContext(Dispatchers.Main) {
        listener.initResources(flags, list, phoneLockItem, widgetItems)

        listener.setSaveCallback(callback)
        state.loadingFlow.value = false
    }
}
