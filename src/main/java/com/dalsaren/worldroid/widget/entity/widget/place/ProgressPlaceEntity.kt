/*
 * Models a progress element built from a ComponentProgressEntity, parsing its crop direction once
 * at construction. When images load, it adds its background, foreground and overlay file names to
 * the shared image dictionary, each mapped to a path inside the given folder.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentProgressEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.ContainerPlace
import unnamed.CropDirection
import unnamed.ResourceLocation

@Keep
class ProgressPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentProgressEntity,
) : BasePlace(
    id,
    origin,
    size,
    originalSize,
), ContainerPlace {

    /**
     * A missing or unrecognised direction string defaults to CropDirection.horizontal.
     */
    val cropDirection =
        entity.direction?.let { value -> runCatching { CropDirection.valueOf(value) }.getOrNull() }
            ?: CropDirection.horizontal

    override fun loadAllImages(
        folderPath: String,
        folderType: ResourceLocation,
        imageDict: MutableMap<String, String>,
        date: Date
    ) {
        // Absent images are skipped, and entries overwrite same-named keys already in imageDict.
        // For example, background "bg.png" with folder "/w" maps to "/w/bg.png".
        val loadedImagesPathNamesMap = mutableMapOf<String, String>()
        entity.background?.let { background ->
            loadedImagesPathNamesMap[background] = folderPath + File.separator + background
        }
        entity.forground?.let { forground ->
            loadedImagesPathNamesMap[forground] = folderPath + File.separator + forground
        }
        entity.over?.let { over ->
            loadedImagesPathNamesMap[over] = folderPath + File.separator + over
        }
        imageDict.putAll(loadedImagesPathNamesMap)
    }

}
