/*
 * Groups the suspend routines behind several Android screens: text input sessions, finishing a
 * widget apply, scrolling the editor to the cursor, saving a stroke, interstitial ads, page
 * sessions, a recomposer run, lifecycle-bound collection, snapshot observation, drag scrolling and
 * media import. Most methods stand alone and use try/finally so that registrations, flags and
 * sessions are undone on every exit, cancellation included. The one internal chain is
 * collectWhileResumed, which builds a ResumedBlock and passes it to repeatWhileResumed inside its
 * own coroutineScope.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.receiver.WidgetRefreshReceiver
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.cutout.CutoutReq
import com.dalsaren.worldroid.utils.network.bean.cutout.UserReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CutoutResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

/**
 * Suspend blocks used by the widget, editor, account and text input screens.
 */
class WidgetCoroutines {

    /**
     * Opens an input method session on the host view and keeps it in [holder]
     * until the session ends.
     */
    suspend fun runTextInputSession(
        scope: CoroutineScope,
        host: TextInputHost,
        onSessionCreated: ((ImeSession) -> Unit)?,
        holder: ImeSessionHolder,
        requestFactory: InputRequestFactory,
    ): Nothing {
        val imeManager = ImeManager(host.view)
        // The session and the handwriting watcher share this one ImeManager, so both act on the
        // same view.
        val session = ImeSession(host.view, InputRequestAdapter(requestFactory), imeManager)
        if (TextInputFlags.handwritingEnabled) {
            // The watcher runs in the caller's scope, so its lifetime follows that scope rather
            // than this call.
            scope.launch { holder.watchHandwriting(imeManager) }
        }
        onSessionCreated?.invoke(session)
        holder.session = session
        // The function returns Nothing, so startSession only ends by throwing or being cancelled,
        // and the finally clears the holder in both cases.
        try {
            host.startSession(session)
        } finally {
            holder.session = null
        }
    }

    /** Finalises an applied widget by broadcasting the manager refresh,
     *  setting the result intent, and confirming the analytics event. */
    suspend fun finishWidgetApply(
        activity: Activity,
        context: Context,
        sizeType: WidgetSizeType,
        widgetId: Int,
        widgetInfo: AppliedWidget?,
    ) {
        // Only a real widget id is passed on to the refresh receiver.
        val widgetIds = if (widgetId > 0) intArrayOf(widgetId) else null
        val clockIntent = Intent(context, WidgetRefreshReceiver::class.java)
        clockIntent.action = "com.dalsaren.worldroid.appwidget.ACTION_UPDATE"
        if (widgetIds != null) {
            clockIntent.putExtra("appWidgetIds", widgetIds)
        }
        clockIntent.putExtra("sizeType", sizeType.name)
        // The broadcast is explicit to the refresh receiver. With widgetId 0, no appWidgetIds
        // extra is added, but sizeType is always sent.
        context.sendBroadcast(clockIntent)

        val result = android.content.Intent()
        // The result carries widgetId even when it is not positive, such as 0.
        result.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        activity.setResult(android.app.Activity.RESULT_OK, result)

        if (widgetInfo != null) {
            // The SDK is initialised only when there is a widget to report and it has no config
            // yet.
            if (AnalyticsSdk.config == null) {
                AnalyticsSdk.init(context, SdkOptions(2))
            }
            Analytics.logEvent("c000_widget_apply", label = sizeType.name, value = widgetInfo.code)
        }
        // setResult is called first so that the result is attached when the activity finishes.
        activity.finish()
    }

    /** Follows the writable state with the input session and ends the
     *  session when collection stops. */
    suspend fun observeInputSession(
        controller: TextEditorState,
        writable: MutableState<Boolean>,
        inputService: TextInputConnector,
        editorSnapshot: EditorSnapshot,
        keyboardSettings: KeyboardSettings,
    ) {
        try {
            CommonUtils.observe { writable.value }
                .collect(InputSessionCollector(controller, inputService, editorSnapshot, keyboardSettings))
        } finally {
            // Runs whether collection completes, throws or is cancelled, so the editor session
            // never stays open after this returns.
            TextEditorSessions.end(controller)
        }
    }

    /** Scrolls the viewport so that the end of the selection is visible. */
    suspend fun bringSelectionEndIntoView(
        viewportRequester: ViewportRequester,
        content: EditorContent,
        controller: TextEditorState,
        layoutHolder: TextLayoutHolder,
        offsetTranslator: OffsetTranslator,
    ) {
        val measure = controller.measure
        val layout = layoutHolder.layout
        val selectionEnd = SelectionRanges.end(content.selection)
        // Selection offsets are in original text; the layout is indexed by transformed text, so
        // the end is converted first.
        val end = offsetTranslator.toTransformed(selectionEnd)
        // If the cursor sits after the last character, for example end 5 in a 5-character text,
        // the rect of character 4 is used. Only an empty text with end 0 reaches the default-line
        // branch.
        val rect = if (end < layout.input.text.content.length) {
            layout.cursorRect(end)
        } else if (end != 0) {
            layout.cursorRect(end - 1)
        } else {
            // Empty text: use the height of a default line.
            val size = TextSizes.defaultSize(measure.style, measure.density, measure.fontResolver)
            // The box is 1 wide, and its height is the low 32 bits of the packed size.
            Bounds(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
        }
        viewportRequester.bringIntoView(rect)
    }

    /** Renders and saves the current stroke, hands the result to [callback]
     *  and always clears the saving flag afterwards. */
    suspend fun saveDiyStroke(
        strokeViewModel: DiyStrokeViewModel,
        callback: DiyStrokeCallback,
    ) {
        // Captured outside the try so that the finally can still reset isSaving.
        val uiState = strokeViewModel.uiState
        try {
            val value = uiState.value
            // On every early return below, the finally still clears the saving flag.
            if (value.source == null) {
                withContext(Dispatchers.Main) { callback.onNoContent() }
                return
            }
            val rendered = strokeViewModel.render(value)
            if (rendered == null) {
                withContext(Dispatchers.Main) { callback.onRenderFailed() }
                return
            }
            // Writing runs on the IO dispatcher. The bitmap is recycled once the save returns,
            // whatever path it gave.
            val path = withContext(Dispatchers.IO) { DiyStrokeFiles.save(rendered) }
            rendered.recycle()
            // A blank path counts as a failed save, the same as null.
            if (path == null || path.isBlank()) {
                withContext(Dispatchers.Main) { callback.onSaveFailed() }
                return
            }
            val strokeType = value.strokeType
            val preview = value.preview
            val strokeStyle = value.strokeStyle
            // The saved state holds a single style, keyed by the current stroke type.
            val styles = mapOf(strokeType to strokeStyle)
            val state: DiyStrokeSavedState = DiyStrokeStates.create(value.strokeType, styles)
            val keepPreview = strokeViewModel.keepPreview && preview != null
            if (keepPreview) {
                // Stores an immutable copy, not the live preview. When the preview has no config,
                // it falls back to ARGB_8888.
                DiyStrokeCache.previewBitmap = preview?.let {
                    it.copy(it.config ?: Bitmap.Config.ARGB_8888, false)
                }
            }
            val result = DiyStrokeResult(
                value.id,
                value.category,
                path,
                state,
                strokeViewModel.saveTarget,
                keepPreview,
            )
            withContext(Dispatchers.Main) { callback.onSaved(result) }
        } catch (e: Exception) {
            // Any Exception from rendering, saving or the callbacks ends here, and callbacks are
            // always invoked on Main.
            withContext(Dispatchers.Main) { callback.onError() }
        } finally {
            uiState.update { it.copy(isSaving = false) }
        }
    }

    /** Shows the interstitial ad of [placement] once, unless the user is a VIP
     *  or the placement is switched off. */
    suspend fun showPlacementAd(
        placement: AdPlacement,
        scene: String,
        shown: MutableState<Boolean>,
    ) {
        // Once marked shown, later calls return at once. A placement that resolves to null returns
        // without being marked.
        if (shown.value) return
        val target = AdPlacements.resolve(placement) ?: return
        // Each of the eight ordinals maps to its own ad key; any other ordinal throws.
        val key = when (placement.ordinal) {
            0 -> "home_cp"
            1 -> "theme_cp"
            2 -> "wall_cp"
            3 -> "enter_home_cp"
            4 -> "enter_theme_cp"
            5 -> "enter_wall_cp"
            6 -> "enter_search_cp"
            7 -> "search_cp"
            else -> throw NoWhenBranchMatchedException()
        }
        // Set before the frame wait, so a second call made during the wait returns early.
        shown.value = true
        // Waits for the next frame before showing anything.
        FrameClocks.of(coroutineContext).awaitFrame { it }
        // VIP and the switch are checked after the frame. If either blocks the ad, shown stays
        // true and no ad appears.
        if (!VipManager.isVip()) {
            if (AdSwitches.isEnabled(placement)) {
                InterstitialAds.show(key, scene) { AdPlacements.onAdClosed(placement, target) }
            }
        }
    }

    /** Registers a new session for [request], or resumes the one already registered. */
    suspend fun openSession(
        registry: SessionRegistry,
        context: Context,
        request: SessionRequest,
        factory: SessionFactory,
        extras: Bundle,
    ) {
        // A request id without a registered session gets a new PageSession; otherwise the existing
        // one is sent RESUME.
        if (!registry.contains(context, CommonUtils.sessionKey(request.id))) {
            registry.register(context, PageSession(factory, request, extras))
            return
        }
        // The !! relies on the registry's sessions map using the same key that contains checked.
        val session = registry.sessions[CommonUtils.sessionKey(request.id)]!!
        session.dispatch(SessionEvents.RESUME)
    }

    /** Runs the render task for [target] and returns its result. */
    suspend fun renderWidget(
        target: DrawTarget,
        config: RenderConfig,
        palette: RenderPalette,
        bounds: RenderBounds,
        overlay: Bitmap?,
    ): Any? {
        // Only whether an overlay exists reaches the task, not the overlay bitmap itself.
        val task = RenderTask(target, config.layers, 0, target, palette, bounds, overlay != null)
        return task.run(target)
    }

    /** Marks [runner] as running for the calling job, registers it while
     *  [block] runs and undoes all of it afterwards. */
    suspend fun runRecomposer(
        scope: CoroutineScope,
        runner: RecomposeRunner,
        block: RecomposeBlock,
        frameTicker: FrameTicker,
    ) {
        // The caller's job marks ownership. The finally clears runnerJob only if it still holds
        // this job.
        val callingJob = scope.coroutineContext.job
        synchronized(runner.stateLock) {
            // A stored close cause is rethrown as is, before the state and already-running checks.
            runner.closeCause?.let { throw it }
            if (runner.state.value <= RunnerState.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (runner.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            // Claimed inside the same lock as the checks, so a second concurrent call sees
            // runnerJob set and throws.
            runner.runnerJob = callingJob
            if (runner.pendingWork() != null) {
                RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
            }
        }
        val applyObserver: (Set<Any>, Any) -> Unit = { changed, _ -> runner.onChangesApplied(changed) }
        // Advances the global snapshot before the apply observer is added to the list.
        SnapshotRegistry.advanceGlobal(SnapshotRegistry.emptyObserver)
        synchronized(SnapshotRegistry.lock) {
            // The observer list is replaced by a new one under the lock rather than changed in
            // place, and the registration below removes the same lambda.
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + applyObserver
        }
        val registration = ApplyObserverRegistration {
            synchronized(SnapshotRegistry.lock) {
                SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - applyObserver
            }
        }
        val info = runner.info
        // Appends the runner to the shared ordered set of running runners.
        do {
            val current = RecomposeRunner.running.value
            val links = current.links
            val updated = if (links.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                LinkedSet(info, info, links.put(info, Links(EndMarker.NONE, EndMarker.NONE)))
            } else {
                val last = current.last
                val lastLinks = links[last]!!
                LinkedSet(
                    current.first,
                    info,
                    links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, EndMarker.NONE)),
                )
            }
        } while (current !== updated && !RecomposeRunner.running.compareAndSet(current, updated))
        try {
            // Compositions are copied under the lock, and their scopes are invalidated outside it
            // so that every known scope recomposes once the run starts.
            val compositions = synchronized(runner.stateLock) { runner.knownCompositions() }
            for (i in 0 until compositions.size) {
                for (slot in compositions[i].slotTable.slots) {
                    val scopeSlot = if (slot is ScopeSlot) slot else null
                    if (scopeSlot != null) {
                        scopeSlot.owner?.invalidate(scopeSlot, null)
                    }
                }
            }
            // coroutineScope does not return until every child that the block launched has
            // finished.
            coroutineScope { block.run(this, frameTicker) }
        } finally {
            registration.dispose()
            synchronized(runner.stateLock) {
                if (runner.runnerJob === callingJob) {
                    runner.runnerJob = null
                }
                if (runner.pendingWork() != null) {
                    RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
            // Removes the runner from the running set after the lock is released.
            RunningRecomposers.remove(runner.info)
        }
    }

    /** Runs [block] each time the lifecycle is resumed until it is destroyed. */
    suspend fun repeatWhileResumed(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: ResumedBlock,
    ) {
        // An already destroyed lifecycle returns at once, and no observer is added.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val launchedJob = ValueHolder(0)
        // These holders let the finally reach the job and observer that are created inside the
        // suspend block.
        val observer = ValueHolder(0)
        try {
            // This coroutine is resumed only through the continuation handed to the observer. The
            // finally then cancels the last launched job and removes the observer, also on
            // cancellation.
            suspendCancellableCoroutine<Unit> { cont ->
                val startEvent = Lifecycle.Event.ON_RESUME
                val stopEvent = Lifecycle.Event.ON_PAUSE
                // One mutex per call, shared by everything the observer launches.
                val mutex = Mutex()
                val resumeObserver = ResumeWorkObserver(startEvent, launchedJob, scope, stopEvent, cont, mutex, block)
                observer.value = resumeObserver
                lifecycle.addObserver(resumeObserver)
            }
        } finally {
            (launchedJob.value as Job?)?.cancel(null)
            (observer.value as LifecycleObserver?)?.let { lifecycle.removeObserver(it) }
        }
    }

    /** Collects the screen events while [owner] is resumed. */
    suspend fun collectWhileResumed(
        owner: LifecycleOwner,
        source: EventSource,
        screenState: ScreenState,
        handler: EventHandler,
        navigator: NavHostController,
    ) {
        val lifecycle = owner.lifecycle
        val block = ResumedBlock(source, screenState, handler, navigator)
        // Checked before coroutineScope so that a destroyed owner returns without a new scope.
        // repeatWhileResumed repeats the check.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        coroutineScope { repeatWhileResumed(lifecycle, this, block) }
    }

    /** Emits the value of [block] and every later change of it; the observation
     *  registry is released when emitting fails or is cancelled. */
    suspend fun emitObservedValues(
        collector: ValueCollector,
        block: () -> Any?,
    ): Nothing {
        val reader = ObservedReader()
        reader.registry = DefaultObservationRegistry()
        // Each call owns a fresh registry and signal channel, so separate collectors do not share
        // observation state.
        val changes = SignalChannels.create(1)
        try {
            var last = reader.read(changes, block)
            // The first value is always emitted. Later values are emitted only when they differ by
            // equals, so 3, 3, 4 emits 3 and 4.
            collector.emit(last)
            while (true) {
                // Suspends until a change is signalled. Each read re-registers the state that the
                // block touched.
                changes.receive()
                val next = reader.read(changes, block)
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } catch (e: Throwable) {
            reader.registry?.stopObserving(changes)
            val registry = reader.registry
            if (registry == null) {
                Checks.illegalState("Called dispose on a manager that has been disposed of")
            }
            registry!!.dispose()
            reader.registry = null
            throw e
        }
    }

    /** Handles every gesture that arrives on [input]. */
    suspend fun handleGestures(
        scope: CoroutineScope,
        input: TouchInput,
        state: GestureState,
        config: GestureConfig,
        callbacks: GestureCallbacks,
    ) {
        // The handler runs once for each gesture, and the loop lasts as long as the input delivers
        // gestures.
        TouchLoops.forEachGesture(input) { GestureHandlers.handle(scope, state, config, callbacks) }
    }

    /** Runs [block] inside a session bound to both scopes and returns its result. */
    suspend fun runScoped(
        scope: CoroutineScope,
        block: suspend (ScopedSession) -> Any?,
        owner: SessionOwner,
        parentScope: CoroutineScope,
        result: AtomicReference<Any?>,
    ): Any? {
        val session = ScopedSession(scope, owner, parentScope, block, result)
        // The block runs in the caller's coroutine; the session only bundles the scopes, owner and
        // result reference.
        return block(session)
    }

    /** Feeds drag deltas into the scroll until the last event of the drag,
     *  recording each event for the velocity. */
    suspend fun dispatchDrag(
        scrollScope: ScrollDispatcher,
        session: DragSession,
        axis: AxisMapper,
        latest: ValueHolder,
    ) {
        while (true) {
            // The packed offset is projected onto the drag axis before it is scrolled.
            val delta = axis.axisValue(axis.orient((latest.value as DragDelta).offset))
            val logic = session.logic
            // Whatever the scroll actually consumed is passed back to the drag logic.
            logic.consume(logic.orient(scrollScope.scrollBy(1, logic.adjust(logic.fromAxis(delta)))))
            // The current delta is scrolled before the last-event check, so the final event still
            // moves the scroll.
            if ((latest.value as DragDelta).isLast) {
                return
            }
            latest.value = coroutineScope { DragEvents.awaitNext(session.events) }
            val current = latest.value as DragDelta
            val velocity = session.velocity
            // The offset packs x in the high and y in the low 32 bits.
            velocity.xTracker.add(Float.fromBits((current.offset shr 32).toInt()), current.uptime)
            velocity.yTracker.add(Float.fromBits((current.offset and 0xffffffffL).toInt()), current.uptime)
            // A pending event is taken without suspending. Both events are added to the velocity
            // trackers and merged, so one scrollBy covers them.
            val pending = DragSession.pollEvent(session.events)
            if (pending != null) {
                val pendingVelocity = session.velocity
                pendingVelocity.xTracker.add(Float.fromBits((pending.offset shr 32).toInt()), pending.uptime)
                pendingVelocity.yTracker.add(Float.fromBits((pending.offset and 0xffffffffL).toInt()), pending.uptime)
                latest.value = (latest.value as DragDelta).merge(pending)
            }
        }
    }

    /** Loads the picked media and delivers it to the picker on the main thread. */
    suspend fun copyWallpaperVideo(
        importer: MediaImporter,
        context: Context,
        uri: Uri,
        picker: PickerState,
        selection: MutableState<Any?>,
    ) {
        // Loading runs on the caller's dispatcher; only the delivery switches to Main.
        val thumb = importer.load(context, uri)
        withContext(Dispatchers.Main) {
            ImportResults.deliver(thumb, picker, importer, context, selection)
        }
    }
}
