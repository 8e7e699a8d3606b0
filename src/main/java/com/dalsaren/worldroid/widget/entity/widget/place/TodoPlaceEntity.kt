/*
 * Models a to-do list element on a widget. Its layout values come from the to-do component, and
 * its text style can be overridden by customization. Construction parses columns, image names and
 * sizes, font size, item size and spacing, then derives font and colors. updateCustomize
 * re-derives only those two, and updateTodoEntityList supplies the items to show, which stay null
 * until it is called. loadAllImages resolves the two checkbox image names against a folder for the
 * caller's image lookup.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import android.graphics.Color
import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentTodoEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.io.File
import java.util.Date
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.ColorListParser
import unnamed.ContainerPlace
import unnamed.DelegateFactory
import unnamed.EmptyLists
import unnamed.ResourceLocation
import unnamed.TodoAware
import unnamed.TodoEntity

@Keep
class TodoPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    entity: ComponentTodoEntity,
) : BasePlace(
    id = id,
    origin = origin,
    size = size,
    originalSize = originalSize
), ContainerPlace, AlbumLayoutHolder, AlbumContainer, TodoAware {

    var customize: WidgetCustomize? = null

    /**
     * Reassigning this does not re-run the parsing in init; only a later updateTextAttribute pass
     * rereads its colors and font.
     */
    var entity = entity

    var columns: Int = 1

    var font: String? by DelegateFactory.stateOf(null)

    var textColors: List<Color> by DelegateFactory.stateOf(EmptyLists.EMPTY)

    var todoEntityList: List<TodoEntity>? by DelegateFactory.stateOf(null)

    var maxLinesInColumn: Int? = null

    var checkedImage: String? = null

    var uncheckedImage: String? = null

    var imageSpacing: Float = 0f

    var checkedImageSize: Float = 0f

    var fontSize: Float = 0f

    var itemWidth: Int = 0

    var itemHeight: Int = 0

    var itemSpacing: Float = 0f

    /**
     * Keys are bare image names and values are full paths: checkedImage c.png in folder /w maps
     * c.png to /w/c.png. Identical names collapse into one entry, and matching keys already in
     * imageDict are overwritten.
     */
    override fun loadAllImages(folderPath: String, folderType: ResourceLocation, imageDict: MutableMap<String, String>, date: Date) {
        imageDict.putAll(
            LinkedHashMap<String, String>().also { dict ->
                checkedImage?.let { dict[it] = folderPath + File.separator + it }
                uncheckedImage?.let { dict[it] = folderPath + File.separator + it }
            }
        )
    }

    private fun updateTextAttribute(customize: WidgetCustomize?){
        // Customized colors are used only when they parse to a non-empty list. Otherwise the
        // component's colors are used, or an empty list when it has none. No alpha scaling applies
        // here.
        this.textColors = customize?.textColor?.let { ColorListParser.parseColors(it) }?.takeIf { it.isNotEmpty() }
            ?: entity.textColor?.let {  ColorListParser.parseColors(it)} ?: EmptyLists.EMPTY

        val font = customize?.font ?: entity.font
        this.font = font?.replace("_", "-")
    }

    override fun textColorEditable() = true

    override fun textFontEditable(): Boolean = true

    override fun textReplaceable(): Boolean = false

    override fun todoEditable(): Boolean = true

    override fun containAlbum(): Boolean = false

    override fun imageReplaceable(): Boolean = false

    override fun multiImageReplaceable(): Boolean = false

    override fun panelEditable(): Boolean = false

    override fun panelBorderCustomizable(): Boolean = false

    override fun backgroundEditable(): Boolean = false

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updateTextAttribute(customize)
    }

    override fun updateTodoEntityList(todoEntityList: List<TodoEntity>) {
        this.todoEntityList = todoEntityList
    }

    /**
     * Runs after the property initializers, so customize is null and the final call styles text
     * from the component alone.
     */
    init {

        // A missing or unparsable column count falls back to one column, whereas maxLinesInColumn
        // stays null in that case.
        this.columns = entity.columns?.toIntOrNull() ?: 1

        this.maxLinesInColumn = entity.maxLinesInColumn?.toIntOrNull()

        this.checkedImage = entity.checkedImage

        this.uncheckedImage = entity.uncheckedImage

        this.imageSpacing = entity.imageSpacing?.toFloatOrNull() ?: 0f

        this.checkedImageSize = entity.checkedImageSize?.toFloatOrNull() ?: 0f

        // A missing font size defaults to 10.
        this.fontSize = entity.fontSize?.toFloatOrNull() ?: 10f

        // Expects width,height, so 120,40 gives 120 and 40. A value without exactly one comma
        // leaves both at 0, and an unparsable part becomes 0 on its own.
        entity.itemSize?.split(",")?.takeIf { it.size == 2 }?.also {
            this.itemWidth = it[0].toIntOrNull() ?: 0
            this.itemHeight = it[1].toIntOrNull() ?: 0
        }

        // Missing or unparsable spacing defaults to 9, unlike the image spacing and size values,
        // which default to 0.
        this.itemSpacing = entity.spacing?.toFloatOrNull() ?: 9f

        updateTextAttribute(customize)
    }
}
