/*
 * Turns one numeric action code into an editor command. Each branch first logs an analytics event
 * with the stored status, then changes the DiyEditorViewModel's diyStateFlow, uiStateFlow or edit
 * mode. An instance is a no-argument function, so it can be passed straight to a click handler.
 * The secondary constructor only reorders the same four arguments. Codes 2, 3 and 6 hand their
 * work to launched coroutines, so their effect lands after invoke returns.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DiyEditAction(
    private val viewModel: DiyEditorViewModel,
    private val param: ErrorParams,
    private val stickerStatus: String,
    private val id: Int
) : () -> Unit {

    constructor(
        param: ErrorParams,
        stickerStatus: String,
        viewModel: DiyEditorViewModel,
        id: Int
    ) : this(viewModel, param, stickerStatus, id)

    override fun invoke() {
        when (id) {
            0 -> {
                param.trackThirdPartyClick(stickerStatus, "diy_sticker", "done", extra = null)
                viewModel.confirmStickerEdit()
            }

            11 -> {
                param.trackWallpaperSection(stickerStatus, "diy_sticker", "done")
                viewModel.exitStickerEdit()
            }

            12 -> {
                param.trackWallpaperSection(stickerStatus, "diy_bg", "done")
                viewModel.resetToNone()
            }

            1 -> {//照片-旋转
                param.trackWallpaperSection(stickerStatus, "diy_photo", "rotate")
                val index = viewModel.selectedIndex
                if (index != -1) {
                    // A selectedIndex of -1 means nothing is selected. getOrNull also leaves the
                    // state unchanged if the index has fallen outside the list. Rotation wraps
                    // around: 270 + 90 = 360 becomes 0, while 180 + 90 stays 270.
                    viewModel.diyStateFlow.update {
                        val list = it.items.toMutableList()
                        val item = list.getOrNull(index) ?: return@update it
                        list[index] = item.copy(rotation = (item.rotation + 90f).let { r -> if (r >= 360f) r - 360f else r })
                        it.copy(items = list)
                    }
                    viewModel.dirty = true
                }
            }

            2 -> {//照片-翻转
                param.trackWallpaperSection(stickerStatus, "diy_photo", "horiz_flip")
                val index = viewModel.selectedIndex
                if (index != -1) {
                    // The flip runs on the IO dispatcher. true is passed for this horizontal case
                    // and false for the vertical case below.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        diyFlipJob(viewModel, index, true)
                    }
                }
            }

            3 -> {//照片-翻转
                param.trackWallpaperSection(stickerStatus, "diy_photo", "vert_flip")
                val index = viewModel.selectedIndex
                if (index != -1) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        diyFlipJob(viewModel, index, false)
                    }
                }
            }

            4 -> {//照片-缩小
                param.trackWallpaperSection(stickerStatus, "diy_photo", "zoom_out")
                // 0.8 and 1.25 are reciprocals (0.8 × 1.25 = 1), so zooming out and then in
                // returns an element to its earlier scale.
                viewModel.scaleSelected(0.8f)
            }

            5 -> {//照片-放大
                param.trackWallpaperSection(stickerStatus, "diy_photo", "zoom_in")
                viewModel.scaleSelected(1.25f)
            }

            6 -> {//照片-滤镜
                param.trackWallpaperSection(stickerStatus, "diy_photo", "filter")
                val currentSelected = viewModel.selectedIndex
                // Falls back to the last image element when nothing is selected. With no image at
                // all, the index stays -1 and the selection becomes NoSelection.
                val selected = viewModel.diyStateFlow.value.items.indexOfLast { it.type == ElementType.Image }
                val selectedIndex = if (currentSelected != -1) currentSelected else selected
                // The cache and the filter are cleared before the new selection is set and the
                // filter job starts, so the job begins from a reset filter.
                viewModel.resourceCache.clear()
                viewModel.resetFilter()
                viewModel.selectSticker(selectedIndex)
                viewModel.uiStateFlow.update { state ->
                    state.copy(
                        activePanel = EditMode.Filter,
                        selection = if (selectedIndex != -1) ElementSelection(selectedIndex) else NoSelection
                    )
                }
                // viewModelScope runs on the main dispatcher by default, unlike the IO launches
                // used for flipping.
                viewModel.viewModelScope.launch {
                    diyFilterJob(true, selectedIndex, viewModel)
                }
            }

            7 -> {//照片-完成
                param.trackWallpaperSection(stickerStatus, "diy_photo", "done")
                viewModel.recycleBitmaps()
                viewModel.resetToNone()
            }

            8 -> {// 一级菜单-照片
                AnalyticsTracker.logEvent(
                    name = "c000_diywallpaper_first_cli",
                    action = "diy_photo",
                    category = param.category,
                    status = stickerStatus
                )
                // Preselects the last image element, if there is one, as the Photo panel opens.
                val imgIndex = viewModel.diyStateFlow.value.items.indexOfLast { it.type == ElementType.Image }
                val selection = if (imgIndex != -1) ElementSelection(imgIndex) else NoSelection
                viewModel.uiStateFlow.update { it.copy(activePanel = EditMode.Photo, selection = selection) }
            }

            9 -> {//一级菜单-背景
                AnalyticsTracker.logEvent(
                    name = "c000_diywallpaper_first_cli",
                    action = "diy_bg",
                    category = param.category,
                    status = stickerStatus
                )
                viewModel.setEditMode(EditMode.Background)
            }

            10 -> {//一级菜单-贴纸
                AnalyticsTracker.logEvent(
                    name = "c000_diywallpaper_first_cli",
                    action = "diy_sticker",
                    category = param.category,
                    status = stickerStatus
                )
                viewModel.setEditMode(EditMode.StickerAdd)
            }

            else -> {
                // Any code outside 0 to 12 ends up here. Unlike code 10, it only switches
                // activePanel and leaves the current selection as it is.
                param.trackThirdPartyClick(stickerStatus, "diy_sticker", "add_sticker", extra = null)
                viewModel.uiStateFlow.update { it.copy(activePanel = EditMode.StickerAdd) }
            }
        }
    }
}
