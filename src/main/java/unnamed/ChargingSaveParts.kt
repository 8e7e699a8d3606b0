/*
 * The DIY charging screen (route diy_charging): its outer function and the pieces its first-commit content
 * ChargingSaveScreen names and nothing declares. The first commit holds only the content lambda
 * (ChargingSaveScreen); its host, the preview, options and confirm bar are written here from what the
 * content passes them, over ChargingSettingsViewModel.
 */
package unnamed

import android.app.Activity
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.launch

/**
 * The DIY charging screen's own state (the model's adState, first-commit name AdState): loading (the
 * ad request), permission request, saved dialog, preview playing, landscape preview, in the order
 * ChargingRewardCallback's copy masks count them.
 */
data class ChargingUiState(
    @JvmField val loading: Boolean = false,
    @JvmField val permissionRequested: Boolean = false,
    @JvmField val dialogVisible: Boolean = false,
    @JvmField val previewEnabled: Boolean = false,
    @JvmField val landscape: Boolean = false,
) {
    companion object {
        /** The data class's copy as compiled code calls it: a set bit of mask keeps that field's value. */
        @JvmStatic
        fun copy(
            state: ChargingUiState, loading: Boolean, permissionRequested: Boolean, dialogVisible: Boolean,
            previewEnabled: Boolean, landscape: Boolean, mask: Int,
        ) = ChargingUiState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.permissionRequested else permissionRequested,
            if (mask and 4 != 0) state.dialogVisible else dialogVisible,
            if (mask and 8 != 0) state.previewEnabled else previewEnabled,
            if (mask and 16 != 0) state.landscape else landscape,
        )
    }
}

/** diy_charging: the first commit's content ChargingSaveScreen in a scaffold with a back bar. */
object DiyChargingScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController) {
        val viewModel: ChargingSettingsViewModel = viewModel()
        val context = LocalContext.current
        // collectAsState's states are snapshot MutableStates; the content reads them as such.
        @Suppress("UNCHECKED_CAST")
        val settingState = viewModel.settingsState.collectAsState() as MutableState<ChargingSaveSetting>
        @Suppress("UNCHECKED_CAST")
        val uiState = viewModel.adState.collectAsState() as MutableState<ChargingUiState>
        @Suppress("UNCHECKED_CAST")
        val styles = viewModel.resourcesState.collectAsState() as MutableState<List<Any>>
        @Suppress("UNCHECKED_CAST")
        val themes = viewModel.themeState.collectAsState() as MutableState<List<Any>>
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) ChargingSaveActions.pickVideo(viewModel, uri.toString())
        }
        // The preview's width and height: a phone in portrait, or turned to landscape.
        val landscape = uiState.value.landscape
        val width by animateFloatAsState(if (landscape) 300f else 170f, label = "previewWidth")
        val height by animateFloatAsState(if (landscape) 170f else 300f, label = "previewHeight")
        val content = remember(viewModel, launcher, navigator) {
            ChargingSaveScreen(
                viewModel, context, settingState, navigator, false, launcher, uiState,
                object : FloatProvider { override fun floatValue() = width },
                object : FloatProvider { override fun floatValue() = height },
                styles, themes,
            )
        }
        Scaffold(topBar = {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("<", Modifier.clickable { navigator.popBackStack() }.padding(end = 16.dp))
                Text(stringResource(R.string.diy_charging_title))
            }
        }) { padding -> content.renderContent(padding, currentComposer, 0) }
    }
}

/** What the DIY charging screen's buttons do (LauncherAction, PreviewAction, ViewModelAction and ViewModelCallback cases). */
object ChargingSaveActions {
    /** A picked video becomes the setting's resource; the style and its button are refreshed. */
    fun pickVideo(viewModel: ChargingSettingsViewModel, uri: String) {
        viewModel.settingsState.value = viewModel.settingsState.value.copy(resourcePath = uri, resourceType = ChargingResourceType.VIDEO)
        viewModel.launchRefresh()
    }

    /** Plays the current setting in the charging overlay, with its close button. */
    fun preview(viewModel: ChargingSettingsViewModel, context: Context) {
        OverlayController.show(context, viewModel.settingsState.value, true)
    }

    /**
     * Saves the setting as the charging animation: without the overlay permission it is asked for
     * first; without a video nothing is saved; a save shows the saved dialog.
     */
    fun confirm(viewModel: ChargingSettingsViewModel, context: Context) {
        if (!Settings.canDrawOverlays(context)) {
            update(viewModel) { it.copy(permissionRequested = true) }
            return
        }
        update(viewModel) { it.copy(loading = true) }
        viewModel.viewModelScope.launch {
            val saved = viewModel.prepareResourceFile()
            update(viewModel) { it.copy(loading = false, dialogVisible = saved) }
            if (!saved) Toast.makeText(context, R.string.charging_upload_video, Toast.LENGTH_SHORT).show()
        }
    }

    private fun update(viewModel: ChargingSettingsViewModel, change: (ChargingUiState) -> ChargingUiState) {
        viewModel.adState.value = change(viewModel.adState.value as ChargingUiState)
    }

    /** ViewModelCallback 10: an option changed (a whole setting) or a style picked (its index: downloaded, its data.json the style path). */
    @JvmStatic
    fun optionChanged(viewModel: ChargingSettingsViewModel, value: Any?) {
        when (value) {
            is ChargingSaveSetting -> viewModel.settingsState.value = value
            is Int -> latestStyleTap.select(viewModel.viewModelScope, viewModel.resourcesState.value, value, viewModel::selectResource)
        }
    }

    private val latestStyleTap = LatestStyleTap()
}

/** 5: picks a video; 6: picks another one (re-upload). */
class LauncherAction(private val launcher: ActivityResultLauncher<String>, private val id: Int) : () -> Unit {
    override fun invoke() = launcher.launch("video/*")
}

/** 0: previews the animation; 1: saves it as the charging setting. */
class PreviewAction(private val viewModel: ChargingSettingsViewModel, private val context: Context, private val id: Int) : () -> Unit {
    override fun invoke() = if (id == 0) ChargingSaveActions.preview(viewModel, context) else ChargingSaveActions.confirm(viewModel, context)
}

/** Modifier.background(color, shape) and Modifier.border(width, brush, shape); colours are packed Color values. */
object Updatable {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape) = modifier.border(BorderStroke(width.dp, brush), shape)
}

/** Brush.horizontalGradient over packed Color values. */
object Gradients {
    @JvmStatic fun horizontal(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { Color((it as Long).toULong()) })

    /** The same, as control_theme_install's chips call it (start and end x left at their defaults). */
    @JvmStatic fun horizontalGradient(colors: List<*>, startX: Float, mask: Int): Brush = horizontal(colors)

    /** A linear gradient from start to end (packed Offsets; Offset.Infinite's packed value reaches the far corner). */
    @JvmStatic fun linear(colors: List<*>, start: Long, end: Long): Brush {
        fun offset(packed: Long) = if (packed == 0x7F8000007F800000L) androidx.compose.ui.geometry.Offset.Infinite
            else androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        return Brush.linearGradient(colors.map { Color((it as Long).toULong()) }, offset(start), offset(end))
    }
}

/** A font size in sp as a packed TextUnit (as TextStyle2.unpackTextUnit reads it). */
object Units {
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

object TextAlignValues {
    @JvmStatic fun centered(): Any = TextAlign.Center
}

/** Material 3 Text as the compiled code calls it (colour a packed Color, sizes packed TextUnits, 0 = unspecified). */
object Texts {
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier? = null, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle,
    ) {
        Text(
            text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()),
            TextStyle2.unpackTextUnit(fontSize), fontStyle as FontStyle?, fontWeight as FontWeight?, null,
            TextStyle2.unpackTextUnit(letterSpacing), textDecoration as TextDecoration?, TextAlignment.of(textAlign),
            TextStyle2.unpackTextUnit(lineHeight), style = style,
        )
    }
}

/** Foundation's Image, a rectangle shape and the DIY charging screen's saved dialog, under the names the compiled code calls. */
object BuildersKt {
    /** kotlinx.coroutines' withContext as a compiled coroutine calls it: block (a suspend lambda) runs in context, completion gets its result. */
    @JvmStatic
    fun withContext(context: kotlin.coroutines.CoroutineContext, block: Any, completion: kotlin.coroutines.Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        val run: suspend () -> Any? = { kotlinx.coroutines.withContext(context, body) }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Any?>)
    }

    @JvmField val ROUNDED_SHAPE: Shape = RectangleShape
    @JvmField val rectangleShape: Shape = RectangleShape

    @JvmStatic
    @Composable
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier? = null, alignment: Alignment? = null,
        contentScale: ContentScale? = null, alpha: Float = 1f, colorFilter: ColorFilter? = null,
    ) {
        Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, alpha, colorFilter)
    }

    /** The setting is saved: it plays when the phone is charging. */
    @JvmStatic
    @Composable
    fun dialog(onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(stringResource(R.string.charging_saved)) },
        )
    }
}

object ChargingSaveParts {
    /** Modifier.verticalScroll(state). */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState) = modifier.verticalScroll(state)

    /** While requested, opens the system's overlay-permission page (the charging animation draws over other apps), then reports done. */
    @JvmStatic
    @Composable
    fun requestOverlayPermission(activity: Activity, requested: Boolean, onDone: () -> Unit, title: Any? = null, message: Any? = null) {
        LaunchedEffect(requested) {
            if (!requested) return@LaunchedEffect
            if (!Settings.canDrawOverlays(activity)) {
                activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
            }
            onDone()
        }
    }
}

/** The DIY charging preview: the chosen video's thumbnail (or its name) in a phone-shaped box; a tap picks a video. */
object ChargingPreview {
    @JvmStatic
    @Composable
    fun preview(
        playing: Boolean, modifier: Modifier?, width: Float, height: Float, setting: ChargingSaveSetting,
        flag: Boolean, onClick: () -> Unit, thumbnail: Bitmap?,
    ) {
        Box((modifier ?: Modifier).size(width.dp, height.dp).background(Color.Black).clickable(onClick = onClick), Alignment.Center) {
            if (thumbnail != null) {
                Image(thumbnail.asImageBitmap(), null, Modifier.size(width.dp, height.dp), contentScale = ContentScale.Crop)
            } else {
                Text(setting.resourcePath?.let { Uri.parse(it).lastPathSegment } ?: stringResource(R.string.charging_upload_video), color = Color.White)
            }
        }
    }
}

/** The DIY charging options: show the time, loop, charging sound, and the styles (one picked by index). */
object ChargingOptions {
    @JvmStatic
    @Composable
    fun options(
        modifier: Modifier, navigator: NavHostController, compact: Boolean = false, setting: ChargingSaveSetting,
        styles: List<*>, themes: List<*>, onChange: (Any?) -> Unit,
    ) {
        Column(if (compact) modifier.background(Color.White).padding(16.dp) else modifier.padding(16.dp)) {
            OptionRow(stringResource(R.string.charging_show_time), setting.showTime) { onChange(setting.copy(showTime = it)) }
            OptionRow(stringResource(R.string.charging_loop), setting.animationLoop) { onChange(setting.copy(animationLoop = it)) }
            OptionRow(stringResource(R.string.charging_sound_switch), setting.displayMusic) { onChange(setting.copy(displayMusic = it)) }
            styles.forEachIndexed { index, style ->
                val name = (style as GeniusResp.GeniusRespItem.BasicModule.Resource).name
                Text((if (index == setting.styleIndex) "● " else "○ ") + name, Modifier.fillMaxWidth().clickable { onChange(index) }.padding(8.dp))
            }
            // The detail page's panel (compact) sets the page with these options.
            if (compact) Button({ onChange(Unit) }) { Text(stringResource(R.string.confirm_settings)) }
        }
    }

    @Composable
    private fun OptionRow(label: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked, onChecked)
        }
    }
}

/** The bottom bar: a paid style shows subscribe, an ad-locked one the ad unlock; otherwise the label's button confirms. */
object ConfirmButtons {
    @JvmStatic
    @Composable
    fun confirmBar(
        modifier: Modifier, status: ChargingButtonStatus, label: Int, lockedLabel: Int, onConfirm: () -> Unit,
        onSubscribe: (Any?) -> Unit, onUnlock: () -> Unit,
    ) {
        Row(modifier.padding(16.dp)) {
            when (status) {
                ChargingButtonStatus.RESOURCE_PAY -> Button({ onSubscribe("charging") }) { Text(stringResource(R.string.charging_subscribe)) }
                ChargingButtonStatus.RESOURCE_AD -> Button(onUnlock) { Text(stringResource(R.string.charging_unlock_ad)) }
                else -> Button(onConfirm) { Text(stringResource(label)) }
            }
        }
    }
}
