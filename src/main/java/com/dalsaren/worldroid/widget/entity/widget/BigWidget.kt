/*
 * Wraps a WidgetModel together with the date it is shown for and the editing state around it.
 * Construction reads the background and its start and end points from the model, then the init
 * block resolves replaceBackground once against that fixed date. All editing behaviour lives in
 * one EditWidgetPlaceInfo. The single-listener setters add to it, while the audio and image config
 * setters replace it outright, so those two must be called first. Image, audio and holiday data
 * are plain mutable properties that callers fill in.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo
import com.dalsaren.worldroid.widget.entity.widget.other.UnitPointEntity
import java.util.Date
import unnamed.AppendantKey
import unnamed.AudioContainerClickListener
import unnamed.AudioItem
import unnamed.BubblesClickListener
import unnamed.HolidayConfig
import unnamed.ImageReplaceClickListener
import unnamed.PlusMinusClickListener
import unnamed.isToday
import unnamed.parseUnitPoint

@Keep
class BigWidget(val widgetEntity: WidgetModel, val date: Date = Date()) {

    fun setActionClickListener(actionClickListener: PlusMinusClickListener? = null) {
        // Creates the holder only when it is absent, so listeners set earlier survive; the bubble
        // and plus-minus setters follow the same pattern.
        editWidgetPlaceInfo = editWidgetPlaceInfo ?: EditWidgetPlaceInfo()
        editWidgetPlaceInfo?.onActionClickListener = actionClickListener
    }

    fun setAudioEditConfig(
        audioEditEnable: Boolean,
        audioContainerSelect: String? = null,
        audioContainerClickListener: AudioContainerClickListener? = null
    ) {
        // Builds a fresh holder and discards any listeners already set, so call this before the
        // single-listener setters.
        editWidgetPlaceInfo =
            EditWidgetPlaceInfo(
                audioContainerEditEnable = audioEditEnable,
                audioContainerSelect = audioContainerSelect,
                audioContainerClickListener = audioContainerClickListener
            )
    }

    fun setBubblesClickListener(bubblesClickListener: BubblesClickListener? = null) {
        editWidgetPlaceInfo = editWidgetPlaceInfo ?: EditWidgetPlaceInfo()
        editWidgetPlaceInfo?.onBubblesClickListener = bubblesClickListener
    }

    fun setEmptyPlusMinusClickListener(emptyPlusMinusClickListener: PlusMinusClickListener? = null) {
        editWidgetPlaceInfo = editWidgetPlaceInfo ?: EditWidgetPlaceInfo()
        editWidgetPlaceInfo?.onPlusMinusClickListener = emptyPlusMinusClickListener
    }

    /**
     * 设置是否可以替换图片,如果可以替换,需要设置点击事件回调
     */
    fun setImageEditConfig(
        imageEditEnable: Boolean,
        imageReplaceClickListener: ImageReplaceClickListener? = null
    ) {
        // Replaces the holder just as setAudioEditConfig does, so the previous holder and its
        // listeners are lost.
        editWidgetPlaceInfo =
            EditWidgetPlaceInfo(
                imagePlaceEditEnable = imageEditEnable,
                imageReplaceClickListener = imageReplaceClickListener
            )
    }

    var imageDict: Map<String, String> = emptyMap()

    var multiDesktopAudioList: List<AudioItem> = emptyList()

    var singleDesktopAudio: EditDesktopAudio? = null

    var editWidgetPlaceInfo: EditWidgetPlaceInfo? = null

    //全部节日配置
    var holidayConfigureMap: Map<Int, HolidayConfig>? = null

    val background: String? = widgetEntity.background
    /**
     * If the appendant map or the key is missing, the point falls back to top, and the end point
     * falls back to topTrailing.
     */
    val bgStartPoint: UnitPointEntity =
        widgetEntity.appendant?.get(AppendantKey.bgStartPoint)?.parseUnitPoint()
            ?: UnitPointEntity.top
    val bgEndPoint: UnitPointEntity =
        widgetEntity.appendant?.get(AppendantKey.bgEndPoint)?.parseUnitPoint()
            ?: UnitPointEntity.topTrailing
    /**
     * Set once in init, it stays null when the model has neither a replaced nor an own background.
     */
    var replaceBackground: String? = null

    init {
        // A replaced background takes priority over the model's own one.
        val background1 = widgetEntity.replacedBackground ?: widgetEntity.background

        if (background1 != null) {
            // Colour backgrounds may hold two comma-separated values: the first for today, the second otherwise
            if (background1.startsWith("#")) {
                // For example, "#FF0000, #00FF00" becomes ["#FF0000", "#00FF00"] once spaces are
                // removed; a date that is today picks the first value, and any other date picks
                // the second.
                background1
                    .split(",")
                    .map {
                        it.replace(" ", "")
                    }.apply {
                        if (this.isNotEmpty()) {
                            replaceBackground = this[0]
                        }
                        // Values past the second are ignored, and a single value is used whatever
                        // the date.
                        if (this.size >= 2) {
                            replaceBackground = if (date.isToday()) this[0] else this[1]
                        }
                    }
            } else {
                // A value not starting with # is kept unchanged, commas included.
                replaceBackground = background1
            }
        }
    }

}
