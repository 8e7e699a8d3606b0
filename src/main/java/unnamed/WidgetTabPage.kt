package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs
import com.dalsaren.worldroid.ui.edit.EditWidgetInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

// The home widget tab's page: the first commit's CatalogSectionsBuilder (a page's LazyList entries)
// with CatalogSection and CatalogSectionContent (a widget row). The page composable that would
// host the builder, and the entries' content blocks the builder constructs, have no body in the
// first commit: they are written here from the builder's and the row's use of them.

val WidgetModule.pageId: Long get() = id
val WidgetModule.showSectionHeaders: Boolean get() = displayCate

/** The slots for inline native ads after a section's rows. */
val CatalogSection.insertionPoints: List<NativeAd?> get() = inlineAds

/** The page of a widget menu: its launch resources' sections. */
fun WidgetMenuSection.page(): WidgetModule =
    WidgetModule(id, name, null, displayCate, entries.filterIsInstance<GroupEntry>().map { it.section })

/**
 * A menu's widgets in rows as CatalogSectionContent lays them out: three columns, a medium widget
 * taking two, a large one half the row.
 */
fun widgetRows(widgets: List<GeniusResp.GeniusRespItem.BasicModule.Resource>): List<List<GeniusResp.GeniusRespItem.BasicModule.Resource>> {
    val rows = ArrayList<List<GeniusResp.GeniusRespItem.BasicModule.Resource>>()
    var row = ArrayList<GeniusResp.GeniusRespItem.BasicModule.Resource>()
    var used = 0f
    for (widget in widgets) {
        val span = when (widget.getMoreInfo().widgetType) {
            WidgetSizeType.medium -> 2f
            WidgetSizeType.large -> 1.5f
            else -> 1f
        }
        if (row.isNotEmpty() && used + span > 3f) {
            rows.add(row)
            row = ArrayList()
            used = 0f
        }
        row.add(widget)
        used += span
    }
    if (row.isNotEmpty()) rows.add(row)
    return rows
}

object CatalogContentRules {
    /** As the tab's menu state counts content: loaded, with resources, themes or details. */
    fun hasContent(section: CatalogSection): Boolean {
        val content = section.content ?: return false
        return !(content.resources.isEmpty() && content.themes.isEmpty() && content.details.isEmpty())
    }
}

object ErrorLogger {
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/** A section's analytics context: its type name, page id and launch resource id. */
data class CatalogSectionEvent(val type: String, val pageId: Long, val resourceId: Long)

/** A title entry among a page's items. */
data class CatalogSectionItem(val header: String)

object StreamUtils {
    fun keyOf(header: String): String = "title:$header"
}

/** The key of a row's item: a widget's or theme's id. */
class ItemKeyLambda(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (item) {
        is GeniusResp.GeniusRespItem.BasicModule.Resource -> item.id.toString()
        is ThemeContent -> item.id.toString()
        is WallPaperResp.Content.Detail -> item.theme_detail_id.toString()
        else -> item.toString()
    }
}

/** A page entry's content; ComposableLambda hands it to the list as the entry's composable. */
interface SectionItemBlock {
    @Composable
    fun Content()
}

fun ComposableLambda(key: Int, block: SectionItemBlock, tracked: Boolean): @Composable LazyItemScope.() -> Unit = { block.Content() }

fun ComposableLambda(key: Int, block: MediaCellContent, tracked: Boolean): MediaCellContent = block

/**
 * Entries without a body in the first commit: kind 5 the add-friends entry (screen, view model),
 * kind 29 a section's header (its event, its launch resource).
 */
class FriendsHolder(private val kind: Int, private val first: Any?, private val second: Any?) : SectionItemBlock {
    @Composable
    override fun Content() {
        if (kind == 5) {
            val screen = first as NavHostController
            Text(
                androidx.compose.ui.res.stringResource(com.dalsaren.worldroid.R.string.home_add_friends),
                Modifier.fillMaxWidth().clickable { screen.navigate("friends_manage") }.padding(15.dp),
            )
        } else {
            val instance = second as CatalogLaunchResource
            Text(instance.name, Modifier.padding(start = 15.dp, top = 16.dp, bottom = 4.dp), fontWeight = FontWeight.Bold, fontSize = 16.sp)
        }
    }
}

/** A row of widgets: CatalogSectionContent measures the row and lays its widgets out. */
class WidgetRowContent(
    val rowIndex: Int,
    val event: CatalogSectionEvent?,
    val items: List<*>,
    val isActive: Boolean,
    val instance: CatalogLaunchResource,
    val viewModel: CatalogMenuViewModel,
    val onClick: WidgetClickHandler,
) : SectionItemBlock {
    @Composable
    override fun Content() {
        BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp)) {
            val content = CatalogSectionContent(DensityScope(LocalDensity.current), items, isActive, instance, viewModel, onClick)
            content.invoke(ConstraintsScope(constraints), currentComposer, 0)
        }
    }
}

/** A section's themes in one horizontal strip of the first commit's theme cards. */
class HorizontalThemeRowContent(
    val event: CatalogSectionEvent?,
    val themes: List<ThemeContent>,
    val isActive: Boolean,
    val onClick: CatalogItemClickHandler,
) : SectionItemBlock {
    @Composable
    override fun Content() {
        LazyRow(contentPadding = PaddingValues(horizontal = 15.dp), horizontalArrangement = Arrangement.spacedBy(13.dp)) {
            items(themes) { theme ->
                Column(Modifier.width(150.dp)) { ThemeCard(ThemeBannerHolder(theme), 0.75f, isActive) { onClick(it) } }
            }
        }
    }
}

/** Three of a section's themes side by side. */
class ThemeRowContent(
    val rowIndex: Int,
    val event: CatalogSectionEvent?,
    val themes: List<ThemeContent>,
    val isActive: Boolean,
    val onClick: CatalogItemClickHandler,
) : SectionItemBlock {
    @Composable
    override fun Content() {
        Row(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(13.dp)) {
            themes.forEach { theme ->
                Column(Modifier.weight(1f)) { ThemeCard(ThemeBannerHolder(theme), 0.75f, isActive) { onClick(it) } }
            }
            repeat(3 - themes.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

/** A title entry's text. */
class SectionTitleContent(val item: CatalogSectionItem, val viewModel: CatalogMenuViewModel, val pageIndex: Int, val pagerState: PagerState) : SectionItemBlock {
    @Composable
    override fun Content() {
        Text(item.header, Modifier.padding(15.dp), fontWeight = FontWeight.Bold)
    }
}

/** Room at the page's end, while it is shown. */
class BottomContent(val visible: Boolean) : SectionItemBlock {
    @Composable
    override fun Content() {
        if (visible) Spacer(Modifier.height(80.dp))
    }
}

/** A media resource's cell (DIY wallpapers): its thumbnail; a tap goes to the section's handler. */
class MediaCellContent(val isDiyLive: Boolean, val isActive: Boolean, val onClick: MediaClickHandler) {
    @Composable
    fun Content(resource: GeniusResp.GeniusRespItem.BasicModule.Resource, modifier: Modifier) {
        AsyncImage(resource.thumbnail, resource.name, modifier.aspectRatio(0.4576923f).clip(RoundedCornerShape(10.dp)).clickable { onClick(resource) }, contentScale = ContentScale.Crop)
    }
}

/** The material click event of a catalog item tapped in the widget tab (as the widget's own). */
private fun logMaterialClick(typeName: String, lockType: ResourceLockType, id: Long, thumbnail: String?, instance: CatalogLaunchResource) {
    AnalyticsEventLogger.logEvent("c000_material_cli", typeName, AnalyticsEventLogger.toSegmentName(lockType), id, "widget_tab", thumbnail, instance.id, null, null, 384)
}

/**
 * A theme (kind 13: its catalog type) or a wallpaper detail (its type name) tapped in a section.
 * A theme opens its preview (control-centre themes theirs), entered from the widget tab; a detail
 * logs its click.
 */
class CatalogItemClickHandler(
    private val type: Any?,
    private val instance: CatalogLaunchResource,
    private val viewModel: CatalogMenuViewModel,
    private val scope: CoroutineScope,
    private val screen: NavHostController,
    private val kind: Int = 0,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (item) {
            // The first commit's load (ThemeLoadContinuation: the theme's picture and resources), then its
            // callback opens the preview (ThemePreviewNavigation, the section's resource as source tab); a
            // failed load shows SwitchFunction02 7's download-failed toast (DownloadFailedToast).
            is ThemeContent -> scope.launch {
                val target = if (type == CatalogType.CONTROL_THEME) PreviewTargets.CONTROL else PreviewTargets.THEME
                viewModel.isSaving.value = true
                ThemeLoadContinuation(item, viewModel, DownloadFailedToast(),
                    ThemePreviewDownloadCallback(scope, target, item, instance, screen)).invokeSuspend()
            }
            is WallPaperResp.Content.Detail -> logMaterialClick(type.toString(), item.lockType, item.theme_detail_id, item.thumbnail, instance)
        }
    }
}

/**
 * A DIY media resource tapped in a section: logs its click, downloads its pack (unpacked into its folder)
 * and opens it in the DIY editor through the first commit's DiyWallpaperLaunchCoroutine (on the main thread).
 */
class MediaClickHandler(
    private val typeName: String,
    private val instance: CatalogLaunchResource,
    private val viewModel: ViewModel,
    private val isDiyLive: Boolean,
    private val scope: CoroutineScope,
    private val screen: NavHostController,
) : (GeniusResp.GeniusRespItem.BasicModule.Resource) -> Unit {
    override fun invoke(resource: GeniusResp.GeniusRespItem.BasicModule.Resource) {
        logMaterialClick(typeName, resource.getLockType(), resource.id, resource.thumbnail, instance)
        scope.launch(Dispatchers.IO) {
            val folder = resource.url?.let { runCatching { WallpaperDownloads.download(it) }.getOrNull() }?.path ?: return@launch
            CoroutineBuilders.launch(scope, Dispatchers.Main, DiyWallpaperLaunchCoroutine(screen, resource, folder, isDiyLive, resource.getLockType(), instance, null))
        }
    }
}

object CatalogSectionRows {
    /** After a section's rowNumber-th row: the native ad of that slot, if one loaded. */
    fun addRowFooter(scope: LazyListScope, insertionPoints: List<NativeAd?>, rowNumber: Int, viewModel: CatalogMenuViewModel, isActive: Boolean) {
        val ad = insertionPoints.getOrNull(rowNumber - 1) ?: return
        scope.item { NativeAdBanner(isActive, ad, Modifier.fillMaxWidth()) }
    }

    /** A section's media resources: rows of three (vertical layout) or one horizontal strip. */
    fun addMediaSection(
        scope: LazyListScope,
        instanceId: Long,
        isActive: Boolean,
        vertical: Boolean,
        resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
        keys: ItemKeyLambda,
        insertionPoints: List<NativeAd?>,
        viewModel: CatalogMenuViewModel,
        event: CatalogSectionEvent?,
        cell: MediaCellContent,
    ) {
        if (vertical) {
            resources.chunked(3).forEachIndexed { index, row ->
                scope.item("media-row:$instanceId:" + row.joinToString(transform = keys)) {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(13.dp)) {
                        row.forEach { cell.Content(it, Modifier.weight(1f)) }
                        repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
                addRowFooter(scope, insertionPoints, index + 1, viewModel, isActive)
            }
        } else {
            scope.item("media-horizontal:$instanceId") {
                LazyRow(contentPadding = PaddingValues(horizontal = 15.dp), horizontalArrangement = Arrangement.spacedBy(13.dp)) {
                    items(resources) { cell.Content(it, Modifier.width(110.dp)) }
                }
            }
        }
    }

    /** A section's wallpaper details in one horizontal strip; a tap goes to the handler. */
    fun addDetailSection(
        scope: LazyListScope,
        instance: CatalogLaunchResource,
        isActive: Boolean,
        details: List<WallPaperResp.Content.Detail>,
        insertionPoints: List<NativeAd?>,
        viewModel: CatalogMenuViewModel,
        event: CatalogSectionEvent?,
        onClick: (Any?) -> Unit,
    ) {
        scope.item("detail-horizontal:${instance.id}") {
            LazyRow(contentPadding = PaddingValues(horizontal = 15.dp), horizontalArrangement = Arrangement.spacedBy(13.dp)) {
                items(details) { detail ->
                    AsyncImage(detail.thumbnail, detail.label, Modifier.width(110.dp).aspectRatio(0.4576923f).clip(RoundedCornerShape(10.dp)).clickable { onClick(detail) }, contentScale = ContentScale.Crop)
                }
            }
        }
    }
}

// ---- The widget row's names (CatalogSectionContent, Java) ----

/** Compose's Density as the widget row calls it (dp as a Float). */
class DensityScope(private val density: Density) {
    fun roundToPx(dp: Float): Int = with(density) { dp.dp.roundToPx() }
    fun toDp(px: Int): Float = with(density) { px.toDp().value }
}

/** BoxWithConstraints' constraints as the widget row reads them. */
class ConstraintsScope(constraints: Constraints) {
    @JvmField val constraints: PxConstraints = PxConstraints(constraints.maxWidth)
}

class PxConstraints(val maxWidth: Int)

object ConstraintsMath {
    @JvmStatic fun maxWidth(constraints: PxConstraints): Int = constraints.maxWidth
}

object CollectionUtil {
    /** An iterable's size when it is a collection, else 10 (kotlin's collectionSizeOrDefault). */
    @JvmStatic fun sizeOf(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

object RowArrangements {
    @JvmStatic fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
}

object CatalogWidgetItems {
    /**
     * A widget of a row at the row's size for it: the first commit's resource tile (ResourceTileContent),
     * its preview highlighted while the page is shown; a tap opens it.
     */
    @Composable
    @JvmStatic
    fun widgetItem(resource: GeniusResp.GeniusRespItem.BasicModule.Resource, width: Float, height: Float, active: Boolean, onClick: () -> Unit) {
        val painter = rememberAsyncImagePainter(resource.thumbnail)
        Box(Modifier.size(width.dp, height.dp).clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).semantics { contentDescription = resource.name }) {
            ResourceTileContent(active, resource, active, painter).invoke(this, currentComposer, 0)
        }
    }
}

// ---- The resource tile's names (ResourceTileContent, Java) ----

object AbstractSkippableComposable {
    @JvmStatic fun set(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)
    @JvmStatic fun updateKeyHash(composer: Composer, block: Any) = ComposeHelpers.update(composer, block)
}

object ModifierBackgrounds {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

/** What a catalog tile's preview shows: the resource's id and thumbnail. */
data class ThumbnailRequest(val id: Long, val url: String?)

object MediaSlider {
    /** A tile's preview while highlighted: the thumbnail filling the tile. */
    @Composable
    @JvmStatic
    fun thumbnail(modifier: Modifier, request: ThumbnailRequest, placeholder: Painter? = null, interactive: Boolean) {
        AsyncImage(request.url, null, modifier, placeholder = placeholder, contentScale = ContentScale.Crop)
    }
}

object HomeItemWidgets {
    @JvmField val rectShape: Shape = RectangleShape

    @Composable
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment = Alignment.Center,
        contentScale: ContentScale, alpha: Float = 1f, colorFilter: ColorFilter? = null,
    ) {
        Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
    }

    /** A tile's superscript badge at its top end: the ad badge for superscript 3 (an AD-locked resource). */
    @Composable
    @JvmStatic
    fun superscript(superscript: Int) {
        if (superscript == 3) {
            Box(Modifier.fillMaxSize().padding(6.dp), contentAlignment = Alignment.TopEnd) {
                Image(painterResource(com.dalsaren.worldroid.R.drawable.ic_btn_ad), null, Modifier.size(18.dp))
            }
        }
    }
}

// ---- A tapped widget (WidgetMaterialClick): its pack downloads, then the editor opens it ----

/** Downloads a material's file in the app's scope and hands it to the callback. */
class ResourceDownloader {
    fun download(id: Long, url: String?, extra: Any?, callback: MaterialDownloadCallback) {
        CatalogRepository.scope.launch(Dispatchers.IO) {
            callback.onResult(url?.let { runCatching { WallpaperDownloads.download(it) }.getOrNull() })
        }
    }

    companion object {
        @JvmField val downloader = ResourceDownloader()
    }
}

/** A widget pack's download (the downloader unpacks a zip into its folder), opened by the tab's handler. */
class MaterialDownloadCallback(
    private val viewModel: CatalogMenuViewModel,
    private val handler: WidgetClickHandler,
    private val resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val bundle: CatalogLaunchResource,
) {
    fun onResult(pack: Uri?) {
        val folder = pack?.path?.let(::File) ?: return
        handler.open(resource, folder)
    }
}

/** Opens a downloaded widget in the editor (edit_widget), from the page's screen. */
class WidgetClickHandler(private val scope: CoroutineScope, private val screen: NavHostController) {
    /** The pack's widget models are its folders holding a config.json (the pack itself when it is one). */
    fun open(resource: GeniusResp.GeniusRespItem.BasicModule.Resource, folder: File) {
        val models = folder.listFiles().orEmpty().filter { File(it, "config.json").exists() }.sortedBy { it.name }
            .ifEmpty { listOf(folder) }
        val info = EditWidgetInfo(
            resource.id.toString(), resource.name, resource.thumbnail, null, models.map { it.path }, 0, resource.name,
            resource.getLockType() == ResourceLockType.PAY,
        )
        scope.launch(Dispatchers.Main) { screen.navigate("edit_widget/" + EditWidgetArgs(info = info)) }
    }
}

// ---- The page host ----

/**
 * The widget tab: the catalog's widget menus over a pager, each page the first commit's
 * CatalogSectionsBuilder entries in a list (its add-friends entry first, no bottom entry).
 */
@Composable
fun WidgetCatalogPages(navigator: NavHostController, viewModel: CatalogMenuViewModel, targetMenuId: Long? = null, onTargetOpened: () -> Unit = {}) {
    val sections by viewModel.sectionsFlow.collectAsState()
    val current by viewModel.currentIndexFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(current) { sections.size }
    // A widget target opens the pages at its menu's page, once: the opened target is handed back.
    LaunchedEffect(targetMenuId, sections) { sections.indexOfFirst { it.id == targetMenuId }.takeIf { it >= 0 }?.let { pagerState.scrollToPage(it); onTargetOpened() } }
    LaunchedEffect(pagerState.currentPage) { viewModel.selectMenuIndex(pagerState.currentPage) }
    Column(Modifier.fillMaxSize()) {
        if (sections.isNotEmpty()) {
            PagerTabRow(sections.map { it.name }, pagerState, { scope.launch { pagerState.animateScrollToPage(it) } }, 15.dp, 18.sp, 15.sp)
        }
        HorizontalPager(pagerState, Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) { index ->
            val page = sections[index].page()
            LazyColumn(Modifier.fillMaxSize(), state = viewModel.scrollStateFor(index)) {
                CatalogSectionsBuilder(true, page, page.resources, false, navigator, viewModel, scope, index, pagerState, false).invoke(this)
            }
        }
    }
}
