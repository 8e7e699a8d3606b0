/*
 * Describes a bubbles component. Construction parses its layout, item-size and spacing strings
 * into numbers. Loading maps its checked and unchecked image names to paths, and customization
 * sets the bubbles config.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentBubblesEntity
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.AlbumContainer
import unnamed.ContainerPlace
import unnamed.ResourceLocation

@Keep
class BubblesPlaceEntity (
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentBubblesEntity,
    var alignment: String?
) : BasePlace(id, origin, size, originalSize), ContainerPlace, AlbumContainer {

    var bubblesConfig: BubblesConfig? = null
    var startIndex: Int = 0
    var rowCountList: List<Int> = emptyList()
    var itemWidth: Int = 0
    var itemHeight: Int = 0
    var hSpacing: Float = 0f
    var vSpacing: Float = 0f

    init {
        // Layout lists bubbles per row, separated by commas, and defaults to "1". "3, 4,x" gives
        // [3, 4] because blank or non-numeric parts are dropped.
        this.rowCountList = (this.entity.layout ?: "1").split(",")
            .mapNotNull { it.trim().toIntOrNull() }
        val itemSize = entity.itemSize?.split(",")
        // Only exactly two parts count, so "40,30" gives 40 by 30. Otherwise both stay 0, and a
        // non-numeric part becomes 0.
        if (itemSize != null && itemSize.size == 2) {
            this.itemWidth = itemSize[0].toIntOrNull() ?: 0
            this.itemHeight = itemSize[1].toIntOrNull() ?: 0
        }
        // Missing or unparsable spacing becomes 0f.
        this.hSpacing = this.entity.hspacing?.toFloatOrNull() ?: 0f
        this.vSpacing = this.entity.vspacing?.toFloatOrNull() ?: 0f
    }

    /**
     * Summed on each read, so [3, 4] gives 7.
     */
    val bubbleCount: Int
        get() = rowCountList.sum()

    override fun loadAllImages(
        folderPath: String,
        folderType: ResourceLocation,
        imageDict: MutableMap<String, String>,
        date: Date
    ) {
        // Both names are merged at once, overwriting existing keys in imageDict.
        val dict = mutableMapOf<String, String>()
        entity.checkedImage?.let { dict[it] = folderPath + File.separator + it }
        entity.uncheckedImage?.let { dict[it] = folderPath + File.separator + it }
        imageDict.putAll(dict)
    }

    override fun updateCustomize(customize: WidgetCustomize?) {
        // A null customize clears the config.
        this.bubblesConfig = customize?.bubblesConfig
    }
}
