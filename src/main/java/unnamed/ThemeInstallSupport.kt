package unnamed

import android.content.Context
import android.os.Environment
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.content.BubblesDataContent
import com.dalsaren.worldroid.widget.entity.widget.content.TodoDataContent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import java.io.InputStream
import java.io.OutputStream

/*
 * Names the theme install code (ShortcutPinViewModel and its callers) calls that nothing declares;
 * each written from its callers, with only the members they call.
 */

/** The sealed entries of the icon and widget lists stand in their sealed classes' packages. */
typealias ThemeIconContent = com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconContent
typealias AdThemeIcon = com.dalsaren.worldroid.ui.subject.install.icon.AdThemeIcon
typealias BigThemeWidget = com.dalsaren.worldroid.ui.subject.install.widget.BigThemeWidget
typealias AdThemeWidget = com.dalsaren.worldroid.ui.subject.install.widget.AdThemeWidget

/** An icon entry's item, under the name its app result (AppSelectResultTask) reads. */
val com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconContent.item get() = data
val ShortcutPinViewModel.iconsState get() = _themeIconsState

/** The application, as the install page's code reaches it. */
object AppGlobals {
    @JvmStatic fun application() = AppContextHolder.application
}

/** An ad entry's slot (its config), as the widget list's ad removal reads it. */
val com.dalsaren.worldroid.ui.subject.install.widget.AdThemeWidget.slot: AdConfig2 get() = config

/** An ad slot in a list: its placement, which list it sits in (1 icons, 2 widgets) and its position. */
data class AdConfig2(val placement: AdPlacement? = null, val type: Int = 0, val index: Int = 0)

/**
 * Ads stand-in: the list-ad cache the install screen holds (the first commit's AdCache.kt stays
 * pending with the ads part: it needs its ad pool and placements). No ad loads, so there is nothing
 * to drop.
 */
class AdCache(private val prefix: String? = null) {
    private val slots = mutableSetOf<AdConfig2>()

    fun clearAll() = slots.clear()

    fun remove(config: AdConfig2) {
        slots.remove(config)
    }
}

/**
 * Which install steps are done, in the install page's tab order: wallpaper set, icons pinned,
 * widgets saved (a theme without widgets has this step done from the start: ThemeInstallLoad's
 * postUpdate(2)), and the whole install. withStep takes the copy mask the code passes: a flag whose
 * bit is clear becomes true, the others are kept (updateStep 0 = 14 marks the wallpaper, 1 = 13 the
 * icons, as pinNextShortcut does, 2 = 11 the widgets).
 */
data class ThemeInstallFlags(val wallpaper: Boolean, val icons: Boolean, val widgets: Boolean, val complete: Boolean) {
    fun withStep(mask: Int) = ThemeInstallFlags(
        if (mask and 1 != 0) wallpaper else true,
        if (mask and 2 != 0) icons else true,
        if (mask and 4 != 0) widgets else true,
        if (mask and 8 != 0) complete else true,
    )
}

/** The install steps' state and its update, as the page's load names them. */
val ShortcutPinViewModel.flagsState get() = _sortState
fun ShortcutPinViewModel.postUpdate(step: Int) = updateStep(step)

/** kotlinx.coroutines' launch with the defaulted-argument mask (CoroutineBuilders.launch). */
object CoroutineLaunchers {
    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any, mask: Int) =
        CoroutineBuilders.launch(scope, context, start, block, mask)
}

/** The install page's background loads (ThemeInstallLoad): the theme's wallpapers, icon pack and widgets. */
class WallpaperLoadTask(
    private val wallpapers: List<com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource>,
    private val viewModel: ShortcutPinViewModel, private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadThemeWallpapers(wallpapers)
}

class IconLoadTask(
    private val viewModel: ShortcutPinViewModel, private val content: ThemeContent,
    private val icon: com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource, private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = true
        try {
            viewModel.loadThemeIcons(content, icon)
        } finally {
            viewModel.loadingState.value = false
        }
    }
}

class WidgetLoadTask(
    private val widgets: List<com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource>,
    private val viewModel: ShortcutPinViewModel, private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ThemeWidgetLoader(widgets, viewModel)()
}

/** The application, as the install code reaches it. */
object Util {
    @JvmStatic fun getApplication() = AppContextHolder.application
}

/** Pixels of [dp] density-independent pixels on this device. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** The lock of a theme widget from its pay flag, ad lock and superscript (pay locks first). */
object ResourceLockTypeResolver {
    fun resolveLockType(pay: Boolean, androidAdLock: Boolean?, superscript: Int): ResourceLockType =
        if (pay) ResourceLockType.PAY else LockTypeResolver.resolve(null, androidAdLock, false, superscript)
}

/** The theme chosen for install (set when its preview hands it to the install screens). */
data class SelectedTheme(val content: ThemeContent)

object ThemeMaterialRepository {
    @Volatile var selected: SelectedTheme? = null

    fun getSelectedThemeIcon(): SelectedTheme? = selected
}

/** A theme's material (icon pack): downloaded into the cache and unzipped into a folder. */
object MaterialRepository {
    suspend fun download(url: String): File? {
        val file = runCatching { WallpaperDownloads.download(url) }.getOrNull()?.path?.let(::File) ?: return null
        return if (file.extension.equals("zip", true)) FileJoiner.unzip(file, null) else file
    }

    /** The same download, as the theme wallpaper load calls it (a picture, or a pack's folder). */
    suspend fun fetchFile(url: String): File? = download(url)
}

/** The icon images of an icon pack folder, by name (the app package they are drawn for). */
object WidgetUtils6 {
    fun listImageFiles(folder: String): List<String> =
        File(folder).walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("png", "jpg", "jpeg", "webp") }
            .map { it.nameWithoutExtension }.toList()

    /** A downloaded wallpaper's picture: the file itself, or the first image in its pack's folder. */
    fun findFirstImagePath(path: String): String? {
        val file = File(path)
        if (file.isFile) return path
        return file.walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("png", "jpg", "jpeg", "webp") }
            .sortedBy { it.path }.firstOrNull()?.path
    }

    /** The icon images of a pack folder: name to file path. */
    fun listImagePaths(folder: String): Map<String, String> =
        File(folder).walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("png", "jpg", "jpeg", "webp") }
            .associate { it.nameWithoutExtension to it.path }
}

object AppUtils2 {
    fun copyStream(input: InputStream, out: OutputStream): Long = input.copyTo(out)

    /** chum_friends_message_history's bubble (HistoryViews.historyMessage) under the list item's name for it. */
    @JvmStatic
    fun MessageBubble(context: android.content.Context, modifier: androidx.compose.ui.Modifier, entity: com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity,
                      onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        HistoryViews.historyMessage(context, modifier, entity, onClick, composer, changed)
}

/** To-do category keys as a to-do widget names them. */
object TodoCategories {
    const val DEFAULT = "default"

    fun normalize(raw: String): String = raw.ifBlank { DEFAULT }
}

/** A to-do widget's content (category). */
fun WidgetRenderer.getTodoContent(model: WidgetModel): TodoDataContent? = model.todoContent()

/** A bubbles widget's content (bubble count, sounds). */
fun WidgetRenderer.getBubblesContent(model: WidgetModel): BubblesDataContent? =
    model.appendant?.get(AppendantKey.content)?.let { JsonUtils.parse(BubblesDataContent::class.java, Gson(), it) }

/**
 * What the install code reads of an album widget's album place. The widget reader makes no album
 * places (AlbumPlaceEntity): so none is found yet, and an album widget is saved without an album
 * customize.
 */
class AlbumPlaceInfo(val albumSubCategory: AlbumSubCategory?, val androidAnimType: String?, val photoPaths: List<String>)

fun WidgetRenderer.findAlbumPlace(model: WidgetModel): AlbumPlaceInfo? = null

/*
 * The install screen's state as its callers read it: ShortcutPinViewModel keeps it in its
 * underscored flows.
 */
val ShortcutPinViewModel.widgetsState get() = _widgetsState
val ShortcutPinViewModel.widgetSelectionState get() = _widgetSelectionState
val ShortcutPinViewModel.themeIconsState get() = _themeIconsState
val ShortcutPinViewModel.loadingState get() = _loadingState
val ShortcutPinViewModel.wallpaperState get() = _wallpaperState

/** The wallpaper step done (applyHomeAndLock): the install's wallpaper step is marked. */
fun ShortcutPinViewModel.onWallpaperApplied(step: Int) = updateStep(step)

/**
 * How applyHomeAndLock reports (no first-commit body): a failure (code: 0 error, 1 nothing ticked,
 * 2/3 no lock/home picture, 4 none at all) and its success message (25).
 */
interface SaveCallback {
    fun resetWallpaperOnMainThread(code: Int)
    fun getToastOnMainThread(code: Int)
}

/**
 * An icon ticked or unticked on the install screen (WidgetSelectionUpdater case 0): the icon at
 * [index] takes the selection if it has an app to open, and the icon selection state is recomputed.
 */
class ViewModelJob(
    private val viewModel: ShortcutPinViewModel,
    private val index: Int,
    private val isSelected: Boolean,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val icons = viewModel._themeIconsState.value.toMutableList()
        val icon = icons.getOrNull(index) as? ThemeIconContent ?: return
        if (icon.data.appInfo == null) return
        icons[index] = ThemeIconContent(icon.data.copy(isSelected = isSelected))
        viewModel._themeIconsState.value = icons
        viewModel.updateIconSelection(ArrayList<Any>(icons))
    }
}

/*
 * What the first commit's icon loader (ThemeIconLoadContinuation.loadThemeIcons) calls and nothing
 * declares, written from that caller.
 */

/** The type of theme/app_key.json: an icon key to the apps (AppItem) that may stand behind it. */
class AppKeyTypeRef : TypeToken<Map<String, List<com.dalsaren.worldroid.ui.subject.install.icon.AppItem>>>()

/** The icon pack's images with their files: each sorted name with the path of its image in the pack. */
suspend fun List<String>.withIconFiles(resource: com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource): List<Pair<String, String>> {
    if (isEmpty()) return emptyList()
    val folder = resource.url?.takeIf { it.isNotEmpty() }?.let { MaterialRepository.download(it) } ?: return emptyList()
    val files = WidgetUtils6.listImagePaths(folder.path)
    return mapNotNull { name -> files[name]?.let { name to it } }
}

/** The app of a launch intent's first activity, or of the first installed package (ShortcutPinViewModel's lookups). */
fun ShortcutPinViewModel.Companion.findAppByIntent(pm: android.content.pm.PackageManager, intent: android.content.Intent) =
    findAppInfoByIntent(pm, intent)

fun ShortcutPinViewModel.Companion.findAppByPackages(pm: android.content.pm.PackageManager, packages: List<String>) =
    findAppInfo(pm, packages)

/** The packages of the system apps an icon key of type 1 ("calculator", "file", "weather") may name, by maker. */
object SystemAppPackages {
    val calculator = listOf(
        "com.google.android.calculator", "com.android.calculator2", "com.sec.android.app.popupcalculator",
        "com.miui.calculator", "com.coloros.calculator", "com.oneplus.calculator", "com.vivo.calculator", "com.huawei.calculator",
    )
    val files = listOf(
        "com.google.android.documentsui", "com.android.documentsui", "com.google.android.apps.nbu.files",
        "com.sec.android.app.myfiles", "com.mi.android.globalFileexplorer", "com.android.fileexplorer", "com.coloros.filemanager",
        "com.huawei.hidisk",
    )
    val weather = listOf(
        "com.google.android.apps.weather", "com.sec.android.daemonapp", "com.miui.weather2", "com.coloros.weather2",
        "com.oneplus.weather", "com.vivo.weather", "com.huawei.android.totemweather",
    )
}

/** Merged comparators; 3: theme icons whose app is installed before the others (stable, so each group keeps its order). */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        3 -> compareValues((a as com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem).appInfo == null,
            (b as com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem).appInfo == null)
        else -> 0
    }
}

/** The ad style's switch for a placement, as ControlCenterUtils resolves it for the list ads. */
object ControlCenterUtils {
    /** The owner's default view-model factory (the settings page's view model). */
    @JvmStatic
    fun defaultFactory(owner: androidx.lifecycle.ViewModelStoreOwner, composer: androidx.compose.runtime.Composer): androidx.lifecycle.ViewModelProvider.Factory =
        ViewModelFactories.defaultFactory(owner, composer)

    @JvmStatic
    fun resolveAdStyle(style: com.dalsaren.worldroid.utils.network.bean.ads.AdStyle?, position: AdPlacement): AdShow = AdShowResolver.resolve(style, position)
}

/** Whether the placement's ad is switched on. */
val AdShow.allowed: Boolean get() = enabled

/** The ad style's layout for a placement. */
fun AdStyleManager.styleFlow(position: AdPlacement): String? = getAdShowStyle(position)

/** The list-ad show of the ads stand-in (AdShowManager, ChargingViewModelParts.kt). */
fun AdShowManager.Companion.tryShow(adFormatProvider: () -> Any?): Boolean = INSTANCE.tryShow(adFormatProvider)

/**
 * The format provider a list-ad show asks when it loads (kind 1: the icon list's ad): the install
 * steps wait (Loading) and the placement's layout is handed over.
 */
class AdLoadTask(private val viewModel: ShortcutPinViewModel, private val items: List<Any>, private val style: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.stepState.value = LoadState2.Loading
        return style
    }
}
