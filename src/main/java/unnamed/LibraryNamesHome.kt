package unnamed

// Library classes that the home/catalog/search/wallpaper code calls under other (obfuscated) names.
// Each name stands for the real class, matched by the members its callers use.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

/** A JSON value as the text the beans keep in their `more` strings: a string stays itself, null stays null. */
fun JsonElement?.toJsonString(): String? = when {
    this == null || this is JsonNull -> null
    this is JsonPrimitive && isString -> asString
    else -> toString()
}

/** Copies a widget theme's `more` JSON into the string form ThemeContent keeps. */
object CustomizeCopier {
    /** painterResource(id), as control_theme_install's pages call it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun loadPainter(id: Int): androidx.compose.ui.graphics.painter.Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic
    fun copy(more: JsonElement?): String? = more.toJsonString()

    /** A widget's customize, copied so that the copy's edits leave the original alone. */
    @JvmStatic
    fun copy(customize: com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize): com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize = customize.copy()
}

/** Gson's streaming types, as AndroidLockBooleanAdapter imports them. */
typealias JsonReader = com.google.gson.stream.JsonReader
typealias JsonToken = com.google.gson.stream.JsonToken
typealias JsonWriter = com.google.gson.stream.JsonWriter
typealias TypeAdapter<T> = com.google.gson.TypeAdapter<T>

/**
 * Compose, Coil and Lottie calls that the compiled wallpaper detail screen (WallpaperScreens.java)
 * makes under obfuscated names and that Java cannot name itself (inline-class arguments, mangled
 * names, composable defaults).
 */
object ComposeCalls {
    /** `jk7.u(modifier, onClick, 6)`: the modifier made clickable. */
    @JvmStatic
    fun clickable(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, defaults: Int): androidx.compose.ui.Modifier =
        modifier.clickable(onClick = onClick)

    /** `ck0.f(0, composer)`: a new int state (mutableIntStateOf), stored in the composer's current slot. */
    @JvmStatic
    fun rememberIntState(value: Int, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.MutableIntState =
        mutableIntStateOf(value).also { composer.updateRememberedValue(it) }

    /** Coil's rememberAsyncImagePainter(model). */
    @Composable
    @JvmStatic
    fun asyncImagePainter(model: Any?): androidx.compose.ui.graphics.painter.Painter = coil.compose.rememberAsyncImagePainter(model)

    /** Coil's rememberAsyncImagePainter with a placeholder, an error picture and a success callback (the bulletin banner). */
    @Composable
    @JvmStatic
    fun asyncImagePainter(model: Any?, placeholder: androidx.compose.ui.graphics.painter.Painter?, error: androidx.compose.ui.graphics.painter.Painter?,
                          onSuccess: (coil.compose.AsyncImagePainter.State.Success) -> Unit): androidx.compose.ui.graphics.painter.Painter =
        coil.compose.rememberAsyncImagePainter(model, placeholder = placeholder, error = error, onSuccess = onSuccess)

    /** `uu8.h(xd.S(fe5(asset)).value, modifier, iterations)`: a Lottie animation of an asset file. */
    @Composable
    @JvmStatic
    fun lottieAsset(asset: String, modifier: androidx.compose.ui.Modifier, iterations: Int) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(asset))
        LottieAnimation(composition, modifier, iterations = iterations)
    }

    /** `wk8.a(typography.bodyMedium, colorScheme.primary, ...)`: material3's bodyMedium in the primary colour. */
    @Composable
    @JvmStatic
    fun bodyMediumInPrimary(): androidx.compose.ui.text.TextStyle =
        MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)

    /** `vj8.b(text, modifier, ..., jg8(3), ..., style)`: material3's Text, centred (TextAlign 3). */
    @Composable
    @JvmStatic
    fun centeredText(text: String, modifier: androidx.compose.ui.Modifier, style: androidx.compose.ui.text.TextStyle) {
        Text(text, modifier, textAlign = TextAlign.Center, style = style)
    }

    /** `m89.d(..., content, ..., modifier, ..., state, ...)`: HorizontalPager with the compiled page content. */
    @Composable
    @JvmStatic
    fun horizontalPager(state: PagerState, modifier: androidx.compose.ui.Modifier, content: Function4<PagerScope, Int, androidx.compose.runtime.Composer, Int, Unit>) {
        HorizontalPager(state, modifier) { page -> content.invoke(this, page, currentComposer, 0) }
    }
}
