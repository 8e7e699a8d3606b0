package unnamed

import android.graphics.Color as AndroidColor
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R

/**
 * Library calls under the names the compiled screens use (Compose Color's toArgb),
 * and the small composables their missing merged lambdas draw. Scaffold: ScreensScaffold.kt.
 */
object ColorConverter {
    /** The control panel's background (HomeComposeLambda kind 0): the theme's background image file. */
    @JvmStatic
    @Composable
    fun drawBackground(path: String?, modifier: Modifier) = ControlImage(path, modifier)

    /** The plus-minus place in the editor preview (WidgetPreview.renderPlace): not built for the editor, draws nothing there. */
    @JvmStatic
    fun emptyPlusMinusPlace(place: com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity, size: com.dalsaren.worldroid.widget.entity.widget.other.Size, scale: Double, placeInfo: com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo?, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** RouteAction 10-15's step back (its body is not in the first commit, and nothing constructs those cases): one step up. */
    @JvmStatic
    fun reset(navigator: androidx.navigation.NavHostController) {
        navigator.navigateUp()
    }

    /** Compose Color (its packed long) to an ARGB int. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** An ARGB colour (as a long) to a Compose Color's packed long. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()
}

/**
 * WidgetUiUtils2.parseColorString's rule (WidgetUiUtils2 is not in the build): "#" is added when
 * missing; an empty or unparsable string gives 0xFFF6E6FF. Returns a Compose Color's packed long.
 */
object ColorStrings {
    @JvmStatic
    fun parseColorString(colorString: String): Long {
        if (colorString.isEmpty()) return Color(0xFFF6E6FF).value.toLong()
        if (!colorString.startsWith("#")) return parseColorString("#$colorString")
        return try {
            Color(AndroidColor.parseColor(colorString)).value.toLong()
        } catch (e: Exception) {
            Color(0xFFF6E6FF).value.toLong()
        }
    }
}

/** The composables the screens' merged lambdas (NavigatorComposable, HtmlComposable, ArticleScreenLambda) draw. */
object ScreenParts {
    /** The calendar week place in the editor preview (WidgetPreview.renderPlace): not built for the editor, draws nothing there. */
    @JvmStatic
    fun calendarWeekPlace(place: com.dalsaren.worldroid.widget.entity.widget.place.CalendarWeekPlaceEntity, size: com.dalsaren.worldroid.widget.entity.widget.other.Size, date: java.util.Date, imageDict: Map<*, *>, scale: Double, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** A top bar with a back arrow that pops the back stack. */
    @JvmStatic
    @Composable
    fun BackTopBar(navigator: NavHostController) {
        Box(Modifier.fillMaxWidth().statusBarsPadding().height(48.dp), contentAlignment = Alignment.CenterStart) {
            BackTopBarIcon(navigator)
        }
    }

    /** The back arrow alone (pops the back stack, unless the page gives its own onBack). */
    @JvmStatic
    @Composable
    fun BackTopBarIcon(navigator: NavHostController, onBack: () -> Unit = { navigator.popBackStack() }) {
        Image(
            painter = painterResource(R.drawable.ic_wallpaper_back),
            contentDescription = "back",
            modifier = Modifier.padding(start = 12.dp).clickable(onClick = onBack),
        )
    }

    /** A top bar: back arrow (onBack), the title in its colour (packed in a long) and the actions at the end. */
    @JvmStatic
    @Composable
    fun topBar(title: String, titleColor: Long, onBack: () -> Unit, actions: Any = {}) {
        Box(Modifier.fillMaxWidth().height(48.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_wallpaper_back),
                contentDescription = "back",
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).clickable(onClick = onBack),
            )
            androidx.compose.material3.Text(title, Modifier.align(Alignment.Center), color = PhotographCalls.color(titleColor))
            @Suppress("UNCHECKED_CAST")
            val content = actions as? @Composable () -> Unit
            Box(Modifier.align(Alignment.CenterEnd).padding(end = 12.dp)) { content?.invoke() }
        }
    }

    /** A top bar with a back arrow that pops the back stack and the page's title. */
    @JvmStatic
    @Composable
    fun TitleTopBar(navigator: NavHostController, title: String) {
        Box(Modifier.fillMaxWidth().statusBarsPadding().height(48.dp)) {
            Box(Modifier.align(Alignment.CenterStart)) { BackTopBarIcon(navigator) }
            androidx.compose.material3.Text(title, Modifier.align(Alignment.Center), color = Color(0xFF222222))
        }
    }

    /** A clickable box (its modifier gives size and background) with its label (a compiled composable lambda) centred. */
    @JvmStatic
    @Composable
    fun DialogButton(onClick: Function0<*>, modifier: Modifier, content: Any?) {
        Box(modifier.clickable { onClick.invoke() }, contentAlignment = Alignment.Center) {
            @Suppress("UNCHECKED_CAST")
            (content as? @Composable () -> Unit)?.invoke()
        }
    }

    /** A dialog button's label. */
    @JvmStatic
    @Composable
    fun ButtonLabel(text: String, color: Long) {
        androidx.compose.material3.Text(text, color = Color(color.toULong()), fontSize = androidx.compose.ui.unit.TextUnit(15f, androidx.compose.ui.unit.TextUnitType.Sp))
    }

    /** The html page in a WebView, inside the Scaffold's padding. */
    @JvmStatic
    @Composable
    fun HtmlPage(html: String, padding: PaddingValues) {
        AndroidView(
            factory = { context -> WebView(context) },
            update = { view -> view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null) },
            modifier = Modifier.fillMaxSize().padding(padding),
        )
    }
}

/** The app's text styles: titles and body text (the switch-language dialog and the control-centre assets list read them). */
class AppTypography(
    @JvmField val title: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
    @JvmField val body: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(fontSize = 15.sp),
)

/** An IntSize kept as its packed long (width in the high 32 bits, height in the low 32). */
class PackedSize(@JvmField val packedValue: Long)

/** A size callback over a state; id picks it. Case 21 (the switch-language dialog) keeps the measured size as a PackedSize. */
class StateCallback(private val id: Int, private val state: androidx.compose.runtime.State<*>) : (androidx.compose.ui.unit.IntSize) -> Unit {
    override fun invoke(size: androidx.compose.ui.unit.IntSize) {
        @Suppress("UNCHECKED_CAST")
        (state as androidx.compose.runtime.MutableState<Any?>).value = PackedSize(size.packedValue)
    }
}

/** ui's TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), as the compiled code builds it. */
class TextAlignment(@JvmField val value: Int) {
    companion object {
        /** A TextAlign, or a TextAlignment or TextAlignValue (the same value boxed under another name) as its TextAlign; anything else none. */
        @JvmStatic
        fun of(align: Any?): androidx.compose.ui.text.style.TextAlign? {
            val value = (align as? TextAlignment)?.value ?: (align as? TextAlignValue)?.value
            return if (value != null) androidx.compose.ui.text.style.TextAlign.values().getOrNull(value - 1) else align as? androidx.compose.ui.text.style.TextAlign
        }
    }
}
