/*
 * Describes an album widget place that turns the string settings of a ComponentAlbumEntity into
 * sizes, counts and spacings, keeps the current photo list, and builds one or two AlbumPieceEntity
 * rows from it. Construction runs the property initialisers top to bottom, so the photo list
 * starts as the default images and is then padded for two-line albums. updateCustomize later swaps
 * in cropped user photos, config and overlays. loadAllImages fills the name-to-path map that
 * toAlbumPiece uses to resolve every image name.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentAlbumEntity
import com.dalsaren.worldroid.widget.entity.widget.content.AlbumDataContent
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.AlbumCategory
import unnamed.AlbumConfigurable
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.AlbumSubCategory
import unnamed.AppendantKey
import unnamed.ContainerPlace
import unnamed.DelegateFactory
import unnamed.ResourceLocation
import unnamed.MutableState
import unnamed.SizeParser

@Keep
class AlbumPlaceEntity(
    id: Int = 8,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentAlbumEntity,
    val dataContent: AlbumDataContent? = null,
    val appendant: Map<AppendantKey, String> = emptyMap(),
) : BasePlace(id, origin, size, originalSize),
    ContainerPlace, AlbumLayoutHolder, AlbumContainer, AlbumConfigurable {

    /**
     * Stays null through construction, so the init call to updatePhotoPaths always uses the
     * default images.
     */
    var customize: WidgetCustomize? = null

    /**
     * photoPaths reads and writes through this holder, so every assignment to photoPaths lands
     * here.
     */
    private val photoPathsDelegate: MutableState<List<String>> = DelegateFactory.stateOf(emptyList<String>())
    var photoPaths: List<String>
        get() = photoPathsDelegate.value
        set(value) { photoPathsDelegate.value = value }

    /**
     * Splits the comma list and trims each name, so "a.png, b.png" becomes [a.png, b.png]; no data
     * content gives an empty list.
     */
    val defaultPhotoPaths: List<String> = dataContent?.images?.split(",")?.map {
        it.trim()
    } ?: emptyList()

    init {
        photoPaths = defaultPhotoPaths
    }

    val albumCategory: AlbumCategory =
        try {
            // An unknown name or any failure from valueOf falls back to oneLineAlbum.
            AlbumCategory.valueOf(entity.category)
        } catch (_: Exception) { null } ?: AlbumCategory.oneLineAlbum

    /**
     * Null when the entity has no subcategory or its name matches no AlbumSubCategory.
     */
    var albumSubCategory: AlbumSubCategory? =
        entity.subCategory?.let {
            try {
                AlbumSubCategory.valueOf(it)
            } catch (_: Exception) { null }
        }

    var androidAnimType: String? = entity.androidAnimType

    var albumConfig: AlbumConfig = AlbumConfig(
        albumSubCategory = albumSubCategory?.name,
        androidAnimType = entity.androidAnimType,
    )

    /**
     * This must stay below albumCategory, which updatePhotoPaths reads.
     */
    init {
        updatePhotoPaths(customize)
    }

    val itemSize: Size = SizeParser.parseSize(entity.itemSize) ?: Size(80.0, 80.0)
    val itemTwoSize: Size = entity.itemTwoSize?.let { SizeParser.parseSize(it) } ?: Size(80.0, 80.0)

    val imageSize: Size = entity.imageSize?.let {
        SizeParser.parseSize(it)
    } ?: itemSize
    /**
     * Falls back to itemSize, not itemTwoSize, when unset or unparseable.
     */
    val imageTwoSize: Size = entity.imageTwoSize?.let {
        SizeParser.parseSize(it)
    } ?: itemSize

    /**
     * Missing or non-numeric counts become 10.
     */
    val oneLineCount: Int = entity.oneLineCount?.toIntOrNull() ?: 10
    val hspacing: Double = entity.hspacing?.let { SizeParser.parseDouble(it) } ?: 0.0
    val vspacing: Double = entity.vspacing?.let { SizeParser.parseDouble(it) } ?: 0.0
    val lines: Int = if (albumCategory == AlbumCategory.twoLineAlbum) 2 else 1
    /**
     * Uses the parsed itemSize directly, with 0 when it fails to parse, rather than the 80
     * default. Example: item 80x80, spacing 4, 10 per line, two lines gives width (80+4)*10+4 =
     * 844 and height (80+4)*2+4 = 172.
     */
    val albumSize: Size = Size(
        width = ((SizeParser.parseSize(entity.itemSize)?.width ?: 0.0) + hspacing) * oneLineCount + hspacing,
        height = ((SizeParser.parseSize(entity.itemSize)?.height ?: 0.0) + vspacing) * lines + vspacing
    )

    val albumSpacing: Double = entity.albumSpacing?.toDoubleOrNull() ?: 0.0

    // Repeats the default photos until every slot of all lines is filled
    var defaultAllPhotoPaths: List<String> = ArrayList<String>().also { list ->
        val size = defaultPhotoPaths.size
        // With no default photos the list stays empty, which also avoids a modulo by zero. Three
        // defaults a, b, c with 4 per line and 2 lines give a, b, c, a, b, c, a, b.
        if (size > 0) {
            (0 until oneLineCount * lines).forEach { idx ->
                list.add(defaultPhotoPaths[idx % size])
            }
        }
    }

    var itemOverlay: String? = entity.itemOverlay
    var itemTwoOverlay: String? = entity.itemTwoOverlay

    /**
     * Fields that are null in customize leave the earlier config and overlays as they are. The
     * photo list, however, is rebuilt every time and falls back to the defaults when there are no
     * crop paths.
     */
    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updatePhotoPaths(customize)
        customize?.albumConfig?.let {
            this.albumConfig = it
        }
        customize?.pictureFrame?.let {
            this.itemOverlay = it
        }
        customize?.pictureTwoFrame?.let {
            this.itemTwoOverlay = it
        }
    }

    override fun updateAlbumConfig(albumConfig: AlbumConfig) {
        this.albumConfig = albumConfig
    }

    private fun updatePhotoPaths(customize: WidgetCustomize?) {
        // These are recomputed locally because the init block calls this before oneLineCount and
        // lines are initialised.
        val i = entity.oneLineCount?.toIntOrNull() ?: 10
        val j = if (this.albumCategory == AlbumCategory.twoLineAlbum) 2 else 1

        val tmpPhotoPaths: MutableList<String> = mutableListOf()
        val cropPaths = customize?.albumPhotoList?.mapNotNull { it.cropPath }
        // Cropped user photos replace the defaults only when at least one has a crop path.
        if (cropPaths?.isNotEmpty() == true) {
            tmpPhotoPaths.addAll(cropPaths)
        } else {
            tmpPhotoPaths.addAll(defaultPhotoPaths)
        }
        when (albumCategory) {
            AlbumCategory.oneLineAlbum -> {
                this.photoPaths = tmpPhotoPaths
            }
            else -> {
                // Other categories cycle the photos to fill exactly i*j slots. Two photos with 10
                // per line and 2 lines give 20 entries that alternate.
                val allPhotoPaths = mutableListOf<String>()
                val size = tmpPhotoPaths.size
                if (size > 0) {
                    (0 until i * j).forEach { idx ->
                        allPhotoPaths.add(tmpPhotoPaths[idx % size])
                    }
                }
                this.photoPaths = allPhotoPaths
            }
        }
    }

    /**
     * Photo names are resolved through imageDict, and names with no entry are dropped. If none
     * resolve, it retries with the padded defaults, so the rows may still be empty. Each row gets
     * the container width and one item's height.
     */
    fun toAlbumPiece(containerSize: Size, imageDict: Map<String, String>): List<AlbumPieceEntity> {
        // Accepts "true"/"false" as well as "1"/"0"; anything else falls back to true
        val isClockDirection = entity.isClockDirection?.let {
            when (it) {
                "true", "1" -> true
                "false", "0" -> false
                else -> null
            }
        } ?: true
        // Missing or non-numeric intervals become 60.
        val interval = entity.interval?.toIntOrNull() ?: 60
        // The frame image comes from imageMask, resolved through the same map.
        val pictureFrame = entity.imageMask?.let { imageDict[it] }
        val itemBackground = entity.itemBackground?.let { imageDict[it] }
        val size = Size(containerSize.width, itemSize.height)

        var realPhotoPath = photoPaths.mapNotNull {
            imageDict[it]
        }.toMutableList()

        if (realPhotoPath.isEmpty()) {
            realPhotoPath = defaultAllPhotoPaths.mapNotNull {
                imageDict[it]
            }.toMutableList()
        }

        // A two-line album gives its first oneLineCount paths to the top row and the rest to the
        // second row, which runs in the opposite direction. With 20 paths and 10 per line, each
        // row gets 10.
        return if (albumCategory == AlbumCategory.twoLineAlbum) {
            arrayOf(
                AlbumPieceEntity(
                    oneLineCount = oneLineCount,
                    photoPaths = realPhotoPath.take(oneLineCount),
                    itemSize = itemSize,
                    itemBackground = itemBackground,
                    imageSize = imageSize,
                    pictureFrameImages = pictureFrame,
                    hSpacing = hspacing,
                    vSpacing = vspacing,
                    placeSize = this.size,
                    isClockDirection = isClockDirection,
                    interval = interval,
                    size = size,
                    albumSpacing = albumSpacing,
                ),
                AlbumPieceEntity(
                    oneLineCount = oneLineCount,
                    photoPaths = realPhotoPath.drop(oneLineCount),
                    itemSize = itemSize,
                    itemBackground = itemBackground,
                    imageSize = imageSize,
                    pictureFrameImages = pictureFrame,
                    hSpacing = hspacing,
                    vSpacing = vspacing,
                    placeSize = this.size,
                    isClockDirection = !isClockDirection,
                    interval = interval,
                    size = size,
                    albumSpacing = albumSpacing,
                )
            ).toList()
        } else {
            // A one-line album passes every resolved path, which may be more than oneLineCount
            // when many crop paths were chosen.
            listOf(
                AlbumPieceEntity(
                    oneLineCount = oneLineCount,
                    photoPaths = realPhotoPath,
                    itemSize = itemSize,
                    itemBackground = itemBackground,
                    imageSize = imageSize,
                    pictureFrameImages = pictureFrame,
                    hSpacing = hspacing,
                    vSpacing = vspacing,
                    placeSize = this.size,
                    isClockDirection = isClockDirection,
                    interval = interval,
                    size = size,
                    albumSpacing = albumSpacing,
                ),
            )
        }
    }

    /**
     * Keys each referenced file name to folderPath joined with the platform separator.
     * toAlbumPiece looks up exactly these raw names, so a name left out here is silently dropped
     * there. A later entry with the same name overwrites the earlier one.
     */
    override fun loadAllImages(folderPath: String, folderType: ResourceLocation, imageDict: MutableMap<String, String>, date: Date) {
        entity.itemBackground?.let {
            imageDict[it] = "$folderPath${File.separator}$it"
        }
        entity.itemOverlay?.let {
            imageDict[it] = "$folderPath${File.separator}$it"
        }
        entity.imageMask?.let {
            imageDict[it] = "$folderPath${File.separator}$it"
        }
        this.dataContent?.images?.split(",")?.map {
            it.trim()
        }?.forEach {
            imageDict[it] = "$folderPath${File.separator}$it"
        }

        this.dataContent?.pictureFrameImages?.split(",")?.map {
            it.trim()
        }?.forEach {
            imageDict[it] = "$folderPath${File.separator}$it"
        }
        this.dataContent?.pictureFrameTwoImages?.split(",")?.map {
            it.trim()
        }?.forEach {
            imageDict[it] = "$folderPath${File.separator}$it"
        }
    }

    override fun backgroundEditable(): Boolean = false

    override fun containAlbum(): Boolean = true

    override fun imageReplaceable(): Boolean = false

    override fun multiImageReplaceable(): Boolean = false

    override fun panelBorderCustomizable(): Boolean = false

    override fun panelEditable(): Boolean = false

    override fun textColorEditable(): Boolean = false

    override fun textFontEditable(): Boolean = false

    override fun textReplaceable(): Boolean = false

    override fun todoEditable(): Boolean = false
}
