/*
 * Packs eight suspending jobs into one two-argument coroutine class: thumbnail darkness checks, a
 * pager scroll hint, bitmap decoding, editor stroke edits, banner ad loading, widget resize and
 * action calls, and setting the wallpaper. A constructor stores its captured values in the shared
 * untyped fields and fixes id. invoke has create copy these fields into a fresh instance bound to
 * the caller's continuation, then starts that copy. invokeSuspend switches on id and runs the job
 * as a state machine. It records a resume point before each suspending call and continues from
 * that point on the next call.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState
import java.io.IOException

/**
 * Several coroutine bodies sharing one class; [id] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ImageWorkCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Selects the job for create and invokeSuspend. Values 0 to 6 have their own branches, and any
     * other value, such as the 7 set by the wallpaper constructor, takes the wallpaper branch.
     * Every field below holds a different value per id, so create must cast each one back exactly
     * as the matching constructor stored it.
     */
    val id: Int
    /**
     * Holds the view model, pager state, uri string or banner slot, depending on id. For ids 5 and
     * 6 no constructor sets it; create fills it with the scope passed as value.
     */
    var subject: Any? = null
    /**
     * Per id, this is the thumbnail uri flow, the previous-visibility flow, the file path, the
     * stroke bitmap, the ad manager, the widget receiver or the wallpaper result flow.
     */
    val extra: Any?
    val source: Any?
    var intArg: Int = 0
    /**
     * Last captured argument per id: the dark-state flow, the decode request, the stroke saved
     * state, the ad tag, the widget options bundle or action string, or the wallpaper uri.
     */
    val payload: Any?
    var label: Int = 0

    /**
     * Decode job (id 2). label is reused to carry the target width and intArg the height. This
     * works because the job has no suspension point and reads label only as the width.
     */
    constructor(
        uriString: String?,
        context: Context,
        width: Int,
        height: Int,
        filePath: String?,
        request: ImageLoadRequest,
        completion: Continuation
    ) : super(2, completion) {
        id = 2
        subject = uriString
        source = context
        label = width
        intArg = height
        extra = filePath
        payload = request
    }

    /**
     * Widget jobs, with the caller choosing 5 (resize) or 6 (action) through id. argument is the
     * options bundle for 5 or the action string for 6, and subject stays null until create stores
     * the scope in it.
     */
    constructor(
        receiver: CommonWidgetReceiver,
        context: Context,
        appWidgetId: Int,
        argument: Any?,
        completion: Continuation,
        id: Int
    ) : super(2, completion) {
        this.id = id
        extra = receiver
        source = context
        intArg = appWidgetId
        payload = argument
    }

    /**
     * Pager hint job (id 1). intArg and label both start at 0, and invokeSuspend treats an intArg
     * of 0 as the first entry.
     */
    constructor(
        visibility: PageVisibility,
        pagerState: ScrollPagerState,
        wasVisible: MutableStateFlow<*>,
        hintShown: MutableStateFlow<*>,
        completion: Continuation
    ) : super(2, completion) {
        id = 1
        source = visibility
        subject = pagerState
        extra = wasVisible
        payload = hintShown
    }

    /**
     * Wallpaper job. mode goes to intArg and picks which wallpaper is set, and result is the flow
     * that the main-dispatcher update receives.
     */
    constructor(
        viewModel: WallpaperViewModel2,
        context: Context,
        uri: Uri,
        mode: Int,
        result: MutableStateFlow<*>,
        completion: Continuation
    ) : super(2, completion) {
        id = 7
        subject = viewModel
        source = context
        payload = uri
        intArg = mode
        extra = result
    }

    /**
     * Shared by the thumbnail (id 0) and stroke (id 3) jobs, as create shows. first is the Context
     * or StrokeTarget, viewModel is the thumbnail or editor view model, second is the uri flow or
     * stroke bitmap, and third is the dark-state flow or saved stroke state.
     */
    constructor(
        first: Any?,
        viewModel: ViewModel,
        index: Int,
        second: Any?,
        third: Any?,
        completion: Continuation,
        id: Int
    ) : super(2, completion) {
        this.id = id
        source = first
        subject = viewModel
        intArg = index
        extra = second
        payload = third
    }

    /**
     * Banner ad job (id 4). intArg carries the width later passed to the adaptive banner size.
     */
    constructor(
        width: Int,
        completion: Continuation,
        adManager: AdManager,
        slot: BannerSlot,
        context: Context,
        tag: String?
    ) : super(2, completion) {
        id = 4
        subject = slot
        extra = adManager
        source = context
        intArg = width
        payload = tag
    }

    /**
     * Builds a new instance bound to completion from this instance's captured fields, casting each
     * back to its constructor's parameter type. Each run therefore gets its own label and intArg
     * state. value is used only by ids 5 and 6.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        return when (id) {
            0 -> ImageWorkCoroutine(
                source as Context,
                subject as ThumbnailViewModel,
                intArg,
                extra as MutableStateFlow<*>,
                payload as MutableStateFlow<*>,
                completion,
                0
            )
            1 -> ImageWorkCoroutine(
                source as PageVisibility,
                subject as ScrollPagerState,
                extra as MutableStateFlow<*>,
                payload as MutableStateFlow<*>,
                completion
            )
            2 -> ImageWorkCoroutine(
                subject as String?,
                source as Context,
                label,
                intArg,
                extra as String?,
                payload as ImageLoadRequest,
                completion
            )
            3 -> ImageWorkCoroutine(
                source as StrokeTarget,
                subject as DiyEditorViewModel,
                intArg,
                extra as Bitmap,
                payload as DiyStrokeSavedState,
                completion,
                3
            )
            4 -> ImageWorkCoroutine(
                intArg,
                completion,
                extra as AdManager,
                subject as BannerSlot,
                source as Context,
                payload as String?
            )
            // Widget jobs keep the incoming value, the CoroutineScope that invoke passes, in
            // subject so invokeSuspend can bind the receiver to it.
            5 -> {
                val coroutine = ImageWorkCoroutine(
                    extra as CommonWidgetReceiver,
                    source as Context,
                    intArg,
                    payload as Bundle?,
                    completion,
                    5
                )
                coroutine.subject = value
                coroutine
            }
            6 -> {
                val coroutine = ImageWorkCoroutine(
                    extra as CommonWidgetReceiver,
                    source as Context,
                    intArg,
                    payload as String?,
                    completion,
                    6
                )
                coroutine.subject = value
                coroutine
            }
            else -> ImageWorkCoroutine(
                subject as WallpaperViewModel2,
                source as Context,
                payload as Uri,
                intArg,
                extra as MutableStateFlow<*>,
                completion
            )
        }
    }

    /**
     * Runs the body for id. Returning CoroutineSingletons.COROUTINE_SUSPENDED means a callee
     * suspended and invokeSuspend will be called again with its outcome in result. Returning Unit
     * or a value ends the job.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (id) {
            0 -> {
                // Loads a video thumbnail and records whether it is dark for this index.
                val darkState = payload as MutableStateFlow<Boolean>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    // First entry. The uri flow must already hold a value, because the !! throws
                    // otherwise.
                    0 -> {
                        Support.throwOnFailure(result)
                        val context = source as Context
                        val uri = (extra as MutableStateFlow<Uri?>).value!!
                        // label is set to 1 before the call. If loadThumbnail suspends, the
                        // resumed call then takes branch 1 and reads the bitmap from result.
                        label = 1
                        loaded = Extensions.loadThumbnail(context, uri, MediaType.VIDEO)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        Support.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        // Any other label reaches fail and returns null; only 0 and 1 are valid
                        // states for this job.
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val bitmap = loaded as Bitmap?
                if (bitmap == null) {
                    // A missing thumbnail counts as dark, but nothing is written to darkStates for
                    // this index.
                    darkState.value = true
                } else {
                    // The computed flag is also stored in darkStates under intArg, the index this
                    // job was created for.
                    darkState.value = BitmapAnalysis.isDark(BitmapAnalysis.toImageBitmap(bitmap))
                    (subject as ThumbnailViewModel).darkStates.put(intArg, darkState.value)
                }
                return Unit
            }
            1 -> {
                // Scrolls to the second page as a hint once the pager becomes visible.
                val pagerState = subject as ScrollPagerState
                val wasVisible = extra as MutableStateFlow<Boolean>
                val visibility = source as PageVisibility
                val hintShown = payload as MutableStateFlow<Boolean>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val becameVisible: Int
                // intArg is the resume state here: 0 at start, 1 after scrolling back, 2 after the
                // delay, 3 after the hint animation. label keeps becameVisible across suspensions.
                when (intArg) {
                    0 -> {
                        Support.throwOnFailure(result)
                        val visible = visibility.isVisible
                        val visibleNow = visibility.isVisible
                        // becameVisible is 1 only on a hidden-to-visible change. For example,
                        // visible true with wasVisible false gives 1, while visible true with
                        // wasVisible already true gives 0 and the job returns without a hint.
                        becameVisible = if (visible && !wasVisible.value) 1 else 0
                        // wasVisible is updated before any branch returns, so the next run
                        // compares against this run's visibility.
                        wasVisible.value = visibleNow
                        // When hidden, the hint flag is cleared and the pager is moved to page 0,
                        // so the page-0 check below can pass on the next reveal.
                        if (!visibleNow) {
                            StateUtils.setBoolean(hintShown, false)
                            label = becameVisible
                            intArg = 1
                            if (PagerStateBase.scrollToPage(0, this, pagerState) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        if (becameVisible == 0) {
                            return Unit
                        }
                        // On a fresh reveal the hint flag is raised and the job waits 1500 ms
                        // before looking at it again.
                        StateUtils.setBoolean(hintShown, true)
                        label = becameVisible
                        intArg = 2
                        if (Delays.delay(1500L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        Support.throwOnFailure(result)
                        return Unit
                    }
                    2 -> {
                        // Restores the becameVisible value that was saved in label before the
                        // delay.
                        becameVisible = label
                        Support.throwOnFailure(result)
                    }
                    3 -> {
                        Support.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The hint animation runs only if nothing cleared the flag during the delay and
                // the pager is still on page 0. The flag is cleared first, so a later pass does
                // not animate again.
                if (hintShown.value && pagerState.currentPage() == 0) {
                    hintShown.value = false
                    label = becameVisible
                    intArg = 3
                    if (PagerStateBase.animateScrollToPage(1, this, pagerState) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                // Decodes an image from a uri or a file path, scaled to the requested size.
                val request = payload as ImageLoadRequest
                // No suspension happens in this branch, so intArg and label are read as the target
                // height and width rather than as states.
                val height = intArg
                val width = label
                Support.throwOnFailure(result)
                val uriString = subject as String?
                val bitmap: Bitmap? = if (uriString != null) {
                    Support.decodeSampledBitmap(Uri.parse(uriString), source as Context, width, height)
                } else {
                    val path = extra as String?
                    if (path != null) {
                        try {
                            // The EXIF orientation defaults to 1 when the file has no such tag. It
                            // is read before decoding so the decoded bitmap can be rotated to
                            // match.
                            val orientation = ExifInterface(path).getAttributeInt("Orientation", 1)
                            val options = BitmapFactory.Options()
                            // The first pass decodes only the bounds into outWidth and outHeight,
                            // which calculateInSampleSize compares with the requested width and
                            // height.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(path, options)
                            options.inSampleSize =
                                Support.calculateInSampleSize(options.outWidth, options.outHeight, width, height)
                            // The second pass decodes the real pixels at the chosen sample size,
                            // as a mutable ARGB_8888 bitmap.
                            options.inJustDecodeBounds = false
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888
                            options.inMutable = true
                            val decoded = BitmapFactory.decodeFile(path, options)
                            val prepared = if (decoded != null) BitmapTools.prepare(decoded) else null
                            if (prepared != null) Support.rotateBitmap(prepared, orientation) else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                }
                // Completes the request's result with the wrapped bitmap, or with null when no
                // bitmap was produced.
                request.result.complete(if (bitmap != null) BitmapImage(bitmap) else null)
                return Unit
            }
            3 -> {
                // Applies a stroke to a view or a sticker of the editor state.
                val strokeState = payload as DiyStrokeSavedState
                val bitmap = extra as Bitmap
                val index = intArg
                val viewModel = subject as DiyEditorViewModel
                val uiState = viewModel.uiState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val updated: Any?
                when (label) {
                    0 -> {
                        Support.throwOnFailure(result)
                        // StrokeTarget ordinal 0 edits a view through applyStroke, which may
                        // suspend. Ordinal 1 edits a sticker directly, without suspending.
                        when ((source as StrokeTarget).ordinal) {
                            0 -> {
                                // If no view exists at index, the job ends without changes.
                                val viewState = (uiState.value as DiyUiState).views.getOrNull(index) as DiyViewState?
                                    ?: return Unit
                                // label is 1 before applyStroke, so a suspended call resumes in
                                // branch 1 with the updated view state in result.
                                label = 1
                                updated = viewModel.applyStroke(viewState, bitmap, strokeState, this)
                                if (updated === suspended) {
                                    return suspended
                                }
                            }
                            1 -> {
                                // Optimistic update. The new state is built from a fresh read, and
                                // the whole build repeats whenever compareAndSet fails because
                                // uiState changed in between.
                                do {
                                    val current = uiState.value
                                    var state = current as DiyUiState
                                    // An out-of-range index leaves the state as read.
                                    // compareAndSet then still succeeds and only isModified is
                                    // set.
                                    if (index >= 0 && index < state.stickers.size) {
                                        val stickers = state.stickers.toMutableList()
                                        val stroked = (stickers[index] as StickerState).copy(
                                            bitmap = bitmap,
                                            strokeSavedState = strokeState
                                        )
                                        var rotation = 0.0f
                                        // For layoutIndex -1 no element is searched and rotation
                                        // stays 0. Otherwise the first sticker element with the
                                        // same layoutIndex supplies its angle, and rotation stays
                                        // 0 when that element has none.
                                        if (stroked.layoutIndex != -1) {
                                            val sticker = viewModel.stickerElements.firstOrNull {
                                                (it as XmlElement.Sticker).layoutIndex == stroked.layoutIndex
                                            } as XmlElement.Sticker?
                                            if (sticker != null) {
                                                val angle = sticker.angle
                                                if (angle != null) {
                                                    rotation = angle.toFloat()
                                                }
                                            }
                                        }
                                        // The stroked sticker's scale is reset to 1.0 and its
                                        // rotation set from that angle. For example, an element
                                        // angle of 90 gives a rotation of 90.0f.
                                        stickers[index] = stroked.copy(scale = 1.0f, rotation = rotation)
                                        state = DiyUiState.copyWith(state, null, null, stickers, null, false, 59)
                                    }
                                } while (!uiState.compareAndSet(current, state))
                                viewModel.isModified = true
                                return Unit
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> {
                        Support.throwOnFailure(result)
                        updated = result
                    }
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val viewState = updated as DiyViewState
                // The filter preview is refreshed with the stroked bitmap and the returned view's
                // filter settings before the view is written back.
                viewModel.updateFilterPreview(index, bitmap, viewState.filterSavedState)
                // Same retry pattern as the sticker path. The view is replaced only if index still
                // holds a view, and isModified is set once compareAndSet succeeds, even when
                // nothing was replaced.
                while (true) {
                    val current = uiState.value
                    var state = current as DiyUiState
                    if (state.views.getOrNull(index) as DiyViewState? != null) {
                        val views = state.views.toMutableList()
                        views[index] = viewState
                        state = DiyUiState.copyWith(state, null, views, null, null, false, 61)
                    }
                    if (uiState.compareAndSet(current, state)) {
                        viewModel.isModified = true
                        break
                    }
                }
                return Unit
            }
            4 -> {
                // Loads a banner ad for the slot and resumes when loading finishes.
                val context = source as Context
                val adManager = extra as AdManager
                val slot = subject as BannerSlot
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        Support.throwOnFailure(result)
                        // The ad unit id depends on the slot's placement ordinal. Ordinals 1, 2
                        // and 3 share one unit, and an ordinal above 8 throws.
                        val adUnitId = when (slot.placement.ordinal) {
                            0 -> "ca-app-pub-0000000000000000/0000000001"
                            1, 2, 3 -> "ca-app-pub-0000000000000000/0000000002"
                            4 -> "ca-app-pub-0000000000000000/0000000003"
                            5 -> "ca-app-pub-0000000000000000/0000000004"
                            6 -> "ca-app-pub-0000000000000000/0000000005"
                            7 -> "ca-app-pub-0000000000000000/0000000006"
                            8 -> "ca-app-pub-0000000000000000/0000000007"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The tracker may be null; in that case starting it is skipped before the
                        // load.
                        val tracker = adManager.createTracker(slot, adUnitId)
                        val adSize = BannerSize.adaptive(context, intArg)
                        val tag = payload as String?
                        label = 1
                        // label is already 1, so resuming through this waiter enters branch 1. The
                        // waiter wraps the intercepted continuation and is handed to the ad
                        // listener together with the banner view and size.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val onLoaded = BannerLoadCallback(adManager, slot, adUnitId, tag, 0)
                        val bannerView = BannerView(context)
                        bannerView.setAdUnitId(adUnitId)
                        bannerView.setAdSize(adSize)
                        bannerView.setOnPaidEventListener(PaidEventHandler(tracker, adManager, slot, adUnitId, tag, 0))
                        bannerView.setAdListener(BannerAdListener(tracker, waiter, bannerView, adSize, onLoaded))
                        // Cancelling the waiting job runs DisposeAction with the ad manager and
                        // the banner view.
                        waiter.invokeOnCancellation(DisposeAction(8, adManager, bannerView))
                        tracker?.start()
                        // The listeners and the cancellation handler are all attached before
                        // loadAd, so they are in place when the request starts.
                        bannerView.loadAd(AdRequestData(AdRequestBuilder(0)))
                        // Returns the waiter's result. When that is the suspended marker, the job
                        // stays suspended until the waiter is resumed.
                        return waiter.getResult()
                    }
                    1 -> {
                        Support.throwOnFailure(result)
                        // The value the waiter was resumed with becomes the job's result.
                        return result
                    }
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            5 -> {
                // Resizes the app widget.
                val context = source as Context
                val receiver = extra as CommonWidgetReceiver
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        Support.throwOnFailure(result)
                        // subject holds the scope stored by create. The receiver is bound to it
                        // and to the context before its widget is fetched.
                        val scope = subject as CoroutineScope
                        receiver.bind(scope, context)
                        val widget = receiver.widget()
                        val bundle = payload as Bundle?
                        label = 1
                        // Resizes for the app widget id in intArg using the options bundle. label
                        // 1 makes a suspended call resume in branch 1, which just ends the job.
                        if (widget.`resize$glance_appwidget_release`(context, intArg, bundle, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Support.throwOnFailure(result)
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            6 -> {
                // Triggers an action on the app widget.
                val receiver = extra as CommonWidgetReceiver
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        Support.throwOnFailure(result)
                        val scope = subject as CoroutineScope
                        val context = source as Context
                        receiver.bind(scope, context)
                        val widget = receiver.widget()
                        val action = payload as String?
                        label = 1
                        // Triggers the action string for the app widget id in intArg. As in the
                        // resize job, the receiver is bound first and a suspended call resumes at
                        // label 1.
                        if (AppWidgetBase.`triggerAction$glance_appwidget_release$default`(
                                widget, context, intArg, action, null, this, 8, null
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> Support.throwOnFailure(result)
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // Sets the wallpaper and reports the outcome on the main dispatcher.
                val viewModel = subject as WallpaperViewModel2
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        Support.throwOnFailure(result)
                        val context = source as Context
                        val uri = payload as Uri
                        val mode = intArg
                        val wallpaperManager = WallpaperManager.getInstance(context)
                        val bitmap = SharedUtils.loadBitmap(uri)
                        // Only an IOException from setBitmap becomes false. Other exceptions, and
                        // any from loadBitmap, propagate out of the job.
                        val success = try {
                            // Mode 1 sets the lock screen wallpaper and mode 2 the home screen
                            // wallpaper. Any other mode uses the single-argument setBitmap
                            // overload.
                            when (mode) {
                                1 -> wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                                2 -> wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                                else -> wallpaperManager.setBitmap(bitmap)
                            }
                            true
                        } catch (e: IOException) {
                            e.message
                            false
                        }
                        val result2 = extra as MutableStateFlow<*>
                        // The outcome goes to UiUpdateLambda together with the view model and the
                        // result flow. withContext then runs it on MainDispatchers.main.
                        val update = UiUpdateLambda(2, null, viewModel, result2, success)
                        // label is 1 before withContext, so a suspended switch resumes in branch
                        // 1, which finishes the job.
                        label = 1
                        if (CoroutineCalls.withContext(MainDispatchers.main, update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Support.throwOnFailure(result)
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Entry point for the two-argument form. p1 must be the CoroutineScope and p2 the
     * Continuation; otherwise the casts throw. A fresh copy is created and its first entry runs
     * with Unit as result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation
        return (create(completion, scope) as ImageWorkCoroutine).invokeSuspend(Unit)
    }
}
