/*
 * Holds the edit settings for items placed on a widget: whether image placeholders and audio
 * containers can be edited, the selected audio container, and optional click listeners for each
 * kind of item.
 */
package com.dalsaren.worldroid.widget.entity.other

import androidx.annotation.Keep
import unnamed.AudioContainerClickListener
import unnamed.BubblesClickListener
import unnamed.ImageReplaceClickListener
import unnamed.PlusMinusClickListener

/**
 * Every property is mutable and has a default, so a no-argument instance has editing off, no
 * selection and no listeners.
 */
@Keep
data class EditWidgetPlaceInfo(
    // does image placeholder widget item edit enable
    var imagePlaceEditEnable: Boolean = false,
    // image replace listener
    var imageReplaceClickListener: ImageReplaceClickListener? = null,
    // does audio container widget item edit enable
    var audioContainerEditEnable: Boolean = false,
    // audio container selection
    var audioContainerSelect: String? = null,
    // audio container click listener
    var audioContainerClickListener: AudioContainerClickListener? = null,
    // plus minus edit
    var onPlusMinusClickListener: PlusMinusClickListener? = null,
    // bubbles edit
    var onBubblesClickListener: BubblesClickListener? = null,
    // action edit
    var onActionClickListener: PlusMinusClickListener? = null,
)
