package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/*
 * Small shared Compose pieces the first commit's screens call but nothing declares (written from
 * their callers: SubscribeScreen, ThemePreviewContent's CommonWidgetsKt.LoadingOverlay, ThemeItem's
 * LocalAppColors/LocalAppTypography).
 */

/** The paywall pages' dark background. */
fun Modifier.pageBackground(): Modifier = background(Color(0xFF1B1530))

/** A click that ignores taps arriving within 500 ms of the last one it handled. */
fun Modifier.singleClickable(onClick: () -> Unit): Modifier = composed {
    val last = remember { longArrayOf(0L) }
    clickable(remember { MutableInteractionSource() }, null) {
        val now = System.currentTimeMillis()
        if (now - last[0] >= 500L) {
            last[0] = now
            onClick()
        }
    }
}

/** A dimmed, touch-absorbing layer with a spinner while [loading]; nothing otherwise. */
@Composable
fun LoadingOverlay(loading: Boolean) {
    if (!loading) return
    Box(
        Modifier.fillMaxSize().background(Color(0x66000000))
            .clickable(remember { MutableInteractionSource() }, null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}

/**
 * A Lottie animation (played once) from the app's assets ([assetPath]) placed by [animationModifier]
 * inside a box laid out by [modifier], scaled by [scaleMode].
 */
@Composable
fun LottieAsset(modifier: Modifier, assetPath: String, animationModifier: Modifier, scaleMode: ScaleMode) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetPath))
    Box(modifier) {
        LottieAnimation(
            composition,
            animationModifier,
            contentScale = when (scaleMode) {
                ScaleMode.Fit -> ContentScale.Fit
                ScaleMode.FixedWidth -> ContentScale.FillWidth
                ScaleMode.FixedHeight -> ContentScale.FillHeight
                ScaleMode.Fill -> ContentScale.FillBounds
                ScaleMode.Zoom -> ContentScale.Crop
            },
        )
    }
}

/** The app's text and divider colours (ThemeItem reads textPrimary and divider). */
data class AppListColors(val textPrimary: Color = Color(0xFF222222), val divider: Color = Color(0xFFEEEEEE))

val LocalAppColors = staticCompositionLocalOf { AppListColors() }

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** A material3 Button as the compiled screens call it (no interaction source). */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: androidx.compose.ui.graphics.Shape = androidx.compose.material3.ButtonDefaults.shape,
    colors: androidx.compose.material3.ButtonColors = androidx.compose.material3.ButtonDefaults.buttonColors(),
    elevation: androidx.compose.material3.ButtonElevation? = null,
    border: androidx.compose.foundation.BorderStroke? = null,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    androidx.compose.material3.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content)
}
