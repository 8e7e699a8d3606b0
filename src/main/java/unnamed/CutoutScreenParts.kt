// Written for the cutout_enter screen (not first-commit code): the lambda classes and small composables
// CutoutScreen and its moved content (CutoutScreenLambdas.java) construct and call, which no file holds,
// written from their constructor calls (arguments as the compiled Java passes them, the kind last).
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Kind 10: CutoutScreen's start effect (keyed on its params): where the picture comes from, as
 * startCutoutProcessing reads it. Kind 8: the control theme preview's shown events for its theme
 * (ThemePreviewKt, keyed on the theme id).
 */
class WidgetJob private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CutoutViewModel, context: Context, params: CutoutParams?, completion: Continuation<*>?, kind: Int) :
        this(viewModel, context, params, kind)

    constructor(params: ControlThemePreviewScreenParams?, sourceTabId: Long?, source: String, completion: Continuation<*>?, kind: Int) :
        this(params, sourceTabId, source, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 8) {
            val content = (first as ControlThemePreviewScreenParams?)?.themeContent ?: return
            val sourceTabId = second as Long?
            AnalyticsEventLogger.logEvent("f000_themeview_show", null, null, content.id, null, sourceTabId, null)
            val thumbnail = content.thumbnail
            AnalyticsEventLogger.logEvent(
                "f000_material_show", "ctrltheme", AnalyticsEventLogger.toSegmentName(content.lockType), content.id, third as String,
                if (thumbnail.isNullOrBlank()) null else thumbnail, sourceTabId,
            )
            return
        }
        check(kind == 10) { "WidgetJob kind $kind" }
        val viewModel = first as CutoutViewModel
        val params = third as CutoutParams?
        val source = params?.source
        viewModel.components = when {
            source.isNullOrBlank() -> CutoutComponents()
            source.startsWith("http://") || source.startsWith("https://") -> CutoutComponents(remoteUrl = source)
            source.startsWith("content://") || source.startsWith("file://") -> CutoutComponents(imagePath = source)
            else -> CutoutComponents(localPath = source)
        }
    }
}

/** Kind 0: the system back on cutout_enter (CutoutScreen.cancelOrResetCutout). */
class CutoutBackAction(
    private val viewModel: CutoutViewModel,
    private val navigator: NavHostController,
    private val processing: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = CutoutScreen.cancelOrResetCutout(viewModel, navigator, processing)
}

/** Kind 1: the top bar's back arrow on cutout_enter (CutoutScreen.cancelOrResetCutout). */
class PhotoImportLambda(
    private val viewModel: CutoutViewModel,
    private val navigator: NavHostController,
    private val processing: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = CutoutScreen.cancelOrResetCutout(viewModel, navigator, processing)
}

/**
 * Kind 9: what a cutout reports to. A finished cutout (WidgetRenderUtils.cutoutBitmap) opens cutout_operation
 * with the picture, as CoroutineTask2's case 23 navigates; an error is shown and processing ends.
 */
class BundleStorage(
    private val processing: MutableState<Boolean>,
    private val viewModel: CutoutViewModel,
    @Suppress("unused") private val scope: CoroutineScope,
    private val navigator: NavHostController,
    private val params: CutoutParams?,
    @Suppress("unused") private val kind: Int,
) : CutoutHost {
    override fun onResult(value: Any?) {
        processing.value = false
        if (viewModel.cancelled) return
        navigator.navigate("cutout_operation/" + AdapterParams(params?.source, params?.options))
    }

    override fun showError(message: String) {
        processing.value = false
        ToastUtils.show(message)
    }
}

/** Kind 5: a picture on this device: uploaded to the media bucket, then cut out by the server (kind 16's call). */
class PathSuspendLambda(
    private val localPath: String,
    private val viewModel: CutoutViewModel,
    private val context: Context,
    private val host: CutoutHost,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 5) { "PathSuspendLambda kind $kind" }
        val url = ChumImageUploader.upload(Uri.fromFile(File(localPath)))
        if (url == null) {
            withContext(Dispatchers.Main) { host.showError(context.getString(R.string.cutout_exception)) }
            return
        }
        CutoutResultLoader.loadCutoutResult(context, url, viewModel, host)
    }
}

/**
 * The first commit's ImageUploadUtil (pending) under the form CutoutScreen calls it: uploads the picture at
 * [uri] to the media bucket (ChumImageUploader) and calls [success] with its URL or [fail], on the main thread.
 */
object CutoutUploads {
    @JvmStatic
    fun load(uri: Uri, success: (String) -> Unit, fail: () -> Unit) {
        kotlinx.coroutines.MainScope().launch {
            val url = ChumImageUploader.upload(uri)
            if (url != null) success(url) else fail()
        }
    }
}

/** Kind 16: an uploaded picture's URL goes to the cutout server (WidgetSuspendLambda kind 16), in the view model's scope. */
class SwitchLambda5(
    private val viewModel: CutoutViewModel,
    private val context: Context,
    private val host: CutoutHost,
    @Suppress("unused") private val kind: Int,
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (viewModel.cancelled) return
        viewModel.cutoutJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            WidgetSuspendLambda(viewModel, host, context, url, null, 16).invoke(this)
        }
    }
}

/** Kind 24: the upload failed. */
class CutoutUploadFailed(@Suppress("unused") private val kind: Int, private val host: CutoutHost, private val context: Context) : () -> Unit {
    override fun invoke() = host.showError(context.getString(R.string.cutout_exception))
}

/**
 * The cut-out button: a subscriber's cutout starts at once; otherwise the free-use dialog opens (it offers the
 * paywall or a free cutout, counted by CutoutUsage).
 */
class ApplyThemeAction(
    private val viewModel: CutoutViewModel,
    private val params: CutoutParams?,
    @Suppress("unused") private val subscribe: MutableState<*>,
    private val context: Context,
    private val processing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val navigator: NavHostController,
    private val dialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (processing.value) return
        if (viewModel.subscribeState.value == SubscribeState.InSubscribe) {
            CutoutScreen.startCutoutProcessing(viewModel, context, processing, scope, navigator, params)
        } else {
            dialog.value = true
        }
    }
}

/** The second button: paint the cut-out by hand on cutout_operation (once: it disables itself). */
class SecondaryButtonAction(
    private val navigator: NavHostController,
    private val enabled: MutableState<Boolean>,
    private val params: CutoutParams?,
    @Suppress("unused") private val viewModel: CutoutViewModel,
    private val processing: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (processing.value) return
        enabled.value = false
        // cutout_operation shows the server's cut-out when there is one: by hand it starts from the picture.
        WidgetRenderUtils.cutoutBitmap?.takeIf { !it.isRecycled }?.recycle()
        WidgetRenderUtils.cutoutBitmap = null
        navigator.navigate("cutout_operation/" + AdapterParams(params?.source, params?.options))
    }
}

/** Kind 14: the free-use dialog is dismissed. */
class ColorGradientAction(@Suppress("unused") private val kind: Int, private val dialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialog.value = false
    }
}

/** Kind 11: the free-use dialog's subscribe choice: the paywall, opened for the cutout. */
class ToggleOffAction(
    private val navigator: NavHostController,
    private val params: CutoutParams?,
    private val dialog: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.value = false
        navigator.navigate("subscribe/" + FirstNotStartRequest(false, "diy_cutout", listOf("com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"), params?.elementId))
    }
}

/** Kind 2: the free-use dialog's confirm: the dialog closes and the (free) cutout starts. */
class ScreenLambda(
    private val params: CutoutParams?,
    private val dialog: MutableState<Boolean>,
    private val viewModel: CutoutViewModel,
    private val context: Context,
    private val processing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val navigator: NavHostController,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.value = false
        CutoutScreen.startCutoutProcessing(viewModel, context, processing, scope, navigator, params)
    }
}

/** The two buttons' labels on cutout_enter. */
object ThemeButtonContent {
    @JvmField
    val primary: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cutout_auto)) }

    @JvmField
    val secondary: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cutout_manual)) }
}

object ComposeKit {
    /**
     * The free-use dialog: its first-commit content CutoutLimitDialog (subscribe, or a free cutout while [count] free
     * cutouts are left; the close icon dismisses) in a Dialog window.
     */
    @JvmStatic
    @Composable
    fun ConfirmDialog(visible: Boolean, count: Int, onDismiss: () -> Unit, onSubscribe: () -> Unit, onConfirm: () -> Unit) {
        if (!visible) return
        Dialog(onDismissRequest = onDismiss) {
            val size = remember { mutableStateOf(SizeBox(0L)) }
            CutoutLimitDialog(onDismiss, size, count, onSubscribe, onConfirm).invoke(currentComposer, 0)
        }
    }
}

/** RoundedCornerShape in dp, as the compiled code builds it (the `$default` form ends in its mask of defaulted corners). */
object RoundedShape {
    @JvmStatic
    fun roundedAll(radius: Float) = RoundedCornerShape(radius.dp)

    /** topStart and topEnd given; a defaulted corner (mask bits 4, 8 for the bottom ones) is square. */
    @JvmStatic
    fun partiallyRounded(topStart: Float, topEnd: Float, @Suppress("UNUSED_PARAMETER") mask: Int) =
        RoundedCornerShape(topStart.dp, topEnd.dp, 0.dp, 0.dp)
}

/** A ColumnScope weight modifier (weight, fill) as the compiled code constructs it. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by ColumnWeights.weight(Modifier, weight, fill)

/** foundation's BorderStroke(width dp, packed colour). */
object Borders {
    @JvmStatic
    fun stroke(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))
}

/** PaddingValues(start, top, end, bottom) in dp, as the compiled code constructs it. */
class PaddingValuesImpl(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** material3 ButtonDefaults under the names the compiled code reads. */
object ButtonStyles {
    @JvmField
    val contentPadding = PaddingValuesImpl(24f, 8f, 24f, 8f)

    /** ButtonDefaults.buttonColors from packed colours (0 = the default). */
    @JvmStatic
    @Composable
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors {
        val defaults = ButtonDefaults.buttonColors()
        fun pick(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())
        return ButtonDefaults.buttonColors(
            containerColor = pick(container, defaults.containerColor),
            contentColor = pick(content, defaults.contentColor),
            disabledContainerColor = pick(disabledContainer, defaults.disabledContainerColor),
            disabledContentColor = pick(disabledContent, defaults.disabledContentColor),
        )
    }
}

/** Modifier.shadow(elevation dp, shape). */
object Shadows {
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.shadow(elevation.dp, shape)
}

/** Composer.materialize (a modifier's composed parts resolved) as the compiled code calls it. */
object Materializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** The free-use dialog's button labels: subscribe, and a free cutout (how many are left shows below the buttons). */
object CutoutLimitLabels {
    @JvmField
    val subscribe: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cutout_subscribe)) }

    @JvmStatic
    @Composable
    fun free(@Suppress("UNUSED_PARAMETER") n: Int) {
        Text(stringResource(R.string.cutout_auto))
    }
}
