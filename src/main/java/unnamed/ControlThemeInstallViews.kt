/*
 * Names control_theme_install's screen (ControlThemeInstallScreenKt, ScreenContentLambda,
 * ControlThemeInstallContent) calls that no file declares, written from their callers: the scaffold,
 * header, tab row and chips, the wallpaper page's action bar and target sheet, the read-permission
 * dialog, the tutorial panels and the effects and actions the first commit holds no body for; and
 * the install page's actions moved out of the Kotlin grab-bags (DispatchTask 23-25,
 * MultiActionLambda 8, TaskInvoker 11).
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.control.entity.ControlModel
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A setup step the screen reports (BitmapUtils.ReportSetupStep). */
enum class SetupStep { SETUP_THEME }

/** Whether the control centre's how-to tutorial was seen (first), as the install screen reads it (WallpaperViewModel keeps it in local_cfg). */
object TutorialPrefs {
    @JvmField
    val TUTORIAL_STATE = MutableStateFlow(Pair(false, false))
}

/** The read permission BackgroundTask 8 checks before installing (photos on 13+, storage before). */
object PermissionUtils {
    class PermissionState(@JvmField val granted: Boolean)

    @JvmStatic
    fun readPermission(): String =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    @JvmStatic
    fun readPermissionState(context: Context): PermissionState =
        PermissionState(ContextCompat.checkSelfPermission(context, readPermission()) == PackageManager.PERMISSION_GRANTED)
}

/** MultiActionLambda 8's applyTheme: the install (ControlInstallScreen.startInstall). */
object ControlThemeActions {
    @JvmStatic
    fun applyTheme(controller: WallpaperViewModel, context: Context) = ControlInstallScreen.startInstall(controller, context)
}

/** The back handler of a screen (BackHandlers.observeScreen): back runs onBack, then leaves; true while the screen stands. */
object ScreenObserver {
    @JvmStatic
    @Composable
    fun observe(navigator: NavHostController, events: Any?, enabled: Boolean = true, onBack: () -> Unit): Boolean {
        androidx.activity.compose.BackHandler(enabled = enabled) {
            onBack()
            navigator.popBackStack()
        }
        return true
    }
}

/**
 * A control model's panel as the control centre shows it: the first commit's panel (HomeComposeLambda kind 0)
 * filling modifier, its tiles sending to handler (none in a preview) and taking taps only when interactive.
 */
object ControlPreview {
    @JvmStatic
    @Composable
    fun ControlContent(model: ControlModel, modifier: Modifier, handler: ControlActionHandler? = null, highlighted: Boolean = false, interactive: Boolean = false) {
        BoxWithConstraints(modifier) { HomeComposeLambda(model, handler, highlighted, interactive).invoke(this, currentComposer, 0) }
    }
}

/** A picture file filling the modifier. */
object FileImage {
    @JvmStatic
    @Composable
    fun Image(file: File, modifier: Modifier = Modifier) = ControlPicture(file, modifier)
}

/** material3's Text with a colour and a style (the other arguments at their defaults). */
object TextBlock {
    @JvmStatic
    @Composable
    fun Text(
        text: String, modifier: Modifier, color: Long, fontSize: Long = 0L, fontStyle: Any? = null, fontWeight: Any? = null,
        letterSpacing: Long = 0L, textDecoration: Any? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, style: TextStyle,
    ) = androidx.compose.material3.Text(text, modifier, color = Color(color.toULong()), style = style)
}

/** material3's TabRow over packed colours (a zero content colour: the default). */
object TabRowKt {
    @JvmStatic
    @Composable
    fun TabRow(
        selectedTabIndex: Int, modifier: Modifier, containerColor: Long, contentColor: Long,
        indicator: @Composable (List<TabPosition>) -> Unit, divider: Any?, tabs: @Composable () -> Unit,
    ) = androidx.compose.material3.TabRow(
        selectedTabIndex, modifier, Color(containerColor.toULong()),
        contentColor = if (contentColor == 0L) TabRowDefaults.primaryContentColor else Color(contentColor.toULong()),
        indicator = indicator, tabs = tabs,
    )
}

/**
 * The read-permission dialog of the install (BackgroundTask 8 shows it when the permission is
 * missing): ask (onConfirm requests it), or, once asked, open the app settings (onMessage); once the
 * permission is granted (back on the screen), afterAction installs.
 */
object UiSupport {
    /** material3's Card (the settings page's cards), through its compiled signature. */
    @JvmStatic
    fun card(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape, colors: androidx.compose.material3.CardColors, elevation: Any?,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        SettingsPageCalls.card(modifier, shape, colors, elevation, border, content, composer, changed, defaults)

    @JvmStatic
    @Composable
    fun interceptUnsupportedInstallDialog(
        showAlert: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onMessage: () -> Unit, onNegativeAction: () -> Unit,
        onAlertDismiss: () -> Unit, afterAction: () -> Unit, modifier: Modifier,
    ) {
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && PermissionUtils.readPermissionState(context).granted) afterAction()
            }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        if (!showAlert) {
            AlertDialog(
                onDismissRequest = onAlertDismiss, modifier = modifier,
                text = { Text(stringResource(R.string.control_storage_permission)) },
                confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.control_allow)) } },
                dismissButton = { TextButton(onAlertDismiss) { Text(stringResource(R.string.control_cancel)) } },
            )
        } else {
            AlertDialog(
                onDismissRequest = onDismiss, modifier = modifier,
                text = { Text(stringResource(R.string.control_storage_permission_denied)) },
                confirmButton = { TextButton(onMessage) { Text(stringResource(R.string.control_open_settings)) } },
                dismissButton = { TextButton(onNegativeAction) { Text(stringResource(R.string.control_cancel)) } },
            )
        }
    }
}

/** control_theme_install's composables the Java lambdas call. */
object ControlThemeInstallViews {
    @JvmStatic
    fun fillMaxSize(): Modifier = Modifier.fillMaxSize()

    /** material3's Scaffold with a top bar and the content. */
    @JvmStatic
    @Composable
    fun Scaffold(modifier: Modifier, topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) =
        androidx.compose.material3.Scaffold(modifier, topBar = topBar, content = content)

    /** A floating panel over the screen: the control centre's how-to tutorial, closed by its button. */
    @JvmStatic
    @Composable
    fun FloatingPanel(onClose: () -> Unit) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomCenter) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.how_to_apply_control_center))
                    TextButton(onClose) { Text(stringResource(R.string.control_tutorial_ok)) }
                }
            }
        }
    }

    /** The wallpaper page's bottom bar: set (primary; while locked and unsubscribed, onLocked) and save to album (secondary). */
    @JvmStatic
    @Composable
    fun ActionBar(
        modifier: Modifier, locked: Boolean, state: BillingState, primaryText: Int, primaryEnabled: Boolean, onPrimary: () -> Unit,
        onLocked: () -> Unit, secondaryEnabled: Boolean, secondaryText: Int, onSecondary: () -> Unit,
    ) {
        Row(modifier.fillMaxWidth().padding(15.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Button(if (locked && state != BillingState.InSubscribe) onLocked else onPrimary, Modifier.weight(1f), enabled = primaryEnabled) {
                Text(stringResource(primaryText))
            }
            Button(onSecondary, Modifier.weight(1f), enabled = secondaryEnabled) { Text(stringResource(secondaryText)) }
        }
    }

    /** rememberSaveable(inputs) { init() }. */
    @JvmStatic
    @Composable
    fun rememberSaveableValue(inputs: Array<Any?>, init: () -> Any?): Any =
        androidx.compose.runtime.saveable.rememberSaveable(*inputs) { init()!! }
    /** The top bar: back and the theme's name. */
    @JvmStatic
    @Composable
    fun Header(params: ControlThemeInstallScreenParams?, navigator: NavHostController) =
        ThemePreviewTopBar(params?.themeContent?.name ?: "", { navigator.popBackStack() }, null)

    /** A chip's label, with the VIP badge while the edit needs a subscription. */
    @JvmStatic
    @Composable
    fun ChipContent(text: String, showBadge: Boolean) {
        Text(text, color = Color.White)
        if (showBadge) {
            Spacer(Modifier.width(4.dp))
            androidx.compose.foundation.Image(painterResource(R.drawable.ic_vip_badge), null, Modifier.size(16.dp))
        }
    }

    /** The tab row's indicator under the pager's page. */
    @JvmStatic
    @Composable
    fun TabIndicator(positions: List<TabPosition>, pagerState: PagerState) {
        if (pagerState.currentPage < positions.size) {
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[pagerState.currentPage]))
        }
    }

    /** One tab per title; a tap scrolls the pager to its page. */
    @JvmStatic
    @Composable
    fun TabItems(tabs: List<*>, pagerState: PagerState, containerColor: Long, contentColor: Long, scope: CoroutineScope) {
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(title as String) },
                unselectedContentColor = Color(contentColor.toULong()),
            )
        }
    }

    /** Where to set the wallpaper (0 home, 1 lock, 2 both), while visible; onResult gets the choice. */
    @JvmStatic
    @Composable
    fun WallpaperTargetSheet(visible: Boolean, modifier: Modifier, onDismiss: () -> Unit, onResult: (Any?) -> Any?) {
        if (!visible) return
        AlertDialog(
            onDismissRequest = onDismiss, modifier = modifier,
            text = {
                Column {
                    listOf<Int>(R.string.control_wallpaper_home, R.string.control_wallpaper_lock, R.string.control_wallpaper_both).forEachIndexed { index, label ->
                        Text(stringResource(label), Modifier.fillMaxWidth().clickable { onResult(index) }.padding(12.dp))
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.control_cancel)) } },
        )
    }
}

/** The screen's shown callback (observeScreen's onBack): nothing to report for the params. */
class ControlThemeInstallLambda(private val params: ControlThemeInstallScreenParams?, private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** The pager's page count: the number of tab titles. */
class TabsLambda(private val tabs: List<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = tabs.size
}

/** 11-14: a saveable flag, false at first (the dialogs and the tutorial); 15/16: nothing to do. */
class ElementFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind in 11..14) androidx.compose.runtime.mutableStateOf(false) else Unit
}

/** The wallpaper page's saved and failed toasts (DispatchTask 25's SavedToAlbumToast(23) and WallpaperDownloadFailedToast(8)). */
class SavedToAlbumToast(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(uri: Any?) = ToastUtils.show(R.string.control_saved_to_album)
}

class WallpaperDownloadFailedToast(private val kind: Int) : () -> Unit {
    override fun invoke() = ToastUtils.show(R.string.download_failed)
}

/**
 * Keyed on the navigator's current entry: back on this screen (from the layout editor), the model
 * of the working copy is read again (ControlCoroutineTask 17).
 */
class ControlPageEffect(
    private val currentPage: State<*>,
    private val viewModel: WallpaperViewModel,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = currentPage.value as NavBackStackEntry? ?: return
        val session = viewModel.wallpaper.value ?: return
        if (entry.destination.route?.startsWith("control_theme_install/") == true) {
            withContext(Dispatchers.IO) { ControlCoroutineTask(viewModel, session.themeFolderPath, null, 17).invoke(scope) }
        }
    }
}

/**
 * 2: keyed on (entry, download failed): a failed download closes the dialogs and clears the flag;
 * 3: once the control centre and the wallpaper are both done (and not yet left), marks it and opens
 * control_theme_install_complete.
 */
class ControlCoroutineTask2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            val failed = b as MutableState<Any?>
            if (failed.value == true) {
                (c as MutableState<Any?>).value = false
                (d as MutableState<Any?>).value = false
                failed.value = false
            }
            return
        }
        val viewModel = a as WallpaperViewModel
        val navigator = d as NavHostController
        val state = (c as State<*>).value as ControlThemeInstallState
        if (state.controlCenterComplete && state.wallpaperComplete && !state.tutorialVisible && !state.hasNavigated) {
            viewModel.statusFlow.value = ControlThemeInstallState.copy(state, false, 7)
            navigator.navigate("control_theme_install_complete")
        }
    }
}

/** Keyed on the downloading flag: a set flag is cleared (nothing is downloading on this screen). */
class ActionCoroutine(
    private val navigator: NavHostController,
    private val privacyPolicy: String,
    private val downloading: State<*>,
    private val failed: State<*>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        if (downloading.value == true) (downloading as MutableState<Any?>).value = false
    }
}

/** Sets the wallpaper file at path (0 home, 1 lock, 2 both), marks the wallpaper done, then onDone; onMissing on failure. */
class SaveTask(
    private val viewModel: WallpaperViewModel,
    private val path: String,
    private val context: Context,
    private val index: Int,
    private val onDone: () -> Any?,
    private val onMissing: () -> Any?,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val which = when (index) {
            0 -> WallpaperManager.FLAG_SYSTEM
            1 -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        val done = runCatching {
            File(path).inputStream().use { WallpaperManager.getInstance(context).setStream(it, null, true, which) }
        }.isSuccess
        withContext(Dispatchers.Main) {
            if (done) {
                viewModel.statusFlow.value = ControlThemeInstallState.copy(viewModel.statusFlow.value, false, 13)
                onDone()
            } else {
                onMissing()
            }
        }
    }
}

/** Saves the wallpaper file to the album (WallpaperViewModel.saveToGallery): onResult with its Uri, or onSkip. */
class CutoutCoroutine(
    private val viewModel: WallpaperViewModel,
    private val context: Context,
    private val path: String,
    private val onSkip: () -> Any?,
    private val onResult: (Any?) -> Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri: Uri? = WallpaperViewModel.saveToGallery(context, path)
        withContext(Dispatchers.Main) { if (uri != null) onResult(uri) else onSkip() }
    }
}

/** Spacer's measure policy: the fixed size its modifier gives, else nothing. */
object SpacerPolicy : androidx.compose.ui.layout.MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<androidx.compose.ui.layout.Measurable>, constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult = layout(
        if (constraints.hasFixedWidth) constraints.maxWidth else 0,
        if (constraints.hasFixedHeight) constraints.maxHeight else 0,
    ) {}
}

/** A modifier that takes every pointer event while the permission dialog shows (the screen behind is inert). */
class ClickableFilter(private val filter: (Any?) -> Any?) : Modifier by Modifier.pointerInput(Unit, {
    awaitPointerEventScope {
        while (true) {
            filter(awaitPointerEvent(PointerEventPass.Initial))
        }
    }
})

/** ClickableFilter's filter: consumes the event. */
class PointerFilterLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        (event as androidx.compose.ui.input.pointer.PointerEvent).changes.forEach { it.consume() }
        return Unit
    }
}

/** The permission dialog's confirm (request the read permission, then the settings alert) and message (open the app settings). */
class ContextLambda private constructor(private val viewModel: WallpaperViewModel, private val state: MutableState<Any?>, private val context: Context, private val settings: Boolean) : () -> Unit {
    constructor(viewModel: WallpaperViewModel, state: MutableState<Any?>, context: Context) : this(viewModel, state, context, false)
    constructor(viewModel: WallpaperViewModel, context: Context, state: MutableState<Any?>) : this(viewModel, state, context, true)

    override fun invoke() {
        if (settings) {
            state.value = false
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        } else {
            (context as? Activity)?.requestPermissions(arrayOf(PermissionUtils.readPermission()), 1)
            state.value = true
        }
    }
}

/** The permission dialog's cancel: closes both dialogs. */
class AlertLambda(
    private val alert: MutableState<Any?>,
    private val dialog: MutableState<Any?>,
    private val downloading: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        alert.value = false
        dialog.value = false
    }
}

/** viewModel::dismissTutorial (the control centre tutorial seen). */
class MethodReferenceLambda(
    private val arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = (receiver as WallpaperViewModel).dismissTutorial()
}

/** The control preview card's icon (DispatchTask 23), the dialogs' dismiss (24), the save to album (25); moved out of DispatchTask. */
class ControlDispatchTask(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            23 -> {
                (first as Function1<ControlModel, *>).invoke(second as ControlModel)
            }

            // Both states are cleared on every run.
            24 -> {
                (first as MutableState<Any?>).value = false
                (second as MutableState<Any?>).value = false
            }

            25 -> {
                val before = first as Function0<*>
                val callback = second as Function2<Any?, Any?, *>
                // before always runs first, and then the callback receives fresh SavedToAlbumToast and
                // WallpaperDownloadFailedToast instances.
                before.invoke()
                callback.invoke(SavedToAlbumToast(23), WallpaperDownloadFailedToast(8))
            }
        }
        return Unit
    }
}

/** The permission dialog's after-grant (MultiActionLambda 8): closes both dialogs and installs; moved out of MultiActionLambda. */
class ControlPermissionInstall(target: Any?, source: Any?, extra: Any?, context: Context, index: Int) : () -> Any? {
    private val third: Any? = target
    private val second: Any? = source
    private val fourth: Any? = extra
    private val first: Any? = context

    override fun invoke(): Any? {
        // Branch 8 closes both dialogs before applying the theme, so they are already
        // dismissed when applyTheme runs.
        val firstDialog = this.third as MutableState<Any?>
        val secondDialog = this.second as MutableState<Any?>
        val controller = this.fourth as WallpaperViewModel
        val context = this.first as Context
        firstDialog.value = false
        secondDialog.value = false
        ControlThemeActions.applyTheme(controller, context)
        return Unit
    }
}

/** The wallpaper page's save report (TaskInvoker 11); moved out of TaskInvoker. */
class ControlSaveReport(val caseId: Int, val payload: Any?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val saveParams = payload as ControlThemeInstallScreenParams?
        if (saveParams != null) {
            val saveTheme = saveParams.themeContent
            if (saveTheme != null) {
                val analyticsService = AnalyticsEventLogger.analytics
                AnalyticsEventLogger.logEvent(
                    "c000_theme_save",
                    "wall",
                    AnalyticsEventLogger.toSegmentName(saveTheme.lockType),
                    saveTheme.id,
                    "wall_tab",
                    saveParams.sourceTabId
                )
            }
        }
        return Unit
    }
}
