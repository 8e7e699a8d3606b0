/*
 * The screens of the charging and control-centre routes (RouteContentLambda 7, 27, 29), written
 * as plain screens: the first commit's screen bodies for these routes are missing (control_center_apply,
 * control_theme_install_complete) or stand inside grab-bags and merged lambdas that don't compile
 * (ControlThemeUiHelpers). Each
 * shows its route's data and does its route's job through the app's own classes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.roundToInt
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Installing and applying a control-centre theme (what the install screens do). */
object ControlThemeInstaller {
    /**
     * Downloads the theme's control pack (a zip, unpacked by the download into the cache) and returns
     * the folder holding its config.json.
     */
    suspend fun install(params: ControlThemeInstallScreenParams): File = withContext(Dispatchers.IO) {
        val url = params.controlPack.url ?: throw IOException("the theme has no control pack")
        val unpacked = File(WallpaperDownloads.download(url).path ?: throw IOException("no file for $url"))
        unpacked.walkTopDown().firstOrNull { it.isFile && it.name == "config.json" }?.parentFile
            ?: throw IOException("no config.json in $url")
    }

    /** Stores folder as the applied theme and hands it to the running control centre's panel. */
    fun apply(context: Context, folder: String) {
        context.getSharedPreferences(ServiceQueries.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(ServiceQueries.KEY_APPLIED, true).putString(ServiceQueries.KEY_FOLDER_PATH, folder).apply()
        ControlCenterAccessibilityService.instance?.overlay?.requestLoad(folder)
    }

    /** Clears the applied theme and stops the control centre (as UiActionRunnable case 4). */
    fun turnOff(context: Context) {
        context.getSharedPreferences(ServiceQueries.PREFERENCES, Context.MODE_PRIVATE).edit()
            .remove(ServiceQueries.KEY_APPLIED).remove(ServiceQueries.KEY_FOLDER_PATH).apply()
        ControlCenterAccessibilityService.instance?.disable()
    }
}

@Composable
private fun ScreenColumn(title: String, navigator: NavHostController, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text("<", Modifier.clickable { navigator.popBackStack() }.padding(end = 16.dp))
            Text(title)
        }
        content()
    }
}

/** control_center_apply: the control centre's state, its accessibility switch and the applied theme. */
object HelpScreen {
    /**
     * Ads stand-in: a list's ad slot (the theme install page's widget list calls it with the slot's
     * config, the list's ad cache and its height). No ad loads, so the slot draws nothing.
     */
    @JvmStatic
    fun show(config: AdConfig2, cache: AdCache, height: Int, modifier: androidx.compose.ui.Modifier?, style: Any?, onFinish: Function0<*>,
             onClick: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    }

    /** The same ad slot as the theme install page's icon list calls it. */
    @JvmStatic
    fun AdBanner(config: AdConfig2, cache: AdCache, height: Int, modifier: androidx.compose.ui.Modifier?, style: Any?, onFinish: Function0<*>,
                 onClick: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        show(config, cache, height, modifier, style, onFinish, onClick, composer, changed, defaults)

    /** The diy_stroke style panel's sliders (StrokeStyleContent calls them here; written in StrokeStyleParts.kt). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun StrokeStyleScreen(
        style: StrokeStyle, params: StrokeParams, onWidth: (Float) -> Unit, onPadding: (Float) -> Unit, onOpacity: (Float) -> Unit,
        onPosition: (Float) -> Unit, onOffset: (Float) -> Unit, onColor: (androidx.compose.ui.graphics.Color) -> Unit, onFinished: () -> Unit,
    ) = StrokeSliders(style, params, onWidth, onPadding, onOpacity, onPosition, onOffset, onColor, onFinished)

    /** The app's colours and text styles as the compiled chum screens read them (LocalColors, LocalTypography). */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun colors(composer: androidx.compose.runtime.Composer): ColorPalette = composer.consume(LocalColors.local)

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun typography(composer: androidx.compose.runtime.Composer): TextStyles = composer.consume(LocalTypography.local)

    /** The same colours and text styles under the names the DIY charging screen (ChargingSaveScreen) reads them by. */
    @JvmStatic
    fun currentTokens(composer: androidx.compose.runtime.Composer): ColorPalette = colors(composer)

    @JvmStatic
    fun currentTypography(composer: androidx.compose.runtime.Composer): TextStyles = typography(composer)

    @JvmStatic
    @Composable
    fun show(navigator: NavHostController) {
        val context = LocalContext.current
        var refresh by remember { mutableStateOf(0) }
        val enabled = remember(refresh) { ControlCenterAccessibilityService.instance != null }
        val folder = remember(refresh) { ServiceQueries.queryWindowName(context) }
        ScreenColumn("Control centre", navigator) {
            Text(if (enabled) "Control centre is on" else "Control centre is off")
            Text(folder?.let { "Theme: " + File(it).name } ?: "No theme applied")
            Button({ context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }) {
                Text("Accessibility settings")
            }
            Button({ navigator.navigate("control_center_assets") }) { Text("Choose a theme") }
            if (enabled || folder != null) {
                Button({ ControlThemeInstaller.turnOff(context); refresh++ }) { Text("Turn off") }
            }
        }
    }
}

/** control_theme_install_complete: the theme is applied; the control centre needs its accessibility switch. */
object WidgetUtils {
    /** A top bar: back arrow, [title] and the compiled code's [actions] slot (Composer, Int), if any. */
    @JvmStatic
    @Composable
    fun TitledCard(title: String, color: Long = 0L, onBack: () -> Unit, actions: Any? = null) {
        ThemePreviewTopBar(title, onBack, actions)
    }

    /** A background of a packed colour in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)

    @JvmStatic
    fun backgroundOf(color: Long, modifier: Modifier): Modifier = modifier.background(androidx.compose.ui.graphics.Color(color.toULong()))

    /** A centred title; nothing when [title] is null. */
    @JvmStatic
    @Composable
    fun TitleText(title: String?, modifier: Modifier = Modifier) {
        androidx.compose.foundation.layout.Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
            if (title != null) Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
        }
    }

    /** The same top bar under the name the sticker screen's header (StickerHeaderContent kind 1) calls. */
    @JvmStatic
    @Composable
    fun sectionHeader(title: String, color: Long = 0L, onBack: () -> Unit, actions: Any? = null) = TitledCard(title, color, onBack, actions)

    /** The same top bar under the name the edit_person screen calls. */
    @JvmStatic
    @Composable
    fun TitledSection(title: String, color: Long = 0L, onBack: () -> Unit, actions: Any? = null) = TitledCard(title, color, onBack, actions)

    @JvmStatic
    @Composable
    fun show(navigator: NavHostController) {
        val context = LocalContext.current
        ScreenColumn("Theme applied", navigator) {
            if (ControlCenterAccessibilityService.instance == null) {
                Text("Turn on the control centre in the accessibility settings to use it")
                Button({ context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }) {
                    Text("Accessibility settings")
                }
            }
            Button({ navigator.navigate("control_center_apply") }) { Text("Done") }
        }
    }
}

/**
 * control_theme_edit_layout: the first commit's editor model (ControlThemeEditViewModel over
 * ControlThemeEditLayoutState, loaded by EditLayoutLoader from ControlLayoutFiles' merge) under a written
 * screen (the first commit's screen function stands nowhere) that shows the first commit's overlay
 * ControlEditItemKt.EditItemOverlay (panel ControlPanelContent, grid GridItemsContent, tiles
 * PositionedControlItem); a tile dragged starts the drag (ControlEditDragStart),
 * moves by whole cells (ControlEditMove) and is dropped where it stands; Remove takes a tile out; Save
 * writes the layout back (ControlLayoutFiles.saveLayout) and leaves.
 */
object ControlHelpers {
    /** The charging animation detail page's bottom bar (ChargingDetailViews.ActionBar). */
    @JvmStatic
    @Composable
    fun actionBar(
        modifier: Modifier, state: ResourceAccess, label: Int, lockedLabel: Int, onConfirm: () -> Unit, onSubscribe: (Any?) -> Unit,
        onUnlock: () -> Unit,
    ) = ChargingDetailViews.ActionBar(modifier, state, label, onConfirm, onSubscribe, onUnlock)

    @JvmStatic
    @Composable
    fun ControlThemeEditScreen(navigator: NavHostController, params: ControlThemeEditLayoutScreenParams?) {
        val viewModel: ControlThemeEditViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
        androidx.compose.runtime.LaunchedEffect(params) { ControlEditStart(viewModel, params, null, 11).invoke(this) }
        val uiState = viewModel.stateReader.collectAsState()
        val state by uiState
        // System back: the first commit's back (ControlEditBack) closes the add sheet, the tutorial or the
        // preview before it leaves.
        val currentDestination = remember { mutableStateOf<Any?>(null) }
        androidx.activity.compose.BackHandler { ControlEditBack(viewModel, uiState, currentDestination, navigator).invoke() }
        Box(Modifier.fillMaxSize()) {
        ScreenColumn("Edit layout", navigator) {
            val model = state.model
            if (params == null || model == null) return@ScreenColumn
            // The first commit's overlay (panel, grid content, tiles) over the state; its callbacks are the
            // model's moved-out functions: a tile's Remove, its appear's end (ControlEditRestore 5), the drag's
            // start, the move by whole cells, the drop (end or cancel).
            ControlEditItemKt.EditItemOverlay(
                model, state.itemEntities, state.placements, state.deletingIds, state.appearingIds, state.draggedId,
                state.dragOrigin, false, state.draggedId != null, !state.preview && !state.saving, true,
                { id: Any? -> ControlEditRemove(viewModel).invoke(id) },
                { id: Any? -> ControlEditRestore(viewModel, 5).invoke(id) },
                { id: Any? -> ControlEditDragStart(viewModel).invoke(id) },
                ControlEditMove(1, viewModel),
                { viewModel.dropDragged() },
                { viewModel.dropDragged() },
                Modifier.fillMaxWidth().height(((model.grid.verticalGap + ColorPickerButton.ROW_HEIGHT) * ((viewModel.gridCursor?.rowCount ?: 0) + 1)).dp),
                androidx.compose.runtime.currentComposer, 0,
            )
            // Add opens the sheet of removed tiles (ControlEditAction 6).
            Button({ ControlEditAction(viewModel, 6).invoke() }) { Text("Add") }
            // Preview (ControlEditAction 8) shows the layout without the edit controls; Edit (5) ends it.
            if (state.preview) {
                Button({ ControlEditAction(viewModel, 5).invoke() }) { Text("Edit") }
            } else {
                Button({ ControlEditAction(viewModel, 8).invoke() }) { Text("Preview") }
            }
            Button({
                viewModel.saveLayout(params)
                navigator.popBackStack()
            }) { Text("Save") }
        }
        // The first commit's add sheet over the page (ControlEditAddSheetFrame): one page per removed tile;
        // "Add it" puts the shown page's tile back (ControlEditRestore 7), its close closes the sheet.
        val model = state.model
        if (state.addSheetVisible && model != null) {
            val tabs = ArrayList(state.resolveItemEntities)
            val pagerState = androidx.compose.foundation.pager.rememberPagerState { tabs.size }
            ControlEditAddSheetFrame(model, tabs, pagerState, ControlEditRestore(viewModel, 7), { viewModel.clearSelection() })
                .invoke(androidx.compose.runtime.currentComposer, 0)
        }
        }
    }
}

/** One control-centre asset folder: its name and absolute path (as CoroutineTask case 3 lists them). */
data class ControlCenterAssetItem(val name: String, val path: String)

/**
 * control_center_assets' model: the control-centre packs (folders) in the app's Download/control_test
 * folder, one of them selected to apply. Written from its first-commit pieces in merged lambdas that
 * don't compile: loadThemes is CoroutineTask2 case 9 (its listing CoroutineTask case 3), select is
 * TaskDispatcher case 6.
 */
class ControlCenterAssetsViewModel : androidx.lifecycle.ViewModel() {
    var started = false
    var assetsPath: String? = null
    var loadJob: kotlinx.coroutines.Job? = null
    val state = kotlinx.coroutines.flow.MutableStateFlow(ControlCenterAssetsUiState())
    val uiState get() = state
    val themes: kotlinx.coroutines.flow.StateFlow<ControlCenterAssetsUiState> get() = state

    /** Lists the asset folders, unless a load for the same folder has already started. */
    fun loadThemes(context: Context) {
        val folder = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)?.let { File(it, "control_test") }
        val path = folder?.absolutePath
        if (started && path == assetsPath) return
        started = true
        assetsPath = path
        loadJob?.cancel()
        state.value = ControlCenterAssetsUiState(true)
        loadJob = viewModelScope.launch {
            // Only the folder's direct subfolders, sorted by name ignoring case.
            val items = withContext(Dispatchers.IO) {
                (folder?.listFiles() ?: emptyArray()).filter { it.isDirectory }
                    .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                    .map { ControlCenterAssetItem(it.name, it.absolutePath) }
            }
            state.value = state.value.copy(isLoading = false, items = items)
        }
    }

    /** Selects an item, if it is one of the listed ones. */
    fun select(item: ControlCenterAssetItem) {
        val uiState = state.value
        if (uiState.items.isNotEmpty() && uiState.items.any { it.path == item.path }) {
            state.value = state.value.copy(selectedPath = item.path)
        }
    }
}

/** The control-centre assets screen's modifier. */
fun screenModifier(): Modifier = Modifier.fillMaxSize()

/** The list's top bar: back, and Apply (enabled once a folder is selected) applies it to the control centre. */
@Composable
fun ThemeListTopBar(navController: NavHostController, context: Context, themes: androidx.compose.runtime.State<ControlCenterAssetsUiState>) {
    val selectedPath = themes.value.selectedPath
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("<", Modifier.clickable { navController.popBackStack() }.padding(end = 16.dp))
        Text("Control centre assets", Modifier.weight(1f))
        Text(
            "Apply",
            Modifier.clickable(enabled = selectedPath != null) { ControlThemeInstaller.apply(context, selectedPath!!) },
            color = if (selectedPath != null) androidx.compose.ui.graphics.Color(0xFF7C5CFF) else androidx.compose.ui.graphics.Color.Gray,
        )
    }
}

/** The asset folders, one ThemeItem each (as ComposeContentLambda3 case 1 shows them); a tap selects. */
@Composable
fun ThemeListContent(padding: androidx.compose.foundation.layout.PaddingValues, themes: androidx.compose.runtime.State<ControlCenterAssetsUiState>, viewModel: ControlCenterAssetsViewModel) {
    val uiState = themes.value
    LazyColumn(Modifier.fillMaxSize().padding(padding)) {
        itemsIndexed(uiState.items) { _, item ->
            ControlCenterAssetsScreen.ThemeItem(item, item.path == uiState.selectedPath) { viewModel.select(item) }
        }
    }
}
