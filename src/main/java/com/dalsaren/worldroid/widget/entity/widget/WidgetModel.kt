package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.sticker.WidgetScreen
import com.dalsaren.worldroid.widget.entity.widget.content.AppendantDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity

import java.io.File
import java.util.Date
import java.util.UUID

import org.json.JSONObject

import unnamed.AppContextHolder
import com.google.gson.reflect.TypeToken
import unnamed.AlbumPlacer
import unnamed.AlbumContainer
import unnamed.EmptyAppendant
import unnamed.RefreshType
import unnamed.TodoEntity
import unnamed.AlbumLayoutHolder
import unnamed.ResourceLocation
import unnamed.AudioItem
import unnamed.MapCopier
import unnamed.ListCopier
import unnamed.AppendantKey
import unnamed.AlbumConfigurable
import unnamed.OriginImage
import unnamed.OriginImageKey
import unnamed.ActionTypeProvider
import unnamed.ChumEntityUpdater
import com.google.gson.Gson
import unnamed.TodoAware
import unnamed.ContainerPlace
import unnamed.WidgetSizeType
import unnamed.CustomizeCopier
import unnamed.WidgetType

/**
 * Acts as both a layout holder and an action-type provider, mostly by delegating to the matching
 * models in its models list.
 */
@Keep
class WidgetModel (name : String, sizeType: WidgetSizeType, widgetType: WidgetType,
                   refreshType: RefreshType? = null, appendant : Map<AppendantKey, String>? = null,
                   models : List<BasePlace>, thumbnail: String? = null, background: String? = null) :
    AlbumLayoutHolder, ActionTypeProvider {

    /**
     * A new random id is made for every instance, so copies made by deepCopyWidgetModel do not
     * keep the source's id.
     */
    var id: String = UUID.randomUUID().toString()
    var widgetType: WidgetType = WidgetType.unknown
    /**
     * Used as the prefix for background and audio paths. With the empty default, "bg.png" becomes
     * File.separator + "bg.png".
     */
    var folderPath: String = ""
    var folderType: ResourceLocation = ResourceLocation.sandboxFolder

    /**
     * 必填
     */
    var name: String
    val sizeType: WidgetSizeType
    /**
     * Never null: a null constructor argument falls back to RefreshType.defaultRefresh.
     */
    val refreshType: RefreshType
    /**
     * Its content entry holds a JSON string that the single-audio, sticker and templater checks
     * each read.
     */
    val appendant: Map<AppendantKey, String>?
    var models: List<BasePlace>
    val thumbnail: String?
    var background: String?
    private var replacedBackgroundValue: String?

    var customize: WidgetCustomize? = null
    var widgetScreen : WidgetScreen? = null

    var attendant: WidgetAttendantEntity? = null

    //替换的图片
    val needReplaceOriginImageMap : Map<OriginImageKey, OriginImage>

    /**
     * replacedBackgroundValue starts equal to background, so loadBackgroundImage adds no second
     * entry until customize changes it.
     */
    init {
        this.name = name
        this .sizeType = sizeType
        this.widgetType = widgetType
        this.refreshType = refreshType ?: RefreshType.defaultRefresh
        this.appendant = appendant
        this.models = models
        this.thumbnail = thumbnail
        this.background = background
        this.replacedBackgroundValue = background
        val tempList = ListCopier.copyToArrayList(models)
        // An empty model list gets the shared empty map instead of a new one.
        needReplaceOriginImageMap = if (tempList.isEmpty()) {
            EmptyAppendant.emptyMutableMap
        } else {
            // associateBy keeps the last model for a duplicate key, so earlier models with the
            // same key are dropped.
            tempList.associateBy { it.key }
        }
    }

    ///======================================== load image ========================================///
    private fun loadBackgroundImage(
        folder: String,
        folderType: ResourceLocation,
        imageMap: MutableMap<String, String>
    ) {
        // A background starting with "#" is a color, not a file. Folder "/w" and background
        // "bg.png" add the entry "bg.png" -> "/w/bg.png".
        val back = background
        if (back != null && !back.startsWith("#")) {
            imageMap[back] = "$folder${File.separator}$back"
        }
        // 叠加图层颜色 修改了 背景图 动效 纯色;
        val colorValue = replacedBackgroundValue
        // The replaced value is stored unprefixed, as its own key and value, and only when it
        // differs from the background and is not a color.
        if (colorValue != null && colorValue != back && !colorValue.startsWith("#")) {
            imageMap[colorValue] = colorValue
        }
    }

    private fun loadContainerImages(
        models: List<BasePlace>,
        folder: String,
        folderType: ResourceLocation,
        imageMap: MutableMap<String, String>,
        timestamp: Date
    ) {
        // Only ContainerPlace models add images. Each receives the same shared map, folder and
        // timestamp.
        for (model in models) {
            if (model is ContainerPlace) {
                model.loadAllImages(folder, folderType, imageMap, timestamp)
            }
        }
    }

    private fun loadPhotoDatabaseImages(imageMap: MutableMap<String, String>) {
        val photoMap = customize?.photoMap
        if (photoMap != null) {
            // Added after the container and background entries, so photoMap entries replace any
            // earlier entry with the same key.
            imageMap.putAll(photoMap)
        }
        //加载图片拼图的图片
        val photoList = customize?.albumPhotoList
        if (photoList != null) {
            // Each non-null crop path maps to itself, and items without a crop path are skipped.
            imageMap.putAll(photoList.mapNotNull { it.cropPath }.associateWith { it })
        }
    }

    private fun updateBackgroundColor(customize: WidgetCustomize?) {
        // A null customize, or one without backgroundColor, sets the replaced background to null.
        updateReplaceBackground(customize?.backgroundColor)
    }

    private fun updateReplaceBackground(replaceBackground : String?) {
        replacedBackgroundValue = replaceBackground
    }

    // 是否处理背景色
    override fun backgroundEditable() : Boolean {
        // Any non-null background, color or file, counts as editable.
        return (background != null)
    }

    fun chumModule() : Boolean {
        return widgetType == WidgetType.chatPicture
    }

    /**
     * Returns null whenever there is no base background, even if a replaced value was set.
     */
    val replacedBackground: String? get() {
        if (background != null) {
            return replacedBackgroundValue
        }
        return null
    }

    /**
     * The appendant and customize defaults are copied, but the models list, attendant and
     * widgetScreen are passed as the same references, so the copy shares them.
     */
    fun deepCopyWidgetModel(type: WidgetSizeType = sizeType, widgetType: WidgetType = this.widgetType,
                            thumbnail: String? = this.thumbnail, name: String = this.name,
                            refreshType: RefreshType? = this.refreshType,
                            appendant: Map<AppendantKey, String>? = this.appendant?.let { MapCopier.copy(it) },
                            background: String? = this.background,
                            models: List<BasePlace> = this.models,
                            folderPath: String = this.folderPath,
                            folderType: ResourceLocation = this.folderType,
                            customize : WidgetCustomize? = this.customize?.let { CustomizeCopier.copy(it) },
                            attendant: WidgetAttendantEntity? = this.attendant,
                            replaceBackground: String? = replacedBackgroundValue): WidgetModel {
        val copyWidget = WidgetModel(
            name, type, widgetType, refreshType, appendant, models,
            thumbnail, background, )
        copyWidget.folderPath = folderPath
        copyWidget.folderType = folderType
        copyWidget.customize = customize
        copyWidget.attendant = attendant
        // Assigned after construction because the constructor sets replacedBackgroundValue back to
        // background.
        copyWidget.replacedBackgroundValue = replaceBackground
        copyWidget.widgetScreen = widgetScreen
        return copyWidget
    }

    fun updateAlbumConfig(albumConfig: AlbumConfig) {
        // With a null customize the config is not stored, but it still reaches every
        // AlbumConfigurable model.
        customize?.albumConfig = albumConfig
        models.forEach {
            if (it is AlbumConfigurable) {
                it.updateAlbumConfig(albumConfig)
            }
        }
    }

    fun updateTodoEntityList(todoEntityList: List<TodoEntity>) {
        models.forEach {
            if (it is TodoAware) {
                it.updateTodoEntityList(todoEntityList)
            }
        }
    }

    fun updateChumEntity(chumEntity: ChumEntity?) {
        models.forEach {
            if (it is ChumEntityUpdater) {
                // A null chumEntity is passed on as is, so each updater decides what null means.
                it.updateChumEntity(chumEntity)
            }
        }
    }

    /**
     * The order is: store customize, push it to AlbumContainer models, then apply its
     * backgroundColor as the replaced background.
     */
    fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        models.forEach {
            if (it is AlbumContainer) {
                it.updateCustomize(customize)
            }
        }
        updateBackgroundColor(customize)
    }

    fun updateAttendant (attendant: WidgetAttendantEntity?) {
        this.attendant = attendant
    }

    fun updateWidgetScreen (widgetScreen : WidgetScreen) {
        this.widgetScreen = widgetScreen
    }


    fun loadMultiDesktopAudio(): List<AudioItem> {
        val audioItems = mutableListOf<AudioItem>()
        models.forEach {
            // Only ContainerPlaceEntity models add audio. They append in list order to one list
            // and resolve files against folderPath.
            if (it is ContainerPlaceEntity) {
                it.loadAllAudio(folderPath, audioItems)
            }
        }
        return audioItems
    }

    /**
     * Builds the editor state in three layers: built-in defaults, then audio from the appendant
     * content JSON, then the customize singleDesktopAudio, which wins.
     */
    fun loadSingleDesktopAudio(): EditDesktopAudio {
        // appendant 中配置的单桌面音频
        val contentAudio = if (appendant != null && appendant.isNotEmpty()) {
            val data = appendant[AppendantKey.content]
            if (data != null && data.isNotEmpty()) {
                try {
                    // Malformed JSON yields null, so it is treated the same as having no appendant
                    // audio.
                    Gson().fromJson(data, TypeToken.get(AppendantDesktopAudio::class.java))
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }?.desktopAudio

        // 默认封面：第一个非空的结果
        val defaultText = models.firstNotNullOfOrNull {
            // The cover defaults to the first model for which AlbumPlacer.textOf returns a
            // non-null value.
            AlbumPlacer.textOf(this, it)
        }
        var notifyText: String = AppContextHolder.context().getString(R.string.audio_notification_default_text)
        var isOpen = false
        var audioType = 0
        var audioPath: String? = null
        // The default duration is in milliseconds, 4000 = 4 s.
        var audioDuration = 4000L
        var coverPath: String? = defaultText
        var coverType = 0
        var openTopNotify = true
        if (contentAudio != null) {
            // Any parsed appendant audio turns the feature on, even when it carries no file.
            isOpen = true
            contentAudio.audio?.let {
                audioPath = "$folderPath${File.separator}$it"
            }
            contentAudio.audioDuration?.let {
                // The appendant gives seconds as text: "5" becomes 5000 ms, and a non-numeric
                // value becomes 0.
                audioDuration = (it.toIntOrNull() ?: 0) * 1000L
            }
            contentAudio.notifyText?.let {
                notifyText = it
            }
        }

        // 自定义配置的单桌面音频
        val customizeData = customize?.singleDesktopAudio
        // 自定义配置优先于 appendant 中的配置
        if (customizeData != null) {
            // The customize open flag replaces the appendant's, so it can turn audio off again.
            isOpen = customizeData.open
            customizeData.audioType?.let { audioType = it }
            customizeData.audioPath?.let { audioPath = it }
            // Taken through toLong() with no scaling, unlike the appendant duration above.
            customizeData.audioDuration?.let { audioDuration = it }

            openTopNotify = customizeData.notificationOpen
            coverType = customizeData.notificationCoverType
            customizeData.notificationCover?.let {
                // The cover path changes only for cover type 1. Other types keep the model-derived
                // default, but coverType itself is still copied.
                if (customizeData.notificationCoverType == 1) {
                    coverPath = it
                }
            }
            customizeData.notificationText?.let {
                notifyText = it
            }
        }

        // The argument order must match EditDesktopAudio's constructor: open, type, path,
        // duration, top notify, cover, text, cover type.
        return EditDesktopAudio(
            isOpen, audioType, audioPath, audioDuration, openTopNotify, coverPath, notifyText, coverType
        )
    }

    fun isSupportSingleDesktopAudio(): Boolean {
        // 单桌面音频
        // 仅以下样式支持
        return when (widgetType) {
            // Only these widget types support single-desktop audio. islandLike is included here
            // but not in the sticker list below.
            WidgetType.pictures,
            WidgetType.replacableImages,
            WidgetType.album,
            WidgetType.islandLike,
            WidgetType.carouselAlbum -> true
            else -> false
        }
    }

    fun isSupportMultiDesktopAudio(): Boolean {
        return widgetType == WidgetType.multiDesktopAudio
    }

    fun isSupportCommonReplaceImage(): Boolean {
        // 替换图片
        return if (widgetType == WidgetType.multiDesktopAudio) {
            false
        } else {
            this.imageReplaceable() || this.multiImageReplaceable()
        }
    }

    fun isSupportAddSticker(): Boolean {
        // 是否支持配置贴纸
        // 配置了 hasOverlayStickers 时以它为准（"1" 为支持），否则仅图片相关的样式支持
        val content = appendant?.get(AppendantKey.content)
        // Missing content makes JSONObject("") throw, and runCatching turns that into null, as it
        // does for malformed JSON. That fallback also happens when the key is absent.
        val hasOverlayStickers = runCatching {
            val json = JSONObject(content ?: "")
            if (json.has("hasOverlayStickers")) {
                // Only the string "1" enables stickers, so "0", "true" or an empty value all
                // return false.
                json.optString("hasOverlayStickers") == "1"
            } else {
                null
            }
        }.getOrNull()
        if (hasOverlayStickers != null) {
            return hasOverlayStickers
        }
        // Reached only when the content does not decide the answer.
        val isSupportAddSticker = when (widgetType) {
            WidgetType.pictures,
            WidgetType.replacableImages,
            WidgetType.album,
            WidgetType.carouselAlbum -> true

            else -> false
        }
        return isSupportAddSticker
    }

    fun isSupportTemplater(): Boolean {
        return if (widgetType == WidgetType.carouselAlbum) {
            // This is a plain substring test on the raw content string, not a JSON lookup, so the
            // text anywhere in it counts.
            appendant?.get(AppendantKey.content)?.contains("pictureFrameImages") ?: false
        } else {
            false
        }
    }

    override fun hasActionType(): Boolean {
        // Like the checks below, this is false for an empty model list or when no model implements
        // the interface.
        return models.any { it is ActionTypeProvider && it.hasActionType() }
    }

    override fun imageReplaceable(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.imageReplaceable() }
    }

    override fun containAlbum(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.containAlbum() }
    }

    override fun textReplaceable(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.textReplaceable() }
    }

    fun todoWidget(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.todoEditable() }
    }

    override fun todoEditable(): Boolean {
        return false
    }

    override fun multiImageReplaceable(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.multiImageReplaceable() }
    }

    override fun panelBorderCustomizable(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.panelBorderCustomizable() }
    }

    override fun panelEditable(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.panelEditable() }
    }

    override fun textColorEditable(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.textColorEditable() }
    }

    override fun textFontEditable(): Boolean {
        return models.any { it is AlbumLayoutHolder && it.textFontEditable() }
    }

    /**
     * The fill order matters: container images first, then background, then customize photos.
     * Later puts overwrite earlier entries with the same key.
     */
    fun loadAllImages(date: Date): Map<String, String> {
        val map = mutableMapOf<String, String>()
        loadContainerImages(models, folderPath, folderType, map, date)
        loadBackgroundImage(folderPath, folderType, map)
        loadPhotoDatabaseImages(map)
        return map
    }
}
