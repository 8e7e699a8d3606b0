package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import androidx.glance.session.SessionWorker

import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.MoreInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel

import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.navigation.NavHostController

/**
 * Two-argument suspend lambda that carries several bodies. switchId picks the body that n runs,
 * label is the resume point inside that body, and first/second hold the captured values plus
 * whatever must survive a suspension.
 */
class WidgetWarmupLambda : nc8, Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val switchId: Int

    @JvmField
    var first: Any? = null

    @JvmField
    val second: Any?

    constructor(rx: rx7, target: o0, completion: of1?) : super(2, completion) {
        // This constructor always builds the switchId 6 body, with the rx7 in first and the target
        // in second.
        switchId = 6
        first = rx
        second = target
    }

    /**
     * Single-capture form: first starts null, and i fills it with the invocation value for
     * switchIds 1, 3, 9, 20 and 25.
     */
    constructor(captured: Any?, completion: of1?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        second = captured
    }

    constructor(captured: Any?, captured2: Any?, completion: of1?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        first = captured
        second = captured2
    }

    /**
     * Body for switchId 26. It loads the current widget model into widgetState, sizes it, restores
     * saved stickers, and always ends by calling onLoadFinished unless loading itself throws.
     */
    private fun prepareWidgetState(result: Any?): Any? {
        val viewModel = this.second as WidgetStickerViewModel
        val widgetState = viewModel.widgetState
        val suspended = COROUTINE_SUSPENDED
        val target: r48
        val widget: BigWidget?
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // widgetState was kept in first before suspending, so the resumed branch reads it back
            // from there.
            target = this.first as r48
            a30.V(result)
            widget = result as BigWidget?
        } else {
            a30.V(result)
            // Memory is read on every load, so memoryLimit always reflects the current device.
            val manager =
                eo.w().getSystemService("activity") as ActivityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            // more than 8 GiB of RAM gets the larger limit
            viewModel.memoryLimit = if (info.totalMem > 8589934592L) 50 else 30
            val model: WidgetModel? = wo.n
            if (model == null) {
                target = widgetState
                widget = null
            } else {
                val application: Application = eo.w()
                // first and label must be set before the call, because a suspended loadBigWidget
                // resumes this same object at label 1.
                this.first = widgetState
                this.label = 1
                val loaded = WidgetLoader.loadBigWidget(model, application, this)
                if (loaded === suspended) {
                    return suspended
                }
                target = widgetState
                widget = loaded as BigWidget?
            }
        }
        // With no current model, null is written, so any previously shown widget is cleared.
        target.l(widget)
        val value = widgetState.value as BigWidget?
        if (value != null) {
            val sizeState = viewModel.sizeState
            // A medium widget starts at 50, and every other size type starts at 90.
            val size = if (value.widgetEntity.sizeType == WidgetSizeType.medium) 50.0f else 90.0f
            sizeState.value = mn2(size)
            val customize: WidgetCustomize? = value.widgetEntity.customize
            val stickerJson: String? = customize?.stickerJson
            // A null, empty or whitespace-only sticker JSON skips restoring, and the load still
            // finishes.
            if (stickerJson != null && !stickerJson.isBlank()) {
                try {
                    val type: Type = StickerListToken().b
                    val list =
                        Gson().c(stickerJson, type) as List<WidgetStickerState>
                    if (!list.isEmpty()) {
                        val restored = ArrayList<WidgetStickerState>()
                        for (state in list) {
                            // A sticker is kept only when its originalPath is non-blank and its
                            // bitmap decodes. Any other sticker is silently dropped.
                            var originalPath = state.originalPath
                            var restoredState: WidgetStickerState?
                            if (originalPath != null) {
                                if (originalPath.isBlank()) {
                                    originalPath = null
                                }
                                restoredState = if (originalPath != null) {
                                    val bitmap: Bitmap? =
                                        BitmapLoader.decode(originalPath)
                                    if (bitmap != null) {
                                        state.copy(bitmap)
                                    } else null
                                } else {
                                    null
                                }
                            } else {
                                restoredState = null
                            }
                            if (restoredState != null) {
                                restored.add(restoredState)
                            }
                        }
                        // The sticker list and selection are only touched when at least one
                        // sticker was restored. Otherwise the previous stickers state stays as it
                        // was.
                        if (!restored.isEmpty()) {
                            val stickers = viewModel.stickersState
                            stickers.value = restored
                            viewModel.selectSticker(0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        viewModel.onLoadFinished()
        return Unit
    }

    /**
     * Builds a fresh instance for each invocation, so label and first never leak between runs.
     * Most cases copy first across; 1, 3, 9, 20 and 25 store the invocation value there instead.
     */
    override fun i(completion: of1?, value: Any?): of1 {
        val captured = second
        return when (switchId) {
            0 -> WidgetWarmupLambda(captured as CatalogSnapshot, completion, 0)
            1 -> {
                val lambda = WidgetWarmupLambda(captured as cq, completion, 1)
                lambda.first = value
                lambda
            }
            2 -> WidgetWarmupLambda(first as SessionWorker, captured as cq, completion, 2)
            3 -> {
                val lambda = WidgetWarmupLambda(captured as SessionWorker, completion, 3)
                lambda.first = value
                lambda
            }
            4 -> WidgetWarmupLambda(first as eu7, captured as fu7, completion, 4)
            5 -> WidgetWarmupLambda(captured as e56, completion, 5)
            // Case 6 goes through the dedicated constructor, which fixes switchId to 6.
            6 -> WidgetWarmupLambda(first as rx7, captured as o0, completion)
            7 -> WidgetWarmupLambda(first as sd3, captured as mr6, completion, 7)
            8 -> WidgetWarmupLambda(first as l28, captured as NavHostController, completion, 8)
            9 -> {
                val lambda = WidgetWarmupLambda(captured as p98, completion, 9)
                lambda.first = value
                lambda
            }
            10 -> WidgetWarmupLambda(first as tac, captured as sk, completion, 10)
            11 -> WidgetWarmupLambda(first as w88, captured as ArrayList<*>, completion, 11)
            12 -> WidgetWarmupLambda(first as n98, captured as List<*>, completion, 12)
            13 -> WidgetWarmupLambda(captured as n98, completion, 13)
            14 -> WidgetWarmupLambda(first as ok4, captured as xp6, completion, 14)
            15 -> WidgetWarmupLambda(first as cu7, captured as () -> Any?, completion, 15)
            16 -> WidgetWarmupLambda(first as ThemeInstallScreenParams?, captured as pe6, completion, 16)
            17 -> WidgetWarmupLambda(first as pe6, captured as tq8, completion, 17)
            18 -> WidgetWarmupLambda(first as tq8, captured as ThemeContent, completion, 18)
            19 -> WidgetWarmupLambda(first as z1b, captured as () -> Any?, completion, 19)
            20 -> {
                val lambda = WidgetWarmupLambda(captured as ud3, completion, 20)
                lambda.first = value
                lambda
            }
            21 -> WidgetWarmupLambda(first as UserInfo, captured as String, completion, 21)
            22 -> WidgetWarmupLambda(captured as UserInfo, completion, 22)
            23 -> WidgetWarmupLambda(first as pe6, captured as sg9, completion, 23)
            24 -> WidgetWarmupLambda(first as vh9, captured as ey5, completion, 24)
            25 -> {
                val lambda = WidgetWarmupLambda(captured as vh9, completion, 25)
                lambda.first = value
                lambda
            }
            26 -> WidgetWarmupLambda(captured as WidgetStickerViewModel, completion, 26)
            27 -> WidgetWarmupLambda(first as pe6, captured as no9, completion, 27)
            28 -> WidgetWarmupLambda(first as e24, captured as no9, completion, 28)
            else -> WidgetWarmupLambda(first as no9, captured as ThemeContent, completion, 29)
        }
    }

    /**
     * Resume entry: dispatches to the body chosen by switchId, and each body then dispatches on
     * label.
     */
    override fun n(result: Any?): Any? {
        val captured = second
        val suspended = COROUTINE_SUSPENDED
        when (switchId) {
            // Builds the catalog list from a snapshot and then saves it. Label 2 returns the
            // save's result unchanged.
            0 -> {
                val store: CatalogStore
                val items: Any?
                when (label) {
                    0 -> {
                        a30.V(result)
                        val snapshot = captured as CatalogSnapshot
                        store = CatalogStores.store
                        first = store
                        label = 1
                        val context: CoroutineContext = this.e_2
                        val order = snapshot.order
                        // position of every id in the server's ordering
                        val resourceOrder = order.resourceOrder.withIndex().associateBy({
                            BitmapLoader.ensureActive(context)
                            it.value
                        }, { it.index })
                        val widgetThemeOrder = order.widgetThemeOrder.withIndex().associateBy({
                            BitmapLoader.ensureActive(context)
                            it.value
                        }, { it.index })
                        val collected = buildList<CatalogItem> {
                            // distinctBy keeps the first resource seen for each id, and the
                            // survivors are sorted by the server order.
                            val resources = snapshot.resources.distinctBy {
                                BitmapLoader.ensureActive(context)
                                it.id
                            }
                            for (dto in resources.sortedWith(CatalogOrderComparator(context, resourceOrder, 0))) {
                                BitmapLoader.ensureActive(context)
                                val resource = dto.toNestedItem()
                                // A resource whose moreInfo is null or throws is skipped rather
                                // than failing the whole build.
                                val info: MoreInfo = runCatching { resource.moreInfo }.getOrNull() ?: continue
                                // Separators are stripped after normalizing, so "extra_large",
                                // "extra-large" and "extra large" all become "extralarge" and are
                                // excluded below.
                                val kind = CatalogTypes.normalize(info.widget_type)
                                    .replace("_", "")
                                    .replace("-", "")
                                    .replace(" ", "")
                                val type: CatalogItemType? = when (kind) {
                                    "circular", "inline", "extralarge", "control", "rectangle" -> null
                                    else -> {
                                        val size = when (kind) {
                                            "small" -> CatalogItemType.SMALL
                                            "large" -> CatalogItemType.LARGE
                                            "medium" -> CatalogItemType.MEDIUM
                                            else -> null
                                        }
                                        val functionType = CatalogTypes.normalize(info.function_type)
                                        val baseType = CatalogTypes.normalize(info.type)
                                        // A non-empty function_type wins. Otherwise a base type of
                                        // "diy" maps to DIY, and anything else is parsed from the
                                        // base type.
                                        val function = if (functionType.length > 0) {
                                            CatalogTypes.parseType(functionType)
                                        } else if (baseType == "diy") {
                                            CatalogItemType.DIY
                                        } else {
                                            CatalogTypes.parseType(baseType)
                                        }
                                        // a resource with both a size and a function type is skipped
                                        if (size == null || function == null) size ?: function else null
                                    }
                                }
                                // Reached with null for the excluded shapes, when neither a size
                                // nor a function type matched, and when both matched.
                                if (type == null) {
                                    continue
                                }
                                // Wallpaper and charging resources go through the wallpaper detail
                                // conversion instead, and a null conversion drops the item.
                                if (type != CatalogItemType.WALLPAPER && type != CatalogItemType.CHARGING) {
                                    add(ResourceCatalogItem(resource, type))
                                    continue
                                }
                                val item = CatalogTypes.toWallpaperItem(dto.toWallpaperDetail())
                                if (item != null) {
                                    add(item)
                                }
                            }
                            val widgetThemes = snapshot.widgetThemes.distinctBy {
                                BitmapLoader.ensureActive(context)
                                it.id
                            }
                            for (dto in widgetThemes.sortedWith(CatalogOrderComparator(context, widgetThemeOrder, 1))) {
                                BitmapLoader.ensureActive(context)
                                val content = dto.toThemeContent()
                                // A theme whose type can't be derived is dropped.
                                val type = CatalogTypes.typeOf(content)
                                if (type != null) {
                                    add(ThemeCatalogItem(content, type))
                                }
                            }
                            val wallpaperOrder = order.wallpaperOrder.withIndex().associateBy({
                                BitmapLoader.ensureActive(context)
                                it.value
                            }, { it.index })
                            // Details from every wallpaper theme are pooled. Only "phone" and
                            // "charging" labels are kept, and a detail shared by two themes
                            // appears once.
                            val details = snapshot.wallpaperThemes.flatMap {
                                BitmapLoader.ensureActive(context)
                                it.details
                            }.filter {
                                BitmapLoader.ensureActive(context)
                                val label = CatalogTypes.normalize(it.label)
                                label == "phone" || label == "charging"
                            }.distinctBy {
                                BitmapLoader.ensureActive(context)
                                it.themeDetailId
                            }
                            for (dto in details.sortedWith(CatalogOrderComparator(context, wallpaperOrder, 2))) {
                                BitmapLoader.ensureActive(context)
                                val item = CatalogTypes.toWallpaperItem(dto.toWallpaperDetail())
                                if (item != null) {
                                    add(item)
                                }
                            }
                        }
                        // This final dedupe keeps the first item per key. Resources were added
                        // before themes and themes before wallpapers, so on a key clash a resource
                        // wins over a theme, and a theme wins over a wallpaper.
                        items = collected.distinctBy {
                            BitmapLoader.ensureActive(context)
                            it.key
                        }
                        if (items === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        store = first as CatalogStore
                        a30.V(result)
                        items = result
                    }
                    2 -> {
                        a30.V(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val list = items as List<*>
                // first is cleared before the save, so the store reference isn't held while
                // suspended. Label 2 then just returns the save's result.
                first = null
                label = 2
                val saved = cx1.T(db2.a, SaveCatalogLambda(list, null), this)
                if (saved !== suspended) {
                    return saved
                }
                return suspended
            }
            // Closes one session. It reads the manager from first, which is the invocation value,
            // and removes the entry for the captured key.
            1 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val manager = first as qq7
                        val key = (captured as cq).a
                        label = 1
                        // If the key was already removed, nothing is reset, so a repeated close is
                        // a no-op.
                        val session = manager.a.remove(key) as cq?
                        if (session != null) {
                            session.c.c(null)
                            session.b.set(false)
                            session.j.a(null)
                        }
                        if (Unit === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val sessions = (first as SessionWorker).h
                        // Built with switchId 1 and no completion. The manager arrives later as
                        // the invocation value, because case 1 stores that value in first.
                        val closeSession = WidgetWarmupLambda(captured as cq, null, 1)
                        label = 1
                        if ((sessions as rq7).a(closeSession, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // The worker's outcome is whatever fp4.o returns, either directly or through the label
            // 1 resume.
            3 -> {
                val worker = captured as SessionWorker
                var outcome: Any? = suspended
                when (label) {
                    0 -> {
                        a30.V(result)
                        val scope = first as rs8
                        val applicationContext: Context = worker.applicationContext
                        val work = dj(scope, worker, null, 1)
                        val timeout = zb(worker, scope, null)
                        label = 1
                        val value = fp4.o(u64(applicationContext, timeout, work, null, 0), this)
                        if (value !== outcome) {
                            outcome = value
                        }
                    }
                    1 -> {
                        a30.V(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Collection is expected never to end. Resuming at label 1 always throws
            // qh0.d(result).
            4 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val flow = (first as eu7).c
                        val collector = pf(18, captured as fu7)
                        label = 1
                        flow.a(collector, this)
                        return suspended
                    }
                    1 -> throw qh0.d(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Channel consumer. The counter in merge.w must be positive on entry, and each handled
            // element decrements it once. For example, a counter of 3 returns Unit after the third
            // element.
            5 -> {
                val merge = captured as e56
                when (label) {
                    0 -> {
                        a30.V(result)
                        if (((merge.w as cka).e as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // Label 1 resumes with a received element. The block was parked in first
                        // because the receive suspended.
                        val block = first as bl1
                        a30.V(result)
                        // first is cleared before invoking the block, so a label 2 resume only has
                        // to decrement.
                        first = null
                        label = 2
                        if (block.invoke(result, this) === suspended) {
                            return suspended
                        }
                        if (((merge.w as cka).e as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        a30.V(result)
                        if (((merge.w as cka).e as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    // Checked on every pass, so a cancelled scope stops the loop before the next
                    // receive.
                    BitmapLoader.ensureActive((merge.e as ho1).d0())
                    val block = merge.i as bl1
                    val channel = merge.v as ub0
                    first = block
                    label = 1
                    val element = channel.h(this)
                    // Both suspension points break out to return suspended. The resume then
                    // re-enters at label 1 or 2 above.
                    if (element === suspended) {
                        break
                    }
                    first = null
                    label = 2
                    if (block.invoke(element, this) === suspended) {
                        break
                    }
                    if (((merge.w as cka).e as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
                return suspended
            }
            // busy is true for the whole guarded run and is reset only after it completes
            // normally.
            6 -> {
                val rx = first as rx7
                val busy = rx.l
                when (label) {
                    0 -> {
                        a30.V(result)
                        busy.setValue(true)
                        val mutex = rx.q
                        val scope = rx.p
                        // The run is queued at UserInput priority on the rx7's mutex and scope.
                        val priority = ky5.UserInput
                        val target = captured as o0
                        label = 1
                        if (fp4.o(gk1(priority, mutex, target, scope, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                busy.setValue(false)
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val flow = first as sd3
                        val collector = tz7(captured as mr6, 1)
                        label = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Like case 4, finishing the collect is not an expected path, so label 1 always
            // throws.
            8 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val flow = (first as l28).c_2
                        val collector = pf(19, captured as NavHostController)
                        label = 1
                        it7.m(flow, collector, this)
                        return suspended
                    }
                    1 -> throw qh0.d(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Collects the captured flow into the downstream, with a counter starting at 0.
            // Completing is not expected, so label 1 throws.
            9 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val downstream = first as ud3
                        val counter = k27(0)
                        val flow: it7 = captured as p98
                        val collector = av0(17, counter, downstream)
                        label = 1
                        flow.a(collector, this)
                        return suspended
                    }
                    1 -> throw qh0.d(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Animates the tac's animatable to 0 using the captured spec.
            10 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val animatable = (first as tac).i as ej
                        val spec = captured as sk
                        label = 1
                        if (ej.a(animatable, 0.0f, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // The list is passed to g only after wo.m(3000L) has returned.
            11 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        label = 1
                        if (wo.m(3000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (first as w88).g(captured as ArrayList<Any?>)
                return Unit
            }
            // Waits on wo.m(3000L), then bumps b before launching, so the count covers the
            // launched work.
            12 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        label = 1
                        if (wo.m(3000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val viewModel = first as n98
                val list = captured as List<*>
                // Incremented before the launch, so the counter is already raised when the job
                // starts.
                viewModel.b++
                val scope = xd9.a(viewModel)
                cx1.K(scope, b02.i, null, wh2(list, viewModel, null, 23), 2)
                return Unit
            }
            // Reads preferences once to set the flag. k ends true on every path, but only after
            // wo.m(5000L) when the flag is true.
            13 -> {
                val viewModel = captured as n98
                val flag = viewModel.g
                val target: r48
                val prefs: Any?
                when (label) {
                    0 -> {
                        a30.V(result)
                        val data = yw1.e(eo.w()).data
                        // The flag is kept in first so the label 1 resume can write to it.
                        first = flag
                        label = 1
                        prefs = qv1.z(data, this)
                        if (prefs === suspended) {
                            return suspended
                        }
                        target = flag
                    }
                    1 -> {
                        target = first as r48
                        a30.V(result)
                        prefs = result
                    }
                    2 -> {
                        a30.V(result)
                        viewModel.k.setValue(true)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val preferences = prefs as fp6?
                val enabled = !(if (preferences != null) preferences.b(yw1.r) == false else false)
                target.value = enabled
                if (flag.value == true) {
                    first = null
                    label = 2
                    if (wo.m(5000L, this) === suspended) {
                        return suspended
                    }
                }
                viewModel.k.setValue(true)
                return Unit
            }
            // Runs o0 and then d strictly in order. Label 2 means d has finished.
            14 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val loader = first as ok4
                        label = 1
                        if (loader.o0(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    2 -> {
                        a30.V(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val next = captured as xp6
                label = 2
                if (next.d(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // The callback runs only after task.c completes, and it does not run if that call
            // throws.
            15 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val task = first as cu7
                        label = 1
                        if (task.c(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (captured as () -> Any?).invoke()
                return Unit
            }
            16 -> {
                val params = first as ThemeInstallScreenParams?
                when (label) {
                    0 -> {
                        a30.V(result)
                        // Without params or theme content there is nothing to watch, so the body
                        // returns immediately.
                        if (params == null) {
                            return Unit
                        }
                        val themeContent = params.themeContent ?: return Unit
                        val state = captured as pe6
                        val flow = jk7.R(wr0(state, 8))
                        val collector = av0(18, themeContent, params)
                        label = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // The collected value is mapped to Unit unless it is the suspension marker, so this
            // body always yields Unit.
            17 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val state = first as pe6
                        val flow = jk7.R(wr0(state, 9))
                        val action = gq8(captured as tq8, 0)
                        label = 1
                        val ref = n27(0)
                        val collected = flow.a(av0(5, ref, action), this)
                        if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Turns the callback-based load into a suspension. The value from continuation.r(), or
            // the label 1 resume value, is this lambda's result.
            18 -> {
                var outcome: Any? = suspended
                when (label) {
                    0 -> {
                        a30.V(result)
                        val content = captured as ThemeContent
                        label = 1
                        val continuation = gm0(1, th4.b(this))
                        continuation.t()
                        ThemeMaterialRepository.load(content.id, content.material, b36(26, continuation))
                        val value = continuation.r()
                        if (value !== outcome) {
                            outcome = value
                        }
                    }
                    1 -> {
                        a30.V(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // onFinish runs exactly once whether the load succeeds, throws, or yields something
            // that isn't a Set. A failure is rethrown after onFinish.
            19 -> {
                val onFinish = captured as () -> Any?
                var loaded: Any? = null
                when (label) {
                    0 -> {
                        a30.V(result)
                        try {
                            val source = first as z1b
                            label = 1
                            loaded = source.b(this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            onFinish()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            a30.V(result)
                            loaded = result
                        } catch (e: Throwable) {
                            onFinish()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Only the type is checked here. A non-Set value throws and still triggers
                    // onFinish.
                    loaded as Set<*>?
                } catch (e: Throwable) {
                    onFinish()
                    throw e
                }
                onFinish()
                return Unit
            }
            // Emits the invocation value, held in first, to the captured collector.
            20 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val value = first
                        val collector = captured as ud3
                        label = 1
                        if (collector.h(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // The stored file name is the user id plus the last path segment. For example, user 42
            // and "/a/b/avatar.png" give "42_avatar.png".
            21 -> {
                val path = captured as String
                val info = first as UserInfo
                when (label) {
                    0 -> {
                        a30.V(result)
                        val userId = info.userId
                        val fileName = userId.toString() + "_" + path.split(File.separator).last()
                        val target = vqc(fileName, 4)
                        val source = jn2(path, target, null)
                        val flow = mw1(2, source)
                        // The copy flow is moved onto b02.i before being collected.
                        val ioFlow = cc0.z(flow, b02.i)
                        val collector = pf(21, path, info)
                        label = 1
                        if (ioFlow.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Order matters: publish the new user, save it, emit the change event, then notify
            // with the old and new values.
            22 -> {
                val info = captured as UserInfo
                val previous: UserInfo?
                when (label) {
                    0 -> {
                        a30.V(result)
                        val userState = UserManager.userState
                        previous = userState.value as UserInfo?
                        userState.value = info
                        // The previous user is parked in first across both suspensions, so
                        // onUserChanged still receives it after either resume.
                        first = previous
                        label = 1
                        if (UserManager.save(info, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        previous = first as UserInfo?
                        a30.V(result)
                    }
                    2 -> {
                        val old = first as UserInfo?
                        a30.V(result)
                        UserManager.onUserChanged(old, info)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val events = UserManager.events
                val event = UserChangedEvent(info)
                first = previous
                label = 2
                if (events.h(event, this) === suspended) {
                    return suspended
                }
                UserManager.onUserChanged(previous, info)
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val state = first as pe6
                        val flow = jk7.R(wr0(state, 10))
                        val action = og9(captured as sg9, 0)
                        label = 1
                        val ref = n27(0)
                        val collected = flow.a(av0(5, ref, action), this)
                        if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects the view model's source and is not expected to complete. Label 1 always
            // throws.
            24 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val viewModel = first as vh9
                        val source = viewModel.m
                        val collector = av0(19, viewModel, captured as ey5)
                        label = 1
                        source.d.a(collector, this)
                        return suspended
                    }
                    1 -> throw qh0.d(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Returns null instead of Unit on both exits.
            25 -> {
                val viewModel = captured as vh9
                val uiState = viewModel.g
                // first holds the invocation value, and it is written back before the preferences
                // read suspends.
                val scope = first as ho1?
                val prefs: Any?
                when (label) {
                    0 -> {
                        a30.V(result)
                        val data = yw1.e(eo.w()).data
                        first = scope
                        label = 1
                        prefs = qv1.z(data, this)
                        if (prefs === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        a30.V(result)
                        prefs = result
                    }
                    2 -> {
                        a30.V(result)
                        oz1.c()
                        return null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val preferences = prefs as fp6?
                val stored = preferences?.b(yw1.l) as Boolean?
                if (preferences != null && stored != null) {
                    uiState.value = ph9.a(uiState.value as ph9, !stored, false, false, false, null, 61)
                } else {
                    uiState.value = ph9.a(uiState.value as ph9, true, false, false, false, null, 61)
                }
                cx1.K(xd9.a(viewModel), null, null, b9(2, null, 27), 3)
                val flow = jp_2.i
                val collector = qh9(viewModel, 0)
                // first is cleared before collecting, so the scope is not retained while
                // suspended.
                first = null
                label = 2
                if (flow.d.a(collector, this) === suspended) {
                    return suspended
                }
                oz1.c()
                return null
            }
            26 -> return prepareWidgetState(result)
            27 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val state = first as pe6
                        val flow = jk7.R(wr0(state, 12))
                        val collector = wn9(captured as no9, 0)
                        label = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // After a 200 ms wait, the home widget flag is set only if f is still empty at that
            // moment.
            28 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val delay = gc0.L(200, mr2.MILLISECONDS)
                        label = 1
                        if (wo.n(delay, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if ((first as e24).f.isEmpty()) {
                    val target = (captured as no9).s
                    val shown = gh7.b(dh7.HOME_WIDGET)
                    target.value = shown
                }
                return Unit
            }
            else -> {
                var outcome: Any? = suspended
                when (label) {
                    0 -> {
                        a30.V(result)
                        val content = captured as ThemeContent
                        label = 1
                        val continuation = gm0(1, th4.b(this))
                        continuation.t()
                        ThemeMaterialRepository.load(content.id, content.material, tl7(continuation, 1))
                        val value = continuation.r()
                        if (value !== outcome) {
                            outcome = value
                        }
                    }
                    1 -> {
                        a30.V(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
        }
    }

    /**
     * Each call runs on a fresh copy from i, so this instance's own label is never advanced by
     * invoke.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (switchId) {
            // these collect flows that never complete
            4, 8, 9, 24, 25 -> {
                (i(completion as of1?, value) as WidgetWarmupLambda).n(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (i(completion as of1?, value) as WidgetWarmupLambda).n(Unit)
        }
    }
}
