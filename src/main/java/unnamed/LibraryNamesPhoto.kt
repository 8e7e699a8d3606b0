package unnamed

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.channels.SendChannel

// Library functions the photograph screen's compiled code calls whose JVM names Java cannot spell
// (value-class parameters), and the screen's theme values read through composition locals.

/** Compose modifiers and painters for LibraryNamesPhoto.java's holders. */
object PhotographCalls {
    @JvmStatic fun clickable(modifier: Modifier, onClick: Function0<*>) = modifier.clickable { onClick.invoke() }

    @JvmStatic fun assetSpec(assetName: String): LottieCompositionSpec = LottieCompositionSpec.Asset(assetName)

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(color(color), shape)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun systemBarsPadding(): Modifier = Modifier.systemBarsPadding()

    @JvmStatic fun borderStroke(width: Float, color: Long) = BorderStroke(width.dp, color(color))

    @JvmStatic
    @Composable
    fun uriPainter(uri: Uri?): Painter = rememberAsyncImagePainter(uri)

    @JvmStatic
    @Composable
    fun HorizontalPager(state: PagerState, modifier: Modifier, userScrollEnabled: Boolean, pageContent: @Composable PagerScope.(Int) -> Unit) {
        androidx.compose.foundation.pager.HorizontalPager(state, modifier, userScrollEnabled = userScrollEnabled, pageContent = pageContent)
    }

    /** A Compose Color packed in a long (its value bits), as the compiled code passes colours. */
    @JvmStatic fun color(value: Long) = Color(value.toULong())

    /** A TextUnit packed in a long (TextUnitKt.getSp): its float in the low bits; 0 or NaN stands for unspecified. */
    @JvmStatic fun textUnit(packed: Long): TextUnit {
        val value = java.lang.Float.intBitsToFloat(packed.toInt())
        return if (packed == 0L || value.isNaN()) TextUnit.Unspecified else value.sp
    }
}

/**
 * material3's Text as the compiled code calls it (text, modifier, colour and size packed in longs, align, style). The
 * callers' default mask sets bit 14 (the library's minLines), so the default sits on minLines, never on the style.
 */
object TextComposable {
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int = 1,
        style: TextStyle?,
    ) {
        Text(
            text,
            modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else PhotographCalls.color(color),
            fontSize = PhotographCalls.textUnit(fontSize),
            fontWeight = fontWeight as? FontWeight,
            textAlign = textAlign as? TextAlign,
            overflow = overflowOf(overflow),
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            // null: the caller left the style at its default (the editor preview's background error text)
            style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }

    private fun overflowOf(packed: Int): TextOverflow =
        listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible).firstOrNull { it.hashCode() == packed }
            ?: TextOverflow.Clip

    @JvmStatic
    @Composable
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, textAlign: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, fontFamily: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle? = null,
    ) = StickerTitleText.text(text, modifier, color, fontSize, textAlign, style)
}

/** TextAlign.Center, boxed as the compiled code passes it. */
object TextAligns {
    @JvmStatic fun center(): Any = TextAlign.Center
}

/** TextStyle.copy(color, fontSize, …, lineHeight) with colour and sizes packed in longs (0: keep the style's). */
object TextStyle3 {
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, letterSpacing: Long,
        fontFamily: Any?, lineHeight: Long, textAlign: Any?, textDecoration: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (color == 0L) style.color else PhotographCalls.color(color),
        fontSize = if (fontSize == 0L) style.fontSize else PhotographCalls.textUnit(fontSize),
        lineHeight = if (lineHeight == 0L) style.lineHeight else PhotographCalls.textUnit(lineHeight),
    )
}

/** The screen's theme colours (a dark theme): background, primary and secondary text. */
class AppColors(
    @JvmField val background: Long,
    @JvmField val textPrimary: Long,
    @JvmField val textSecondary: Long,
) {
    /** The text colour on the background (the switch-language dialog's title). */
    @JvmField val onBackground: Long = textPrimary
    companion object {
        /** A picture's thin border (the control theme preview's single picture). */
        @JvmField val BORDER: Long = Color(0xFFE0E0E0).value.toLong()
    }
}

/** The screen's text styles. */
class TypographySet(
    @JvmField val caption: TextStyle,
    @JvmField val body: TextStyle,
    @JvmField val button: TextStyle,
)

object ColorTokensLocals {
    @JvmField
    val LOCAL_COLORS = staticCompositionLocalOf {
        AppColors(Color(0xFF0E0E12).value.toLong(), Color.White.value.toLong(), Color(0xFFB3B3B8).value.toLong())
    }
}

object TypographyLocals {
    /** The app's text styles (ExtensionDefaults) as the caption field's placeholder reads them. */
    @JvmField
    val typography = LocalTypography.local

    @JvmField
    val LOCAL_TYPOGRAPHY = staticCompositionLocalOf {
        TypographySet(TextStyle(fontSize = 13.sp), TextStyle(fontSize = 15.sp), TextStyle(fontSize = 15.sp))
    }
}

/** Fixed colours of the photograph screen (labels, page dots, panels, buttons). */
object ColorTokens2 {
    /** The editor widget preview's thin outline. */
    @JvmField val WIDGET_BORDER = Color(0x1F000000).value.toLong()
    /** The control editor's empty grid cell. */
    @JvmField val placeholder = Color(0x1F000000).value.toLong()
    /** The selected ring's sweep gradient: its edge and centre colours. */
    @JvmField val gradientEdge = Color(0xFFFF5C8A).value.toLong()
    @JvmField val gradientCenter = Color(0xFFFF8A65).value.toLong()
    @JvmField val LABEL_BACKGROUND = Color(0x66000000).value.toLong()
    @JvmField val INDICATOR_INACTIVE = Color(0xFF55555C).value.toLong()
    @JvmField val PANEL_BACKGROUND = Color(0xFF1E1E24).value.toLong()
    @JvmField val BUTTON_BORDER = Color(0xFF3A3A40).value.toLong()
    @JvmField val BUTTON_TEXT = Color(0xFF0E0E12).value.toLong()

    /** The friends screen's load-failed refresh button and its label. */
    @JvmField val refreshButton = Color(0xFFFF5C8A).value.toLong()
    @JvmField val refreshText = Color.White.value.toLong()

    /** The cutout editor's brush size bubble text. */
    @JvmField val LABEL = Color.White.value.toLong()
}

object DurationValue {
    /** The editor widget preview's marker text of a place kind it does not know. */
    @JvmField val NOT_DEFINED_TEXT = Color.Red.value.toLong()
    @JvmField val DEFAULT_LIGHT = Color.White.value.toLong()
    @JvmField val INDICATOR_ACTIVE = Color(0xFFFFD54F).value.toLong()

    /** The friends screen's scaffold: transparent over its own background. */
    @JvmField val scaffoldBackground = Color.Transparent.value.toLong()

    /** The cutout editor's: the preview's border, a transparent outline, a colour boxed, a colour with another alpha. */
    @JvmField val Default = Color.White.value.toLong()
    @JvmField val TRANSPARENT = Color.Transparent.value.toLong()
    @JvmStatic @JvmName("box") fun box(color: Long): Color? = Color(color.toULong())
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** A Lottie asset (LottieCompositionSpec.Asset, a value class Java cannot construct). */
class AssetSpec(@JvmField val assetName: String)

/** A channel's trySend under the name the compiled code calls (a value that arrives once). */
class ChannelSink(private val channel: SendChannel<Any?>) {
    fun emitValue(value: Any?) {
        channel.trySend(value)
    }
}
