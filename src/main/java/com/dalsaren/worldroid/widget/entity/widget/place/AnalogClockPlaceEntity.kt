/*
 * Describes an analog clock placed in a widget and maps its image file names to paths under a
 * folder. Construction copies the entity's five image names into mutable fields once.
 * loadAllImages reads the entity itself, not these fields.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentAnalogClockEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.ContainerPlace
import unnamed.ResourceLocation

@Keep
class AnalogClockPlaceEntity (
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentAnalogClockEntity,
) : BasePlace(id, origin, size, originalSize), ContainerPlace {

    var background: String? = entity.background
    var hourArm: String? = entity.hourArm
    var minuteArm: String? = entity.minuteArm
    var secondArm: String? = entity.secondArm
    var centerOver: String? = entity.centerOver

    override fun loadAllImages(
        folderPath: String, folderType: ResourceLocation,
        imageDict: MutableMap<String, String>, date: Date
    ) {
        // Each non-null name maps to folderPath joined by File.separator, so "face.png" under "/w"
        // becomes "/w/face.png". An existing key is overwritten, and folderType and date go
        // unused.
        entity.background?.let { imageDict[it] = folderPath + File.separator + it }
        entity.hourArm?.let { imageDict[it] = folderPath + File.separator + it }
        entity.minuteArm?.let { imageDict[it] = folderPath + File.separator + it }
        entity.secondArm?.let { imageDict[it] = folderPath + File.separator + it }
        entity.centerOver?.let { imageDict[it] = folderPath + File.separator + it }
    }
}
