package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep

import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentAdvanceContainerEntity
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size

import java.util.Date

import unnamed.ActionTypeProvider
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.AppendantKey
import unnamed.ChumEntityUpdater
import unnamed.ContainerPlace
import unnamed.ResourceLocation

@Keep
class AdvanceContainerPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentAdvanceContainerEntity,
    val models: List<BasePlace>,
    val appendant: Map<AppendantKey, String> = emptyMap()
) : BasePlace(id, origin, size, originalSize), ContainerPlace, AlbumLayoutHolder, ActionTypeProvider, ChumEntityUpdater, AlbumContainer {
    override fun textColorEditable(): Boolean {
        for (model in models) {
            // Returns at the first matching child; an empty models list or no AlbumLayoutHolder
            // children yields false.
            if (model is AlbumLayoutHolder && model.textColorEditable()) return true
        }
        return false
    }

    override fun textFontEditable(): Boolean {
        for (model in models) {
            if (model is AlbumLayoutHolder && model.textFontEditable()) return true
        }
        return false
    }

    override fun imageReplaceable(): Boolean {
        return false
    }

    override fun multiImageReplaceable(): Boolean {
        return false
    }

    override fun textReplaceable(): Boolean {
        return false
    }

    override fun todoEditable(): Boolean {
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

    /**
     * Seeded from entity at construction; reassigning this property does not write back to entity.
     */
    var action: String? = entity.action

    var status: String? = entity.status

    override fun hasActionType(): Boolean {
        var hasActionType = false
        models.forEach {
            if (it is ActionTypeProvider) {
                // The short-circuiting || stops calling hasActionType on later providers once one
                // returned true, though the loop still visits every model.
                hasActionType = hasActionType || it.hasActionType()
            }
        }
        return hasActionType
    }

    var chumEntity: ChumEntity? = null

    override fun updateChumEntity(chumEntity: ChumEntity?) {
        // Stored before forwarding, and a null value is forwarded as well, so children receive the
        // same clear.
        this.chumEntity = chumEntity
        models.forEach {
            if (it is ChumEntityUpdater) it.updateChumEntity(chumEntity)
        }
    }

    var customize: WidgetCustomize? = null
    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        models.forEach {
            // Only AlbumContainer children get the customize value; other models are skipped.
            if (it is AlbumContainer) it.updateCustomize(customize)
        }
    }

    override fun containAlbum(): Boolean {
        return false
    }

    override fun loadAllImages(
        folderPath: String,
        folderType: ResourceLocation,
        imageDict: MutableMap<String, String>,
        date: Date
    ) {
        models.forEach {
            if (it is ContainerPlace)
                // The same folder, type, dictionary and date are passed unchanged to every
                // ContainerPlace child.
                it.loadAllImages(folderPath, folderType, imageDict, date)
        }
    }

}
