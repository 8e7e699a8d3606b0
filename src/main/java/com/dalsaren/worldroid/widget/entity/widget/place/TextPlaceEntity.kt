/*
 * Models a text element placed on a widget. It reads the text component's settings once at
 * construction, then layers user customization over them. Construction parses the line limit,
 * spacing, font size and the optional replace key, records an alpha to hold, and derives the
 * displayed text, font and colors. updateCustomize later re-derives those three from the new
 * customization, falling back to the component values. handlerStatus resolves a status string and
 * writes it back into appendantMap, so that map carries the latest status into later calls.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import android.graphics.Color
import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentTextEntity
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.util.Date
import unnamed.AlbumContainer
import unnamed.AlbumLayoutHolder
import unnamed.AppendantKey
import unnamed.ChumEntityUpdater
import unnamed.ColorListParser
import unnamed.DelegateFactory
import unnamed.EmptyLists
import unnamed.HolidayConfig
import unnamed.MathUtils
import unnamed.ReplaceKey
import unnamed.StatusResolver

@Keep
class TextPlaceEntity(
    id: Int = 1,
    origin: Point,
    size: Size,
    originalSize: Size,
    val entity: ComponentTextEntity,
    var alignment: String?,
    appendant: Map<AppendantKey, String>,
) : BasePlace(
    id = id,
    origin = origin,
    size = size,
    originalSize = originalSize
), AlbumLayoutHolder, AlbumContainer, ChumEntityUpdater {

    var customize: WidgetCustomize? = null

    var chumEntity: ChumEntity? = null

    var text: String by DelegateFactory.stateOf("")

    var font: String? by DelegateFactory.stateOf(null)

    var textColors: List<Color> by DelegateFactory.stateOf(EmptyLists.EMPTY)

    var lineLimit: Int = 1

    var fontSize: Float = 0f

    /**
     * Assigned exactly once in the init block. It is null when the component has no replace key or
     * when its name matches no ReplaceKey constant.
     */
    val replaceKey: ReplaceKey?

    var textSpacing = 0f

    var lineSpacing = 0f

    /**
     * Multiplier for the alpha of customized colors. It stays 1 unless the component asks to hold
     * alpha, in which case init copies the alpha of the last component color.
     */
    private var textAlpha = 1.0f

    /**
     * Mutable copy of the constructor map, so writes from handlerStatus never reach the caller's
     * map.
     */
    val appendantMap = appendant.toMutableMap()

    /**
     * Returns the customized text for the component's replace key. It returns null when the key is
     * missing or unknown, when the customization or its map is absent or empty, or when the map
     * has no entry under the key's name.
     */
    private fun extractReplaceText(entity: ComponentTextEntity?, customize: WidgetCustomize?): String? {
        return entity?.replaceKey
            ?.let { key ->
                try {
                    ReplaceKey.valueOf(key)
                } catch (e: Exception) {
                    null
                }
            }
            ?.let { replaceKey ->
                customize?.replaceTextMap
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(replaceKey.name)
            }
    }

    /**
     * Recomputes colors, text and font from the customization, falling back to component values.
     * Customized colors win only when they parse to a non-empty list. With textAlpha 0.5, a
     * customized color of alpha 0.8 becomes 0.4, while fallback component colors are used
     * unscaled.
     */
    private fun updateTextAttribute(customize: WidgetCustomize?) {
        this.textColors = customize?.textColor
            ?.let { ColorListParser.parseColors(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                if (textAlpha != 1f) {
                    map { c ->
                        Color.valueOf(
                            /* r = */ c.red(),
                            /* g = */ c.green(),
                            /* b = */ c.blue(),
                            /* alpha = */ MathUtils.clamp(c.alpha() * textAlpha, 0f, 1f)
                        )
                    }
                } else {
                    this
                }
            }
            ?: ColorListParser.parseColors(entity.textColor)

        this.text = extractReplaceText(entity, customize) ?: entity.text
        val font = customize?.font ?: entity.font
        // Underscores become hyphens, so Noto_Sans is stored as Noto-Sans.
        this.font = font?.replace("_", "-")
    }

    override fun textColorEditable() = true

    override fun textFontEditable(): Boolean {
        // Font editing is refused whenever the text holds a literal ${ sequence.
        return !text.contains("\${")
    }

    override fun textReplaceable(): Boolean =
        replaceKey != null

    override fun updateChumEntity(chumEntity: ChumEntity?) {
        this.chumEntity = chumEntity
    }

    override fun updateCustomize(customize: WidgetCustomize?) {
        this.customize = customize
        updateTextAttribute(customize)
    }

    override fun containAlbum(): Boolean = false

    override fun todoEditable(): Boolean = false

    //需要显示的状态
    fun handlerStatus(date: Date, holidayConfigureMap: Map<Int, HolidayConfig>? = null): String? {
        // A component with no status yields null and leaves appendantMap unchanged. Otherwise the
        // resolved string replaces the status entry, and the resolver can read it on the next call
        // because the same map is passed in.
        return entity.status
            ?.let {
                StatusResolver.resolveStatus(
                    it,
                    date,
                    customize,
                    appendantMap,
                    chumEntity,
                    holidayConfigureMap
                )
            }
            ?.also { appendantMap[AppendantKey.status] = it }
    }

    override fun imageReplaceable(): Boolean = false

    override fun multiImageReplaceable(): Boolean = false

    override fun panelEditable(): Boolean = false

    override fun panelBorderCustomizable(): Boolean = false

    override fun backgroundEditable(): Boolean = false

    /**
     * Runs after the property initializers above, so customize is still null here and the final
     * call derives text, font and colors from the component alone.
     */
    init {
        this.text = entity.text

        this.font = entity.font?.replace("_", "-")

        this.fontSize = entity.fontSize.toFloat()

        this.replaceKey = entity.replaceKey?.let {
            try {
                ReplaceKey.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

        // Elvis binds looser than plus, so a missing or unparsable limit gives one line per text
        // line: text containing one newline yields 1 + 1 = 2.
        this.lineLimit = entity.lineLimit?.toIntOrNull() ?: 1 + entity.text.count { it == '\n' }

        this.textSpacing = entity.textSpacing?.toFloatOrNull() ?: 0f

        this.lineSpacing = entity.lineSpacing?.toFloatOrNull() ?: 0f

        ColorListParser.parseColors(entity.textColor).let {
            // Must run before updateTextAttribute so that the held alpha scales later customized
            // colors. holdAlpha only counts when it is exactly the string 1 and at least one color
            // parsed.
            if ("1" == entity.holdAlpha && it.isNotEmpty()) textAlpha = it.last().alpha()
        }

        updateTextAttribute(customize)
    }
}
