/*
 * Holds the display settings for a chat picture attachment, read from a
 * ComponentChatPictureAttachmentEntity when it is constructed. Font and text colours are Compose
 * state and are derived again whenever updateCustomize supplies a WidgetCustomize.
 * updateChumEntity only stores the given ChumEntity for later readers.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import android.graphics.Color
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentChatPictureAttachmentEntity
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.other.UnitPointEntity
import unnamed.AlbumContainer
import unnamed.ChumEntityUpdater
import unnamed.parseColorList

@Keep
class ChatPictureAttachmentPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentChatPictureAttachmentEntity,
) : BasePlace(id, origin, size, originalSize), AlbumContainer, ChumEntityUpdater {

    var chumEntity: ChumEntity? = null
    var customize: WidgetCustomize? = null

    val bgStartPoint = UnitPointEntity.top
    val bgEndPoint = UnitPointEntity.topTrailing

    var font by mutableStateOf<String?>(null)
    var fontSize: Float = 7f
    var textColors by mutableStateOf(listOf<Color>())


    var background = entity.background
    var minWidth = entity.minWidth?.toFloatOrNull() ?: 0f
    var backgroundHeight = entity.backgroundHeight?.toFloatOrNull() ?: 0f
    /**
     * Computed once from backgroundHeight, so a height of 20 gives a radius of 10, a fully rounded
     * end; changing backgroundHeight later does not update it.
     */
    var cornerRadius = backgroundHeight / 2f



    init {
        entity.textConfig?.let {
            // Underscores become hyphens, so "Serif_Bold" becomes "Serif-Bold"; fontSize is set
            // only here and never by customization.
            font = it.font?.replace("_", "-")
            fontSize = it.fontSize?.toFloatOrNull() ?: 7f
        }
        updateTextAttribute(null)
    }

    private fun updateTextAttribute(customize: WidgetCustomize?) {
        val color = customize?.textColor?.parseColorList()
        // A customized colour list that is null or empty falls back to the entity's text colour,
        // and then to an empty list.
        this.textColors = if (color.isNullOrEmpty()) {
            entity.textConfig?.textColor?.parseColorList() ?: listOf()
        } else {
            color
        }


        // A customized font takes priority over the entity's font and gets the same
        // underscore-to-hyphen rewrite; with neither present, font becomes null.
        this.font = (customize?.font ?: entity.textConfig?.font)?.replace("_", "-")
    }


    override fun updateChumEntity(chumEntity: ChumEntity?) {
        this.chumEntity = chumEntity
    }

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updateTextAttribute(customize)
    }
}
