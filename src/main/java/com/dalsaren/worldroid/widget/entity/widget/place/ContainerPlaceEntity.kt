/*
 * A container placement that holds child placements and passes most queries and updates down to
 * them. Each capability check returns true when any direct child that implements the matching
 * interface reports true. It returns false for an empty child list. Update calls go to every child
 * that implements the matching interface, and nested containers pass them further down.
 * loadAllAudio builds one audio item from this container's desktop audio and its first image
 * child, then overlays values from the stored customize. updateCustomize must therefore run first
 * for those overlays to apply. Background, corner radius and action type are read from the entity
 * once, at construction.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentContainerEntity
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.other.UnitPointEntity
import java.io.File
import java.util.Date
import unnamed.ActionType
import unnamed.ActionTypeProvider
import unnamed.AlbumConfigurable
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.AppendantKey
import unnamed.AudioItem
import unnamed.AudioReplaceKey
import unnamed.ChumEntityUpdater
import android.graphics.Color
import unnamed.ColorListParser
import unnamed.ContainerPlace
import unnamed.ResourceLocation
import unnamed.OriginImage
import unnamed.OriginImageProvider
import unnamed.TodoAware
import unnamed.TodoEntity
import unnamed.copy

@Keep
class ContainerPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentContainerEntity,
    val models: List<BasePlace>,
    val appendant: Map<AppendantKey, String> = emptyMap()
) : BasePlace(id, origin, size, originalSize), ContainerPlace, AlbumLayoutHolder, ActionTypeProvider,
    OriginImageProvider, AlbumContainer, ChumEntityUpdater, TodoAware, AlbumConfigurable {

    /**
     * Written only by loadAllAudio, and only when the audio key parses and an image child with a
     * replace key exists; each successful call overwrites it.
     */
    var audioReplaceData: AudioItem? = null

    /**
     * Always false for a container, whatever its children allow.
     */
    override fun backgroundEditable(): Boolean = false

    /**
     * Nested containers are also AlbumLayoutHolders, so this check reaches through every level of
     * nesting.
     */
    override fun containAlbum(): Boolean = models.any { it is AlbumLayoutHolder && it.containAlbum() }

    override fun hasActionType(): Boolean = models.any { it is ActionTypeProvider && it.hasActionType() }
    override fun imageReplaceable(): Boolean = models.any { it is AlbumLayoutHolder && it.imageReplaceable() }
    /**
     * Only ContainerPlace children receive the call, and this container loads no image of its own.
     */
    override fun loadAllImages(folderPath: String, folderType: ResourceLocation, imageDict: MutableMap<String, String>, date: Date) {
        models.forEach { model ->
            if (model is ContainerPlace) {
                model.loadAllImages(folderPath, folderType, imageDict, date)
            }
        }
    }

    override fun multiImageReplaceable(): Boolean = models.any { it is AlbumLayoutHolder && it.multiImageReplaceable() }

    override fun loadAllAudio(folderPath: String, audioDict: MutableList<AudioItem>) {
        entity.desktopAudio?.let { desktopAudio ->
            desktopAudio.audioReplaceKey?.let {
                // An unrecognised key string becomes null, so nothing is added for this
                // container.
                val audioReplaceKey = try {
                    AudioReplaceKey.valueOf(it)
                } catch (ex: Exception) {
                    null
                }
                if (audioReplaceKey != null) {
                    // The returns leave only the enclosing let. Without an image child or its
                    // replace key, no item is added for this container.
                    val imagePlace = models.filterIsInstance<ImagePlaceEntity>().firstOrNull() ?: return@let
                    // (itemIndex, replaceKey, ratio, audioReplaceKey, replaceData)
                    val imageReplaceKey = imagePlace.replaceKey ?: return@let
                    var coverPath: String? = imagePlace.entity.backgrounds?.let { backgrounds ->
                        folderPath + File.separator + backgrounds
                    }
                    // A missing ratio falls back to the string "1:1".
                    val ratio = imagePlace.entity.ratio ?: "1:1"
                    var audioPath: String? = desktopAudio.audio?.let { audio ->
                        folderPath + File.separator + audio
                    }
                    // The entity stores seconds as text, which becomes milliseconds here: "30"
                    // gives 30000, while a missing or non-numeric value gives 0.
                    var duration = (desktopAudio.audioDuration?.toIntOrNull() ?: 0) * 1000L
                    var title = desktopAudio.notifyText ?: ""
                    var shouldNotify = true
                    var iconType = 0
                    var audioPlayType = 0
                    // A null field in the override keeps the entity's value. notificationOpen and
                    // notificationCoverType are always taken from the override when one is found.
                    customize?.multiDesktopAudioMap?.get(audioReplaceKey.toString())
                        ?.let { currentReplaceData ->
                            audioPlayType = currentReplaceData.audioType ?: 0
                            audioPath = currentReplaceData.audioPath ?: audioPath
                            duration = currentReplaceData.audioDuration ?: duration
                            shouldNotify = currentReplaceData.notificationOpen
                            coverPath = currentReplaceData.notificationCover ?: coverPath
                            title = currentReplaceData.notificationText ?: title
                            iconType = currentReplaceData.notificationCoverType
                        }
                    // A missing itemIndex falls back to "1".
                    audioReplaceData = AudioItem(
                        itemIndex = entity.itemIndex ?: "1",
                        replaceKey = imageReplaceKey,
                        ratioString = ratio,
                        replaceKeyType = audioReplaceKey,
                        data = EditDesktopAudio(
                            open = true,
                            audioType = audioPlayType,
                            audioPath = audioPath,
                            audioDuration = duration,
                            notificationOpen = shouldNotify,
                            notificationCover = coverPath,
                            notificationText = title,
                            notificationCoverType = iconType
                        ),
                    )
                    // The item is added before the recursion below, so a parent's item comes ahead
                    // of its nested containers' items in audioDict.
                    audioDict.add(
                        audioReplaceData!!
                    )
                }
            }
        }


        // Only ContainerPlaceEntity children are recursed into, each with the same
        // folder and list.
        models.forEach { model ->
            if (model is ContainerPlaceEntity) {
                model.loadAllAudio(folderPath, audioDict)
            }
        }
    }

    /**
     * This container keeps no selection state and only forwards the index to nested containers.
     */
    override fun updateMultiAudioSelect(selectIndex: String) {
        models.forEach { model ->
            if (model is ContainerPlaceEntity) {
                model.updateMultiAudioSelect(selectIndex)
            }
        }
    }

    override fun needReplaceOriginImageListFun(): List<OriginImage> = models.copy()

    override fun panelBorderCustomizable(): Boolean = models.any { it is AlbumLayoutHolder && it.panelBorderCustomizable() }

    override fun panelEditable(): Boolean = models.any { it is AlbumLayoutHolder && it.panelEditable() }

    override fun textColorEditable(): Boolean = models.any { it is AlbumLayoutHolder && it.textColorEditable() }

    override fun textFontEditable(): Boolean = models.any { it is AlbumLayoutHolder && it.textFontEditable() }

    override fun textReplaceable(): Boolean = models.any { it is AlbumLayoutHolder && it.textReplaceable() }

    /**
     * Always false here, though children still receive updateTodoEntityList.
     */
    override fun todoEditable(): Boolean = false

    override fun updateAlbumConfig(albumConfig: AlbumConfig) {
        models.forEach {
            if (it is AlbumConfigurable) {
                it.updateAlbumConfig(albumConfig)
            }
        }
    }

    override fun updateChumEntity(chumEntity: ChumEntity?) {
        models.forEach {
            if (it is ChumEntityUpdater) {
                it.updateChumEntity(chumEntity)
            }
        }
    }

    var customize: WidgetCustomize? = null

    /**
     * The value is stored before it is forwarded, because loadAllAudio later reads this.customize
     * for per-key audio overrides.
     */
    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        models.forEach {
            if (it is AlbumContainer) {
                it.updateCustomize(customize)
            }
        }
    }

    override fun updateTodoEntityList(todoEntityList: List<TodoEntity>) {
        models.forEach {
            if (it is TodoAware) {
                it.updateTodoEntityList(todoEntityList)
            }
        }
    }

    /**
     * The gradient runs from top to topTrailing whatever the entity says.
     */
    val bgStartPoint: UnitPointEntity = UnitPointEntity.top

    val bgEndPoint: UnitPointEntity = UnitPointEntity.topTrailing

    /**
     * This field is copied from the entity once. backgroundColor parses entity.background again on
     * every read, so assigning this field does not change the colours.
     */
    var background: String? = entity.background
    val backgroundColor: List<Color>
        get() = entity.background
            ?.let(ColorListParser::parse)
            ?: emptyList()

    /**
     * Text such as "12.5" gives 12.5f; missing or non-numeric text gives 0f.
     */
    var cornerRadius: Float = entity.cornerRadius?.toFloatOrNull() ?: 0f

    /**
     * The value stays null when the entity has no action type. A string that no ActionType
     * constant matches becomes unknown instead.
     */
    var actionType: ActionType? = entity.actionType?.let {
        try {
            ActionType.valueOf(it)
        } catch (ex: Exception) {
            ActionType.unknown
        }
    }
}
