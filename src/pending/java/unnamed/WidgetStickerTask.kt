package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.SurfaceHolder

import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService
import com.dalsaren.worldroid.widget.entity.sticker.StickerElement
import com.dalsaren.worldroid.widget.entity.sticker.WidgetScreen
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock

import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt

/**
 * One suspend-lambda body per kind (0–6), picked in n by kind. For every kind but 3, label is the
 * resume point, and the fields hold whatever must survive a suspension.
 */
class WidgetStickerTask : nc8, Function2<Any?, Any?, Any?> {
    val kind: Int
    var first: Any? = null
    var second: Any? = null
    val third: Any?
    var label: Int = 0

    /**
     * Kind 3 never suspends, so label is free to carry the widget width instead of a resume point.
     */
    constructor(tk: WidgetWeakRef, width: Int, model: WidgetModel, screen: WidgetScreen, completion: of1) : super(2, completion) {
        kind = 3
        first = tk
        label = width
        second = model
        third = screen
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: of1, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 0 starts with first and second empty; i fills second with the lambda argument before
     * the body runs.
     */
    constructor(tracker: z1b, completion: of1) : super(2, completion) {
        kind = 0
        third = tracker
    }

    /**
     * Builds a fresh copy per invocation so each run has its own label and fields. Only kind 0
     * keeps the incoming value.
     */
    override fun i(completion: of1, value: Any?): of1 {
        val third = this.third
        return when (kind) {
            0 -> {
                val task = WidgetStickerTask(third as z1b, completion)
                task.second = value
                task
            }
            1 -> WidgetStickerTask(first as VideoWallpaperService, second as VideoEngine, third as SurfaceHolder, completion, 1)
            2 -> WidgetStickerTask(first as VideoWallpaperService, second as e56, third as String, completion, 2)
            3 -> WidgetStickerTask(first as WidgetWeakRef, label, second as WidgetModel, third as WidgetScreen, completion)
            4 -> WidgetStickerTask(first as PageViewModel, second as pe6, third as ey5, completion, 4)
            5 -> WidgetStickerTask(first as mw3, second as ps9, third as u86, completion, 5)
            else -> WidgetStickerTask(first as ft9, second as a85, third as sr9, completion, 6)
        }
    }

    /**
     * Runs a new copy from label 0 with Unit as the first result.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? =
        (i(p2 as of1, p1) as WidgetStickerTask).n(Unit)

    override fun n(result: Any?): Any? {
        val suspended = io1.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val lock: ReentrantLock
                val tracker: z66
                when (label) {
                    0, 1 -> {
                        val connection: lw8
                        val inTransaction: Any?
                        if (label == 0) {
                            a30.V(result)
                            // Stored back in second before suspending, because the label 1 branch
                            // reads the connection from there.
                            connection = second as lw8
                            second = connection
                            label = 1
                            inTransaction = connection.a(this)
                            if (inTransaction === suspended) {
                                return suspended
                            }
                        } else {
                            connection = second as lw8
                            a30.V(result)
                            inTransaction = result
                        }
                        // Already inside a transaction: return without syncing, and without taking
                        // the lock.
                        if (inTransaction as Boolean) {
                            return Unit
                        }
                        val invalidationTracker = third as z1b
                        tracker = invalidationTracker.v0 as z66
                        lock = tracker.e
                        // Held until the end of this body. The catch blocks and the final unlock
                        // release it on every exit, including after resuming at label 2.
                        lock.lock()
                        // collects which tables need a trigger added or removed, or null when nothing changed
                        val changes: Array<y66?>? = try {
                            // f stays true for the whole sync and is reset to false on every exit
                            // path below.
                            tracker.f = true
                            val stateLock = tracker.a
                            stateLock.lock()
                            try {
                                if (tracker.d) {
                                    // Cleared under stateLock, so a change made after this point
                                    // sets d again and is picked up next time.
                                    tracker.d = false
                                    val length = tracker.b.size
                                    val states = arrayOfNulls<y66>(length)
                                    var changed = false
                                    for (index in 0 until length) {
                                        // A table counts as observed while its counter is above
                                        // zero, and c remembers what was last synced. Example: b =
                                        // [2, 0], c = [false, true] gives [ADD, REMOVE], and c
                                        // becomes [true, false].
                                        val observed = tracker.b[index] > 0L
                                        val synced = tracker.c
                                        val state: y66
                                        if (observed != synced[index]) {
                                            synced[index] = observed
                                            state = if (observed) y66.ADD else y66.REMOVE
                                            changed = true
                                        } else {
                                            state = y66.NO_OP
                                        }
                                        states[index] = state
                                    }
                                    // Null when nothing changed, so no transaction is opened.
                                    if (changed) states else null
                                } else {
                                    null
                                }
                            } finally {
                                stateLock.unlock()
                            }
                        } catch (e: Throwable) {
                            lock.unlock()
                            throw e
                        }
                        try {
                            if (changes != null && changes.isNotEmpty()) {
                                // Lock and tracker are parked in the fields because the label 2
                                // branch reads them back after resuming.
                                second = tracker
                                first = lock
                                label = 2
                                val outcome = connection.b(kw8.IMMEDIATE, zv2(changes, invalidationTracker, connection, null), this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            // A failing transaction still clears f and releases the lock before
                            // rethrowing.
                            tracker.f = false
                            lock.unlock()
                            throw e
                        }
                    }
                    2 -> {
                        lock = first as ReentrantLock
                        tracker = second as z66
                        try {
                            a30.V(result)
                        } catch (e: Throwable) {
                            tracker.f = false
                            lock.unlock()
                            throw e
                        }
                    }
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                tracker.f = false
                lock.unlock()
                return Unit
            }
            1 -> {
                val holder = third as SurfaceHolder
                val engine = second as VideoEngine
                val videoPath: Any?
                when (label) {
                    0 -> {
                        a30.V(result)
                        val service = first as VideoWallpaperService
                        val preview = engine.isPreview
                        label = 1
                        // May suspend; label 1 then receives the path as result.
                        videoPath = VideoWallpaperHelper.getVideoPath(service, preview, this)
                        if (videoPath === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        a30.V(result)
                        videoPath = result
                    }
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val path = videoPath as String?
                // only start if the surface was not replaced while the path was loading
                if (engine.surfaceHolder === holder && path != null && path.length != 0) {
                    engine.startPlayback(holder, path)
                }
                return Unit
            }
            2 -> {
                val service = first as VideoWallpaperService
                when (label) {
                    0 -> {
                        a30.V(result)
                        label = 1
                        // Waits 10000 before looking at the player again; label 1 resumes here.
                        if (wo.m(10000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    2 -> {
                        a30.V(result)
                        return Unit
                    }
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val pending = service.pendingPlayer
                val player = second as e56
                // the player is still not ready after the timeout
                if (pending === player) {
                    service.pendingPlayer = null
                    VideoWallpaperService.releasePlayer(player)
                    val path = third as String
                    // Label 2 only finishes with Unit once the error report resumes.
                    label = 2
                    if (VideoWallpaperHelper.reportError(service, path, WallpaperError.TIMEOUT, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                a30.V(result)
                val tk = first as WidgetWeakRef
                val scale = (tk.scale.value as Number).toDouble().toFloat()
                // padding around each sticker, 26dp in pixels
                val padding = (26.0f * AppContextHolder.get().resources.displayMetrics.density + 0.5).toInt().toFloat()
                // Here label is the widget width. The + 0.5 rounds padding to whole pixels:
                // density 2.0 gives 52.5, which becomes 52.
                val width = label
                val height = width / WidgetSizes.aspectRatio((second as WidgetModel).sizeType)
                val canvasSize = tk.canvasSize
                // canvas size is packed: width in the high 32 bits, height in the low 32 bits
                val offsetX = ((canvasSize shr 32).toInt() - width) / 2.0f
                // Example: canvas 1080×1920 with a widget 1000 wide at aspect ratio 2 gives height
                // 500, offsetX 40 and offsetY 710.
                val rawOffsetY = ((canvasSize and 0xffffffffL).toInt() - height) / 2.0f
                // Only the vertical offset is clamped, so a widget taller than the canvas is
                // top-aligned; offsetX may go negative.
                val offsetY = if (rawOffsetY < 0.0f) 0.0f else rawOffsetY
                val stickerElements = (third as WidgetScreen).stickerElements
                val stickers = ArrayList<WidgetStickerState>()
                for (element: StickerElement in stickerElements) {
                    val path = element.stickerPath
                    val stickerPath: String? = if (StringsKt.E(path)) null else path
                    var state: WidgetStickerState? = null
                    // Elements with a rejected path or a bitmap that fails to load are skipped
                    // without error.
                    if (stickerPath != null) {
                        val bitmap: Bitmap? = BitmapLoader.load(stickerPath)
                        if (bitmap != null) {
                            val stickerWidth = DisplayUtils.dpToPx(AppContextHolder.get(), element.width) * scale
                            val stickerHeight = DisplayUtils.dpToPx(AppContextHolder.get(), element.height) * scale
                            val stickerX = DisplayUtils.dpToPx(AppContextHolder.get(), element.x) * scale
                            val stickerY = DisplayUtils.dpToPx(AppContextHolder.get(), element.y) * scale
                            val halfPadding = padding / 2.0f
                            // The box is enlarged by the padding and moved back by half of it, so
                            // the sticker stays centred inside it. A missing angle means 0.
                            state = WidgetStickerState(
                                bitmap, stickerPath, stickerWidth, stickerHeight, padding,
                                stickerWidth + padding, stickerHeight + padding,
                                stickerX + offsetX - halfPadding, offsetY + stickerY - halfPadding,
                                angle = element.angle?.toFloat() ?: 0.0f
                            )
                        }
                    }
                    if (state != null) {
                        stickers.add(state)
                    }
                }
                // If no sticker loaded, the existing states and selection are left as they were.
                if (!stickers.isEmpty()) {
                    tk.stickerStates.value = stickers
                    tk.selectSticker(0)
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        a30.V(result)
                        val pe = second as pe6
                        val ey = third as ey5
                        val flow = jk7.R(gn9(5, pe, ey))
                        val predicate = zq7(2, null, 1)
                        label = 1
                        // isReady is set, and the follow-up launched, only after this call
                        // returns.
                        if (qv1.y(flow, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val viewModel = first as PageViewModel
                val ready = viewModel.isReady
                val value = java.lang.Boolean.TRUE
                ready.value = value
                val scope = xd9.a(viewModel)
                cx1.K(scope, b02.i, null, yn9(viewModel, null, 4), 2)
                return Unit
            }
            5 -> {
                val spec = second as ps9
                when (label) {
                    0 -> {
                        a30.V(result)
                        val tracker = first as mw3
                        val matching = ArrayList<ic1>()
                        for (candidate in tracker.a) {
                            // Only controllers accepting spec contribute a flow. Their flows are
                            // combined and collected into third.
                            if ((candidate as ic1).b(spec)) {
                                matching.add(candidate)
                            }
                        }
                        val flows = ArrayList<sd3>(uz0.o(matching))
                        for (controller in matching) {
                            flows.add(controller.a(spec.j))
                        }
                        val flowArray = CollectionsKt.h0(flows).toTypedArray()
                        val combined = heb.t(mw1(3, flowArray))
                        val collector = av0(20, third as u86, spec)
                        label = 1
                        if (combined.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val worker = second as a85
                val wrapper = first as ft9
                when (label) {
                    0 -> {
                        a30.V(result)
                        val context: Context = wrapper.b
                        val spec = wrapper.a
                        val updater = third as sr9
                        val configuration = wrapper.e
                        label = 1
                        var outcome: Any?
                        if (spec.q && Build.VERSION.SDK_INT < 31) {
                            val taskExecutor = configuration.d
                            outcome = cx1.T(gz9.q(taskExecutor), u64(worker, spec, updater, context, null), this)
                            if (outcome !== suspended) {
                                // A non-suspended outcome becomes Unit, so only suspension affects
                                // the flow here.
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> a30.V(result)
                    2 -> {
                        a30.V(result)
                        return result
                    }
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                lr5.n()
                val future = worker.startWork()
                // Label 2 returns the future's result unchanged.
                label = 2
                return gt9.a(future, worker, this)
            }
        }
    }
}
