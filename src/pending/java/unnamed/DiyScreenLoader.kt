/*
 * Turns a parsed screen description in a folder into editor state for the DIY editor. load() can
 * clear the cache, then prepares filters, parses and scales the screen, and turns each element
 * into a background, view, sticker or text state by decoding files resolved against the screen's
 * folder. The collected states are published together as one DiyLoadResult on contentStateFlow.
 * The editor flow then leaves loading and enters live or static mode. Any failure other than
 * cancellation leaves the editor not loading and in preview-or-menu state.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import com.dalsaren.worldroid.ui.diy.entity.DiyBackgroundState
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class DiyScreenLoader(
    private val clearCache: Boolean,
    private val screenRepository: DiyEditorViewModel,
    private val context: Context,
    private val selectedItems: LinkedHashSet<Any>,
    private val cachedKeys: Set<Any>?,
    private val request: DiyScreenRequest,
) {
    /**
     * Steps run in a fixed order: sizePair is set before scaling and offset math read it, and
     * contentStateFlow is filled before thumbnails load, the editor flow changes and the filter
     * config is saved.
     */
    suspend fun load() = try {
        if (clearCache) {
            CacheFiles.clearDiyCache()
        }
        // The third argument is true only when a cache key set was supplied and the cache was just
        // cleared.
        screenRepository.prepareFilters(context, selectedItems, cachedKeys != null && clearCache)
        val nextScreenMode = if (request.live) ScreenMode.DIY_LIVE else ScreenMode.DIY_STATIC
        val filePath = request.path
        val fileFolder = File(filePath)
        // A null parse skips all element handling but still publishes empty lists, a dark
        // background flag and the mode switch.
        val screen = ScreenParser.parse(filePath)
        screenRepository.sizePair = ScreenSize.forContext(context)
        val viewStates = mutableListOf<DiyViewState>()
        val stickerStates = mutableListOf<StickerState>()
        val textStates = mutableListOf<TextState>()
        val emptyStickers = mutableListOf<XmlElement>()
        var imageCount = 0
        var background: DiyBackgroundState? = null

        if (screen != null) {
            ScreenParser.scale(screen, screenRepository.sizePair)
            // Every state is inserted at index 0, so each list ends up in reverse document order,
            // with the last parsed element first.
            for (xmlElement in screen.elements) {
                if (xmlElement is XmlElement.Picture) {
                    val uri = Uri.fromFile(ListCopier.resolveFile(fileFolder, xmlElement.srcName))
                    // A picture at layoutIndex 0 becomes the background; if several do, the last
                    // one processed replaces the earlier ones.
                    if (xmlElement.layoutIndex == 0) {
                        val bitmap = CryptoUtil.decodeScaledBitmap(xmlElement.width, xmlElement.height, uri)
                        background =
                            DiyBackgroundState(xmlElement, bitmap, uri.path, xmlElement.width, xmlElement.height)
                    } else {
                        val xmlElementType = xmlElement.type
                        val bitmap = CryptoUtil.decodeScaledBitmap(xmlElement.width, xmlElement.height, uri)
                        viewStates.add(
                            0,
                            DiyViewState(
                                xmlElement,
                                xmlElementType,
                                bitmap,
                                null,
                                null,
                                Offset(xmlElement.x, xmlElement.y),
                            )
                        )
                    }
                } else if (xmlElement is XmlElement.Image) {
                    val uri = Uri.fromFile(ListCopier.resolveFile(fileFolder, xmlElement.srcName))
                    // A null or empty maskName gives no mask, so the mask bitmap passed on is
                    // null.
                    val mask = if (!xmlElement.maskName.isNullOrEmpty()) {
                        Uri.fromFile(ListCopier.resolveFile(fileFolder, xmlElement.maskName))
                    } else {
                        null
                    }
                    var offsetLong = Offset(xmlElement.x, xmlElement.y)
                    // An image wider than sizePair.first is moved right by half the excess: width
                    // 1200 against 1080 adds 60 to x.
                    if (xmlElement.width > (screenRepository.sizePair.first).toInt()) {
                        val floatValue = ((xmlElement.width - (screenRepository.sizePair.first).toInt()) / 2).toFloat()
                        offsetLong = offsetLong + Offset(floatValue, 0.0f)
                    }
                    val xmlElementType2 = xmlElement.type
                    val bitmap = CryptoUtil.decodeScaledBitmap(xmlElement.width, xmlElement.height, uri)
                    val bitmap2 = mask?.let { CryptoUtil.decodeScaledBitmap(xmlElement.width, xmlElement.height, mask) }
                    val path = uri.path
                    // A missing angle counts as 0 degrees.
                    val floatValue2 = (xmlElement.angle ?: 0.0f.toInt()).toFloat()
                    viewStates.add(
                        0,
                        DiyViewState(
                            xmlElement,
                            xmlElementType2,
                            bitmap,
                            bitmap2,
                            path,
                            offsetLong,
                            0L,
                            0.0f,
                            floatValue2
                        )
                    )
                    // Only images whose needCutout is not "1" add to imageCount.
                    if (xmlElement.needCutout != "1") {
                        imageCount++
                    }
                } else if (xmlElement is XmlElement.Sticker) {
                    // Stickers with no file name are not drawn; they are kept aside and handed to
                    // the repository after the loop.
                    if (xmlElement.stickerName.length == 0) {
                        emptyStickers.add(xmlElement)
                    } else {
                        val uri = Uri.fromFile(ListCopier.resolveFile(fileFolder, xmlElement.stickerName))
                        // The sticker box grows by this padding on both axes, and the offset moves
                        // back by half of it so the image stays centred in the padded box.
                        val dpToPx = AdStringUtil.dpToPx(26.0f.toInt().toFloat())
                        val width = xmlElement.width + dpToPx
                        val height = xmlElement.height + dpToPx
                        var offsetLong2 = Offset(xmlElement.x, xmlElement.y)
                        // If dpToPx gives 78, a width of 1200 against 1080 moves x by
                        // -(1080-1200)/2 = +60 and y by -39; narrower stickers move by -39 on both
                        // axes.
                        if (xmlElement.width > (screenRepository.sizePair.first).toInt()) {
                            val floatValue3 = (screenRepository.sizePair.first).toInt()
                            offsetLong2 = offsetLong2 - Offset(
                                (floatValue3 - xmlElement.width) / 2.0f.toFloat(),
                                (dpToPx / 2.0f).toFloat()
                            )
                        } else {
                            offsetLong2 -= Offset(dpToPx / 2.0f, (dpToPx / 2.0f).toFloat())
                        }
                        // Stickers are decoded at full size, unlike pictures and images, which are
                        // scaled to the element's width and height.
                        val decodeFullBitmap = CryptoUtil.decodeFullBitmap(uri)
                        val path2 = uri.path
                        stickerStates.add(
                            0,
                            StickerState(
                                decodeFullBitmap,
                                null,
                                path2,
                                width,
                                height,
                                offsetLong2,
                                0.0f,
                                (xmlElement.angle ?: 0.0f.toInt()).toFloat(),
                                xmlElement.layoutIndex,
                            )
                        )
                    }
                } else if (xmlElement is XmlElement.Text) {
                    val xmlElementAlign = xmlElement.align
                    // Any align value other than "left" or "right", null included, centres the
                    // text.
                    val align = when {
                        "left".equals(xmlElementAlign) -> Paint.Align.LEFT
                        "right".equals(xmlElementAlign) -> Paint.Align.RIGHT
                        else -> Paint.Align.CENTER
                    }
                    // fontFamilyIndex is 1-based: with five fonts, 3 picks entry 2, while 0 or 7
                    // fall back to entry 0.
                    val fontFamilyIndex = if (xmlElement.fontFamilyIndex in 1..FontCatalog.fonts.size) {
                        xmlElement.fontFamilyIndex - 1
                    } else {
                        0
                    }
                    // Turns the two characters backslash and n in the title into real line breaks.
                    val replace = xmlElement.title.replace("\\n", "\n")
                    val xmlElementWidth = xmlElement.width
                    val xmlElementHeight = xmlElement.height
                    val offsetLong3 = Offset(xmlElement.x, xmlElement.y)
                    val fontSpacing = xmlElement.fontSpacing
                    val lineHeight = xmlElement.lineHeight
                    val fontColor = xmlElement.fontColor
                    val background = xmlElement.background
                    val fontResId = FontCatalog.fonts[fontFamilyIndex].fontResId
                    val fontSize = xmlElement.fontSize
                    val floatValue4 = (xmlElement.angle ?: 0.0f.toInt()).toFloat()
                    val textState = TextState(
                        replace,
                        xmlElementWidth,
                        xmlElementHeight,
                        offsetLong3,
                        0.0f,
                        floatValue4,
                        fontSpacing,
                        lineHeight,
                        align,
                        null,
                        null,
                        fontSize,
                        fontResId,
                        fontColor,
                        background
                    )
                    // The text is measured, then its offset shifts by half the size difference so
                    // the measured box keeps the old centre: a 200x100 box measured at 150x40
                    // moves by (25, 30) and becomes 150x40.
                    val textBounds = DiyEditorViewModel.measureText(context, textState)
                    textState.offset = textState.offset + Offset(
                        (textState.width - textBounds.width) / 2.0f.toFloat(),
                        (textState.height - textBounds.height) / 2.0f.toFloat()
                    )
                    textState.width = textBounds.width
                    textState.height = textBounds.height
                    textStates.add(0, textState)
                }
            }
        }

        // Set even when the list is empty, so leftovers from an earlier load are replaced.
        screenRepository.emptyStickers = emptyStickers
        val backgroundState = background
        val backgroundBitmap = backgroundState?.bitmap
        // With no background, or no decoded bitmap, the background counts as dark.
        val isDarkBackground = if (backgroundState != null && backgroundBitmap != null) {
            BitmapChecks.isDark(BitmapChecks.sample(backgroundBitmap))
        } else {
            true
        }
        // All lists are published in one assignment, so collectors never see a partly filled
        // screen.
        screenRepository.contentStateFlow.value = DiyLoadResult(
            bg = backgroundState,
            views = viewStates,
            stickers = stickerStates,
            texts = textStates,
            imageCount = imageCount,
            isDarkBg = isDarkBackground,
        )
        screenRepository.loadFilterThumbnails()
        // True unless request.info has type "sticker"; a null info or a null type also gives true.
        val isNeedForceLcd = request.info?.type?.equals("sticker")?.not() ?: true
        val isLive = nextScreenMode == ScreenMode.DIY_LIVE
        // Live mode starts with the Lottie intro and turns off sticker and editing flags, while
        // static mode shows the XML content and can be edited.
        screenRepository.editorFlow.update {
            it.copy(
                isLoading = false,
                isPreviewOrMenu = false,
                screenMode = nextScreenMode,
                cutoutMode = if (isLive) DiyContentMode.LOTTIE_INTRO else DiyContentMode.XML_CONTENT,
                isSticker = !isLive,
                isEditable = !isLive,
                isNeedForceLcd = isNeedForceLcd,
            )
        }
        screenRepository.saveCurrentFilterConfig()
    } catch (cause: CancellationException) {
        throw cause
    } catch (error: Exception) {
        error.printStackTrace()
        screenRepository.editorFlow.update {
            it.copy(isLoading = false, isPreviewOrMenu = true)
        }
    }
}
