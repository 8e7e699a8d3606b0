/*
 * Passes each emitted flow value to a branch chosen by the integer mode fixed at construction. The
 * untyped source and host slots are cast to whatever types that branch expects, so a mismatched
 * mode and object pairing fails with a ClassCastException on the first emit. The branches update
 * state holders, navigate, start activities, track interaction stacks or launch coroutines. Modes
 * 1, 3, 12 and 17 delegate to the helper methods below the dispatcher, and several modes forward
 * the value to another ValueCollector held in source or host. Modes 6 and 7 end collection early
 * by throwing FlowAbortedException.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.State
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

import java.io.File
import androidx.compose.ui.geometry.Offset

/**
 * The meaning of source and host depends entirely on mode, and the constructor does no checking;
 * any mode outside 0 to 19 reaches the final else branch.
 */
class UiEffectCollector(
    val mode: Int,
    val source: Any?,
    val host: Any?,
) : ValueCollector<Any?> {
    /**
     * Binds mode 10, with the view model as source and the context as host; the scope argument is
     * accepted but not stored.
     */
    constructor(
        viewModel: HomeScreenViewModel,
        scope: CoroutineScope?,
        context: Context,
    ) : this(10, viewModel, context)

    /**
     * Casts happen per call, so a value of the wrong type throws here rather than at construction.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only an exact 1.0f triggers; a value such as 0.99 is ignored. The value must be
                // a Number.
                val shouldTrigger = (value as Number).toFloat() == 1.0f
                if (shouldTrigger) {
                    val vm = host as ChumShareViewModel
                    val coordinator = source as LottieProgress
                    // Sharing is signalled only while the progress is not yet completed; the ready
                    // flag is set to true before onShareResult runs.
                    if (!coordinator.completed.value) {
                        vm.readyToShareFlow.setState(null, true)
                        vm.onShareResult()
                    }
                }
            }
            1 -> onResult(value as StreamEvent)
            2 -> {
                // Both null and false skip the branch.
                val isValidationSuccess = value as Boolean? == true
                if (isValidationSuccess) {
                    val resourceRegistry = source as ArgumentsBundle
                    // The key is cleared on every successful validation, even when no save task is
                    // launched below.
                    resourceRegistry.clear("control_theme_layout_saved")
                    val viewModel = host as WallpaperViewModel
                    // A null session or a null folder path leaves nothing to save, so no task is
                    // launched.
                    val folderPath = (viewModel.wallpaperFlow.value as ControlThemeSession?)?.themeFolderPath
                    if (folderPath != null) {
                        CoroutineBuilders.launchCoroutineWithDefaults(
                            ViewModelScopes.scopeOf(viewModel),
                            ContextProvider.io,
                            null,
                            ControlCoroutineTask(viewModel, folderPath, null, 17),
                            2
                        )
                    }
                }
            }
            3 -> processDiyStroke(value as String?)
            4 -> {
                val navigationCommand = source as AppNavigator
                val viewModel = host as State<*>
                // The friend may be null; a null userId is still wrapped in PhotographRoute, and
                // navigation always happens.
                val friendInfo = viewModel.value as FriendInfo?
                val userId = friendInfo?.userId
                AppNavigator.navigate(
                    navigationCommand,
                    "chum_photograph/${PhotographRoute(userId)}",
                    null,
                    6
                )
            }
            5 -> {
                val assistantJob = source as ByteCounter
                // Drops only the first value while count starts at 0. For example, with count 0
                // and values a, b, c, value a is dropped and b and c are forwarded.
                val isFirst = assistantJob.count < 1
                if (isFirst) {
                    assistantJob.count++
                } else {
                    val assistantMessage = host as ValueCollector<Any?>
                    assistantMessage.emit(value)
                }
            }
            6 -> {
                val pulseJob = source as DelayAction
                // Forwards values while they match; the first value that does not match aborts
                // collection, so later values are never seen.
                if (!pulseJob.matches(value)) {
                    throw FlowAbortedException(this)
                }
                val assistantMessage = host as ValueCollector<Any?>
                assistantMessage.emit(value)
            }
            7 -> {
                val matcher = source as suspend (Any?) -> Boolean
                // Non-matching values are ignored; the first match is stored in the consumer and
                // then collection stops.
                if (matcher(value)) {
                    val consumer = host as ResourceDownloader
                    consumer.value = value
                    throw FlowAbortedException(this)
                }
            }
            8 -> {
                // The side-effect consumer runs before the value is forwarded downstream.
                val consumer = host as suspend (Any?) -> Any?
                consumer(value)
                val validStates = source as ValueCollector<Any?>
                validStates.emit(value)
            }
            9 -> {
                val messageSavedState = value as UiInteraction
                val indexedList = source as ArrayList<Any?>
                // A FocusLost removes the FocusGained it refers to through start; other
                // interaction types change nothing, but the flag is still recomputed.
                when (messageSavedState) {
                    is FocusGained -> indexedList.add(messageSavedState)
                    is FocusLost -> indexedList.remove(messageSavedState.start)
                }
                val viewModel = host as MutableState<Boolean>
                // The flag stays true while at least one focus is outstanding.
                viewModel.value = indexedList.isNotEmpty()
            }
            10 -> {
                val event = value as RedeemEvent
                val context = host as Context
                val viewModel = source as HomeScreenViewModel
                when (event) {
                    is RedeemCodeEvent -> {
                        // The redeem code is attached as a query parameter on the view URI.
                        val conversation = Uri.parse("https://play.google.com/redeem").buildUpon()
                            .appendQueryParameter("code", event.code)
                            .build()

                        // Refreshing is marked and the redeem screen finished before any launch
                        // attempt.
                        viewModel.isRefreshing = true
                        val controller = viewModel.timerState
                        viewModel.finishScreen(ScreenType.Redeem)

                        // Tries first with the intent limited to the store package; if that
                        // throws, it retries without a package so any handler can open the URI.
                        val toolCalls = runCatching {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, conversation)
                                    .setPackage("com.android.vending"),
                            )
                        }
                        val toolCallsError = toolCalls.exceptionOrNull()
                        val launched = if (toolCallsError != null) {
                            runCatching {
                                context.startActivity(Intent(Intent.ACTION_VIEW, conversation))
                            }.isSuccess
                        } else {
                            true
                        }

                        // Both outcomes reset the timer state with false. A failed launch also
                        // clears refreshing, resumes the redeem screen and starts a state refresh.
                        if (launched) {
                            controller.setState(null, TimerState.copyWith(controller.value, false))
                        } else {
                            viewModel.isRefreshing = false
                            controller.setState(null, TimerState.copyWith(controller.value, false))
                            viewModel.resumeAfterScreen(ScreenType.Redeem)
                            CoroutineBuilders.launchCoroutineWithDefaults(ViewModelScopes.scopeOf(viewModel), null, null, StateRefreshCoroutine(viewModel, null, 3), 3)
                        }
                    }

                    // ResetEvent and NoEvent only show a toast and do not touch the view model.
                    ResetEvent -> Toasts.show(R.string.redeem_all_codes_redeemed)
                    NoEvent -> Toasts.show(R.string.redeem_request_failed)
                }
            }
            11 -> {
                val s = value as UiInteraction
                val entries = source as ItemBuffer
                val filters = host as StateSink

                // Start events are pushed, and each end or cancel event removes the start event it
                // references.
                when (s) {
                    is HoverEnter, is FocusGained, is PressStart -> entries.add(s)
                    is HoverExit -> entries.remove(s.start)
                    is FocusLost -> entries.remove(s.start)
                    is PressRelease -> entries.remove(s.start)
                    is PressCancel -> entries.remove(s.start)
                }

                // The bits are focus 1, hover 2 and press 4. For example, a hover and a press held
                // together give 6; repeated entries of one kind do not change the result.
                var m = 0
                for (i in 0 until entries.size) {
                    when (entries.content[i]) {
                        is HoverEnter -> m = m or 2
                        is FocusGained -> m = m or 1
                        is PressStart -> m = m or 4
                    }
                }
                filters.interactionFlags.set(m)
            }
            12 -> invokeForContained(value as Set<*>)
            13 -> {
                val list = value as Set<String>
                val array = host as Array<String>
                // Keeps every host string for which kotlin.text.c.i returns true against any key;
                // the set collapses repeats.
                val stringBuilder = buildSet<String> {
                    for (diyStrokeState in array) {
                        for (key in list) {
                            if (kotlin.text.c.i(diyStrokeState, key)) {
                                add(diyStrokeState)
                            }
                        }
                    }
                }
                // Nothing is emitted when no string matched.
                val matched = stringBuilder.takeIf { it.isNotEmpty() }
                if (matched != null) {
                    val flowCollector = source as ValueCollector<Set<String>>
                    flowCollector.emit(matched)
                }
            }
            14 -> {
                val item = value as UiInteraction
                val type = source as ThemeRequest
                // Press events go to the request directly, or are queued while it is not ready.
                if (item is PressEvent) {
                    if (type.isReady) {
                        type.handlePress(item)
                    } else {
                        type.pendingPresses.add(item)
                    }
                } else {
                    val scope = host as CoroutineScope
                    // The layer is created lazily on the first non-press event, with alpha
                    // starting at 0, and it copies the bounded flag and activation callback from
                    // the request.
                    val diyEditor = type.layer ?: run {
                        ThemeContainer().also {
                            it.bounded = type.bounded
                            it.onActivate = type.activationCallback
                            it.animatedAlpha = ChannelFactory.create(0F)
                            it.interactions = mutableListOf()
                            ResultUtils.requestLayoutIfVisible(type)
                            type.layer = it
                        }
                    }
                    // The list works as a stack: starts are pushed and each end or cancel removes
                    // its matching start.
                    val stack = diyEditor.interactions as MutableList<Any>
                    when (item) {
                        is HoverEnter -> stack.add(item)
                        is HoverExit -> stack.remove(item.start)
                        is FocusGained -> stack.add(item)
                        is FocusLost -> stack.remove(item.start)
                        is DragBegin -> stack.add(item)
                        is DragEnd -> stack.remove(item.start)
                        is DragCancel -> stack.remove(item.start)
                        else -> return
                    }

                    // The newest outstanding interaction wins. For example, after a hover and then
                    // a focus, the target is the focus at 0.1f; ending the focus makes the hover
                    // the target again at 0.08f.
                    val newTarget = stack.lastOrNull()
                    val oldTarget = diyEditor.current
                    // Animations start only when the top of the stack changes.
                    if (oldTarget != newTarget) {
                        if (newTarget != null) {
                            diyEditor.onActivate.invoke()
                            val position = when (newTarget) {
                                is HoverEnter -> 0.08f
                                is FocusGained -> 0.1f
                                is DragBegin -> 0.16f
                                else -> 0f
                            }
                            // Hover fades in with the default spec; drag and focus use a 45 ms
                            // tween.
                            val easing = if (newTarget is HoverEnter) {
                                AnimationDefaults.spec
                            } else if (newTarget is DragBegin || newTarget is FocusGained) {
                                TimedTween(45, 0, Easings.standard)
                            } else {
                                AnimationDefaults.spec
                            }
                            CoroutineBuilders.launchCoroutineWithDefaults(
                                scope,
                                null,
                                null,
                                FadeInTask(diyEditor, position, easing, null),
                                3
                            )
                        } else {
                            // A drag fades out over a 150 ms tween; hover and focus use the
                            // default spec.
                            val easing = if (oldTarget is HoverEnter || oldTarget is FocusGained) {
                                AnimationDefaults.spec
                            } else if (oldTarget is DragBegin) {
                                TimedTween(150, 0, Easings.standard)
                            } else {
                                AnimationDefaults.spec
                            }
                            CoroutineBuilders.launchCoroutineWithDefaults(
                                scope,
                                null,
                                null,
                                FadeOutTask(diyEditor, easing, null, 10),
                                3
                            )
                        }
                        // Updated after the launch so the next event compares against the new top.
                        diyEditor.current = newTarget
                    }
                }
            }
            15 -> {
                val sheetState = value as String
                val providers = source as ValueCollector<Any?>
                val files = host as SettingsRepository
                // The parsed result is forwarded downstream as is, with no null or error handling
                // here.
                val stats = files.parse(sheetState)
                providers.emit(stats as Any?)
            }
            16 -> {
                val state = value as Offset
                val resultRegistry = state.packedValue
                val running = source as Emitter
                val detector = running.currentOffset()
                val backStack = detector.packedValue
                // 0x7FC00000_7FC00000 marks an unspecified packed value; the low 32 bits hold the second coordinate
                val isSpecified =
                    ((backStack and 0x7FFFFFFF_7FFFFFFFL) != 0x7FC00000_7FC00000L) && ((resultRegistry and 0x7FFFFFFF_7FFFFFFFL) != 0x7FC00000_7FC00000L)
                val isYChanged =
                    Float.fromBits((backStack and 0xFFFFFFFFL).toInt()) != Float.fromBits((resultRegistry and 0xFFFFFFFFL).toInt())

                // Animates toward the new offset only when both offsets are specified and the
                // second coordinate differs; otherwise it snaps immediately.
                if (isSpecified && isYChanged) {
                    val scope = host as CoroutineScope
                    CoroutineBuilders.launchCoroutineWithDefaults(
                        scope,
                        null,
                        null,
                        PageRefreshTask(running, resultRegistry, null, 6),
                        3
                    )
                } else {
                    running.snapTo(state)
                }
            }
            17 -> startFlowOnce((value as Number).toInt())
            18 -> {
                val tag = (value as Number).toInt()
                val diyEditor = source as ThemeContent
                // Only tags 0, 1 and 2 are tracked; any other tag returns without an event.
                val layoutProvider = when (tag) {
                    0 -> "wall_tab"
                    1 -> "icon_tab"
                    2 -> "widget_tab"
                    else -> return
                }
                AnalyticsTracker.track(
                    "f000_theme_show",
                    null,
                    AnalyticsTracker.lockTypeLabel(diyEditor.lockType),
                    diyEditor.id,
                    layoutProvider,
                    (host as ThemeInstallScreenParams?)?.sourceTabId,
                    null,
                    null,
                    null,
                    450
                )
            }
            19 -> {
                val resultSession = value as Named
                // Loading is cleared before the result is examined, so a Pending result also
                // clears it.
                WallpaperEntryScreen.setLoading(host as MutableState<Boolean>, false)
                when (resultSession) {
                    is Success -> {
                        // Only a Success refreshes the view model.
                        Toasts.show(R.string.set_wallpaper_success)
                        (source as WallpaperViewModel2).refresh()
                    }
                    is Failure -> {
                        resultSession.error.toString()
                        Toasts.show(R.string.set_wallpaper_fail)
                    }
                    is Pending -> Unit
                }
            }
            else -> {
                // Handles every mode not matched above, including negative ones.
                val viewModel = value as Metadata3
                val snapshotDispatcher = source as EventListener3
                snapshotDispatcher.onEvent(host as Timeline, viewModel)
            }
        }
    }

    /**
     * Emits START at most once per flag. Non-positive counts are ignored, so for counts 0, 2, 3
     * the signal is sent only at 2. The flag is set before emitting, so it stays set even if the
     * emit throws.
     */
    suspend fun startFlowOnce(count: Int) {
        if (count <= 0) return
        val wrapper = source as BooleanFlag
        if (wrapper.value) return
        wrapper.value = true
        val flowCollector = host as ValueCollector<FlowSignal>
        flowCollector.emit(FlowSignal.START)
    }

    /**
     * ProgressResult only arms the flag, ForegroundMarker is ignored, and ZipResult opens the
     * target.
     */
    suspend fun onResult(loadState: StreamEvent) {
        val controller = host as EventSink
        val loadResult = source as BooleanFlag
        when (loadState) {
            is ProgressResult -> loadResult.value = true
            is ForegroundMarker -> Unit

            is ZipResult -> {
                // If a ProgressResult came first, opening is held back by 300 ms. The flag is
                // cleared so only one open is delayed.
                if (loadResult.value) {
                    CoroutineDelays.delay(300)
                }
                loadResult.value = false
                controller.open(loadState.target)
            }

            is DownloadErrorResult -> controller.showError(loadState.error.message)
        }
    }

    /**
     * Null or empty input returns before the result key is cleared at the end.
     */
    suspend fun processDiyStroke(serialized: String?) {
        val viewModel = host as DiyEditorViewModel
        val state = serialized ?: return
        if (state.isEmpty()) return

        // Decoding failures propagate out of emit, which skips all later steps.
        val diyEditor = JsonDecoder.decode(
            DiyStrokeResult::class.java,
            JsonDecodeOptions(),
            state
        )
        // Suspends until the bitmap is rendered on the io context; a null bitmap skips both the
        // image work and the temp-file cleanup.
        val appRequest = CoroutineBuilders.withContext(ContextProvider.io, StrokeBitmapTask(diyEditor, null, 8)) as Bitmap?
        if (appRequest != null) {
            val rasterizedPath = diyEditor.stroke
            val requestContext = diyEditor.position
            val removedCutoutId = diyEditor.savedState
            CoroutineBuilders.launchCoroutineWithDefaults(
                ViewModelScopes.scopeOf(viewModel),
                ContextProvider.io,
                null,
                ImageWorkCoroutine(rasterizedPath, viewModel, requestContext, appRequest, removedCutoutId, null, 3),
                2
            )

            val websiteUrl = diyEditor.tempImagePath
            if (websiteUrl != null && websiteUrl.isNotBlank()) {
                val cachedFile = File(websiteUrl)
                // The temp file is deleted only when all three checks pass: the name prefix, the
                // png extension and a location under the stroke cache.
                if (cachedFile.name.startsWith("diy_stroke_") && FileNames.extension(cachedFile) == "png" &&
                    CacheFileHelper.isUnder(websiteUrl, "stroke")) {
                    CacheFileHelper.delete(websiteUrl)
                }
            }
        }

        val outputPath = diyEditor.outputPath
        // Applying needs the flag, a non-blank output path and a current bitmap in BitmapSlot;
        // without all three it is skipped silently.
        if (diyEditor.shouldApply && outputPath != null && outputPath.isNotBlank()) {
            val bookmarkProvider = BitmapSlot.current
            if (bookmarkProvider != null) {
                CoroutineBuilders.launchCoroutineWithDefaults(
                    ViewModelScopes.scopeOf(viewModel),
                    ContextProvider.io,
                    null,
                    ApplyCompletionBlock(viewModel, outputPath, bookmarkProvider, null, 17),
                    2
                )
            }
        }

        val chatMessage = source as ArgumentsBundle
        // Stores null under the result key once processing finishes; this step runs whether or not
        // a bitmap was produced.
        chatMessage.put(null, "diy_stroke_result")
    }

    /**
     * Follows the order of the source array. Each entry found in the set triggers one call, so an
     * entry repeated in the array is handled twice, and set items missing from the array are
     * ignored.
     */
    suspend fun invokeForContained(items: Set<*>) {
        val list = source as Array<TrackedKey>
        val predicate = host as suspend (TrackedKey) -> Any?
        for (item in list) {
            if (items.contains(item)) {
                predicate(item)
            }
        }
    }

}
