/*
 * Builds the preview widget list for a saved widget session and publishes it to the edit view
 * model. The session's request data is copied into view model fields, a widget entity is created
 * from it, and any customization JSON is applied before the template items are read. Items may be
 * narrowed to the saved widget's match, and the selected index is chosen. Each item then gets its
 * own customize object, with a bubbles configuration for bubbles widgets, before it is built.
 * Finally the list is published, the index is selected and the preview is refreshed.
 */
package unnamed

import unnamed.Gson
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig
import java.io.File

/**
 * Loads the widget described by [session], applies any saved customization and
 * publishes one preview widget per item of the widget's template.
 */
suspend fun WidgetEditViewModel.loadWidgetList(session: SavedWidgetEntity) {
    val request = loadWidgetData(session) ?: return

    // valueOf throws on a name that matches no constant, so an unknown action falls back to
    // homeWidgets.
    val action = try {
        EditAction.valueOf(session.action)
    } catch (e: Exception) {
        EditAction.homeWidgets
    }
    editAction = action
    resourceId = request.resourceId
    widgetSource = widgetSourceOf(session)
    lockType = request.lockType
    isPremium = request.isPremium
    isAdUnlock = request.isAdUnlock
    unlockCount = request.unlockCount

    val sizeTypeName = request.sizeTypeName
    // A null name gives small, while a name that matches no constant gives unknown, so the two
    // cases are kept apart.
    val sizeType = sizeTypeName?.let {
        try {
            WidgetSizeType.valueOf(it)
        } catch (e: Exception) {
            WidgetSizeType.unknown
        }
    } ?: WidgetSizeType.small

    // If this returns null, the fields set above stay updated, but no widgets are published.
    val loadedInfo = createWidgetEntity(
        localResourceId = request.localResourceId,
        resourceId = request.resourceId,
        resourceName = request.resourceName,
        replaceImagesType = request.replaceImagesType,
        defaultIndex = request.defaultIndex,
        filePath = request.filePath,
    ) ?: return
    widgetDetail = loadedInfo
    // A saved name takes priority over the resource name.
    lockFlow.value = request.saveName ?: loadedInfo.resourceName

    // Stays at the request's default unless a size or path match below moves it.
    var selectedIndex = request.defaultIndex

    // Customization passed in explicitly wins over the one stored with the saved widget
    val customizeJson = session.customizeJson ?: savedWidget?.customizeJson
    if (customizeJson != null) {
        val customize = Gson().fromJson(customizeJson, WidgetCustomize::class.java)
        applyCustomize(customize)
        albumPhotosFlow.value = customize.albumPhotoList
    }

    var items = loadedInfo.templateWidgetEntity.items
    if (savedWidget != null) {
        // Template items are matched by absolute path and other items by size type.
        val matched = if (loadedInfo.isTemplate) {
            items.firstOrNull { it.absPath == savedWidget!!.absPath }
        } else {
            items.firstOrNull { it.model.sizeType == sizeType }
        }
        if (matched == null) {
            if (loadedInfo.isTemplate) {
                val index = items.indexOfFirst { it.absPath == savedWidget!!.absPath }
                if (index != -1) {
                    selectedIndex = index
                }
            } else {
                val index = items.indexOfFirst { it.model.sizeType == sizeType }
                if (index != -1) {
                    selectedIndex = index
                }
            }
        } else {
            // Editing a saved widget shows only the matching item
            items = listOf(matched)
            selectedIndex = 0
        }
    } else if (!loadedInfo.isTemplate) {
        // With no saved widget, a non-template widget keeps its full list but selects the first
        // item of the requested size.
        val index = items.indexOfFirst { it.model.sizeType == sizeType }
        if (index != -1) {
            selectedIndex = index
        }
    }
    // This runs after the possible narrowing, so it may hold only the single matched item.
    if (loadedInfo.isTemplate) {
        templateItems = items
    }

    val widgets = items.mapIndexed { index, item ->
        val model = item.model
        // Each item starts from its own copyCustomize result, and the bubbles config below is set
        // on that object.
        val customize = copyCustomize(currentCustomize())
        if (model.widgetType == WidgetType.bubbles) {
            // Only the selected item reuses the customized bubbles config, and every other item is
            // rebuilt from bundled content.
            var bubblesConfig = if (index == selectedIndex) customize.bubblesConfig else null
            if (bubblesConfig == null || bubblesConfig.bubblesState.isEmpty()) {
                // Build a fresh bubbles configuration from the widget's bundled content
                val content = bubblesContentOf(model)
                // A missing or non-numeric count gives 0, which leaves an empty state list.
                val bubbleCount = content?.bubblesData?.bubbleCount?.toIntOrNull() ?: 0
                val audios = content?.bubblesData?.audiosData?.audios
                val folderPath = content?.bubblesData?.audiosData?.folderPath
                // For example, with model folder /w, audio folder sfx and "a.mp3,b.mp3", this
                // yields /w/sfx/a.mp3 and /w/sfx/b.mp3 when the separator is /.
                val audioPaths = if (audios != null && audios.length != 0) {
                    audios.split(",").map { name ->
                        if (folderPath != null && folderPath.length != 0) {
                            "${model.folderPath}${File.separator}$folderPath${File.separator}$name"
                        } else {
                            "${model.folderPath}${File.separator}$name"
                        }
                    }
                } else {
                    emptyList()
                }
                // Every bubble starts unset, and playback starts at index 0.
                val states = List(bubbleCount) { false }
                bubblesConfig = BubblesConfig(bubblesState = states, currentIndex = 0, audioPaths = audioPaths)
            }
            customize.bubblesConfig = bubblesConfig
        }
        model.updateCustomize(customize)
        buildBigWidget(model, currentApplication())
    }
    // The list is published before the selection, so the selected position refers to these
    // widgets.
    widgetsFlow.value = widgets
    selectedPosition = selectedIndex
    selectPosition(selectedIndex)
    refreshPreview()
}
