/*
 * Stores a case number and up to four captured values, and runs one of many unrelated callbacks
 * when invoked with one argument. A constructor fixes the case number and the four slots, and they
 * never change afterwards, so an instance always runs the same branch on the same values. invoke
 * casts each slot, and its argument, to the types its case expects. Depending on the case, it
 * updates state holders, registers observers or receivers and returns an object holding them,
 * launches coroutines, navigates, or places layout children. Otherwise it returns Unit.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.MainActivity
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting

import java.util.ArrayList
import java.util.UUID
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.lazy.LazyListState

class SwitchContinuation : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 24 each have their own branch, and any other
     * value, negatives included, runs the final else branch.
     */
    val caseId: Int
    /**
     * The meaning of each slot depends on caseId. invoke casts the slots without checking them
     * first, so a slot holding the wrong type makes the call throw.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    // Always runs case 17; the int argument is ignored.
    constructor(
        first: ArrayList<*>?,
        second: IntHolder,
        third: List<*>,
        unused: Int,
        fourth: ListLayoutState
    ) {
        // Case 17 expects an optional list of heights, a counter, the item list and the layout
        // state, in that slot order.
        this.caseId = 17
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * General constructor: the slots are stored in the order given, with the case number last.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        caseId: Int
    ) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // The function goes to the third slot, the following value to the second.
    constructor(
        first: Any?,
        third: Function1<*, *>?,
        second: Any?,
        fourth: Any?,
        caseId: Int
    ) {
        this.caseId = caseId
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val caseId = this.caseId
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first

        // Each branch casts its slots and p1 before doing any work, so a mismatch fails before any
        // state is touched.
        when (caseId) {
            0 -> {
                // Case 0 clamps a running animation's value with coerce and stops the run once the
                // value had to be corrected.
                val animated = first as AnimatedValue
                val target = second as AnimationStateHolder
                val onUpdate = third as Function1<Any?, Any?>?
                val clamped = fourth as BooleanBox
                val run = p1 as AnimationRun

                val state = animated.state
                // The run is synced into the animated value's state before the value is read, so
                // coerce sees the latest value.
                Utils.syncState(run, state)

                val valueState = run.valueState
                val coerced = animated.coerce(valueState.value)

                // A corrected value is written to both the internal state and the target holder.
                // onUpdate is called before cancel, so a listener still sees the clamped value
                // while the run is active. The flag then records that clamping happened.
                if (coerced != valueState.value) {
                    state.valueState.value = coerced
                    target.valueState.value = coerced

                    onUpdate?.invoke(animated)
                    run.cancel()
                    clamped.value = true
                } else {
                    onUpdate?.invoke(animated)
                }

                return Unit
            }

            1 -> {
                // Case 1 watches a content URI, including its descendant URIs, because the second
                // argument to registerContentObserver is true, and delivers callbacks on the main
                // looper.
                val changeState = first as StateHolder<Any?>
                val onChange = second as Function0<*>
                val context = third as Context
                val uri = fourth as Uri
                val scope = p1 as EffectScope

                val mainHandler = Handler(Looper.getMainLooper())
                val observer = ContentObserverAdapter(changeState, onChange, mainHandler)

                // A failed registration is swallowed, and a registration object is still returned
                // for the effect scope.
                runCatching {
                    context.contentResolver.registerContentObserver(uri, true, observer)
                }

                return ObserverRegistration(scope, context, observer, 10)
            }

            2 -> {
                // Case 2 tracks Wi-Fi through two channels: a broadcast receiver for the three
                // Wi-Fi actions, and a network callback limited to Wi-Fi transport.
                val wifiState = first as StateHolder<Any?>
                val wifiManager = second as WifiManager
                val connectivityManager = third as ConnectivityManager
                val context = fourth as Context
                val scope = p1 as EffectScope

                val wifiReceiver = WifiStateReceiver(wifiState, wifiManager, connectivityManager)
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                intentFilter.addAction("android.net.wifi.STATE_CHANGE")
                intentFilter.addAction("android.net.wifi.RSSI_CHANGED")

                val networkCallback = NetworkCallbackAdapter(wifiState, wifiManager, connectivityManager)
                val networkRequest = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()

                // Each registration is wrapped on its own, so if one throws, the other is still
                // attempted.
                runCatching {
                    AppUtils.registerReceiverCompat(context, wifiReceiver, intentFilter, null, 4)
                }
                runCatching {
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback,
                        Handler(Looper.getMainLooper()))
                }

                // The returned object holds the receiver, the manager and the callback together
                // with the scope and context.
                return ListenerRegistration(scope, context, wifiReceiver, connectivityManager, networkCallback)
            }

            3 -> {
                // Case 3 registers a receiver for whatever actions the caller passes. An empty
                // array leaves the filter with no actions.
                val changeState = first as StateHolder<Any?>
                val onReceive = second as Function0<*>
                val actions = third as Array<String>
                val context = fourth as Context
                val scope = p1 as EffectScope

                val localeReceiver = LocaleReceiver(changeState, onReceive)
                val intentFilter = IntentFilter()
                for (action in actions) {
                    intentFilter.addAction(action)
                }

                runCatching {
                    AppUtils.registerReceiverCompat(context, localeReceiver, intentFilter, null, 4)
                }

                return ObserverRegistration(scope, context, localeReceiver, 7)
            }

            // Case 4 starts a text input session only while the handler is active. Otherwise
            // nothing is registered, but a result object is still returned.
            4 -> {
                val inputHandler = first as TextInputHandler
                val serviceHolder = second as TextInputServiceHolder
                val editorValue = third as EditorValue
                val imeSettings = fourth as ImeSettings
                p1 as EffectScope

                if (inputHandler.isActive()) {
                    val valueCallback = inputHandler.valueCallback
                    val actionCallback = inputHandler.actionCallback
                    val layoutCallback = inputHandler.layoutCallback
                    // The holder is created empty because the callback needs it before the
                    // notifier exists. It is filled right after startInput, so later commands can
                    // reach the session.
                    val sessionHolder = BitmapHolder(0)
                    val commandCallback = EditCommandCallback(valueCallback, actionCallback,
                        sessionHolder, 14)

                    val service = serviceHolder.service
                    service.startInput(editorValue, imeSettings, commandCallback, layoutCallback)

                    // The same notifier is stored in the service holder, the callback's holder and
                    // the input handler, so all three refer to the current session.
                    val notifier = SnapshotNotifier(serviceHolder, service)
                    serviceHolder.currentSession.set(notifier)
                    sessionHolder.value = notifier
                    inputHandler.session = notifier
                }

                return NoOpResult(1)
            }

            5 -> {
                // Case 5 passes the drag offset, target and callback into a coroutine launched in
                // the given scope. The branch returns at once, without waiting for it.
                val scope = first as CoroutineScope
                val onDrag = third as Function1<Any?, Any?>
                val target = second as GestureTarget
                val pendingState = fourth as StateHolder<Any?>
                val offset = p1 as Offset

                FileUtils.launch(
                    scope,
                    null,
                    null,
                    SuspendFlow(onDrag, target, offset, pendingState, null),
                    3
                )

                return Unit
            }

            6 -> {
                // Case 6 maps a horizontal tap or drag position to a value within the range,
                // stores it in the transformer and reports the stored value.
                val loader = first as ResourceLoader
                val valueRange = second as ValueRange
                val onValueChange = third as Function1<Any?, Any?>
                val imageTransformer = fourth as ImageTransformer

                // Horizontal position (upper 32 bits of the packed offset) relative to the measured width.
                val fraction = Float.fromBits(((p1 as Offset).packed shr 32).toInt()) /
                    ((loader as SizedNode).measuredSize shr 32).toInt()

                val range = valueRange as ClosedValueRange
                val end = range.end
                val start = range.start
                // The interpolated result is clamped to [start, end], so a position outside the
                // node's width still yields a value inside the range.
                imageTransformer.setFloat(RangeUtils.clamp(Interpolation.mix(end, start, fraction, start), start, end))

                onValueChange.invoke(imageTransformer.getFloat())

                return Unit
            }

            7 -> {
                // Case 7 marks the export as running before the launch. The callback receives the
                // same running state and the request.
                val viewModel = first as ExportViewModel
                val context = second as Context
                val request = third as ExportRequest
                val runningState = fourth as StateHolder<Any?>
                p1 as TapEvent

                runningState.value = true
                val callback = CallbackAdapter(request, runningState, 1)
                // The export runs in the view model's scope on the I/O scheduler.
                val scope = ScopeUtils.scopeOf(viewModel)
                val defaultDispatcher = AppDispatchers.defaultDispatcher
                FileUtils.launch(
                    scope,
                    IoScheduler.instance,
                    null,
                    SuspendFlow(request, viewModel, context, callback, null, 19),
                    2
                )
                return Unit
            }

            8 -> {
                // Case 8 adds one header item, then one item per element of items. The item count
                // comes from items, not from selectedItems.
                val items = first as List<*>
                val settingsModel = second as ChargingSettingsModel
                val setting = third as ChargingSaveSetting
                val selectedItems = fourth as List<*>
                val listScope = p1 as ListScope

                val headerContent = ComposeLambdaWrapper2(2, settingsModel, setting)
                ListScope.addItem(listScope, null, ComposableBlock(headerContent, true, -244544517), 3)

                val size = items.size
                val itemContent = ListItemAdapter(items, selectedItems, setting, settingsModel, 2)
                ListScope.addItems(listScope, size, null, ComposableBlock(itemContent, true, -1235938990), 6)

                return Unit
            }

            9 -> {
                // Case 9 refuses a new sticker once the canvas holds maxStickers or more. For
                // example, with a maximum of 10 and 10 stickers, only the toast is shown.
                val config = first as DiyConfig
                val navigator = second as NavHostController
                val diyState = third as LazyListState
                val canvasState = fourth as StateHolder<Any?>
                val uri = p1 as Uri

                if ((canvasState.value as DiyCanvasState).stickers.size >= config.maxStickers) {
                    Utils.showToast(R.string.max_sticker)
                } else {
                    // Each accepted pick gets a fresh random UUID and is passed to the route as
                    // the string form of CutoutParams.
                    val entry = CutoutParams(uri.toString(), DiyElementType.DIY_STICKER,
                        diyState.id.toString(), UUID.randomUUID().toString())
                    NavHostController.navigate(navigator, "cutout_enter/" + entry, null, 6)
                }
                return Unit
            }

            10 -> {
                // Case 10 always hides the dialog and clears loading, even when no screen comes
                // back. It navigates only for a non-null result.
                val dialogState = first as StateHolder<Any?>
                val loadingState = second as StateHolder<Any?>
                val navigator = third as NavHostController
                val diyState = fourth as LazyListState
                val screen = p1 as DiyImageEditScreen?

                DiyScreenKt.setDialogShown(dialogState, false)
                loadingState.value = false
                if (screen != null) {
                    // The result is rebuilt with the current state's id and editable flag in place
                    // of whatever the result carried.
                    val route = DiyImageEditScreen(screen.source, screen.strokeWidth, screen.eraseMode,
                        screen.imagePath, screen.savedState, screen.maskPath, diyState.id, diyState.editable)
                    NavHostController.navigate(navigator, "diy_stroke/" + route, null, 6)
                }
                return Unit
            }

            11 -> {
                // Case 11 forwards the received string as the value for the named action, together
                // with the captured options and callback.
                val dispatcher = first as ActionDispatcher
                val actionName = second as String
                val options = third as ActionOptions
                val callback = fourth as ActionCallback
                val value = p1 as String

                dispatcher.perform(actionName, value, options, callback)
                return Unit
            }

            12 -> {
                // Case 12 does the same forwarding as case 11.
                val dispatcher = first as ActionDispatcher
                val actionName = second as String
                val options = third as ActionOptions
                val callback = fourth as ActionCallback
                val value = p1 as String

                dispatcher.perform(actionName, value, options, callback)
                return Unit
            }

            13 -> {
                // Case 13 records the selected index, then scrolls toward the position stored for
                // it in a launched coroutine.
                val positions = first as List<*>
                val scope = second as CoroutineScope
                val selectedIndex = third as IntStateHolder
                val listState = fourth as MutexWrapper
                val index = p1 as Int

                selectedIndex.setInt(index)

                // An index outside the list falls back to position 0. For example, with positions
                // [0, 120, 240], index 5 gives 0.
                val target = ((if (index >= 0 && index < positions.size) positions[index] else 0) as Number).toInt()

                FileUtils.launch(
                    scope,
                    null,
                    null,
                    DelayedInvokeContinuation(listState, target, null, 15),
                    3
                )
                return Unit
            }

            14 -> {
                // Case 14 listens for global layout passes on the view to update the visibility
                // state. The returned registration holds the view, the listener and the keyboard
                // and focus handles.
                val view = first as View
                val visibleState = second as StateHolder<Any?>
                val keyboard = third as KeyboardHandle
                val focus = fourth as FocusHandler
                p1 as EffectScope

                val listener = OnGlobalLayoutAdapter(view, visibleState, 1)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)

                return ListenerRegistration(view, listener, keyboard, focus)
            }

            15 -> {
                // Case 15 uses a null part as height zero and skips placing it.
                val top = first as DragState?
                val middle = second as DragState?
                val offset = (third as OffsetHolder).offset
                val bottom = fourth as DragState?
                val placement = p1 as LayoutPlacement

                // Stack the three parts vertically, shifted up by the current offset.
                if (top != null) {
                    // Positions use y = offset subtracted from the heights above. For example,
                    // with middle height 40, top height 30 and offset 10, middle goes to -10, top
                    // to 30 and bottom to 60.
                    LayoutPlacement.place(placement, top, 0, (middle?.height ?: 0) - offset.getInt())
                }
                if (middle != null) {
                    LayoutPlacement.place(placement, middle, 0, -offset.getInt())
                }
                if (bottom != null) {
                    LayoutPlacement.place(placement, bottom, 0,
                        (middle?.height ?: 0) + (top?.height ?: 0) - offset.getInt())
                }
                return Unit
            }

            16 -> {
                // Case 16 advances every running animation for one frame.
                val overrideState = first as StateHolder<Any?>
                val clock = second as TransitionClock
                val scaleHolder = third as FloatHolder
                val scope = fourth as CoroutineScope
                val frameTimeNanos = p1 as Long

                val playTimeState = overrideState.value as ReadableState<*>?
                val playTimeNanos = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = clock.startTimeNanos
                val animations = clock.animations

                // Restart the clock on the first frame or when the duration scale changes.
                if (startTimeNanos == Long.MIN_VALUE || scaleHolder.value != Utils.durationScale(scope.scopeContext())) {
                    // Long.MIN_VALUE marks a clock that has not started yet. Each animation is
                    // flagged so that it re-anchors its own start on this pass.
                    clock.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as RunningAnimation).needsReset = true
                    }
                    scaleHolder.value = Utils.durationScale(scope.scopeContext())
                }

                val durationScale = scaleHolder.value
                // A duration scale of zero skips the time maths entirely and keeps the reset flags
                // set.
                if (durationScale == 0.0f) {
                    // Animations are disabled: jump straight to the target values.
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val animation = content[index] as RunningAnimation
                        animation.valueState.value = animation.animation.targetValue
                        animation.needsReset = true
                    }
                } else {
                    // Elapsed time is stretched by the scale. For example, 1,000,000,000 ns of
                    // real time at scale 2 becomes 500,000,000 ns.
                    val scaledTimeNanos = ((playTimeNanos - clock.startTimeNanos) / durationScale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as RunningAnimation
                        var finished = animation.finished
                        if (!finished) {
                            animation.transition.refreshState.value = false
                            if (animation.needsReset) {
                                animation.needsReset = false
                                // Anchoring at the current scaled time makes a reset animation
                                // start from elapsed zero.
                                animation.playStartNanos = scaledTimeNanos
                            }
                            val elapsedNanos = scaledTimeNanos - animation.playStartNanos
                            animation.valueState.value = animation.animation.valueAt(elapsedNanos)
                            finished = animation.animation.isFinishedAt(elapsedNanos)
                            animation.finished = finished
                        }
                        // Finished animations are not sampled again, but still count towards the
                        // completion check.
                        if (!finished) {
                            allFinished = false
                        }
                    }
                    // The clock stops running once every animation is finished. An empty list also
                    // counts as finished.
                    clock.runningState.value = !allFinished
                }
                return Unit
            }

            17 -> {
                // Case 17 sums the main-axis extent of every laid-out line and records the total.
                val heights = first as MutableList<Int>?
                val counter = second as IntHolder
                val items = third as List<*>
                val layoutState = fourth as ListLayoutState
                val result = p1 as LineLayoutResult

                // A result with no lines adds a total of 0.
                val lineCount = result.lines?.count() ?: 0
                var total = 0
                for (index in 0 until lineCount) {
                    val lines = result.lines
                    var packedSize = 0L
                    // The packed size holds width in the upper and height in the lower 32 bits.
                    val extent = if (layoutState.orientation == LayoutOrientation.Vertical) {
                        if (lines != null) {
                            packedSize = lines.sizeAt(index)
                        }
                        packedSize and 0xffffffffL
                    } else {
                        if (lines != null) {
                            packedSize = lines.sizeAt(index)
                        }
                        packedSize shr 32
                    }
                    total += extent.toInt()
                }
                // With a null heights list, nothing is recorded, but the counter still advances.
                heights?.add(total)
                // The counter advances only until it equals the item count, then stays there.
                if (counter.value != items.size) {
                    counter.value++
                }
                return Unit
            }

            18 -> {
                // Case 18 builds a new connection from the config, bounds and layout, marks it
                // attached and installs it on the controller. The returned object holds the
                // controller.
                val controller = first as ScrollController
                val config = second as ScrollConfig
                val bounds = third as ViewportBounds
                val layout = fourth as ScrollLayout
                p1 as EffectScope

                val connection = HashValue()
                connection.config = config
                connection.bounds = bounds
                connection.layout = layout
                connection.attached = true
                controller.connection = connection

                return DetachAction(10, controller)
            }

            19 -> {
                // Case 19 feeds each frame's animated value into scrolling as the difference from
                // what has already been consumed.
                val consumed = first as FloatHolder
                val dragger = second as ScrollableDragger
                val animator = third as ScrollAnimator
                val stopCheck = fourth as ScrollStopCheck
                val run = p1 as AnimationRun

                // For example, an animated value of 50 with 30 consumed gives a delta of 20.
                val delta = (run.valueState.value as Number).toFloat() - consumed.value
                if (!ListItemBuilder.isNearZero(delta)) {
                    // If dispatchScroll returns less than the delta, say 5 of 20, the run is
                    // cancelled and consumed stays at 30. A full 20 advances consumed to 50.
                    if (!ListItemBuilder.isNearZero(delta - dragger.dispatchScroll(animator, delta))) {
                        run.cancel()
                        return Unit
                    }
                    consumed.value += delta
                }

                // The stop check sees the updated total and can end the run early.
                if (stopCheck.invoke(consumed.value) as Boolean) {
                    run.cancel()
                }
                return Unit
            }

            20 -> {
                // Case 20 imports a picked document for the widget editor. A null URI does
                // nothing.
                val context = first as Context
                val scope = second as CoroutineScope
                val navigator = third as NavHostController
                val viewModel = fourth as WidgetEditorViewModel

                val uri = p1 as Uri?
                if (uri != null) {
                    // The read grant is persisted before the launch, so the URI stays usable
                    // beyond this call.
                    context.contentResolver.takePersistableUriPermission(uri, 1)

                    FileUtils.launch(
                        scope,
                        null,
                        null,
                        SuspendFlow2(navigator, uri, viewModel, null, 28),
                        3
                    )
                }
                return Unit
            }

            21 -> {
                // Case 21 hands the listener to the activity's screen tracker, and refreshes it,
                // only when the entry is the current navigation entry.
                val entry = first as NavEntry?
                val navigator = second as NavHostController
                val activity = third as MainActivity
                val screenListener = fourth as ScreenListener
                p1 as EffectScope

                if (entry != null && navigator.currentEntry() == entry) {
                    val tracker = activity.screenTracker.value as ScreenTracker
                    tracker.listener = screenListener
                    tracker.refresh()
                }

                // The lifecycle observer is added whenever the entry is non-null, current or not.
                // The returned registration holds the entry and the observer.
                val observer = EntryObserver(navigator, entry, activity, screenListener, 1)
                if (entry != null) {
                    entry.lifecycle?.addObserver(observer)
                }
                return ObserverRegistration(23, entry, observer)
            }

            22 -> {
                // Case 22 applies a slider value, sends it as a control event, and then reads back
                // the actual stream volume.
                val controlContext = first as ControlContext
                val audioManager = second as AudioManager
                val volumeFraction = third as ImageTransformer
                val volumeLevel = fourth as IntStateHolder

                val newValue = p1 as Float
                volumeFraction.setFloat(newValue)
                controlContext.send(ControlEvent(newValue))
                // The volume is read after the event has been sent.
                volumeLevel.setInt(audioManager.getStreamVolume(3))

                return Unit
            }

            23 -> {
                // Case 23 lists the registry's fonts under a header. Items are keyed through the
                // font list, and each item gets the selection, callback, scope and list state.
                val selected = first as String
                val onSelect = third as Function1<Any?, Any?>
                val scope = second as CoroutineScope
                val listState = fourth as MutexWrapper
                val listScope = p1 as ListScope

                val headerContent = ComposeLambdaWrapper2(19, selected, onSelect)
                ListScope.addItem(listScope, null, ComposableBlock(headerContent, true, -951638831), 3)

                val fonts = CommonFontRegistry.fonts
                val size = fonts.size
                val itemContent = ItemKeyCallback(fonts, selected, onSelect, scope, listState, 2)
                listScope.itemsKeyed(
                    size,
                    null,
                    ItemKeyFunction(26, fonts),
                    ComposableBlock(itemContent, true, 2039820996)
                )

                return Unit
            }

            24 -> {
                // Case 24 passes the editor's current text to the action, together with a callback
                // built from the focus and keyboard handles.
                val onAction = first as Function2<Any?, Any?, Any?>
                val editorState = second as StateHolder<Any?>
                val focus = third as FocusHandler
                val keyboard = fourth as KeyboardHandle
                p1 as LayoutEvent

                onAction.invoke((editorState.value as EditorValue).content.text, InputActionCallback(21, focus, keyboard))
                return Unit
            }

            else -> {
                // The else branch imports a background image from a picked URI. A null URI does
                // nothing.
                val context = first as Context
                val editor = second as BackgroundEditor
                val scope = third as CoroutineScope
                val navigator = fourth as NavHostController

                val uri = p1 as Uri?
                if (uri != null) {
                    context.contentResolver.takePersistableUriPermission(uri, 1)
                    // The source type is set to image before the import starts.
                    editor.sourceType = SourceType.IMAGE
                    FileUtils.launch(
                        scope,
                        null,
                        null,
                        ImageImportTask(navigator, uri, editor, null, 9),
                        3
                    )
                }
                return Unit
            }
        }
    }
}
