/*
 * The theme routes RouteContentFactory opens (1 theme_install, 2 theme_wallpaper_preview,
 * 4 theme_resources, 5 theme_app_select, 6 theme_install_complete). The first commit has no screen
 * function for them (only their params, states and ShortcutPinViewModel), so each is written here as
 * a plain screen over those pieces, with only the controls its job needs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams
import com.dalsaren.worldroid.ui.subject.install.icon.ShortcutRequest
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs
import com.dalsaren.worldroid.ui.edit.EditWidgetInfo
import com.dalsaren.worldroid.ui.subject.install.wallpaper.ThemeWallpaperItem
import com.dalsaren.worldroid.ui.subject.install.wallpaper.ThemeWallpaperState
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The key under which the app select screen hands the chosen app (AppResult JSON) back. */
const val THEME_APP_SELECT_RESULT = "theme_app_select_result"

/** The paywall's products when a locked theme resource opens it (those of the returning-user paywall). */
private val themePaywallSkus = listOf("com.dalsaren.worldroid.highmonthlytrial", "com.dalsaren.worldroid.yearly")

/**
 * Pins a shortcut for every selected icon that has an app to open: the requests queue up and
 * pinNextShortcut shows their pin prompts one by one (the icons step is marked once one is pinned).
 */
fun ShortcutPinViewModel.pinSelectedIcons() {
    val requests = _themeIconsState.value.filterIsInstance<ThemeIconContent>().map { it.data }
        .filter { it.isSelected && it.appInfo != null }
        .map { ShortcutRequest(it.appInfo!!.packageName, it.appInfo.appName, it.filePath) }
    if (requests.isEmpty()) return
    shortcutRequests = requests
    pendingShortcuts.clear()
    pendingShortcuts.addAll(requests)
    isPinning = true
    pinNextShortcut()
}

/**
 * The install button: over the theme's icon lock an unpaid user is sent to the paywall (nothing is
 * pinned); otherwise the selected icons are pinned.
 */
fun ShortcutPinViewModel.installSelectedIcons(themeId: Long?, openPaywall: (String) -> Unit) {
    if (_iconSelectionState.value.needPay && !BillingManager.isSubscribing()) {
        openPaywall(themePaywallRoute("theme_install", themeId))
        return
    }
    pinSelectedIcons()
}

/** Whether a loaded wallpaper is ticked. */
val ThemeWallpaperState.picked: Boolean
    get() = (homeWallpaperItem.isSelected && homeWallpaperItem.path != null) || (lockWallpaperItem.isSelected && lockWallpaperItem.path != null)

/**
 * Installs what is ticked: a PAY wallpaper (or icons over the icon lock) sends an unpaid user to the
 * paywall and nothing is installed; else the icons are pinned and the wallpaper set on the ticked
 * screens (the first commit's applyHomeAndLock), which marks the wallpaper step.
 */
suspend fun ShortcutPinViewModel.installTheme(context: Context, params: ThemeInstallScreenParams?, onMessage: (String) -> Unit = {}, openPaywall: (String) -> Unit) {
    val wallpaper = _wallpaperState.value
    // Ticked PAY widgets are saved only for a subscriber.
    val widgetSelection = _widgetSelectionState.value
    if (widgetSelection.hasSelected && widgetSelection.needPay && !BillingManager.isSubscribing()) {
        openPaywall(themePaywallRoute("theme_install", params?.themeContent?.id))
        return
    }
    val wallpaperPicked = wallpaper.picked
    val wallpaperLocked = wallpaperPicked && params?.wallpaperList.orEmpty().any { it.getLockType() == ResourceLockType.PAY }
    if (wallpaperLocked && !BillingManager.isSubscribing()) {
        openPaywall(themePaywallRoute("theme_install", params?.themeContent?.id))
        return
    }
    var paywall = false
    installSelectedIcons(params?.themeContent?.id) { paywall = true; openPaywall(it) }
    if (paywall) return
    // The first commit's applyHomeAndLock sets the ticked screens (0 both, 1 lock, 2 home) and marks the wallpaper step.
    if (wallpaperPicked) {
        val home = wallpaper.homeWallpaperItem.isSelected && wallpaper.homeWallpaperItem.path != null
        val lock = wallpaper.lockWallpaperItem.isSelected && wallpaper.lockWallpaperItem.path != null
        val report = object : SaveCallback {
            override fun resetWallpaperOnMainThread(code: Int) = onMessage(context.getString(R.string.set_wallpaper_fail))
            override fun getToastOnMainThread(code: Int) = onMessage(context.getString(R.string.set_wallpaper_success))
        }
        applyHomeAndLock(this, context, if (home && lock) 0 else if (lock) 1 else 2, report, report)
    }
    // The ticked widgets go to my widgets (SaveThemeWidgetsAction marks the widgets step).
    if (widgetSelection.hasSelected) SaveThemeWidgetsAction(this, onMessage) {}.save()
}

/** The paywall route a locked theme resource opens for an unpaid user. */
fun themePaywallRoute(source: String, themeId: Long?): String =
    "subscribe/" + FirstNotStartRequest(false, source, themePaywallSkus, themeId?.toString())

@Composable
private fun DrawableIcon(drawable: Drawable, modifier: Modifier = Modifier) {
    val bitmap = remember(drawable) { drawable.toBitmap(96, 96) }
    Image(bitmap.asImageBitmap(), null, modifier)
}

@Composable
private fun FileImage(path: String, modifier: Modifier = Modifier, scale: ContentScale = ContentScale.Fit) {
    val bitmap = remember(path) { BitmapFactory.decodeFile(path) }
    if (bitmap != null) Image(bitmap.asImageBitmap(), null, modifier, contentScale = scale)
}

/** Route theme_install/{data}: the theme's icons to tick and pin; over the icon lock an unpaid user goes to the paywall. */
object ThemeInstallScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, params: ThemeInstallScreenParams?) {
        val viewModel: ShortcutPinViewModel = viewModel { ShortcutPinViewModel() }
        val icons by viewModel.themeIconsFlow.collectAsState()
        val selection by viewModel.iconSelectionFlow.collectAsState()
        val loading by viewModel.loadingFlow.collectAsState()
        val steps by viewModel.sortFlow.collectAsState()

        val wallpaper by viewModel.wallpaperFlow.collectAsState()
        val widgets by viewModel.widgetsFlow.collectAsState()
        val widgetSelection by viewModel.widgetSelectionFlow.collectAsState()
        val stepState = viewModel.stepFlow.collectAsState()
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The first commit's load on entry (once per model): wallpapers, icons, widgets.
        LaunchedEffect(params) { ThemeInstallLoad(viewModel, params)() }
        // The app chosen on the app select screen comes back in this entry's saved state.
        val handle = navigator.currentBackStackEntry?.savedStateHandle
        val chosen = handle?.getStateFlow<String?>(THEME_APP_SELECT_RESULT, null)?.collectAsState()
        LaunchedEffect(chosen?.value) {
            chosen?.value?.let {
                AppSelectResultTask(it, viewModel)()
                handle.remove<String>(THEME_APP_SELECT_RESULT)
            }
        }
        // A pin prompt answered: back on screen, the next queued shortcut is requested.
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && viewModel.isPinning) viewModel.pinNextShortcut()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // Done once an install ran through (not sent to the paywall) and no icon pin prompt is pending;
        // the last answered prompt marks the icons step, which looks again.
        var installed by remember { mutableStateOf(false) }
        LaunchedEffect(steps, installed) {
            if (installed && !viewModel.isPinning) navigator.navigate("theme_install_complete")
        }

        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(params?.themeContent?.name ?: "", style = MaterialTheme.typography.titleLarge)
            if (wallpaper.homeWallpaperItem.path != null || wallpaper.lockWallpaperItem.path != null) {
                Text(stringResource(R.string.theme_install_tab_wallpapaer), style = MaterialTheme.typography.titleMedium)
            }
            // The home screen's and the lock screen's wallpaper, each with its tick (the first commit's WallpaperSelectionToggle: mode 0 lock, 1 home).
            listOf(1 to wallpaper.homeWallpaperItem, 0 to wallpaper.lockWallpaperItem).forEach { (mode, item) ->
                val path = item.path ?: return@forEach
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FileImage(path, Modifier.size(64.dp, 112.dp), ContentScale.Crop)
                    Spacer(Modifier.weight(1f))
                    Checkbox(item.isSelected, { WallpaperSelectionToggle(viewModel, item, mode)() })
                }
            }
            if (widgets.isNotEmpty()) Text(stringResource(R.string.theme_install_tab_widget), style = MaterialTheme.typography.titleMedium)
            // The widget rows are the first commit's list item (ThemeWidgetListContent).
            if (widgets.isNotEmpty()) LazyColumn(Modifier.heightIn(max = 240.dp)) {
                items(widgets.size) { index ->
                    ThemeWidgetListContent(widgets, viewModel, scope, navigator, stepState).invoke(this, index, currentComposer, 0)
                }
            }
            Text(stringResource(R.string.theme_install_tab_icon), style = MaterialTheme.typography.titleMedium)
            if (loading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            // The icon rows are the first commit's list item (ThemeIconListContent).
            LazyColumn(Modifier.weight(1f)) {
                items(icons.size) { index ->
                    ThemeIconListContent(icons, viewModel, navigator).invoke(this, index, currentComposer, 0)
                }
            }
            Button(
                onClick = {
                    scope.launch {
                        var paywall = false
                        viewModel.installTheme(context, params, themeToast(context)) { paywall = true; navigator.navigate(it) }
                        if (!paywall) installed = true
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = selection.hasSelected || wallpaper.picked || widgetSelection.hasSelected,
            ) {
                Text(stringResource(if ((selection.needPay || (widgetSelection.hasSelected && widgetSelection.needPay)) && !BillingManager.isSubscribing()) R.string.theme_install_unlock else R.string.theme_install))
            }
        }
    }
}

/** A theme widget's row in the install page's widget list: its name and size, and its tick (a tap on the name opens it). */
object ThemeWidgetRow {
    @Composable
    @JvmStatic
    fun render(item: ThemeWidgetItem, loadState: LoadState2, onSelect: (Boolean) -> Unit, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClick, Modifier.weight(1f)) {
                Text(item.widgetDetailEntity.resourceName + " (" + item.sizeType.name + ")")
            }
            Checkbox(item.isSelected, onSelect, enabled = loadState != LoadState2.Loading)
        }
    }
}

/** A tap on a theme widget's row: the widget opens in the editor (edit_widget) with the pack's models, its size first. */
class ThemeWidgetClick(
    private val item: ThemeWidgetItem, private val viewModel: ShortcutPinViewModel, private val scope: CoroutineScope,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val detail = item.widgetDetailEntity
        val models = if (detail.isTemplate) detail.templateWidgetEntity.items else detail.widgetModelList
        val paths = models.map { it.absPath }
        val index = models.indexOfFirst { it.model.sizeType == item.sizeType }.coerceAtLeast(0)
        val info = EditWidgetInfo(detail.id, detail.resourceName, null, null, paths, index, detail.resourceName, item.lockType == ResourceLockType.PAY)
        scope.launch { navigator.navigate("edit_widget/" + EditWidgetArgs(info = info)) }
    }
}

/** Route theme_install_complete: the done message and the way back home. */
object ThemeInstallCompleteScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.theme_install_complete), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.size(24.dp))
            Button(onClick = {
                if (!navigator.popBackStack("home", false)) navigator.navigate("home")
            }) {
                Text(stringResource(R.string.theme_back_home))
            }
        }
    }
}

/** Route theme_resources/{data}: the theme's wallpapers, icon pack and widgets, and the way on to install them. */
object ThemeResourcesScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, params: ThemeResourcesScreenParams?) {
        if (params == null) return
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(params.themeContent.name, style = MaterialTheme.typography.titleLarge)
            LazyColumn(Modifier.weight(1f)) {
                item { Text(stringResource(R.string.theme_install_tab_wallpapaer), style = MaterialTheme.typography.titleMedium) }
                itemsIndexed(params.wallpaperList) { _, wallpaper ->
                    TextButton(onClick = { navigator.navigate("theme_wallpaper_preview/" + android.net.Uri.encode(wallpaper.url ?: "")) }) {
                        Text(wallpaper.name)
                    }
                }
                params.iconItem?.let { icon ->
                    item { Text(stringResource(R.string.theme_install_tab_icon), style = MaterialTheme.typography.titleMedium) }
                    item { Text(icon.name, Modifier.padding(12.dp)) }
                }
                item { Text(stringResource(R.string.theme_install_tab_widget), style = MaterialTheme.typography.titleMedium) }
                itemsIndexed(params.widgetList) { _, widget -> Text(widget.name, Modifier.padding(12.dp)) }
            }
            // The first commit's way on to the install page (ThemeInstallNavigation).
            Button(onClick = {
                scope.launch(block = ThemeInstallNavigation(navigator, params.themeContent, params.wallpaperList, params.iconItem, params.widgetList, params, null)
                    as suspend CoroutineScope.() -> Unit)
            }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.theme_install))
            }
        }
    }
}

/** An installed app's row on the app select page: its icon and name; a tap chooses it. */
object AppSelectRow {
    @Composable
    @JvmStatic
    fun render(app: AppInfo, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            DrawableIcon(app.icon, Modifier.size(40.dp))
            Spacer(Modifier.size(12.dp))
            Text(app.appName)
        }
    }
}

/** Route theme_app_select/{data}: the installed apps; the chosen one goes back to the install screen as AppResult JSON. */
object ThemeAppSelectScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, data: String?) {
        val context = LocalContext.current
        val apps = remember {
            val pm = context.packageManager
            pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
                .map { it.activityInfo.applicationInfo }
                .distinctBy { it.packageName }
                .map { AppInfo(pm.getApplicationLabel(it).toString(), it.packageName, pm.getApplicationIcon(it)) }
                .sortedBy { it.appName }
        }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.theme_app_select_title), style = MaterialTheme.typography.titleLarge)
            // The rows are the first commit's list item (AppSelectItemContent; its tap AppSelectClick).
            LazyColumn {
                items(apps.size) { index ->
                    AppSelectItemContent(apps, navigator).invoke(this, index, currentComposer, 0)
                }
            }
        }
    }
}

/** Route theme_wallpaper_preview/{data}: one theme wallpaper (its url) full screen, with saving it to the album. */
object ThemeWallpaperPreviewScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, data: String?) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        var path by remember { mutableStateOf<String?>(null) }
        var message by remember { mutableStateOf<Int?>(null) }
        LaunchedEffect(data) {
            val url = data?.takeIf { it.isNotEmpty() } ?: return@LaunchedEffect
            path = if (url.startsWith("http")) runCatching { WallpaperDownloads.download(url).path }.getOrNull() else url
            if (path == null) message = R.string.download_failed
        }
        Column(Modifier.fillMaxSize()) {
            val file = path
            if (file != null) FileImage(file, Modifier.weight(1f).fillMaxWidth(), ContentScale.Crop) else Spacer(Modifier.weight(1f))
            message?.let { Text(stringResource(it), Modifier.padding(8.dp)) }
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = { navigator.popBackStack() }) { Text(stringResource(R.string.theme_back)) }
                Button(onClick = {
                    val source = file ?: return@Button
                    scope.launch {
                        val uri = withContext(Dispatchers.IO) { ShortcutPinViewModel.saveWallpaperToGallery(context, source) }
                        message = if (uri != null) R.string.theme_saved_to_album else R.string.theme_save_failed
                    }
                }, enabled = file != null && File(file).exists()) {
                    Text(stringResource(R.string.download_to_album))
                }
            }
        }
    }
}
