/*
 * Runs one of three coroutine bodies chosen by kind. The function takes two arguments: invoke
 * builds a fresh copy with create, passing the second argument as the completion, and runs it with
 * Unit. create copies the captured success, input and state values and ignores its value argument.
 * Kind 0 dispatches a request when a lifecycle is resumed. Kind 1 reads results that other screens
 * left in an ArgumentsBundle, applies each to a WidgetEditViewModel and removes the key it
 * handled. Any other kind shows the wallpaper outcome and turns the loading state off.
 */
package unnamed

import android.net.Uri

import com.dalsaren.worldroid.ui.edit.cropvideo.CropVideoResult
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize

import java.io.File

/**
 * Coroutine block with three uses selected by [kind]: a lifecycle-gated request (0),
 * applying results handed back to the widget editor (1) and finishing a wallpaper apply (2).
 */
class WidgetResultContinuation : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * 0 and 1 select their own bodies, and every other value runs runCase2.
     */
    val kind: Int
    val success: Boolean
    val input: Any?
    val state: Any?

    constructor(bundle: ArgumentsBundle?, success: Boolean, viewModel: WidgetEditViewModel, completion: ContinuationRef?) : super(2, completion) {
        // The bundle-based constructor always selects the bundle-handling body.
        kind = 1
        input = bundle
        this.success = success
        state = viewModel
    }

    constructor(kind: Int, completion: ContinuationRef?, input: Any?, state: Any?, success: Boolean) : super(2, completion) {
        this.kind = kind
        this.success = success
        this.input = input
        this.state = state
    }

    /**
     * Each branch rebuilds the block with the same captured fields, so one instance can be invoked
     * more than once.
     */
    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef = when (kind) {
        0 -> WidgetResultContinuation(0, completion, input, state, success)
        1 -> WidgetResultContinuation(input as ArgumentsBundle?, success, state as WidgetEditViewModel, completion)
        else -> WidgetResultContinuation(2, completion, input, state, success)
    }

    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> runCase0(result)
        1 -> runCase1(result)
        else -> runCase2(result)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as ContinuationRef?, p1) as WidgetResultContinuation).invokeSuspend(Unit)

    /**
     * Dispatches request 2 once the lifecycle owner is at least resumed, when [success] is false
     * and the feature is not disabled.
     */
    private fun runCase0(result: Any?): Any? {
        throwIfFailure(result)
        // The enum comparison passes for RESUMED and any later state. All three conditions must
        // hold before request 2 is dispatched.
        if (!success && (input as CurrentValue).lifecycle.currentState >= LifecycleState.RESUMED && !FeatureFlags.disabled) {
            (state as WidgetUpdateHolder).handler.dispatch(2)
        }
        return Unit
    }

    /**
     * Applies results that other screens stored in the [ArgumentsBundle] to the widget editor
     * and removes every handled key.
     */
    private fun runCase1(result: Any?): Any? {
        // The flows are read before the result is checked. The widget type and the single-audio
        // value are taken from them later.
        val viewModel = state as WidgetEditViewModel
        val desktopAudioFlow = viewModel.selectedWidgetFlow
        val widgetFlow = viewModel.widgetDetail
        throwIfFailure(result)

        // With no bundle, or when success is false, the method returns before touching any key, so
        // the results stay in the bundle.
        val bundle = input as ArgumentsBundle?
        if (bundle == null) return Unit

        val store = bundle.store
        if (!success) return Unit

        // Cropped image result, applied according to the pending edit action
        if (store.valueMap.containsKey("crop_temp_bitmap_uri")) {
            val uri = bundle.get("crop_temp_bitmap_uri") as String?
            if (uri != null) {
                // The pending action decides where the cropped image goes. With no pending action
                // the uri is ignored, but the action is still cleared afterwards.
                when (viewModel.resultHolder) {
                    null -> {}
                    PendingEditAction.REPLACE_IMAGE -> {
                        val path = WidgetEditViewModel.toAbsolutePath(uri)
                        viewModel.currentWidget().photoMap["replaceImage"] = path
                        viewModel.updateWidget(viewModel.currentWidget())
                    }
                    PendingEditAction.ADD_PHOTO -> {
                        val albumPhotos = viewModel.albumPhotosFlow
                        val size = albumPhotos.value.size
                        val index = viewModel.pendingIndex
                        // The index must point into the current album list. For example, with 3
                        // photos a pendingIndex of 3 is ignored, and pendingIndex is not reset.
                        if (index in 0 until size) {
                            // Update the photo's crop path in the current album list
                            val path = WidgetEditViewModel.toAbsolutePath(uri)
                            // Compare-and-set loop: it copies the current list, sets the crop path
                            // and retries if another writer replaced the list in the meantime.
                            while (true) {
                                val currentList = albumPhotos.value
                                val newList = ArrayList(currentList)
                                newList[viewModel.pendingIndex].setCropPath(path)
                                if (albumPhotos.compareAndSet(currentList, newList)) break
                            }
                            viewModel.applyAlbumPhotos()
                            viewModel.pendingIndex = -1
                        }
                    }
                    PendingEditAction.BACKGROUND -> {
                        // Stored relative to the app's external files directory
                        val context = AppContextHolder.context()
                        var relativePath = ""
                        val externalFilesDir = context.getExternalFilesDir("")
                        val basePath = externalFilesDir?.path ?: ""
                        val uriPath = Uri.parse(uri).path
                        if (uriPath != null) {
                            relativePath = uriPath.replace(basePath, "").removePrefix(File.separator)
                        }
                        val customize = CustomizeMapper.fromWidget(viewModel.currentWidget())
                        // The relative path is written into the customize copy's backgroundColor
                        // field and then published through customizeFlow.
                        customize.backgroundColor = relativePath
                        viewModel.customizeFlow.value = customize
                        viewModel.updateWidget(viewModel.currentWidget())
                    }
                    PendingEditAction.NOTIFICATION_COVER -> {
                        val widgetType = widgetFlow.value?.widgetEntity?.widgetType
                        val path = WidgetEditViewModel.toAbsolutePath(uri)
                        // A multi-audio widget keeps one audio entry per selected item, keyed by
                        // the item's name and created if missing. Other widgets update the single
                        // audio value with a copy.
                        if (WidgetType.multiDesktopAudio == widgetType) {
                            val item = viewModel.getSelectedItem()
                            if (item != null) {
                                val itemKey = item.name
                                var audio = viewModel.currentWidget().multiDesktopAudioMap[itemKey] as EditDesktopAudio?
                                if (audio == null) {
                                    audio = EditDesktopAudio(true)
                                }
                                audio.notificationCoverType = 1
                                audio.notificationCover = path
                                viewModel.currentWidget().multiDesktopAudioMap[itemKey] = audio
                                viewModel.updateWidget(viewModel.currentWidget())
                            }
                        } else {
                            val audio = desktopAudioFlow.value as EditDesktopAudio?
                            if (audio != null) {
                                viewModel.updateEditDesktopAudio(audio.copy(notificationCover = path, notificationCoverType = 1))
                            }
                        }
                    }
                    PendingEditAction.AUDIO_COVER -> {
                        val widgetType = widgetFlow.value?.widgetEntity?.widgetType
                        val path = WidgetEditViewModel.toAbsolutePath(uri)
                        if (WidgetType.multiDesktopAudio == widgetType) {
                            val items = viewModel.audioItemsFlow.value
                            var selected = -1
                            // A null selected index stays -1, which gives no slot and leaves the
                            // widget unchanged.
                            val selectedIndex = viewModel.selectedAudioIndexFlow.value
                            if (selectedIndex != null) {
                                selected = selectedIndex
                            }
                            // Bounds check on the selection. For example, with 2 items a selected
                            // index of 2 gives null.
                            val slot = if (selected >= 0 && selected < items.size) items[selected].slot else null
                            if (slot != null) {
                                viewModel.currentWidget().photoMap[slot.name] = path
                                viewModel.updateWidget(viewModel.currentWidget())
                            }
                        }
                    }
                }
                // Cleared after any non-null uri, so a later crop result is not applied with a
                // stale action.
                viewModel.resultHolder = null
            }
            // Each key is removed even when its value was null, so the same result is not handled
            // twice.
            bundle.remove("crop_temp_bitmap_uri")
        }
        // Widget customize result
        if (store.valueMap.containsKey("edit_widget_new_customize")) {
            val json = bundle.get("edit_widget_new_customize") as String?
            if (json != null) {
                // The JSON is decoded into a WidgetCustomize, which replaces the editor's
                // customize before the widget is refreshed.
                viewModel.setCustomize(JsonCodec.fromJson(WidgetCustomize::class.java, JsonEngine(), json) as WidgetCustomize)
                viewModel.updateWidget(viewModel.currentWidget())
            }
            bundle.remove("edit_widget_new_customize")
        }

        // Todo category result
        if (store.valueMap.containsKey("todo_category_id")) {
            val number = bundle.get("todo_category_id") as Long?
            if (number != null) {
                val categoryId = number.toLong()
                val scope = viewModel.viewModelScope
                // Two independent coroutines start here, one on the background dispatcher and one
                // on the scope's default. Nothing orders them relative to each other.
                scope.launch(BackgroundDispatcher.INSTANCE, block = ViewModelTask(viewModel, null, 0))
                viewModel.viewModelScope.launch(block = LongValueTask(categoryId, viewModel, null, 4))
            }
            bundle.remove("todo_category_id")
        }

        // Cropped audio result
        if (store.valueMap.containsKey("crop_audio_data")) {
            val json = bundle.get("crop_audio_data") as String?
            if (json != null) {
                val cropResult = JsonCodec.fromJson(CropVideoResult::class.java, JsonEngine(), json) as CropVideoResult
                cropResult.toString()
                // Stored on the audio entry together with the crop's duration.
                val audioPath = WidgetEditViewModel.toAbsolutePath(cropResult.audioPath)
                val value = widgetFlow.value
                val widgetEntity = value?.widgetEntity
                val widgetType = widgetEntity?.widgetType
                // Same per-item or single-value split as the notification cover case.
                if (WidgetType.multiDesktopAudio == widgetType) {
                    val item = viewModel.getSelectedItem()
                    if (item != null) {
                        val itemKey = item.name
                        var audio = viewModel.currentWidget().multiDesktopAudioMap[itemKey] as EditDesktopAudio?
                        if (audio == null) {
                            audio = EditDesktopAudio(true)
                        }
                        audio.audioType = 1
                        audio.audioPath = audioPath
                        audio.audioDuration = cropResult.duration
                        viewModel.currentWidget().multiDesktopAudioMap[itemKey] = audio
                        viewModel.updateWidget(viewModel.currentWidget())
                    }
                } else {
                    val value = desktopAudioFlow.value as EditDesktopAudio?
                    if (value != null) {
                        viewModel.updateEditDesktopAudio(value.copy(audioType = 1, audioPath = audioPath, audioDuration = cropResult.duration))
                    }
                }
            }
            bundle.remove("crop_audio_data")
        }

        // Sticker add result
        if (store.valueMap.containsKey("widget_add_sticker_result")) {
            // The value is passed to the task even when it is null.
            val sticker = bundle.get("widget_add_sticker_result") as String?
            val scope = viewModel.viewModelScope
            scope.launch(BackgroundDispatcher.INSTANCE, block = StringValueTask(sticker, viewModel, null, 7))
            bundle.remove("widget_add_sticker_result")
        }

        return Unit
    }

    /**
     * Shows the wallpaper result message and clears the in-progress state.
     */
    private fun runCase2(result: Any?): Any? {
        // Loading is switched off in both outcomes. Only the message and the view model reset
        // depend on success.
        val loading = state as ToggleState<Boolean>
        throwIfFailure(result)
        // On success the wallpaper view model's state is reset before the success message is
        // shown.
        if (success) {
            (input as WallpaperViewModel2).resetState()
            WallpaperUtils.showToast(com.dalsaren.worldroid.R.string.set_wallpaper_success)
            WallpaperScreens.setStateValue(loading, false)
        } else {
            WallpaperUtils.showToast(com.dalsaren.worldroid.R.string.set_wallpaper_fail)
            WallpaperScreens.setStateValue(loading, false)
        }
        return Unit
    }
}
