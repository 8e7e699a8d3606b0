/*
 * Packs six untyped slots and a kind number into one single-argument function, so one class can
 * serve as several different callbacks: lazy-grid content builders, a layered draw pass, an album
 * widget binder, an ad-flow completion handler, a tap hit-tester, a wallpaper URI task launcher
 * and a catalog download click. Each secondary constructor fixes a kind and places its arguments
 * into the slots, sometimes in a different order from its parameter list. invoke then switches on
 * kind and casts each slot back to the type that kind expects, so slot placement and cast order
 * must always agree. The invoke argument is the per-call input, such as a grid scope, draw scope,
 * view, tap position, width or item.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity

import java.util.concurrent.ConcurrentHashMap
import androidx.compose.foundation.pager.PagerState

/**
 * The six slots hold whatever the chosen kind needs and are not type-checked until invoke casts
 * them, so a wrong placement only fails with ClassCastException at call time.
 */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 8: cb goes into the fourth slot and scopeCs into the fifth, the reverse of their
     * parameter order, which matches the casts in branch 8.
     */
    constructor(
        entFlow: WallpaperState,
        uriMap: ConcurrentHashMap<String, Uri>,
        state: PagerState,
        scopeCs: CoroutineScope,
        cb: ActionCallback?,
        ctx: Context,
    ) : this(entFlow, uriMap, state, cb, scopeCs, ctx, 8)

    /**
     * Kind 9, handled by the else branch: resource moves to the first slot and entScopeName to the
     * fourth, where that branch reads them.
     */
    constructor(
        entScopeName: String,
        resource: CatalogLaunchResource,
        catalogContent: CatalogContent,
        viewModel: CatalogMenuViewModel,
        scope: CoroutineScope,
        progressState: DownloadProgressState,
    ) : this(resource, catalogContent, viewModel, entScopeName, scope, progressState, 9)

    /**
     * Kind 6: onCheckChange goes into the second slot and maxSelectedCount into the third,
     * swapping their parameter positions.
     */
    constructor(
        selectedBitmapPaths: List<*>,
        maxSelectedCount: Long?,
        strokeStyle: StrokeStyle,
        onCheckChange: Function1<*, *>,
        scope: CoroutineScope,
        emitter: Emitter,
    ) : this(
        selectedBitmapPaths,
        onCheckChange,
        maxSelectedCount,
        strokeStyle,
        scope,
        emitter,
        6,
    )

    /**
     * Kind 4: mode and color take the third and fourth slots, ahead of scope and emitter.
     */
    constructor(
        bitmapPaths: List<*>,
        onClick: Function1<*, *>,
        scope: CoroutineScope,
        emitter: Emitter,
        mode: ClockRef,
        color: ClockRef,
    ) : this(bitmapPaths, onClick, mode, color, scope, emitter, 4)

    /**
     * Kind 5: the highlight and pattern getters trade places, with getColorPatternMenus in first
     * and getColorHighlightMenus in third. Branch 5 reads them back from those same slots, so both
     * sides must change together.
     */
    constructor(
        getColorHighlightMenus: Function0<*>,
        onColorHighlightItemClick: Function1<*, *>,
        getColorPatternMenus: Function0<*>,
        onColorPatternItemClick: Function1<*, *>,
        getColorThemeMenus: Function0<*>,
        onColorThemeItemClick: Function1<*, *>,
    ) : this(
        getColorPatternMenus,
        onColorHighlightItemClick,
        getColorHighlightMenus,
        onColorPatternItemClick,
        getColorThemeMenus,
        onColorThemeItemClick,
        5,
    )

    /**
     * Kind 1: bounds go into the first slot and layers into the second, the reverse of the
     * parameter order.
     */
    constructor(
        layers: Array<DrawLayer>,
        bounds: List<*>,
        layoutScope: LayoutScope,
        primaryRef: ValueRef,
        secondaryRef: ValueRef,
        styleRef: DrawStyleRef,
    ) : this(bounds, layers, layoutScope, primaryRef, secondaryRef, styleRef, 1)

    /**
     * Every branch returns Unit; the result only satisfies the Function1 signature. A kind with no
     * matching branch, including 9, runs the catalog download branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 fills a grid with a fixed header item, then a button item backed by
            // categorizedMenus, then one row per entry of menus. No secondary constructor sets
            // kind 0, so its slots must be filled through the primary constructor in the order
            // cast below.
            0 -> {
                val menus = first as List<*>
                val onKeyAction = second as Function1<*, *>
                val categorizedMenus = third as Function0<*>
                val selectedName = fourth as String
                val scope = fifth as CoroutineScope
                val emitter = sixth as Emitter
                val gridScope = p1 as LazyGridScope

                val header = KeyActionHeader(onKeyAction, 1)
                LazyGridScope.itemDefault(gridScope, null, RestartableLambda(-773114396, header, true), 3)
                val button = ActionButtonContent(0, categorizedMenus)
                LazyGridScope.itemDefault(gridScope, null, RestartableLambda(1760066971, button, true), 3)
                // The item count comes from menus.size, and ItemContentType and MenuRowContent
                // receive the same list, so type lookup and row content index the same entries.
                val count = menus.size
                val contentType = ItemContentType(menus, 0)
                val rowContent = MenuRowContent(menus, selectedName, onKeyAction, scope, emitter, 0)
                gridScope.items(count, null, contentType, RestartableLambda(2039820996, rowContent, true))
                return Unit
            }

            1 -> {
                val layers = second as Array<DrawLayer>
                val bounds = first as List<*>
                val layoutScope: DirectionAware = third as LayoutScope
                val primaryRef = fourth as ValueRef
                val secondaryRef = fifth as ValueRef
                val styleRef = sixth as DrawStyleRef
                val drawScope = p1 as ContentDrawScope

                // Layers and bounds are walked in parallel by position: layer i is drawn into
                // bounds[i]. bounds needs at least as many entries as layers, or the lookup throws
                // IndexOutOfBoundsException; extra bounds are ignored.
                var index = 0
                for (layer in layers) {
                    // The three refs are read inside the loop, so each layer is drawn with their
                    // values at the moment it is painted.
                    LayerPainter.draw(
                        drawScope,
                        layer,
                        bounds[index] as Rect,
                        layoutScope.layoutDirection,
                        primaryRef.value,
                        secondaryRef.value,
                        styleRef.value,
                    )
                    index++
                }
                return Unit
            }

            // Kind 2 binds an album widget view. It picks photos around the current index,
            // wrapping at both ends of photoPaths, and puts the same overlay over each photo slot.
            2 -> {
                val albumPlaceEntity = first as AlbumPlaceEntity
                val albumConfig = second as AlbumConfig
                val navigationMode = third as AlbumNavigationMode
                val imgPathToIdMap = fourth as Map<String, String>
                val imageSize = fifth as Size
                val info = sixth as EditWidgetPlaceInfo
                val view = p1 as View

                val photoPaths = albumPlaceEntity.photoPaths
                // This early return is required: end becomes the modulus below, and a zero modulus
                // would throw ArithmeticException.
                if (photoPaths.isEmpty()) return Unit
                val currentIndex = albumConfig.curIndex
                val end = photoPaths.size
                // photoSize, taken from the entity, sizes the photo views, while imageSize, taken
                // from the slot, sizes the overlay views.
                val photoSize = albumPlaceEntity.imageSize

                // the overlay path is replaced by its mapped value when one exists
                val overlay = albumPlaceEntity.itemOverlay.let {
                    if (it != null) imgPathToIdMap[it] ?: it else null
                }
                // NEXT mode fills three photo and overlay pairs; any other mode fills only two.
                if (navigationMode == AlbumNavigationMode.NEXT) {
                    val iv1 = view.findViewById<ImageView>(R.id.iv1)
                    val ivOverlay1 = view.findViewById<ImageView>(R.id.iv_overlay1)
                    val iv2 = view.findViewById<ImageView>(R.id.iv2)
                    val ivOverlay2 = view.findViewById<ImageView>(R.id.iv_overlay2)
                    val iv3 = view.findViewById<ImageView>(R.id.iv3)
                    val ivOverlay3 = view.findViewById<ImageView>(R.id.iv_overlay3)

                    // Photos are not bound by path directly. Each chosen path is looked up in
                    // imgPathToIdMap, so a path missing from the map passes null to the binder.
                    AlbumImageBinder.bind(
                        iv1,
                        photoSize,
                        imgPathToIdMap[photoPaths[IndexMath.wrapIndex(-1, end, currentIndex, end, end)]],
                    )
                    AlbumImageBinder.bind(ivOverlay1, imageSize, overlay)

                    // The index is (k % end + currentIndex + end) % end, and adding end keeps it
                    // non-negative for currentIndex down to -end. With end = 5 and currentIndex =
                    // 4, iv2 gets (0 + 4 + 5) % 5 = 4 and iv3 gets (1 + 4 + 5) % 5 = 0, wrapping
                    // to the first photo.
                    AlbumImageBinder.bind(iv2, photoSize, imgPathToIdMap[photoPaths[(((0 % end) + currentIndex) + end) % end]])
                    AlbumImageBinder.bind(ivOverlay2, imageSize, overlay)

                    AlbumImageBinder.bind(iv3, photoSize, imgPathToIdMap[photoPaths[(((1 % end) + currentIndex) + end) % end]])
                    AlbumImageBinder.bind(ivOverlay3, imageSize, overlay)
                } else {
                    val iv1 = view.findViewById<ImageView>(R.id.iv1)
                    val ivOverlay1 =
                        view.findViewById<ImageView>(R.id.iv_overlay1)
                    val iv2 = view.findViewById<ImageView>(R.id.iv2)
                    val ivOverlay2 =
                        view.findViewById<ImageView>(R.id.iv_overlay2)

                    AlbumImageBinder.bind(
                        iv1,
                        photoSize,
                        imgPathToIdMap[photoPaths[IndexMath.wrapIndex(0, end, currentIndex, end, end)]],
                    )
                    AlbumImageBinder.bind(ivOverlay1, imageSize, overlay)

                    // In two-slot mode the second view shows the photo one past the current index;
                    // with end = 3 and currentIndex = 2 that is (1 + 2 + 3) % 3 = 0.
                    AlbumImageBinder.bind(iv2, photoSize, imgPathToIdMap[photoPaths[(((1 % end) + currentIndex) + end) % end]])
                    AlbumImageBinder.bind(ivOverlay2, imageSize, overlay)
                }
                // The click action is posted to the view's message queue only when the config has
                // a click event, so it runs after the current binding pass rather than during it.
                if (albumConfig.clickEvent != null) {
                    view.post(PlaceInfoAction(info, 4))
                }

                return Unit
            }

            // Kind 3 finishes an ad-loading step at most once and reports either ready or a
            // failure reason; p1 is an explicit failure or null.
            3 -> {
                val isReportComplete = first as BooleanHolder
                val completeHolder = second as DecoderHolder
                val timeoutHolder = third as DecoderHolder
                val activity = fourth as Activity
                val onReady = fifth as ReadyCallback
                val onFailure = sixth as FailureCallback
                val failReason = p1 as AdFailReason?

                if (!isReportComplete.value) {
                    // The flag is set before any callback runs, so a second call, including one
                    // made from inside onReady or onFailure, does nothing.
                    isReportComplete.value = true
                    val listeners = AdFlowHelper.listeners
                    // complete must already be stored in its holder; an empty holder throws
                    // instead of skipping the unregistering.
                    val complete = completeHolder.value
                        ?: throw UninitializedPropertyAccessException("lateinit property complete has not been initialized")
                    listeners.remove(complete as Function1<*, *>)
                    (timeoutHolder.value as Function0<*>?)?.invoke()
                    // An explicit failReason always wins. With none, an inactive activity gives
                    // INACTIVE, then missing consent gives CONSENT. Only when both checks pass
                    // does reason stay null and onReady run.
                    var reason: AdFailReason? = null
                    if (failReason == null) {
                        if (!ActivityUtils.isActive(activity)) {
                            reason = AdFailReason.INACTIVE
                        } else if (!AdFlowHelper.hasConsent()) {
                            reason = AdFailReason.CONSENT
                        }
                    } else {
                        reason = failReason
                    }
                    try {
                        if (reason == null) {
                            onReady.invoke()
                        } else {
                            onFailure.invoke(reason)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        // If onReady itself throws, the caller still gets a result through
                        // onFailure with INITIALIZATION. An exception thrown by onFailure is
                        // caught and produces no second callback.
                        if (reason == null) {
                            onFailure.invoke(AdFailReason.INITIALIZATION)
                        }
                    }
                }

                return Unit
            }

            // Kind 4 places one header item and then one grid item per entry. Header and items
            // share the same onClick, scope, emitter and clock refs, so both act on the same
            // state.
            4 -> {
                val items = first as List<*>
                val onClick = second as Function1<*, *>
                val scope = fifth as CoroutineScope
                val emitter = sixth as Emitter
                val mode = third as ClockRef
                val color = fourth as ClockRef
                val gridScope = p1 as LazyGridScope

                val header = GridHeaderContent(onClick, scope, emitter, mode, color, 2)
                LazyGridScope.itemDefault(gridScope, null, RestartableLambda(-1105220709, header, true), 3)
                val count = items.size
                val itemContent = GridItemsContent(
                    items,
                    onClick,
                    scope,
                    emitter,
                    mode,
                    color,
                    1
                )
                LazyGridScope.itemsDefault(gridScope, count, null, RestartableLambda(-108213902, itemContent, true), 6)
                return Unit
            }

            // Kind 5 maps a tap to at most one menu. Highlight menus are tested first, then
            // pattern, then theme, and each later list is fetched only when the earlier test
            // returned -1, the no-hit value. A tap that hits none of them does nothing.
            5 -> {
                val getColorHighlightMenus = third as Function0<*>
                val onColorHighlightItemClick = second as Function1<Int, *>
                val getColorPatternMenus = first as Function0<*>
                val onColorPatternItemClick = fourth as Function1<Int, *>
                val getColorThemeMenus = fifth as Function0<*>
                val onColorThemeItemClick = sixth as Function1<Int, *>
                val position = p1 as PointerPosition

                val colorHighlightMenus = getColorHighlightMenus.invoke() as List<*>
                val tapPosition = position.packedValue
                val indexHighlight = MenuHitTest.findHighlightIndex(tapPosition, colorHighlightMenus)
                if (indexHighlight != -1) {
                    onColorHighlightItemClick.invoke(indexHighlight)
                } else {
                    val colorPatternMenus = getColorPatternMenus.invoke() as List<*>
                    val indexPattern = MenuHitTest.findPatternIndex(
                        tapPosition,
                        colorPatternMenus,
                    )
                    if (indexPattern != -1) {
                        onColorPatternItemClick.invoke(indexPattern)
                    } else {
                        val colorThemeMenus = getColorThemeMenus.invoke() as List<*>
                        val indexTheme = MenuHitTest.findThemeIndex(
                            tapPosition,
                            colorThemeMenus,
                        )
                        if (indexTheme != -1) {
                            onColorThemeItemClick.invoke(indexTheme)
                        }
                    }
                }

                return Unit
            }

            // Kind 6 adds one selectable image cell per entry and no header. maxSelectedCount may
            // be null and is passed through unchanged to ImageGridItem.
            6 -> {
                val ents = first as List<*>
                val maxSelectedCount = third as Long?
                val strokeStyle = fourth as StrokeStyle
                val onImageCountChange = second as Function1<*, *>
                val scope = fifth as CoroutineScope
                val emitter = sixth as Emitter
                val gridScope = p1 as LazyGridScope

                val count = ents.size
                val contentType = ItemContentType(ents, 9)
                val itemContent = ImageGridItem(
                    ents,
                    maxSelectedCount,
                    strokeStyle,
                    onImageCountChange,
                    scope,
                    emitter,
                )
                gridScope.items(count, null, contentType, RestartableLambda(2039820996, itemContent, true))
                return Unit
            }

            // Kind 7 has the same header-plus-items layout as kind 4, with a context and two
            // action callbacks in place of scope and emitter. Like kind 0, it can only be created
            // through the primary constructor.
            7 -> {
                val entries = first as List<*>
                val ctx = second as Context
                val mode = third as ClockRef
                val color = fourth as ClockRef
                val primaryState = fifth as ActionCallback
                val secondaryState = sixth as ActionCallback
                val gridScope = p1 as LazyGridScope

                val header = GridHeaderContent(ctx, mode, color, primaryState, secondaryState, 8)
                LazyGridScope.itemDefault(gridScope, null, RestartableLambda(1983073231, header, true), 3)
                val count = entries.size
                val itemContent = GridItemsContent(entries, ctx, mode, color, primaryState, secondaryState, 2)
                LazyGridScope.itemsDefault(gridScope, count, null, RestartableLambda(1112685656, itemContent, true), 6)
                return Unit
            }

            // Kind 8 runs when a width arrives. It first clears isSave in the UI state, then
            // starts loading only if a URI is stored for this widget's key.
            8 -> {
                val entFlow = first as WallpaperState
                val uriMap = second as ConcurrentHashMap<String, Uri>
                val state = third as CustomizeStateBase
                val scopeCs = fifth as CoroutineScope
                val cb = fourth as ActionCallback?
                val ctx = sixth as Context
                val preW = p1 as Int

                // copy replaces the whole state value with isSave false and keeps the other
                // fields. This happens even when no URI is found below.
                entFlow.uiState.value = entFlow.uiState.value.copy(isSave = false)

                val uri = uriMap[state.widgetKey()]
                // With no stored URI nothing is launched, and the loading flag is left unchanged.
                if (uri != null) {
                    // Loading is flagged before the task is launched, so the progress state is
                    // already on when the background work starts. The task also receives cb.
                    ProgressStates.setLoading(cb, true)
                    CoroutineLauncher.launch(
                        scopeCs,
                        DefaultDispatcher.instance,
                        null,
                        WallpaperUriTask(entFlow, ctx, uri, preW, cb, null),
                        2,
                    )
                }

                return Unit
            }

            else -> {
                // This branch handles a click on a catalog item: it logs the click, builds a
                // download resource and starts the theme download.
                val resource = first as CatalogLaunchResource
                val catalogContent = second as CatalogContent
                val viewModel = third as CatalogMenuViewModel
                val entScopeName = fourth as String
                val scope = fifth as CoroutineScope
                val progressState = sixth as DownloadProgressState
                val detail = p1 as WallPaperResp.Content.Detail

                // The event is logged before the resource check, so a click that then fails to
                // build a resource is still recorded.
                Analytics.logEvent(
                    "c000_material_cli",
                    entScopeName,
                    Analytics.lockTypeName(detail.lockType),
                    detail.theme_detail_id,
                    "widget_tab",
                    detail.thumbnail,
                    resource.id,
                )
                val downloadResource = DownloadResources.create(
                    catalogContent.details,
                    detail,
                    ReportSource.ENTER_HOME_WIDGET,
                    resource.id,
                )
                // A null resource ends the click with a failure toast; no download starts and no
                // callback is created.
                if (downloadResource == null) {
                    ToastHelper.showToast(R.string.download_failed)
                    return Unit
                }
                // The callback carries the view model, scope, progress state and resource so the
                // download result can be routed back to them.
                val callback = DownloadCallback(viewModel, scope, progressState, downloadResource)
                ThemeDownloader.instance.download(detail.theme_detail_id, detail.download, callback)
                return Unit
            }
        }
    }
}
