/*
 * Draws the chum widget's chat-picture place and three text pieces. ChatPictureAttachmentPlace
 * reads the friend's last message content and picks what to show: text, send date, send time or
 * nothing. It then resolves size, colours, font, padding and image size from the place entity and
 * hands them to ChatPictureContentLambda inside an offset box. MessageText, DateStamp and
 * TimeStamp each render a string to a bitmap bounded by the given Size times density and wrap it
 * in a padded container. Each function opens a restart group, ORs one bit pair per parameter into
 * dirty, runs its body or skips to the group end, and then stores a restart block in the scope it
 * gets back.
 */
package unnamed

import android.graphics.Typeface

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.theme.CommonFontInfo
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The chum widget's chat-picture place: the first commit's ChatPictureAttachmentPlace with the
 * friend's newest fetched message as its text, send date or send time picture (MessageText, MessageSendDate,
 * MessageSendTime), moved out of the WidgetRenderUtils2.kt grab-bag's companion. The first commit's
 * Java calls them MessageStamps.DateStamp/TimeStamp and WidgetRenderUtils2.TextBitmapContent.
 */
object MessageStamps {
        /**
         * Every exit, early or normal, closes the restart group opened below. When the composer
         * returns a scope, the exit stores in it a ChatPictureRestart with the same arguments and
         * the caller's changed value, and each exit passes its own final number.
         */
        @JvmStatic
        fun ChatPictureAttachmentPlace(
            data: ChatPictureAttachmentPlaceEntity,
            widgetSize: com.dalsaren.worldroid.widget.entity.widget.other.Size,
            density: Double,
            composer: Composer,
            changed: Int,
        ) {
            val fp = composer
            fp.startRestartGroup(631171238)
            // 1: text, 2: send date, 3: send time, 0: nothing to show
            var contentKind = 2
            // Each parameter owns a bit pair in dirty: data 2/4, widgetSize 16/32, density
            // 128/256, where the higher bit means changed. A pair is filled from the composer only
            // when the caller's changed leaves it zero. For example, changed 0 with only density
            // differing gives 2 or 16 or 256 = 274.
            var dirty = if ((changed and 6) == 0) (if (fp.changedInstance(data)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (fp.changed(widgetSize)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (fp.changed(density)) 256 else 128)
            }
            // The mask 0x93 keeps bit 0 and the three unchanged bits. The masked value equals 146
            // only when bit 0 is clear and every parameter reported unchanged. The example's 274
            // masks to 18, so the second argument is true.
            if (fp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val chumEntity = data.chumEntity
                // Without a chum entity nothing is drawn; the group is still closed before
                // returning.
                if (chumEntity == null) {
                    val scope = fp.endRestartGroup()
                    if (scope != null) {
                        scope.block = ChatPictureRestart(data, widgetSize, density, changed, 4)
                        return
                    }
                    return
                }
                val lastMessageContent = chumEntity.lastMessageContent
                // A chum entity with no last message content also ends here without drawing.
                if (lastMessageContent == null) {
                    val scope = fp.endRestartGroup()
                    if (scope != null) {
                        scope.block = ChatPictureRestart(data, widgetSize, density, changed, 5)
                        return
                    }
                    return
                }
                // Choosing contentKind works like this. Non-empty text wins with 1. Otherwise a
                // non-null sendDate keeps the initial 2. Otherwise a sendTime gives 3, and having
                // none gives 0. For example, empty text, no date and a time give 3. Text made only
                // of spaces still counts as non-empty, since only the length is tested.
                val text = lastMessageContent.text
                if (text != null && text.length != 0) {
                    contentKind = 1
                } else if (lastMessageContent.sendDate == null) {
                    contentKind = if (lastMessageContent.sendTime != null) 3 else 0
                }
                // Kind 0 means the message has nothing to show, so the place exits like the null
                // cases.
                if (contentKind == 0) {
                    val scope = fp.endRestartGroup()
                    if (scope != null) {
                        scope.block = ChatPictureRestart(data, widgetSize, density, changed, 6)
                        return
                    }
                    return
                }
                // An entity size that CommonHelpers.isEmptySize judges empty falls back to the
                // whole widget's size.
                val entitySize = data.size
                val attachmentPlaceSize =
                    if (CommonHelpers.isEmptySize(com.dalsaren.worldroid.widget.entity.widget.other.Size.Companion, entitySize)) widgetSize else data.size
                // A missing background, or a null result from parseColors, gives an empty colour
                // list instead of null.
                val background = data.background
                val backgroundColors = (if (background != null) ExtraHelpers.parseColors(background) else null)
                    ?: emptyList()
                // The value read from backgroundAlignment is parsed as the height mode. When it is
                // absent, BackgroundHeight.fallback is used.
                val backgroundHeight = data.entity.backgroundAlignment
                val heightMode = if (backgroundHeight != null) MiscHelpers.parseBackgroundHeight(backgroundHeight) else BackgroundHeight.fallback
                // Font size is scaled by density and then cut by a tenth. For example, fontSize 14
                // at density 2.0 gives 28 × 0.9 = 25.2.
                val textSize = (data.fontSize * density).toFloat() * 0.9f
                val textColors = data.textColors
                // The list is presized from sizeOrDefault. Each text colour is added by
                // CommonHelpers.addArgb, which receives the list to fill.
                val textColorArgb = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(textColors))
                for (color in textColors) {
                    CommonHelpers.addArgb(color, textColorArgb)
                }
                val textConfig = data.entity.textConfig
                var imageSize = 10.0f
                // Horizontal padding comes from textConfig.paddingX as text. A missing config, a
                // missing value or a value toFloatOrNull rejects falls back to 10, and density
                // then scales it: 10 at density 2.5 gives 25.
                val paddingX = textConfig?.paddingX?.toFloatOrNull() ?: 10.0f
                val scaledPaddingX = (paddingX * density).toFloat()
                val font = data.font
                var fontInfo: CommonFontInfo? = null
                // With a font name set, the first FontCatalog entry whose name equals it is used,
                // and the search stops there.
                if (font != null) {
                    for (candidate in FontCatalog.fonts) {
                        if ((candidate as CommonFontInfo).name == font) {
                            fontInfo = candidate
                            break
                        }
                    }
                }
                var typeface: Typeface? = null
                if (fontInfo != null) {
                    val fontResId = fontInfo.fontResId
                    typeface = FontResources.getFont(LayoutHelpers.appContext(), fontResId)
                }
                // Typeface fallback order is the matched font, then the bundled regular font, then
                // Typeface.DEFAULT. Each null result moves to the next, so typeface is non-null
                // from here on.
                if (typeface == null) {
                    typeface = FontResources.getFont(LayoutHelpers.appContext(), R.font.pingfangsc_regular)
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT
                    }
                }
                // Image size defaults to 10 and is replaced only by an imageConfig.imageSize that
                // parses as a float. Like padding, it is then multiplied by density.
                val imageConfig = data.entity.imageConfig
                if (imageConfig != null) {
                    val configuredSize = imageConfig.imageSize
                    if (configuredSize != null) {
                        val parsed = configuredSize.toFloatOrNull()
                        if (parsed != null) {
                            imageSize = parsed
                        }
                    }
                }
                val scaledImageSize = (imageSize * density).toFloat()
                // The box is offset by the place's origin scaled by density; origin (12, 30) at
                // density 2.0 gives (24, 60). Its content lambda, wrapped by rememberLambda,
                // receives every value resolved above together with contentKind and the message
                // content.
                UiHelpers.boxWithContent(
                    ModifierHelpers.offset((data.origin.x * density).toFloat(), (data.origin.y * density).toFloat(), 12),
                    null,
                    LambdaHelpers.rememberLambda(
                        462644100,
                        ChatPictureContentLambda(
                            attachmentPlaceSize, density, heightMode, data, backgroundColors, contentKind,
                            lastMessageContent, textSize, textColorArgb, typeface, scaledPaddingX, scaledImageSize
                        ),
                        fp
                    ),
                    fp,
                    384,
                    2
                )
            } else {
                // The else branch resolves nothing and only skips to the group's end.
                fp.skipToGroupEnd()
            }
            // At the normal exit the restart block receives the caller's original changed value,
            // not dirty.
            val scope = fp.endRestartGroup() ?: return
            scope.block = ChatPictureRestart(data, widgetSize, density, changed, 7)
        }

        /**
         * A null date or a failed render composes only an empty replace group. Java callers see
         * this function under the name DateStamp.
         */
        @JvmStatic
        @JvmName("DateStamp")
        fun MessageSendDate(
            sendDate: Double?,
            fontSize: Float,
            colors: ArrayList<*>,
            typeface: Typeface,
            padding: Float,
            contentSize: Float,
            size: com.dalsaren.worldroid.widget.entity.widget.other.Size,
            density: Double,
            composer: Composer,
            changed: Int,
        ) {
            val fp = composer
            fp.startRestartGroup(1588524247)
            // Unlike ChatPictureAttachmentPlace, each of the eight parameters is always checked
            // with the composer. Its bit pair is ORed over the caller's changed, from sendDate
            // (2/4) up to density (4194304/8388608).
            val dirty = changed or (if (fp.changed(sendDate)) 4 else 2) or (if (fp.changed(fontSize)) 32 else 16) or
                (if (fp.changedInstance(colors)) 256 else 128) or (if (fp.changedInstance(typeface)) 2048 else 1024) or
                (if (fp.changed(padding)) 16384 else 8192) or (if (fp.changed(contentSize)) 131072 else 65536) or
                (if (fp.changed(size)) 1048576 else 524288) or (if (fp.changed(density)) 8388608 else 4194304)
            // The mask 0x492493 keeps bit 0 and each parameter's unchanged bit. The masked value
            // equals 4793490 only when bit 0 is clear and all eight parameters are unchanged.
            if (fp.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                // Each branch opens its own replace group under a different key, and the null
                // branch leaves its group empty.
                if (sendDate == null) {
                    fp.startReplaceGroup(1776429095)
                    fp.endGroup(false)
                } else {
                    fp.startReplaceGroup(1776429096)
                    val value = sendDate
                    // The date is formatted from MiscHelpers.toMillis of the Double, in the
                    // default locale and time zone, as four-digit year, month and day. The bitmap
                    // is bounded by size times density through toIntPx; a 100 × 20 size at density
                    // 3.0 asks for 300 × 60.
                    val bitmap = ComposeUtils.renderTextBitmap(
                        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(MiscHelpers.toMillis(value))),
                        ComposeUtils.textUnitToPx(UnitPacking.pack(fontSize, 4294967296L)), colors, typeface,
                        ComposeUtils.toIntPx((size.width * density).toFloat()), ComposeUtils.toIntPx((size.height * density).toFloat())
                    )
                    // When renderTextBitmap gives null, an empty replace group stands in and no
                    // container is drawn.
                    if (bitmap == null) {
                        fp.startReplaceGroup(647634503)
                        fp.endGroup(false)
                    } else {
                        fp.startReplaceGroup(647634504)
                        // The container pads by the given padding and holds a BitmapBoxContent
                        // with contentSize, the bitmap and a final argument of 1, where TimeStamp
                        // passes 0.
                        ContainerHelpers.container(
                            ModifierHelpers.paddingAll(padding), 1,
                            LambdaHelpers.rememberLambda(-394232099, BitmapBoxContent(contentSize, bitmap, 1), fp), fp, 3072, 2
                        )
                        fp.endGroup(false)
                    }
                    // Closes the outer group for a non-null date; the inner bitmap group was
                    // closed just above.
                    fp.endGroup(false)
                }
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                // The restart block type MessageDateTimeRestart is shared with TimeStamp, which
                // passes 1 where this passes 0.
                scope.block = MessageDateTimeRestart(sendDate, fontSize, colors, typeface, padding, contentSize, size, density, changed, 0)
            }
        }

        /**
         * Renders the message text itself. There is no null case here, so only a null bitmap
         * yields an empty group.
         */
        @JvmStatic
        fun MessageText(
            text: String,
            fontSize: Float,
            colors: ArrayList<*>,
            typeface: Typeface,
            padding: Float,
            size: com.dalsaren.worldroid.widget.entity.widget.other.Size,
            density: Double,
            composer: Composer,
            changed: Int,
        ) {
            val fp = composer
            fp.startRestartGroup(-2081056218)
            // There are seven bit pairs, since this function has no contentSize. Density takes
            // 524288/1048576.
            val dirty = changed or (if (fp.changed(text)) 4 else 2) or (if (fp.changed(fontSize)) 32 else 16) or
                (if (fp.changedInstance(colors)) 256 else 128) or (if (fp.changedInstance(typeface)) 2048 else 1024) or
                (if (fp.changed(padding)) 16384 else 8192) or (if (fp.changed(size)) 131072 else 65536) or
                (if (fp.changed(density)) 1048576 else 524288)
            // The mask 0x92493 compared with 599186 is the same test as in DateStamp: bit 0 clear
            // and all seven parameters unchanged.
            if (fp.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // The text is drawn as given, untrimmed, in a bitmap bounded by size times
                // density.
                val bitmap = ComposeUtils.renderTextBitmap(
                    text, ComposeUtils.textUnitToPx(UnitPacking.pack(fontSize, 4294967296L)), colors, typeface,
                    ComposeUtils.toIntPx((size.width * density).toFloat()), ComposeUtils.toIntPx((size.height * density).toFloat())
                )
                if (bitmap == null) {
                    fp.startReplaceGroup(1107686687)
                    fp.endGroup(false)
                } else {
                    fp.startReplaceGroup(1107686688)
                    // The content is a BitmapContent built from 10 and the bitmap, with no
                    // contentSize.
                    ContainerHelpers.container(
                        ModifierHelpers.paddingAll(padding), 1,
                        LambdaHelpers.rememberLambda(401039202, BitmapContent(10, bitmap), fp), fp, 3072, 2
                    )
                    fp.endGroup(false)
                }
            } else {
                fp.skipToGroupEnd()
            }
            val scope = fp.endRestartGroup()
            if (scope != null) {
                // The restart block carries the original changed value and all seven parameters.
                scope.block = MessageTextRestart(text, fontSize, colors, typeface, padding, size, density, changed)
            }
        }

        /**
         * Like DateStamp, but the default-locale pattern h:mm a gives an unpadded 12-hour hour,
         * two-digit minutes and the AM/PM marker. Java callers see it as TimeStamp.
         */
        @JvmStatic
        @JvmName("TimeStamp")
        fun MessageSendTime(
            sendTime: Double?,
            fontSize: Float,
            colors: ArrayList<*>,
            typeface: Typeface,
            padding: Float,
            contentSize: Float,
            size: com.dalsaren.worldroid.widget.entity.widget.other.Size,
            density: Double,
            composer: Composer,
            changed: Int,
        ) {
            val fp = composer
            fp.startRestartGroup(967867958)
            val dirty = changed or (if (fp.changed(sendTime)) 4 else 2) or (if (fp.changed(fontSize)) 32 else 16) or
                (if (fp.changedInstance(colors)) 256 else 128) or (if (fp.changedInstance(typeface)) 2048 else 1024) or
                (if (fp.changed(padding)) 16384 else 8192) or (if (fp.changed(contentSize)) 131072 else 65536) or
                (if (fp.changed(size)) 1048576 else 524288) or (if (fp.changed(density)) 8388608 else 4194304)
            if (fp.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                if (sendTime == null) {
                    fp.startReplaceGroup(1639139317)
                    fp.endGroup(false)
                } else {
                    fp.startReplaceGroup(1639139318)
                    val value = sendTime
                    // The time of day is taken in the device's default time zone, which
                    // SimpleDateFormat uses unless told otherwise.
                    val bitmap = ComposeUtils.renderTextBitmap(
                        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(MiscHelpers.toMillis(value))),
                        ComposeUtils.textUnitToPx(UnitPacking.pack(fontSize, 4294967296L)), colors, typeface,
                        ComposeUtils.toIntPx((size.width * density).toFloat()), ComposeUtils.toIntPx((size.height * density).toFloat())
                    )
                    if (bitmap == null) {
                        fp.startReplaceGroup(510335859)
                        fp.endGroup(false)
                    } else {
                        fp.startReplaceGroup(510335860)
                        // BitmapBoxContent gets the final argument 0 here, against 1 in DateStamp.
                        ContainerHelpers.container(
                            ModifierHelpers.paddingAll(padding), 1,
                            LambdaHelpers.rememberLambda(-1014888388, BitmapBoxContent(contentSize, bitmap, 0), fp), fp, 3072, 2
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
                // Passes 1 as the last argument of the shared MessageDateTimeRestart.
                scope.block = MessageDateTimeRestart(sendTime, fontSize, colors, typeface, padding, contentSize, size, density, changed, 1)
            }
        }
}
