/*
 * Draws the widget editor preview's digital clock: a Box placed at the element's origin and sized
 * to the element, or to the widget when the element's size is empty. The Box holds three text
 * lines: the week day, the hour and minute, and the date. ClockTextElement draws each line either
 * as an Android View driven by a ${...} expression or as a bitmap of a date template. Both
 * functions record which arguments changed in a bit set, skip their body when none did, and leave
 * a restart block for recomposition with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface

import androidx.compose.ui.platform.LocalContext

import com.dalsaren.worldroid.widget.entity.widget.place.DigitalClockPlaceEntity

import java.util.Date

/**
 * The widget editor preview's digital clock place: the first commit's DigitalClockPlace and its
 * ClockTextElement, moved out of the WidgetRenderUtils2.kt grab-bag's companion. The first commit's
 * editor preview (WidgetPreview.renderPlace) calls it DigitalClockContent.digitalClockPlace.
 */
object DigitalClockContent {
        /**
         * changed holds the caller's knowledge of each argument in a three-bit slot from bit 1
         * upward, in parameter order: elementConfig, widgetSize, date, density; bit 0 goes to
         * shouldExecute along with the slot test.
         */
        @JvmStatic
        @JvmName("digitalClockPlace")
        fun DigitalClockPlace(
            elementConfig: DigitalClockPlaceEntity,
            widgetSize: com.dalsaren.worldroid.widget.entity.widget.other.Size,
            date: Date,
            density: Double,
            composer: Composer,
            changed: Int,
        ) {
            val fp = composer
            fp.startRestartGroup(686684483)
            // A zero slot means the caller does not know, so the composer is asked: the slot gets
            // 4 when the value changed and 2 when it did not. elementConfig and date are compared
            // by identity, widgetSize and density by equals.
            var dirty = if ((changed and 6) == 0) (if (fp.changedInstance(elementConfig)) 4 else 2) or changed else changed
            var clockSize = widgetSize
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (fp.changed(widgetSize)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (fp.changedInstance(date)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (fp.changed(density)) 2048 else 1024)
            }
            // The slot test is false only when bit 0 is clear and every slot holds 2: masking with
            // 0x493 keeps bit 0 and each slot's low bit, and 2 + 16 + 128 + 1024 = 1170. A slot of
            // 4, 32, 256 or 2048 breaks the match.
            if (fp.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val entitySize = elementConfig.size
                if (!CommonHelpers.isEmptySize(com.dalsaren.worldroid.widget.entity.widget.other.Size.Companion, entitySize)) {
                    clockSize = elementConfig.size
                }
                // Origin and size are in widget units and are scaled by density; for example, an
                // origin x of 12 at density 2.5 gives a 30 px offset.
                val offsetX = (elementConfig.origin.x * density).toFloat()
                val offsetY = (elementConfig.origin.y * density).toFloat()
                val base = BaseModifier.instance
                val clockModifier = SizeModifiers.size(
                    MiscUtils.offset(base, offsetX, offsetY),
                    (clockSize.width * density).toFloat(),
                    (clockSize.height * density).toFloat()
                )
                val measurePolicy = BoxHelpers.boxMeasurePolicy(Alignments.topStart, false)
                val compoundHash = fp.compoundKeyHash.hashCode()
                val locals = fp.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fp, clockModifier)
                val nodeFactory = UiNodeSetters.nodeFactory
                fp.startReusableNode()
                if (fp.inserting) {
                    fp.createNode(nodeFactory)
                } else {
                    fp.useNode()
                }
                ComposeUtils.updateNode(fp, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(fp, locals, UiNodeSetters.setLocals)
                ComposeUtils.updateNode(fp, compoundHash, UiNodeSetters.setCompoundHash)
                ComposeUtils.applyHash(fp, UiNodeSetters.applyHash)
                ComposeUtils.updateNode(fp, materialized, UiNodeSetters.setModifier)
                // The week day line hangs from the top centre, pushed down to the middle minus
                // topOffset and half its font size: a clock 100 high with topOffset 10 and font 12
                // gives 50 − 10 − 6 = 34, or 68 px at density 2. A negative result becomes 0.
                val topOffset = clockSize.height / 2.0 - elementConfig.topOffset - elementConfig.weekDayFontSize / 2.0f
                val zero = 0.0
                val topPadding = (if (topOffset < 0.0) 0.0 else topOffset) * density
                val topCenter = Alignments.topCenter
                val boxScope = BoxScopeImpl.instance
                val weekDayModifier = SizeModifiers.wrapContentSize(
                    LayoutHelpers.padding(boxScope.align(base, topCenter), 0.0f, topPadding.toFloat(), 0.0f, 0.0f, 13),
                    null,
                    3
                )
                val weekDay = elementConfig.weekDay
                val weekDayColor = elementConfig.weekDayColor
                val weekDayFontSize = elementConfig.weekDayFontSize
                val weekDayFont = elementConfig.weekDayFont
                // Moves the clock's density slot (bits 10 to 12) down to bits 7 to 9, and its date
                // slot (bits 7 to 9) up to bits 22 to 24, where ClockTextElement keeps them. Other
                // slots stay 0, so each text call checks those arguments itself.
                val textChanged = ((dirty shr 3) and 0x380) or ((dirty shl 15) and 0x1c00000)
                ClockTextElement(weekDayModifier, clockSize, density, weekDay, weekDayColor, weekDayFontSize, weekDayFont, date, fp, textChanged)
                ClockTextElement(
                    SizeModifiers.wrapContentSize(boxScope.align(base, Alignments.center), null, 3), clockSize, density,
                    elementConfig.hourAndMinute, elementConfig.hourAndMinuteColor, elementConfig.hourAndMinuteFontSize,
                    elementConfig.hourAndMinuteFont, date, fp, textChanged
                )
                // The date line is placed the same way, but bottomOffset is added instead of
                // subtracted: height 100, bottomOffset 10 and font 16 give 50 + 10 − 8 = 52, or
                // 104 px at density 2.
                val bottomOffset = clockSize.height / 2.0 + elementConfig.bottomOffset - elementConfig.yearMonthDayFontSize / 2.0f
                val bottomPadding = (if (!(bottomOffset < 0.0)) bottomOffset else zero) * density
                ClockTextElement(
                    SizeModifiers.wrapContentSize(
                        LayoutHelpers.padding(boxScope.align(base, topCenter), 0.0f, bottomPadding.toFloat(), 0.0f, 0.0f, 13),
                        null,
                        3
                    ),
                    clockSize, density, elementConfig.yearMonthDay, elementConfig.yearMonthDayColor,
                    elementConfig.yearMonthDayFontSize, elementConfig.yearMonthDayFont, date, fp, textChanged
                )
                fp.endGroup(true)
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                scope.block = DigitalClockRestart(elementConfig, widgetSize, date, density, changed, 0)
            }
        }

        /**
         * Eight arguments get slots in order: modifier, widgetSize, density, text, colors,
         * fontSize, font, date. The skip test compares against 4793490, the sum of each slot's
         * "same" value, from 2 up to 4194304.
         */
        @JvmStatic
        fun ClockTextElement(
            modifier: Modifier,
            widgetSize: com.dalsaren.worldroid.widget.entity.widget.other.Size,
            density: Double,
            text: String,
            colors: List<*>,
            fontSize: Float,
            font: String?,
            date: Date,
            composer: Composer,
            changed: Int,
        ) {
            val fp = composer
            fp.startRestartGroup(-2003815703)
            var dirty = if ((changed and 6) == 0) (if (fp.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (fp.changed(widgetSize)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (fp.changed(density)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (fp.changed(text)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (fp.changedInstance(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (fp.changed(fontSize)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (fp.changed(font)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (fp.changedInstance(date)) 8388608 else 4194304)
            }
            if (fp.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                // Text starting with ${ goes to an Android View; any other text is a date template
                // drawn to a bitmap. Only the first ${...} counts, because the lazy match stops at
                // the first }: "${a}x${b}" yields a, and text with no closing brace gives a null
                // expression.
                val hasTemplate = text.startsWith("\${", false)
                val empty = ComposerConstants.EMPTY
                if (hasTemplate) {
                    fp.startReplaceGroup(77075439)
                    val match = Regex("\\\$\\{([\\S\\s]*?)\\}").find(text)
                    val expression: String?
                    if (match != null) {
                        expression = match.groupValues.get(1)
                    } else {
                        expression = null
                    }
                    // Each branch reads its remembered values in a fixed order, and the two
                    // branches sit in replace groups with different keys, so switching the kind of
                    // text drops the other branch's values.
                    var factory = fp.rememberedValue()
                    if (factory === empty) {
                        factory = TaggedViewFactory(10)
                        fp.updateRememberedValue(factory)
                    }
                    val viewFactory = factory as Function1<*, *>
                    // The updater is rebuilt when the fontSize or density slot says changed
                    // (131072 or 256), or when the composer sees a new expression or a new colour
                    // list instance; the view factory is kept.
                    val updaterChanged = ((dirty and 0x70000) == 131072) or fp.changed(expression) or
                        ((dirty and 0x380) == 256) or fp.changedInstance(colors)
                    var updater = fp.rememberedValue()
                    if (updaterChanged || updater === empty) {
                        updater = ClockTextViewUpdater(expression, fontSize, density, colors)
                        fp.updateRememberedValue(updater)
                    }
                    UiHelpers.androidView(viewFactory, modifier, updater as Function1<*, *>, fp, ((dirty shl 3) and 0x70) or 6, 0)
                    fp.endGroup(false)
                } else {
                    fp.startReplaceGroup(77679319)
                    val context = fp.consume(LocalContext) as Context
                    val formatted = DateTemplates.format(text, date)
                    // A font slot holding 1048576 means font changed; the typeface then reloads
                    // from FontCatalog, or becomes Typeface.DEFAULT when font is null.
                    val fontChanged = (0x380000 and dirty) == 1048576
                    var cachedTypeface = fp.rememberedValue()
                    if (fontChanged || cachedTypeface === empty) {
                        cachedTypeface = if (font != null) FontCatalog.loadTypeface(context, font) else Typeface.DEFAULT
                        fp.updateRememberedValue(cachedTypeface)
                    }
                    val typeface = cachedTypeface as Typeface
                    val colorsChanged = fp.changed(colors)
                    var cachedColors = fp.rememberedValue()
                    if (colorsChanged || cachedColors === empty) {
                        val argbColors = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(colors))
                        cachedColors = argbColors
                        val iterator = colors.iterator()
                        while (iterator.hasNext()) {
                            // Each element is cast to android.graphics.Color; an element of any
                            // other type throws ClassCastException during composition.
                            CommonHelpers.addArgb(iterator.next() as Color, argbColors)
                        }
                        fp.updateRememberedValue(cachedColors)
                    }
                    val argbList = cachedColors as List<*>
                    // The bitmap is redrawn when the formatted text, the fontSize slot, the ARGB
                    // list, the typeface or the widgetSize slot changes; a new date reaches this
                    // test through the formatted text.
                    val bitmapChanged = fp.changed(formatted) or ((dirty and 0x70000) == 131072) or fp.changed(argbList) or
                        fp.changed(typeface) or ((dirty and 0x70) == 32)
                    var cachedBitmap = fp.rememberedValue()
                    if (bitmapChanged || cachedBitmap === empty) {
                        // Text size is fontSize times density, for example 14 × 2.5 = 35, packed
                        // as a text unit and turned into pixels; the bitmap measures the widget
                        // size times density in whole pixels.
                        val textSizePx = ComposeUtils.textUnitToPx(UnitPacking.pack((fontSize * density).toFloat(), 4294967296L))
                        cachedBitmap = ComposeUtils.renderTextBitmap(
                            formatted, textSizePx, argbList, typeface,
                            ComposeUtils.toIntPx((widgetSize.width * density).toFloat()),
                            ComposeUtils.toIntPx((widgetSize.height * density).toFloat())
                        )
                        fp.updateRememberedValue(cachedBitmap)
                    }
                    val bitmap = cachedBitmap as Bitmap?
                    if (bitmap == null) {
                        // A null bitmap still opens and closes an empty group, so the group
                        // structure is the same whichever result comes.
                        fp.startReplaceGroup(78645898)
                        fp.endGroup(false)
                    } else {
                        // The image gets its own keyed group, and the modifier's slot is shifted
                        // to bits 7 to 9, the image call's third parameter.
                        ImageHelpers.bitmapImage(
                            GroupHelpers.groupedBitmap(fp, 78645899, bitmap), null, modifier, null, null, fp,
                            ((dirty shl 6) and 0x380) or 0x30, 248
                        )
                        fp.endGroup(false)
                    }
                    fp.endGroup(false)
                }
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                scope.block = ClockTextRestart(modifier, widgetSize, density, text, colors, fontSize, font, date, changed)
            }
        }
}
