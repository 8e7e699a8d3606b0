/*
 * Runs one of many coroutine bodies inside a single SuspendLambda. The field taskIndex chooses the
 * body, and label records where that body will resume. invoke builds a fresh copy through create
 * and starts it at once with invokeSuspend. Each body sets label before a suspending call, returns
 * COROUTINE_SUSPENDED when that call suspends, and reads the outcome from the result on the next
 * entry. firstArg and secondArg carry the inputs, and some bodies overwrite them to keep values
 * that must survive a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.dalsaren.worldroid.control.entity.ControlModel
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class WidgetWorkContinuation : SuspendLambda,
    Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    /**
     * Resume point inside the chosen body. It is 0 on first entry and is set to the next step
     * number just before each suspending call, so the following invokeSuspend jumps to the
     * matching branch. A value the body has no branch for throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * Chooses the body that invokeSuspend runs and that create reproduces. It is fixed at
     * construction, and the arity-only constructor sets it to 6.
     */
    val taskIndex: Int
    /**
     * First input slot. Several bodies replace it after they start so that a value is still
     * reachable after resuming: index 7 swaps the request for the holder, index 6 stores the
     * parsed user info, and index 15 parks the model here.
     */
    var firstArg: Any? = null
    /**
     * Second input slot. Index 6 receives the create value here and clears it before its second
     * suspension.
     */
    var secondArg: Any? = null

    /**
     * Used by create for the indices whose two inputs are both copied from the instance it is
     * called on. Arity 2 matches the two parameters of invoke.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        taskIndex: Int,
    ) : super(2, completion) {
        this.taskIndex = taskIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves firstArg null; create then fills it from its value argument for the indices that need
     * it.
     */
    constructor(
        secondArg: Any?,
        completion: Continuation<Any?>?,
        taskIndex: Int,
    ) : super(2, completion) {
        this.taskIndex = taskIndex
        this.secondArg = secondArg
    }

    /**
     * create uses this constructor for index 6, with both slots null until create stores its value
     * in secondArg.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.taskIndex = 6
    }

    /**
     * Always returns a new instance with label 0 and the same taskIndex, so every run starts a
     * clean state machine. For indices 4, 5, 7, 8, 12, 13 and 16, the value argument becomes
     * firstArg and secondArg is carried over. Index 6 puts the value in secondArg, and index 15
     * keeps only secondArg. All other indices copy both slots and ignore the value. Any index
     * outside 0 to 28 is rebuilt as 29.
     */
    public override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        return when (taskIndex) {
            0 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 0)

            1 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 1)

            2 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 2)

            3 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 3)

            4 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 4).also { it.firstArg = value }

            5 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 5).also { it.firstArg = value }

            6 -> WidgetWorkContinuation(2, completion as Continuation<Any?>).also { it.secondArg = value }

            7 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 7).also { it.firstArg = value }

            8 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 8).also { it.firstArg = value }

            9 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 9)

            10 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 10)

            11 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 11)

            12 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 12).also { it.firstArg = value }

            13 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 13).also { it.firstArg = value }

            14 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 14)

            15 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 15)

            16 -> WidgetWorkContinuation(this.secondArg, completion as Continuation<Any?>, 16).also { it.firstArg = value }

            17 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 17)

            18 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 18)

            19 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 19)

            20 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 20)

            21 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 21)

            22 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 22)

            23 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 23)

            24 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 24)

            25 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 25)

            26 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 26)

            27 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 27)

            28 -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 28)

            else -> WidgetWorkContinuation(this.firstArg, this.secondArg, completion as Continuation<Any?>, 29)
        } as Continuation<kotlin.Unit>
    }

    /**
     * Entry point used when the lambda is called with (value, completion). It works on a fresh
     * copy from create, so this instance's own label and slots stay unchanged. p2 must be a
     * Continuation, or the cast throws ClassCastException.
     */
    public override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
        val continuation = create(p1, p2 as Continuation<*>) as WidgetWorkContinuation
        return when (taskIndex) {
            // These tasks always report a suspension to the caller
            4, 16 -> {
                // The body's return value is dropped here, and the caller receives
                // COROUTINE_SUSPENDED instead.
                continuation.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }

            else -> continuation.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on taskIndex. On a resume, getOrThrow rethrows a failed result inside the body,
     * so errors from the awaited call surface at the step that awaited it.
     */
    public override fun invokeSuspend(`$result`: Result<kotlin.Any?>): kotlin.Any? {
        when (taskIndex) {
            // Emits secondArg once to the Collector held in firstArg. If emit suspends, the resume
            // at label 1 only rethrows a failure and then returns Unit.
            0 -> {
                when (label) {
                    0 -> {
                        label = 1
                        if ((this.firstArg as Collector).emit(this.secondArg, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Behaves exactly like index 0: a single emit of secondArg to the Collector in
            // firstArg.
            1 -> {
                when (label) {
                    0 -> {
                        label = 1
                        if ((this.firstArg as Collector).emit(this.secondArg, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Handles a widget action broadcast. It unpacks the parameters bundle into a fresh
            // parameter map, adds the checked flag when present, loads the callback class named in
            // the intent, and calls its perform with the widget id. Every missing-argument check
            // throws inside the try and is only logged, so a malformed intent ends the body with
            // Unit. Only CancellationException is rethrown, which keeps cancellation working.
            2 -> {
                when (label) {
                    0 -> {
                        label = 1
                        // These casts sit outside the try. A wrong type in either slot therefore
                        // throws ClassCastException to the caller instead of being logged.
                        val context = this.secondArg as Context
                        val intent = this.firstArg as Intent
                        try {
                            // Retrieve intent parameters
                            val parameters =
                                intent.extras
                                    ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                            // Keys in this nested bundle become the action parameters. The outer
                            // extras supply the checked flag, the callback class and the widget
                            // id, which are read further down.
                            val parametersBundle =
                                parameters.getBundle("ActionCallbackBroadcastReceiver:parameters")
                                    ?: throw IllegalArgumentException(
                                        "The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters",
                                    )

                            // Copy action parameters
                            val newParametersPreferences: MutableParameters = UnitReturnerHolder.newParameters()
                            val newParameters = newParametersPreferences.map
                            // A null entry removes the key rather than storing null. For example,
                            // entries a=1 and b=null leave a map containing only a, and clear any
                            // earlier value of b.
                            for (key in parametersBundle.keySet()) {
                                val actionParameterKey = ViewStateKey(key)
                                val value = parametersBundle.get(key)
                                val oldValue = newParameters[actionParameterKey]
                                if (value == null) {
                                    // Remove the key's value
                                    newParameters.remove(actionParameterKey)
                                } else {
                                    // Add the key's value
                                    newParameters[actionParameterKey] = value
                                }
                            }

                            // Check for a checked state
                            if (parameters.containsKey("android.widget.extra.CHECKED")) {
                                // Written after the copy loop, so this value takes precedence over
                                // a copied parameter with the same key.
                                val checkedKey = ParameterKeys.checkedKey
                                val checkedValue = parameters.getBoolean("android.widget.extra.CHECKED")
                                val oldValue = newParameters[checkedKey]
                                newParameters[checkedKey] = checkedValue
                            }

                            // Retrieve callback class
                            val callbackClassName =
                                parameters.getString("ActionCallbackBroadcastReceiver:callbackClass")
                                    ?: throw IllegalArgumentException(
                                        "The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass",
                                    )

                            // Retrieve widget id
                            if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                                throw IllegalArgumentException(
                                    "To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId",
                                )
                            }
                            // Bundle.getInt returns 0 for an absent key, which is why presence is
                            // checked first.
                            val widgetId = parameters.getInt("ActionCallbackBroadcastReceiver:appWidgetId")

                            // Create action
                            val glanceId = ClearCacheRequest(widgetId)
                            // An unknown class name throws here, and the catch-all logs it.
                            val callbackClass = Class.forName(callbackClassName)

                            // Gets callback instance
                            check(ContextTask::class.java.isAssignableFrom(callbackClass)) {
                                "Provided class must implement ActionCallback."
                            }
                            // Needs a no-argument constructor that newInstance can call. Otherwise
                            // reflection throws and the catch-all below logs it.
                            val callback =
                                callbackClass
                                    .getDeclaredConstructor()
                                    .newInstance()
                            val actionCallback = callback as ContextTask
                            // The callback receives this continuation. When perform suspends, its
                            // outcome arrives later at label 1, where failures are logged the same
                            // way.
                            if (actionCallback.perform(
                                    context,
                                    glanceId,
                                    newParametersPreferences,
                                    this,
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (throwable: Throwable) {
                            // Failures of the callback are logged
                            Log.e("WidgetWorkContinuation", "Error in widget action callback", throwable)
                        }
                    }

                    // Resume after perform suspended. A failed result rethrows from getOrThrow and
                    // is logged, except cancellation, which propagates.
                    1 -> {
                        try {
                            `$result`.getOrThrow()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (throwable: Throwable) {
                            // Failures of the callback are logged
                            Log.e("WidgetWorkContinuation", "Error in widget action callback", throwable)
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Waits for one frame from the frame clock found in the coroutine context. Then, if
            // the Owner in firstArg exposes a state flow, it collects that flow into a
            // UiEventHandler built from secondArg. A null flow ends the body with Unit after the
            // first frame.
            3 -> {
                when (label) {
                    0 -> {
                        val frameAction = ErrorWrapper(3)
                        label = 1
                        if (ResultCompanion
                                .frameClock(context)
                                .awaitFrame(FrameCallbackAdapter(frameAction, 2), this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    // Label 2 is only set just before collection starts, so reaching it means
                    // collection returned. Both a failure and any value end in an exception here.
                    2 -> throw ResultHolder.nothingError(`$result`.getOrThrow())
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val flow = (this.firstArg as Owner).stateFlow()
                    ?: return Unit
                label = 2
                ObservableState.collectInto(flow as ObservableState, UiEventHandler(0, this.secondArg), this)
                // Returned without checking the collectInto result. The body therefore always
                // reports suspension at this point and expects a later resume at label 2.
                return COROUTINE_SUSPENDED
            }

            // Starts the platform input service of the InputSessionOwner in secondArg and
            // publishes a new ActiveSession as the current one. It then waits on a cancellable
            // waiter whose cancellation runs CancelAction with firstArg and the session. A normal
            // resume of the wait leads to Unreachable.fail().
            4 -> {
                when (label) {
                    0 -> {
                        val session = this.secondArg as InputSessionOwner
                        label = 1
                        // intercepted(this) wraps this continuation, so the waiter resumes it
                        // through the dispatcher of the current context.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val service = session.inputService
                        val platform = service.platform
                        // The platform is started before the session is stored in currentSession.
                        // A reader of currentSession therefore never sees a session whose platform
                        // has not been started.
                        platform.start()
                        val activeSession = ActiveSession(service, platform)
                        service.currentSession.set(activeSession)
                        waiter.invokeOnCancellation(CancelAction(1, this.firstArg, session))
                        if (waiter.getResult() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unreachable.fail()
                return null
            }

            // Runs once per frame while the CoroutineScope in firstArg is active. After each frame
            // it compares the anchor view's screen position with the one last stored in the
            // AnchoredWindow from secondArg, and calls updatePosition when either coordinate
            // changed. It returns Unit once the scope is inactive, and null through
            // ContextChecks.fail() if the context holds guardKey.
            5 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        scope = this.firstArg as CoroutineScope
                        // A scope that is already inactive on entry returns before any frame is
                        // awaited.
                        if (!ScopeCheck.isActive(scope)) return Unit
                        label = 1
                        // A context carrying guardKey stops the body before it waits for a frame.
                        // The same check is repeated before every later frame.
                        if (context.get(ContextKeys.guardKey) != null) {
                            ContextChecks.fail()
                            return null
                        }
                        if (ResultCompanion
                                .frameClock(context)
                                .awaitFrame(ObjectsHolder.frameCallback, this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        // The scope is read again from firstArg because local values are not kept
                        // across the suspension.
                        scope = this.firstArg as CoroutineScope
                        `$result`.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Checks every frame whether the anchor moved on screen
                while (true) {
                    val ch = this.secondArg as AnchoredWindow
                    // lastLocation is the same array that getLocationOnScreen fills, so the old
                    // coordinates are copied out first. For example, old (10, 40) and new (10, 52)
                    // differ in y and trigger updatePosition.
                    val rawLoc = ch.lastLocation
                    // A detached window skips the comparison, but the loop still waits for the
                    // next frame.
                    if (ch.isAttachedToWindow) {
                        val locX = rawLoc[0]
                        val locY = rawLoc[1]
                        ch.anchorView.getLocationOnScreen(rawLoc)
                        if (locX != rawLoc[0] || locY != rawLoc[1]) {
                            ch.updatePosition()
                        }
                    }
                    if (!ScopeCheck.isActive(scope)) return Unit
                    // label stays 1 for every iteration because each frame wait resumes into this
                    // same loop.
                    label = 1
                    if (context.get(ContextKeys.guardKey) != null) {
                        ContextChecks.fail()
                        return null
                    }
                    if (ResultCompanion
                            .frameClock(context)
                            .awaitFrame(ObjectsHolder.frameCallback, this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            // Reads the stored user info JSON from the user store and parses it into AFUserInfo.
            // It then loads the media source and publishes both to AttributionRepository,
            // AnalyticsConfig and UserTypeHolder. Missing or empty JSON ends the body early with
            // nothing published.
            6 -> {
                val info: AFUserInfo
                val source: Any?
                if (label == 2) {
                    info = this.firstArg as AFUserInfo
                    source = `$result`.getOrThrow()
                } else {
                    val prefs: Any?
                    when (label) {
                        0 -> {
                            val data = EoHolder
                                .userStore(AppContextHolder.get())
                                .getData()
                            label = 1
                            // Takes only the first value of the store's data flow. A null result
                            // behaves like a missing key and leads to the early return below.
                            prefs = FlowUtils.firstOrNull(data, this)
                            if (prefs === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }

                        1 -> prefs = `$result`.getOrThrow()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val json = (prefs as Prefs?)?.get(EoHolder.afUserInfoKey) as String?
                    if (json.isNullOrEmpty()) return Unit
                    // A parse failure is printed and replaced by a default AFUserInfo. Malformed
                    // JSON therefore still publishes state, built from default fields.
                    info = runCatching {
                        JsonParser().fromJson(json, TypeToken.get(AFUserInfo::class.java)) as AFUserInfo
                    }.getOrElse { e ->
                        e.printStackTrace()
                        AFUserInfo()
                    }
                    // secondArg is cleared and info is parked in firstArg before the suspending
                    // loadSource call, so the resume at label 2 can recover info.
                    this.secondArg = null
                    this.firstArg = info
                    label = 2
                    source = AttributionRepository.instance.loadSource(this)
                    if (source === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null source is treated as empty. It then matches no marker, so fromWebsite
                // becomes false and mediaSource is stored as empty.
                val mediaSource = (source as String?) ?: ""
                // Locale.ROOT keeps the match independent of the device language. Example:
                // "DalsarenWebsite_ads" becomes "widgifywebsite_ads", which matches.
                val lowerSource = mediaSource.lowercase(Locale.ROOT)
                // Substring match, so text before or after the marker still sets the flag.
                AttributionRepository.fromWebsite.updateState(null, lowerSource.contains("widgifywebsite"))
                // The pair pairs a true flag with the parsed or default info. It is published
                // after the website flag and before the analytics and user-type fields.
                AttributionRepository.userInfoState.updateState(null, Pair(true, info))
                AnalyticsConfig.mediaSource = mediaSource
                UserTypeHolder.userType = info.afUserType
                return Unit
            }

            // Rebuilds the image request from firstArg for the ImageStateHolder in secondArg. It
            // fills in the target, size resolver, scale and precision that the request left
            // undefined, then executes it with the holder's loader. Success maps to LoadedState
            // and error to FailedState, each with a painter made from the result drawable.
            7 -> {
                val holder: ImageStateHolder
                val loadResult: Any?
                when (label) {
                    0 -> {
                        holder = this.secondArg as ImageStateHolder
                        val imageRequest = this.firstArg as LoadRequest
                        val imageLoader = holder.imageLoader.getValue() as ImageResultCompatible
                        val builder = LoadRequest.newBuilder(imageRequest)
                        // The cached lifecycle, size resolver and scale are reset after the target
                        // changes. They are reset again after a size resolver is set, so the built
                        // request carries no values cached for the original request.
                        builder.target = TargetAdapter(3, holder)
                        builder.cachedLifecycle = null
                        builder.cachedSizeResolver = null
                        builder.cachedScale = null
                        val requestContext = imageRequest.defined
                        if (requestContext.sizeResolver == null) {
                            builder.sizeResolver = FallbackHandler(2, holder)
                            builder.cachedLifecycle = null
                            builder.cachedSizeResolver = null
                            builder.cachedScale = null
                        }
                        // Applies only when the request left scale unset. ScaleHelper.fit and
                        // fitInside map to FIT, and any other content scale maps to FILL.
                        if (requestContext.scale == null) {
                            val contentScale = holder.contentScale
                            builder.scale =
                                if (contentScale != ScaleHelper.fit && contentScale != ScaleHelper.fitInside) {
                                    ScaleType.FILL
                                } else {
                                    ScaleType.FIT
                                }
                        }
                        // Any precision other than EXACT is set to INEXACT; an explicit EXACT is
                        // kept.
                        if (requestContext.precision != ExactMode.EXACT) {
                            builder.precision = ExactMode.INEXACT
                        }
                        val newImageRequest = builder.build()
                        // firstArg switches from the request to the holder so the resume at label
                        // 1 can still reach the holder.
                        this.firstArg = holder
                        label = 1
                        loadResult = imageLoader.execute(newImageRequest, this)
                        if (loadResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        holder = this.firstArg as ImageStateHolder
                        loadResult = `$result`.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                if (loadResult is LoadSuccess) {
                    val data = holder.toPainter(loadResult.drawable)
                    return LoadedState(data, loadResult)
                }
                // A result that is neither LoadSuccess nor LoadError takes the no-match path and
                // returns null.
                if (loadResult !is LoadError) {
                    WhenErrors.noMatch()
                    return null
                }
                // The error drawable is optional. A null drawable gives FailedState with null
                // painter data.
                val data = loadResult.drawable?.let {
                    holder.toPainter(it)
                }
                return FailedState(data, loadResult)
            }

            // Registers a TrackerListener on the watcher's constraint tracker for the producer
            // channel in firstArg, and sends the current constraint state right away. It then
            // hands UnregisterAction, built with the watcher and the listener, to awaitClose for
            // the channel, pairing the registration with its removal.
            8 -> {
                when (label) {
                    0 -> {
                        val collector = this.firstArg as ProducerChannel
                        val watcher = this.secondArg as ConstraintWatcher
                        val observer = TrackerListener(watcher, collector)
                        val holder = watcher.tracker
                        // Inside the tracker lock, only a listener that was newly added causes any
                        // work. Only the step from zero to one listener reads the state and
                        // registers the broadcast receiver.
                        synchronized(holder.lock) {
                            if (holder.listeners.add(observer)) {
                                if (holder.listeners.size == 1) {
                                    holder.currentState = holder.readState()
                                    LegacyScrollHelper.instance()
                                    Objects.toString(holder.currentState)
                                    LegacyScrollHelper.instance()
                                    holder.appContext.registerReceiver(holder.receiver, holder.intentFilter())
                                }
                                // When isConstrained is true the value is ConstraintsNotMet with
                                // the watcher's reason; otherwise it is the shared ConstraintsMet
                                // instance.
                                val newValue: ConstraintState = if (watcher.isConstrained(holder.currentState)) {
                                    ConstraintsNotMet(watcher.reason())
                                } else {
                                    ConstraintsMet.instance
                                }
                                // Sent while the lock is still held, so the first value reflects
                                // the state read under that lock.
                                collector.trySend(newValue)
                            }
                        }

                        label = 1
                        if (ResultCompanion.awaitClose(
                                collector,
                                UnregisterAction(4, this.secondArg, observer),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // If the InteractionState in firstArg is active, acquires the MutationLock in
            // secondArg with PreventUserInput priority. An inactive interaction skips the acquire
            // but still runs the release check below.
            9 -> {
                val state1 = this.firstArg as InteractionState
                val state2 = this.secondArg as MutationLock
                when (label) {
                    0 -> {
                        if (state1.isActive()) {
                            label = 1
                            if (state2.acquire(
                                    MutationPriority.PreventUserInput,
                                    this,
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Checked after the possible suspension because the interaction may have ended
                // while this body waited for the lock. In that case the held lock is released at
                // once.
                if (state2.isHeld() && !state1.isActive()) {
                    state2.release()
                }
                return Unit
            }

            // Collects the flow in firstArg into a ForwardingCollector built around secondArg, and
            // returns Unit when collection ends.
            10 -> {
                when (label) {
                    0 -> {
                        label = 1
                        if (FlowOps.collect(
                                this.firstArg,
                                ForwardingCollector(4, this.secondArg),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects firstArg directly into secondArg, which serves as the collector itself.
            11 -> {
                when (label) {
                    0 -> {
                        label = 1
                        if (FlowOps.collect(
                                this.firstArg,
                                this.secondArg,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Here the source is secondArg and the target is firstArg, the value given to create.
            12 -> {
                when (label) {
                    0 -> {
                        label = 1
                        if ((this.secondArg as ChannelFlowSource).collectTo(
                                this.firstArg,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Same shape as index 12 for a SharedSource; the target is again the create value held
            // in firstArg.
            13 -> {
                when (label) {
                    0 -> {
                        label = 1
                        if ((this.secondArg as SharedSource).collectTo(
                                this.firstArg,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects the DataFlow in firstArg into secondArg and returns Unit when collection
            // ends.
            14 -> {
                when (label) {
                    0 -> {
                        label = 1
                        if ((this.firstArg as DataFlow).collect(
                                this.secondArg,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Fetches the resource list for the ResourcePreviewModel in secondArg, replaces the
            // model's list, resets each position's load state to INIT and refreshes. It then
            // prepares the first resource. If that resource is already downloaded, its data.json
            // path is loaded at position 0; otherwise a download starts with a DownloadCallback
            // for the model.
            15 -> {
                val model: ResourcePreviewModel
                val fetched: Any?
                when (label) {
                    0 -> {
                        model = this.secondArg as ResourcePreviewModel
                        // The model is parked in firstArg so the resume at label 1 still has it.
                        this.firstArg = model
                        label = 1
                        fetched = ResourceRepository.instance.fetchResources(this)
                        if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        model = this.firstArg as ResourcePreviewModel
                        fetched = `$result`.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resources =
                    fetched as List<GeniusResp.GeniusRespItem.BasicModule.Resource>
                model.resourceList.update(resources)
                // Cleared before refilling, so states for positions beyond a shorter new list do
                // not linger. For example, five old items and three new ones leave only keys 0 to
                // 2.
                model.loadStates.clear()
                for (index in resources.indices) {
                    model.loadStates.put(index, LoadState.INIT)
                }
                model.refresh()

                // Only the first resource is prepared here. An empty list stops after the refresh.
                if (resources.isNotEmpty()) {
                    val resource = resources[0]
                    val resourceId = resource.id
                    val resourceUrl = resource.url
                    if (DownloadCache.instance.isDownloaded(
                            resourceId,
                            resourceUrl,
                        )
                    ) {
                        // 已下载 拼接file
                        var jsonPath: String? = null
                        val filePath: Uri? =
                            DownloadCache.instance.localUri(
                                resourceId,
                                resourceUrl,
                            )
                        // jsonPath stays null when the cached Uri or its path is null, and
                        // loadJson is still called with that null.
                        if (filePath != null) {
                            val path = filePath.path
                            if (path != null) {
                                // For example, a path /cache/res with a slash separator yields
                                // /cache/res/data.json.
                                jsonPath = StringBuilder(path).append(File.separator).toString() + "data.json"
                            }
                        }
                        model.loadJson(
                            0,
                            jsonPath,
                        )
                    } else {
                        // 未下载
                        DownloadCache.instance.download(
                            resourceId,
                            resourceUrl,
                            DownloadCallback(6, model),
                        )
                    }
                }
                return Unit
            }

            // Reads the dismissed flag from the settings store and sets the first field of the
            // preview UI state from it. It then runs a settings edit and collects the event bus
            // into a UiEventHandler for the model. If that collection ever returns,
            // Unreachable.fail() is reached.
            16 -> {
                val model = this.secondArg as ResourcePreviewModel
                val uiState = model.uiState
                when (label) {
                    // Labels 0 and 1 share one block. Label 0 starts the store read, label 1
                    // resumes with its result, and both continue to the UI update.
                    0, 1 -> {
                        val prefs: Any?
                        if (label == 0) {
                            val data = EoHolder
                                .settingsStore(AppContextHolder.get())
                                .getData()
                            label = 1
                            prefs = FlowUtils.firstOrNull(data, this)
                            if (prefs === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            prefs = `$result`.getOrThrow()
                        }
                        // A stored true gives false, a stored false gives true, and a missing
                        // value gives true.
                        val dismissed = (prefs as Prefs?)?.get(EoHolder.dismissedKey) as Boolean?
                        if (dismissed != null) {
                            uiState.updateState(
                                null,
                                PreviewUiState.copyOf(uiState.getValue() as PreviewUiState, !dismissed, false, false, false, false, null, 62),
                            )
                        } else {
                            uiState.updateState(
                                null,
                                PreviewUiState.copyOf(uiState.getValue() as PreviewUiState, true, false, false, false, false, null, 62),
                            )
                        }
                        val store = EoHolder.settingsStore(AppContextHolder.get())
                        val editAction = PrefsEditAction(2, null, 4)
                        // firstArg is cleared before the edit, so it holds nothing across the
                        // suspension.
                        this.firstArg = null
                        label = 2
                        // Once the edit completes, whether directly or through the resume at label
                        // 2, control falls through to the event collection below.
                        if (PrefsStoreOps.edit(store, editAction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    2 -> `$result`.getOrThrow()

                    3 -> {
                        `$result`.getOrThrow()
                        Unreachable.fail()
                        return null
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val events = EventBus.events
                this.firstArg = null
                // Label 3 marks the event collection; resuming there means that collection ended.
                label = 3
                if (events.flow.collect(UiEventHandler(2, model), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unreachable.fail()
                return null
            }

            // When the list held in the state from secondArg is non-empty, scrolls the
            // ListScroller in firstArg to its last index. An empty list returns Unit at once.
            17 -> {
                val items = this.secondArg as MutableState
                when (label) {
                    0 -> {
                        if ((items.getValue() as List<*>).isNotEmpty()) {
                            label = 1
                            // The index is taken from the state's value at the time of the call.
                            // For example, a list of four items scrolls to index 3.
                            if (ListScroller.scrollTo(
                                    this.firstArg as ListScroller,
                                    ListUtils2.lastIndex(items.getValue() as List<*>),
                                    this,
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Shows the text from secondArg in the holder's toast state for 1000 ms, then hides it
            // by setting (false, "").
            18 -> {
                val toast = (this.firstArg as MessageHolder).toast
                when (label) {
                    0 -> {
                        toast.updateState(
                            null,
                            Pair(true, this.secondArg as String),
                        )
                        // The step after the delay is numbered 2, so branch 2 handles the resume.
                        label = 2
                        if (DelayUtils.delay(
                                1000L,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    2 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs whether the delay returned directly or resumed, clearing the text along
                // with the flag.
                toast.updateState(
                    null,
                    Pair(false, ""),
                )
                return Unit
            }

            // Observes the list state from firstArg through a snapshot flow and collects each
            // value into a UiEffectCollector holding the same state and secondArg. Returns Unit
            // when collection ends.
            19 -> {
                val defaultListState = this.firstArg
                when (label) {
                    0 -> {
                        val flow = SnapshotFlows.observe(ListStateReader(defaultListState, 0))
                        val collector = UiEffectCollector(
                            0,
                            defaultListState,
                            this.secondArg,
                        )
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Same flow as index 18, but for ChumShareViewModel and a 1500 ms display time.
            20 -> {
                val toast = (this.firstArg as ChumShareViewModel).toast
                when (label) {
                    0 -> {
                        toast.updateState(
                            null,
                            Pair(true, this.secondArg as String),
                        )
                        label = 2
                        if (DelayUtils.delay(
                                1500L,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    2 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                toast.updateState(
                    null,
                    Pair(false, ""),
                )
                return Unit
            }

            // Animates the holder's offset to the negation of its current value, then marks it
            // invisible and runs the Runnable from secondArg. For example, an offset of 120
            // animates to -120.
            21 -> {
                val holder = this.firstArg as FloatHolder
                when (label) {
                    0 -> {
                        val offset = holder.offset
                        label = 1
                        if (offset.animateTo(
                                (0.0f - offset.current),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs only after the animation finishes. A failed animation rethrows at
                // getOrThrow and skips both the hide and the callback.
                holder.visibility.state
                    .setValue(
                        false,
                    )
                (this.secondArg as Runnable).run()
                return Unit
            }

            // Calls the suspending function in firstArg with secondArg and returns its result
            // directly, whether that is a value or COROUTINE_SUSPENDED. On resume, the delivered
            // result becomes the body's value.
            22 -> {
                return when (label) {
                    0 -> {
                        label = 1
                        (this.firstArg as Function2<Any?, Any?, Any?>).invoke(
                            this.secondArg,
                            this,
                        )
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Like index 22, but passes the value field of the PicHolder in secondArg.
            23 -> {
                return when (label) {
                    0 -> {
                        label = 1
                        (this.firstArg as Function2<Any?, Any?, Any?>).invoke(
                            (this.secondArg as PicHolder).value,
                            this,
                        )
                    }

                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Lists files for the File in secondArg on the IO dispatcher, then publishes the list
            // in a new FileListState on the FileListViewModel in firstArg.
            24 -> {
                val files: Any?
                when (label) {
                    0 -> {
                        label = 1
                        files = Coroutines.withContext(
                            IoDispatcher.instance,
                            FileListLoader(this.secondArg as File, null, 3),
                            this,
                        )
                        if (files === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> files = `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val state = (this.firstArg as FileListViewModel).state
                state.updateState(null, FileListState(false, files as List<*>, 4))
                return Unit
            }

            // Indices 25 to 28 delegate to helper methods. The result is unwrapped here, so a
            // failed resume throws before the helper runs. On first entry the helper receives
            // Unit.
            25 -> {
                return applyControlModel(`$result`.getOrThrow())
            }

            26 -> {
                return trimOverflow(`$result`.getOrThrow())
            }

            27 -> {
                return collectFlow(`$result`.getOrThrow())
            }

            28 -> {
                return delayAndUpdateString(`$result`.getOrThrow())
            }

            else -> {
                // Default body for index 29 and any index without its own case. If the Boolean
                // state in firstArg is true, it waits 500 ms, sets that state to false and sets
                // the MutableState in secondArg to true. A false state returns at once.
                val stateInp = this.firstArg as MutableState
                when (label) {
                    0 -> {
                        if (stateInp.getValue() as Boolean) {
                            label = 1
                            if (DelayUtils.delay(
                                    500L,
                                    this,
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                            // Reached only when the delay returned without suspending; otherwise
                            // the same two updates run in branch 1 after resume.
                            stateInp.setValue(false)
                            (this.secondArg as MutableState).setValue(true)
                        }
                    }

                    1 -> {
                        `$result`.getOrThrow()
                        stateInp.setValue(false)
                        (this.secondArg as MutableState).setValue(true)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Loads a ControlModel on the IO dispatcher for the ControlRequest in secondArg and applies it
     * to the view model in firstArg. This happens only if the request still matches the pending
     * version and key in the load state. On a match, loading is cleared, the model is stored, and
     * any pending edit is taken out and applied to the new model.
     */
    private fun applyControlModel(`$result`: kotlin.Any?): kotlin.Any? {
        val viewModel = this.firstArg as ControlThemeEditLayoutState
        val effectRequest = this.secondArg as ControlRequest
        val loaded: Any?
        when (label) {
            0 -> {
                label = 1
                loaded = Coroutines.withContext(
                    IoDispatcher.instance,
                    CoroutineTask2(effectRequest, null, 10),
                    this,
                )
                if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> loaded = `$result`
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val command = loaded as ControlModel?
        val stateful = viewModel.loadState
        // Version and key must both match. For example, a request with version 3 while
        // pendingVersion is 4 yields Completion(false, null, null) and leaves the load state
        // untouched.
        val result =
            if ((effectRequest.version == stateful.pendingVersion) && (effectRequest.key == stateful.pendingKey)) {
                stateful.loading = false
                stateful.model = command
                val previous = stateful.pendingEdit
                // When loading produced null, the pending edit is dropped instead of returned
                // because there is no model to apply it to. pendingEdit is cleared in both cases.
                val result2 =
                    if (command == null) {
                        null
                    } else {
                        previous
                    }
                stateful.pendingEdit = null
                Completion(true, command, result2)
            } else {
                Completion(false, null, null)
            }
        if (result.matched) {
            val newCmd = result.model
            if (newCmd != null) {
                // Preview needs both previewOnLoad and orientation 1
                // (Configuration.ORIENTATION_PORTRAIT). The pending edit is applied whether or not
                // the preview ran.
                if (viewModel.config.previewOnLoad &&
                    (viewModel.context.getResources().getConfiguration().orientation == 1)
                ) {
                    viewModel.preview(newCmd)
                }
                val previous = result.edit
                if (previous != null) {
                    viewModel.applyEdit(previous, newCmd)
                }
            }
        }

        return Unit
    }

    /**
     * Scrolls the PageScroller in secondArg to the last index of the list in firstArg. This
     * happens only when the list is non-empty and the pager reports at least as many pages as
     * items. For example, 5 items and 6 pages scroll to index 4, while 5 items and 3 pages do
     * nothing.
     */
    private fun trimOverflow(`$result`: kotlin.Any?): kotlin.Any? {
        val items = this.firstArg as ArrayList<*>
        val pager = this.secondArg as PageScroller
        when (label) {
            0 -> {
                if (!(items.isEmpty()) && (pager.pageCount() >= items.size)) {
                    label = 1
                    if (PageScroller.scrollTo(
                            items.size - 1,
                            this,
                            pager,
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            // The resume needs no further work because the caller already unwrapped the result.
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs a CoroutineTask2 built from secondArg through SerialRunner.runExclusive, using the lock
     * of the JsonListHolder in firstArg, and returns Unit when it completes.
     */
    private fun collectFlow(`$result`: kotlin.Any?): kotlin.Any? {
        when (label) {
            0 -> {
                val lock = (this.firstArg as JsonListHolder).lock
                label = 1
                if (SerialRunner.runExclusive(
                        lock,
                        CoroutineTask2(
                            this.secondArg,
                            null,
                            12,
                        ),
                        this,
                    ) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Waits 200 ms, then adds the text from secondArg to the items of the holder's editor state
     * through a compare-and-set loop.
     */
    private fun delayAndUpdateString(`$result`: kotlin.Any?): kotlin.Any? {
        when (label) {
            0 -> {
                label = 1
                if (DelayUtils.delay(200L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val holder = this.firstArg as JsonListHolder
        val state = holder.editorState
        val text = this.secondArg as String
        // Retries until the state is swapped without a concurrent change
        do {
            // current is read again on every attempt, so the copy is always built from the latest
            // state. A lost compareAndSet repeats with the newer value instead of overwriting it.
            val current = state.getValue()
            val currentState = current as EditorUiState
        } while (!state.compareAndSet(
                current,
                EditorUiState.copyOf(
                    currentState,
                    holder.config,
                    null,
                    SetUtils.plus(currentState.items, text),
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    4075,
                ),
            )
        )
        return Unit
    }
}
