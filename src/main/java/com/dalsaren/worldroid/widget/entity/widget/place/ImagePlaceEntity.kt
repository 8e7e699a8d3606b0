/*
 * Models an image element on a widget by turning a ComponentImageEntity's string fields (replace
 * key, refresh frequency, rotation, action type, backgrounds, default images, mask, status) into
 * typed values when it is constructed. It answers the capability questions of the implemented
 * interfaces, and only image replacement and actions can ever be reported as available. Loading
 * goes through loadAllImages, which builds a name-to-path map in loadImagesPath and merges it into
 * the caller's dictionary. Background keys with #{chat.…} or #{customize.…} placeholders are
 * resolved from the current chumEntity or customize, so set those through updateChumEntity or
 * updateCustomize before loading. handlerStatus resolves the status for a date and records it in
 * appendantMap.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import androidx.compose.runtime.mutableStateOf
import com.dalsaren.worldroid.widget.converts.ChatConverter
import com.dalsaren.worldroid.widget.converts.CustomizeConverter
import com.dalsaren.worldroid.widget.entity.widget.WidgetAttendantEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentImageEntity
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.ActionType
import unnamed.ActionTypeProvider
import unnamed.AppendantKey
import unnamed.ChumEntityUpdater
import unnamed.ContainerPlace
import unnamed.parseEnumOrNone
import unnamed.ResourceLocation
import unnamed.OriginImage
import unnamed.OriginImageKey
import unnamed.OriginImageReplaceable
import unnamed.RefreshInterval
import unnamed.StatusResolver

/**
 * 图片元素
 */
@Keep
class ImagePlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentImageEntity,
    appendantMap: Map<AppendantKey, String> = emptyMap(),
) : BasePlace(
    id,
    origin,
    size,
    originalSize,
), ContainerPlace, AlbumLayoutHolder, AlbumContainer, OriginImageReplaceable, ChumEntityUpdater, ActionTypeProvider {
    /**
     * 伴随数据
     */
    private var chumEntityState = mutableStateOf<ChumEntity?>(null)
    /**
     * The value lives in a Compose mutable state, so snapshot readers see each new ChumEntity
     * passed to updateChumEntity, and the property only forwards to that state.
     */
    var chumEntity: ChumEntity?
        set(value) {
            chumEntityState.value = value
        }
        get() = chumEntityState.value


    /**
     * 伴随数据
     */
    var customize: WidgetCustomize? = null


    /**
     * 伴随数据
     */
    var attendant: WidgetAttendantEntity? = null


    /**
     * 附加数据
     */
    var appendantMap = mapOf<AppendantKey, String>()


    /**
     * This is null when the entity has no replace key or when the string is not an OriginImageKey
     * constant name, because runCatching swallows the exception from valueOf. An unknown key
     * therefore makes the image non-replaceable instead of failing construction.
     */
    val replaceKey = entity.replaceKey?.let {
        kotlin.runCatching { OriginImageKey.valueOf(it) }.getOrNull()
    }

    /**
     * An unrecognised frequence string falls back to RefreshInterval.none instead of throwing.
     */
    val frequency = runCatching { RefreshInterval.valueOf(entity.frequence) }.getOrDefault(RefreshInterval.none)
    // 判断是否可替换单张图片
    override fun imageReplaceable(): Boolean {
        return replaceKey == OriginImageKey.replaceImage
    }

    // 判断是否可替换多张图片
    override fun multiImageReplaceable(): Boolean {
        // Any parsed key other than replaceImage counts as multi-image replacement, so this check
        // and imageReplaceable never both return true, and both return false when replaceKey is
        // null.
        return replaceKey != null && replaceKey != OriginImageKey.replaceImage
    }

    /**
     * A missing or non-numeric angle string becomes 0f.
     */
    val rotationAngle = entity.rotationAngle?.toFloatOrNull() ?: 0f


    /**
     * 是否顺时针旋转
     */
    var clockwise: Boolean = true


    /**
     * 旋转速度
     */
    val rotationRate: Float

    /**
     * The constructor parameter shares its name with the property, so the passed map is assigned
     * here; this init runs after the mapOf() initializer above, so the passed map is the one kept.
     */
    init {
        this.appendantMap = appendantMap
        // 负的旋转速度表示逆时针旋转
        val rate = entity.rotationRate?.toFloatOrNull() ?: 0f
        // The sign is split into direction and magnitude: "45" gives clockwise true with rate 45f,
        // and "-30" gives false with 30f. Zero or an unparseable value takes the else branch,
        // leaving clockwise false with a zero magnitude.
        if (rate > 0f) {
            clockwise = true
            rotationRate = rate
        } else {
            clockwise = false
            rotationRate = -rate
        }
    }


    /**
     * 计算所需要的图片资源
     */
    override fun needReplaceOriginImageListFun(): List<OriginImage> {
        // Without a valid replace key no original images are needed. Otherwise exactly one
        // OriginImage is returned, carrying the backgrounds key, the ratio (defaulting to "1:1")
        // and the element's current size as target pixels.
        val replaceKey = replaceKey ?: return emptyList()

        return listOf(
            OriginImage(
                key = replaceKey,
                pathKey = entity.backgrounds ?: "",
                ratioStr = entity.ratio ?: "1:1",
                targetPixelWidth = size.width,
                targetPixelHeight = size.height,
            )
        )
    }


    /**
     * Collects the image names this element refers to, in this order: backgrounds parsed by
     * StatusResolver.parseList, each default image, the mask, and then the moon-phase names for a
     * "bundle" folder whose status mentions moonPhaseStatus. Duplicates are kept.
     */
    private fun calculateImagesPathKey(): List<String> {
        val imagePathNamesList = mutableListOf<String>()
        if (!entity.backgrounds.isNullOrEmpty()) {
            val backgrounds = entity.backgrounds!!
            imagePathNamesList.addAll(StatusResolver.parseList(backgrounds))
        }
        if (!entity.defaultImage.isNullOrBlank()) {
            val defaultImages = entity.defaultImage!!.split(",")
            for (defaultImage in defaultImages) {
                // Blank pieces, such as those from "a,,b" or a trailing comma, are skipped.
                if (defaultImage.isNotBlank()) {
                    imagePathNamesList.add(defaultImage)
                }
            }
        }
        if (!entity.mask.isNullOrBlank()) {
            val mask = entity.mask!!
            imagePathNamesList.add(mask)
        }
        if ("bundle" == entity.imageFolderType) {
            entity.status?.let {
                if (it.contains("moonPhaseStatus")) {
                    imagePathNamesList.addAll(StatusResolver.moonPhaseValues())
                }
            }
        }
        return imagePathNamesList
    }


    /**
     * 加载所有图片K
     */
    override fun loadAllImages(
        folderPath: String,
        folderType: ResourceLocation,
        imageDict: MutableMap<String, String>,
        date: Date,
    ) {
        // Entries already in imageDict under the same name are overwritten by this element's
        // values.
        val loadedImagesPathNamesMap = loadImagesPath(folderPath, date)
        if (loadedImagesPathNamesMap.isNotEmpty()) {
            imageDict.putAll(loadedImagesPathNamesMap)
        }
    }

    /**
     * 开启事件的功能
     */
    val actionType: ActionType = entity.actionType.parseEnumOrNone()
    override fun hasActionType(): Boolean {
        // Neither none nor unknown counts as an action.
        return actionType != ActionType.none && actionType != ActionType.unknown
    }


    override fun updateChumEntity(chumEntity: ChumEntity?) {
        this.chumEntity = chumEntity
    }

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
    }

    override fun containAlbum(): Boolean {
        return false
    }

    override fun backgroundEditable(): Boolean {
        return false
    }

    override fun panelEditable(): Boolean {
        return false
    }

    override fun panelBorderCustomizable(): Boolean {
        return false
    }

    override fun todoEditable(): Boolean {
        return false
    }

    override fun textReplaceable(): Boolean {
        return false
    }

    override fun textColorEditable(): Boolean {
        return false
    }

    override fun textFontEditable(): Boolean {
        return false
    }

    // 加载所有需要用到的图片
    private fun loadImagesPath(folderPath: String, date: Date): Map<String, String> {
        // The backgrounds string is handled in exactly one of three ways, tested in order: a chat
        // placeholder, a customize placeholder, or a plain comma-separated list of file names.
        val loadedImagesPathNamesMap = mutableMapOf<String, String>()
        if (!entity.backgrounds.isNullOrEmpty()) {
            val fullImagePathKey = (entity.backgrounds ?: "")
            val fullImagePathKeyMap = mutableMapOf<String, String>()
            // Only the first #{chat.name} placeholder is read. Its name is evaluated by a
            // ChatConverter against the current chumEntity and date, and the result is stored
            // under that name, so "#{chat.mood}" yields the key "mood".
            if (fullImagePathKey.contains("#{chat.")) {
                val valueName = Regex("#\\{chat\\.([a-zA-Z0-9_]+)\\}")
                    .find(fullImagePathKey)
                    ?.groupValues
                    ?.getOrNull(1)
                if (valueName != null) {
                    val converter = ChatConverter(chumEntity, date)
                    val value = converter.dynamicCall(valueName)
                    fullImagePathKeyMap[valueName] = value
                }
            } else if (fullImagePathKey.contains("#{customize.")) {
                // Every #{customize.name} placeholder is resolved. When customize is unset or the
                // converter yields nothing, that name is left out of the map.
                Regex("#\\{customize\\.([a-zA-Z0-9_]+)\\}")
                    .findAll(fullImagePathKey)
                    .let { matches ->
                        for (matchResult in matches) {
                            val valueName = matchResult.groups[1]?.value ?: continue
                            val converter = customize?.let {
                                CustomizeConverter(it)
                            }
                            val value = converter?.dynamicCall(valueName) ?: ""
                            if (value.isNotEmpty()) {
                                fullImagePathKeyMap[valueName] = value
                            }
                        }
                    }
            } else {
                // For example, "a.png,b.png" with folderPath "/w" gives a.png → /w/a.png and b.png
                // → /w/b.png, using the platform separator. This splits on commas directly instead
                // of using StatusResolver.parseList.
                val backgroundPaths = fullImagePathKey.split(",")
                for (backgroundPath in backgroundPaths) {
                    fullImagePathKeyMap[backgroundPath] =
                        folderPath + File.separator + backgroundPath
                }
            }
            loadedImagesPathNamesMap.putAll(fullImagePathKeyMap)
        }
        if (!entity.defaultImage.isNullOrEmpty()) {
            // Each comma-separated default image maps to a file of that name inside folderPath.
            val defaultImages = entity.defaultImage!!.split(",")
            for (defaultImage in defaultImages) {
                loadedImagesPathNamesMap[defaultImage] =
                    folderPath + File.separator + defaultImage
            }
        }
        if (!entity.mask.isNullOrEmpty()) {
            val mask = entity.mask!!
            loadedImagesPathNamesMap[mask] = folderPath + File.separator + mask
        }
        if ("bundle" == entity.imageFolderType) {
            entity.status?.let { status ->
                if (status.contains("moonPhaseStatus")) {
                    for (value in StatusResolver.moonPhaseValues()) {
                        // Moon-phase names map to themselves, not to a path under folderPath.
                        loadedImagesPathNamesMap[value] = value
                    }
                }
            }
        }
        return loadedImagesPathNamesMap
    }

    /**
     * Resolves the status expression for the date, with customize as context, and parses the
     * result as an integer; a missing status or non-integer result returns null and leaves
     * appendantMap unchanged. On success, appendantMap is a read-only Map, so it is copied,
     * updated and reassigned: a resolved "3" is stored as "3" under AppendantKey.status and 3 is
     * returned.
     */
    fun handlerStatus(date: Date): Int? {
        var statusValue: Int? = null
        if (entity.status != null) {
            statusValue = StatusResolver.resolve(
                entity.status!!,
                date,
                customize
            ).toIntOrNull()
        }
        statusValue?.let {
            val stage = appendantMap.toMutableMap()
            stage[AppendantKey.status] = statusValue.toString()
            appendantMap = stage
        }
        return statusValue
    }

    /**
     * Returns the parsed backgrounds when they are set. Only when they are not, and only for a
     * "bundle" folder whose status mentions moonPhaseStatus, does it return the moon-phase names;
     * otherwise the list is empty. Default images and the mask are never included.
     */
    fun calculateImagePath(date: Date): List<String> {
        if (!entity.backgrounds.isNullOrEmpty()) {
            val backgrounds = entity.backgrounds!!
            return StatusResolver.parseList(backgrounds)
        }
        if ("bundle" == entity.imageFolderType) {
            entity.status?.let {
                if (it.contains("moonPhaseStatus")) {
                    return StatusResolver.moonPhaseValues()
                }
            }
        }
        return emptyList()
    }

}
