/*
 * Packs eleven suspending bodies into one lambda class. caseIndex picks the body that
 * invokeSuspend runs, and value, firstArg, secondArg and thirdArg carry that body's inputs. invoke
 * calls create to build a fresh instance bound to the given completion, then runs invokeSuspend on
 * it. Every body is a state machine on label: it sets the next resume point in label before each
 * suspending call and returns COROUTINE_SUSPENDED when that call suspends. On resume it jumps to
 * the matching branch, and firstArg doubles as storage for locals that must outlive a suspension.
 */
package unnamed

import android.graphics.Bitmap
import android.view.textclassifier.TextClassifier
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import java.io.File
import java.io.Serializable
import java.security.MessageDigest
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * 挂起任务Lambda
 * @property caseIndex Int 会决定lambda的具体逻辑
 * @property value Long 各逻辑共用的长整型参数
 * @property firstArg Any? 第一个参数，根据实际逻辑变化使用，也用于保存挂起时的中间状态
 * @property secondArg Any? 第二个参数
 * @property thirdArg Any? 第三个参数
 */
class SuspendTaskLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val value: Long,
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    completion: ej1?
) : im8(2, completion), Function2<Any?, Any?, Any?> {

    /** 当前挂起点 */
    @JvmField
    var label: Int = 0

    /**
     * caseIndex 11 falls outside 0..10, so invokeSuspend routes it to collectWidgetResource;
     * create's else branch rebuilds through this constructor.
     */
    constructor(value: Long, firstArg: String?, secondArg: String?, thirdArg: DownloadListener?, completion: ej1?) :
            this(11, value, firstArg, secondArg, thirdArg, completion)

    /**
     * Starts firstArg as null, the same shape create uses when it rebuilds cases 0, 1, 5 and 10.
     */
    constructor(secondArg: Any?, value: Long, thirdArg: Any?, completion: ej1?, caseIndex: Int) :
            this(caseIndex, value, null, secondArg, thirdArg, completion)

    /**
     * Only reorders arguments into the primary constructor; the Serializable overload below does
     * the same with a different parameter order.
     */
    constructor(firstArg: Any?, value: Long, secondArg: Any?, thirdArg: Any?, completion: ej1?, caseIndex: Int) :
            this(caseIndex, value, firstArg, secondArg, thirdArg, completion)

    constructor(firstArg: Any?, secondArg: Serializable?, thirdArg: Any?, value: Long, completion: ej1?, caseIndex: Int) :
            this(caseIndex, value, firstArg, secondArg, thirdArg, completion)

    constructor(secondArg: Any?, thirdArg: Any?, value: Long, completion: ej1?, caseIndex: Int) :
            this(caseIndex, value, null, secondArg, thirdArg, completion)

    /**
     * Always returns a new instance with label 0, so every invoke starts from the first state.
     * Cases 0, 1, 5 and 10 drop firstArg because their bodies use it only as scratch across
     * suspensions. Cases 2, 3, 4 and 9 keep it as a real input.
     */
    override fun create(value: Any?, completion: ej1): ej1 {
        return when (caseIndex) {
            0, 1, 5, 10 -> SuspendTaskLambda(caseIndex, this.value, null, this.secondArg, this.thirdArg, completion)
            2, 3, 4, 9 -> SuspendTaskLambda(caseIndex, this.value, this.firstArg, this.secondArg, this.thirdArg, completion)
            // 这几种逻辑把调用参数作为第一个参数
            6, 7, 8 -> SuspendTaskLambda(caseIndex, this.value, value, this.secondArg, this.thirdArg, completion)
            else -> SuspendTaskLambda(
                this.value,
                this.firstArg as String?,
                this.secondArg as String?,
                this.thirdArg as DownloadListener?,
                completion
            )
        }
    }

    /**
     * Runs the fresh body once with Unit as its first result. For caseIndex 0..10 the body's own
     * return, Unit or COROUTINE_SUSPENDED, is passed back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (create(p1, p2 as ej1) as SuspendTaskLambda).invokeSuspend(Unit)
        // 默认逻辑会一直收集下去，不会正常返回
        return if (caseIndex in 0..10) result else yr1.COROUTINE_SUSPENDED
    }

    /**
     * Called first from invoke and then again on every resumption with the resumed value, so each
     * body checks label before it uses result.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> emitPressAndRelease(result)
            1 -> loadCatalog(result)
            2 -> scaleBitmap(result)
            3 -> awaitFrameTime(result)
            4 -> loadAd(result)
            5 -> animateOffset(result)
            6 -> classifyText(result)
            7 -> animateScroll(result)
            8 -> loadContent(result)
            9 -> invokeHandlerAndApply(result)
            10 -> emitPressCancellingPrevious(result)
            else -> collectWidgetResource(result)
        }
    }

    /**
     * Waits on secondArg, then sends a press built from value and after it the matching release to
     * the interaction source in thirdArg. Labels 0 and 1 share a branch, so a resume after the
     * wait goes straight to building the press.
     */
    private fun emitPressAndRelease(result: Any?): Any? {
        val interactionSource = thirdArg as a56
        val suspended = yr1.COROUTINE_SUSPENDED
        val release: ey6
        when (label) {
            0, 1 -> {
                z02.W(result)
                // Only the first run starts the wait; a resume at label 1 falls through to the
                // press.
                if (label == 0) {
                    label = 1
                    if ((secondArg as qq4).e0(this) == suspended) {
                        return suspended
                    }
                }
                val press = dy6(value)
                release = ey6(press)
                // Kept in firstArg because locals are lost when the body resumes at label 2.
                firstArg = release
                label = 2
                if (interactionSource.a(press, this) == suspended) {
                    return suspended
                }
            }
            2 -> {
                release = firstArg as ey6
                z02.W(result)
            }
            3 -> {
                z02.W(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Cleared before the last suspension so the finished lambda holds no reference to the
        // release.
        firstArg = null
        label = 3
        if (interactionSource.a(release, this) == suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Keeps the menus in secondArg whose groupId equals value and fetches their launch resources.
     * It maps menus and resources into a CatalogDirectory and passes it to CatalogNotifier with
     * the request in thirdArg. A null response or any other exception ends in notifyFailure and a
     * normal Unit return. Cancellation also notifies failure but is rethrown.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadCatalog(result: Any?): Any? {
        val request = thirdArg as CatalogRequest?
        val suspended = yr1.COROUTINE_SUSPENDED
        val state = label
        // Label 0 is the first run, 1 follows the resource request and 2 follows notifySuccess;
        // any other label means a resume with no prior invoke.
        if (state != 0 && state != 1 && state != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            z02.W(result)
        }
        try {
            if (state == 2) {
                z02.W(result)
                return Unit
            }
            val menus: ArrayList<MenuDto>
            val response: Any?
            if (state == 1) {
                // Restores the filtered menus that were saved before suspending at label 1.
                menus = firstArg as ArrayList<MenuDto>
                z02.W(result)
                response = result
            } else {
                val menuList = secondArg as List<MenuDto>
                menus = ArrayList()
                // Example: with value 5 and menus in groups 3, 5 and 5, only the two group 5 menus
                // are kept.
                for (menu in menuList) {
                    if (menu.groupId == value) {
                        menus.add(menu)
                    }
                }
                val resourceIds = ArrayList<Any?>()
                for (menu in menus) {
                    resourceIds.addAll(menu.launchResourceIds)
                }
                firstArg = menus
                label = 1
                // With no ids no request is made. The empty list still reaches the mapper, so a
                // group without launch resources yields a directory, not a failure.
                response = if (resourceIds.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    ApiClient.INSTANCE.request("launch/resources", LaunchResourcesCall(resourceIds, null, 4), this)
                }
                if (response == suspended) {
                    return suspended
                }
            }
            val resources = response as List<*>?
            if (resources == null) {
                CatalogNotifier.notifyFailure(request)
                return Unit
            }
            val directory: CatalogDirectory = CatalogDirectoryMapper.map(menus, resources)
            // The filtered menus are no longer needed once the directory is mapped.
            firstArg = null
            label = 2
            if (CatalogNotifier.notifySuccess(request, directory, this) == suspended) {
                return suspended
            }
            return Unit
        } catch (e: CancellationException) {
            CatalogNotifier.notifyFailure(request)
            throw e
        } catch (e: Exception) {
            Objects.toString(request)
            e.toString()
            CatalogNotifier.notifyFailure(request)
            return Unit
        }
    }

    /**
     * Fits BitmapHolder.source inside the bounds packed in value and writes the result size into
     * the ScaledBitmapState from firstArg. It then hands a BitmapScaleWork with the target holder
     * to pc0.R. If the source is missing or recycled, or the size is not positive, it marks the
     * state invalid and returns without suspending.
     */
    private fun scaleBitmap(result: Any?): Any? {
        val scaledState = firstArg as ScaledBitmapState
        val suspended = yr1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                z02.W(result)
                val source = BitmapHolder.source
                val target = ya7(0)
                // Starts from the shared BitmapHolder.buffer. A recycled buffer is dropped, and an
                // ARGB_8888 bitmap the size of the source is created in its place.
                target.a = BitmapHolder.buffer
                if (source == null || source.isRecycled) {
                    scaledState.valid = false
                    return Unit
                }
                val cached = target.a as Bitmap?
                if (cached != null && cached.isRecycled) {
                    target.a = null
                }
                if (target.a == null) {
                    target.a = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
                }
                // value 高32位为宽，低32位为高
                val sourceWidth = source.width.toFloat()
                val sourceHeight = source.height.toFloat()
                val boundsWidth = (value shr 32).toInt()
                var fittedHeight = (value and 0xffffffffL).toInt()
                val fittedWidth: Long
                // Aspect fit: a source at least as wide as the bounds is limited by width,
                // otherwise by height. For a 400x200 source in 100x100 bounds, 2.0 >= 1.0, so the
                // fit is 100x50; a 200x400 source gives 50x100.
                if (sourceWidth / sourceHeight >= boundsWidth.toFloat() / fittedHeight.toFloat()) {
                    fittedHeight = (boundsWidth.toFloat() * sourceHeight / sourceWidth).toInt()
                    fittedWidth = boundsWidth.toLong()
                } else {
                    fittedWidth = (fittedHeight.toFloat() * sourceWidth / sourceHeight).toInt().toLong()
                }
                // Packs the fitted size back in the same layout as value, with width in the high
                // 32 bits and height in the low 32 bits.
                val fittedSize = (fittedHeight.toLong() and 0xffffffffL) or (fittedWidth shl 32)
                var width = (fittedSize shr 32).toInt()
                var height = (fittedSize and 0xffffffffL).toInt()
                // Derives the shorter side again from the longer one using the source ratio. For
                // the 400x200 case, width 100 gives height 100 / 2.0 = 50.
                if (source.width > source.height) {
                    height = (width / (source.width.toFloat() / source.height)).toInt()
                } else {
                    width = (height / (source.height.toFloat() / source.width)).toInt()
                }
                // Extreme ratios round to zero: a 1000x1 source in 100x100 bounds gives height 0,
                // so the state is marked invalid.
                if (width <= 0 || height <= 0) {
                    scaledState.valid = false
                    return Unit
                }
                scaledState.width = width
                scaledState.height = height
                val work = BitmapScaleWork(
                    fittedSize,
                    secondArg as fx1?,
                    target,
                    source,
                    width,
                    height,
                    thirdArg as xk?,
                    scaledState,
                    null
                )
                label = 1
                if (pc0.R(in5.a, work, this) == suspended) {
                    return suspended
                }
            }
            1 -> z02.W(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Compares firstArg's a with secondArg's a and suspends on one of two calls. The time it then
     * publishes to clock depends on which call was taken. The publish happens only after the
     * suspension completes, whichever branch ran.
     */
    private fun awaitFrameTime(result: Any?): Any? {
        val clock = thirdArg as jm4
        val suspended = yr1.COROUTINE_SUSPENDED
        val useNanoTime: Boolean
        when (label) {
            0 -> {
                z02.W(result)
                val current = (firstArg as xa7).a
                val target = (secondArg as xa7).a
                if (current < target) {
                    label = 2
                    // The gap is divided by 1,000,000 before ngb.u: a gap of 5,000,000 passes 5,
                    // and any gap under 1,000,000 passes 0.
                    if (ngb.u((target - current) / 1000000L, this) == suspended) {
                        return suspended
                    }
                    useNanoTime = true
                } else {
                    label = 1
                    if (zk4.F(this) == suspended) {
                        return suspended
                    }
                    useNanoTime = false
                }
            }
            1 -> {
                z02.W(result)
                useNanoTime = false
            }
            2 -> {
                z02.W(result)
                useNanoTime = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // After the ngb.u path a fresh System.nanoTime() is used; after the zk4.F path value is
        // used unchanged.
        val frameTime = if (useNanoTime) System.nanoTime() else value
        clock.b.b.B(lh(frameTime, 1))
        // e_2 is written only while holding clock.c's lock.
        synchronized(clock.c) {
            clock.e_2 = frameTime
        }
        return Unit
    }

    /**
     * Loads an ad for the activity in firstArg, tagged with the request id in value. It keeps the
     * ad in AdManager.cachedAd only if this request is still current, thirdArg's flag is unset and
     * AdManager allows showing. Every exit passes the unkept ad to releaseAd, which destroys it.
     */
    private fun loadAd(result: Any?): Any? {
        val suspended = yr1.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            z02.W(result)
        }
        // 未被缓存的广告，结束时需要销毁
        var unusedAd: AdHandle? = null
        try {
            val response: Any?
            if (state == 1) {
                z02.W(result)
                response = result
            } else {
                // The activity is passed to AdRequest twice and to the callback, and is checked
                // again through canShowAd after the load.
                val activity = firstArg as l71?
                val callback = AdLoadCallback(value, activity)
                val request = AdRequest(
                    AdFormat.PRIMARY, activity, activity,
                    "ca-app-pub-0000000000000000/0000000000", "0", null,
                    0, false, callback, null, secondArg as String?, 1504
                )
                label = 1
                response = AdLoader.INSTANCE.load(request, this)
                if (response == suspended) {
                    return suspended
                }
            }
            val adResult = response as AdResult?
            unusedAd = if (adResult is LoadedAdResult) adResult.ad else null
            val shown = thirdArg as ta7
            // Requires thirdArg's a to be false and sets it to true on acceptance, so a second
            // completion sharing that flag cannot replace the cached ad.
            if (!shown.a && value == AdManager.currentRequestId && AdManager.canShowAd(firstArg as l71?)) {
                shown.a = true
                AdManager.isLoading = false
                if (adResult is LoadedAdResult) {
                    AdManager.cachedAd = adResult.ad as CachedAd
                    // Cleared so the final releaseAd does not destroy the ad that was just cached.
                    unusedAd = null
                }
            }
        } catch (e: CancellationException) {
            releaseAd(unusedAd)
            throw e
        } catch (e: Exception) {
            // 加载失败时忽略
        } catch (e: Throwable) {
            releaseAd(unusedAd)
            throw e
        }
        releaseAd(unusedAd)
        return Unit
    }

    /**
     * Destroys ad when present. isLoading is reset only while value is still the current request
     * id, so a stale load never clears a newer load's flag.
     */
    private fun releaseAd(ad: AdHandle?) {
        ad?.destroy()
        if (value == AdManager.currentRequestId) {
            AdManager.isLoading = false
        }
    }

    /**
     * Animates owner.o by the offset in value, using the spec from thirdArg or x75.a when the
     * animatable is running and the spec is not a pc8. If the animatable is stopped, it first runs
     * animatable.e to the offset and invokes owner.c. A CancellationException is swallowed: the
     * resets of owner.h and owner.g are skipped, but the caller gets a normal Unit.
     */
    private fun animateOffset(result: Any?): Any? {
        val offset = value
        val owner = secondArg as w75
        val animatable = owner.o
        val suspended = yr1.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1 && state != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            z02.W(result)
        }
        try {
            if (state == 2) {
                z02.W(result)
            } else {
                var spec: lf3?
                if (state == 1) {
                    // Restores the spec saved across the label 1 suspension and finishes the step
                    // it interrupted by invoking owner.c.
                    spec = firstArg as lf3?
                    z02.W(result)
                    owner.c.invoke()
                } else {
                    val running = animatable.d.getValue() as Boolean
                    spec = thirdArg as lf3?
                    if (running && spec !is pc8) {
                        spec = x75.a
                    }
                    // Reads d again rather than reusing running; only a stopped animatable takes
                    // the label 1 step.
                    if (!(animatable.d.getValue() as Boolean)) {
                        firstArg = spec
                        label = 1
                        if (animatable.e(this, ml4(offset)) == suspended) {
                            return suspended
                        }
                        owner.c.invoke()
                    }
                }
                // The target combines the current value with offset through ml4.c. firstArg is
                // cleared because spec is passed directly to em.a.
                val target = ml4.c((animatable.d() as ml4).a, offset)
                firstArg = null
                label = 2
                if (em.a(animatable, ml4(target), spec, v75(owner, target), this, 4) == suspended) {
                    return suspended
                }
            }
            owner.h.setValue(false)
            owner.g = false
        } catch (e: CancellationException) {
            // 动画被取消时直接结束
        }
        return Unit
    }

    /**
     * Single suspension. firstArg is the argument given to invoke, because create passes it
     * through for case 6, and it is used as the TextClassifier.
     */
    private fun classifyText(result: Any?): Any? {
        val suspended = yr1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                z02.W(result)
                val classifier = firstArg as TextClassifier?
                val target = secondArg as ms6
                val text = thirdArg as CharSequence?
                label = 1
                if (target.a(text, value, classifier, this) == suspended) {
                    return suspended
                }
            }
            1 -> z02.W(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Single suspension. firstArg comes from the invoke argument via create, and jn5.i receives
     * scrollState.g(value) together with a vy0 block holding the progress, scroll state and scope.
     */
    private fun animateScroll(result: Any?): Any? {
        val scrollState = secondArg as rs7
        val suspended = yr1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                z02.W(result)
                val scope = firstArg as qs7?
                val distance = scrollState.g(value)
                val progress = thirdArg as va7?
                val block = vy0(15, progress, scrollState, scope)
                label = 1
                if (jn5.i(distance, null, block, this, 12) == suspended) {
                    return suspended
                }
            }
            1 -> z02.W(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs a FetchContentTask for the key in secondArg, then a ParseContentTask on the response.
     * It writes SUCCESS with the model into viewModel.uiState and calls onContentLoaded. value is
     * a request token: after each suspension the body returns without touching state if
     * viewModel.requestToken has changed, so only the latest request updates the UI.
     */
    private fun loadContent(result: Any?): Any? {
        val token = value
        val viewModel = thirdArg as ContentViewModel
        val uiState = viewModel.uiState
        val scope = firstArg as xr1?
        val suspended = yr1.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1 && state != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            z02.W(result)
        }
        try {
            val mapped: Any?
            if (state == 2) {
                z02.W(result)
                mapped = result
            } else {
                val response: Any?
                if (state == 1) {
                    z02.W(result)
                    response = result
                } else {
                    val key = secondArg as String?
                    firstArg = scope
                    label = 1
                    response = pc0.R(z32.c, FetchContentTask(ContentRepository.INSTANCE, key, null, 28), this)
                    if (response == suspended) {
                        return suspended
                    }
                }
                val raw = response as ContentResponse?
                zr.C(scope)
                // 已有更新的请求时放弃本次结果
                if (token != viewModel.requestToken) {
                    return Unit
                }
                firstArg = scope
                label = 2
                mapped = pc0.R(xe2.a, ParseContentTask(raw, null, 2), this)
                if (mapped == suspended) {
                    return suspended
                }
            }
            val model = mapped as ContentModel
            zr.C(scope)
            // Checked again because a newer request may have started during parsing.
            if (token != viewModel.requestToken) {
                return Unit
            }
            val current = uiState.getValue() as ContentUiState
            // Two copies are made: the first sets SUCCESS and the model, the second adds
            // deriveExtra computed from that loaded state. Only the second is written.
            val loaded = ContentUiState.copyWith(current, LoadStatus.SUCCESS, model, null, null, 25)
            uiState.value = ContentUiState.copyWith(loaded, null, null, null, loaded.deriveExtra(), 15)
            viewModel.onContentLoaded()
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic handler, so it never sets ERROR state.
            throw e
        } catch (e: Exception) {
            zr.C(scope)
            // Failures of stale requests are dropped, so they cannot overwrite a newer request's
            // state.
            if (token == viewModel.requestToken) {
                val current = uiState.getValue() as ContentUiState
                uiState.value = ContentUiState.copyWith(current, LoadStatus.ERROR, null, null, null, 25)
                viewModel.onContentFailed()
            }
        }
        return Unit
    }

    /**
     * Calls firstArg's optional handler q with nf6(value), then calls secondArg's a with thirdArg.
     * A null handler goes straight to the second call. Label 1 resumes after the handler and label
     * 2 after the final call.
     */
    private fun invokeHandlerAndApply(result: Any?): Any? {
        val suspended = yr1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                z02.W(result)
                val handler = (firstArg as dr8).q
                if (handler != null) {
                    label = 1
                    if (handler.invoke(nf6(value), this) == suspended) {
                        return suspended
                    }
                }
            }
            1 -> z02.W(result)
            2 -> {
                z02.W(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val target = secondArg as hr8
        val argument = thirdArg as cr8?
        label = 2
        if (target.a(argument, this) == suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * If pressState holds an earlier press, sends a cy6 built from it and clears the state. It
     * then sends a new press from value and stores it in pressState. With no interaction source
     * both sends are skipped, but pressState is still updated the same way.
     */
    private fun emitPressCancellingPrevious(result: Any?): Any? {
        val interactionSource = thirdArg as a56?
        val pressState = secondArg as MutableState<Any?>
        val suspended = yr1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                z02.W(result)
                val previous = pressState.getValue() as dy6?
                if (previous != null) {
                    val cancel = cy6(previous)
                    if (interactionSource != null) {
                        // Saves the state holder so the label 1 resume can clear it after the
                        // cancel is sent.
                        firstArg = pressState
                        label = 1
                        if (interactionSource.a(cancel, this) == suspended) {
                            return suspended
                        }
                    }
                    pressState.setValue(null)
                }
            }
            1 -> {
                val savedState = firstArg as MutableState<Any?>
                z02.W(result)
                savedState.setValue(null)
            }
            2 -> {
                val press = firstArg as dy6?
                z02.W(result)
                pressState.setValue(press)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val press = dy6(value)
        if (interactionSource != null) {
            // Kept in firstArg so the label 2 resume stores the same press instance that was sent.
            firstArg = press
            label = 2
            if (interactionSource.a(press, this) == suspended) {
                return suspended
            }
        }
        pressState.setValue(press)
        return Unit
    }

    /**
     * Finds a download flow for the url in firstArg, keyed by an MD5 hash of value joined to the
     * url, and collects it into a DownloadCollector that reports to the listener in thirdArg. A
     * hash in downloadedResources gets a CachedResourceTask flow, and a hash in pendingDownloads
     * reuses the existing flow. Otherwise a new download flow is registered and a
     * DownloadCompletionTask is launched for it. After collection it calls l32.c() and returns
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun collectWidgetResource(result: Any?): Any? {
        val suspended = yr1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                z02.W(result)
                val delivered = ta7(0)
                val key = firstArg as String
                // Example: value 7 and key a/b.png give the source 7_a/b.png, so the same url
                // under a different value hashes differently.
                val source = "${value}_$key"
                val digest = MessageDigest.getInstance("MD5")
                // The digest bytes are joined with no separator, each one formatted by
                // DigestByteFormatter(1).
                val hash = com.appsflyer.internal.h.b(source, Charsets.UTF_8, digest)
                    .joinToString("", transform = DigestByteFormatter(1) as (Byte) -> CharSequence)
                val url = firstArg as String
                val subDirectory = secondArg as String?
                val flow: gi3
                if (WidgetResourceDownloader.downloadedResources.containsKey(hash)) {
                    val cached = j02(2, CachedResourceTask(hash, null, 8))
                    flow = xrb.I(sya.N(cached, z32.c), WidgetResourceDownloader.INSTANCE)
                } else if (WidgetResourceDownloader.pendingDownloads.containsKey(hash)) {
                    // 同一资源正在下载时复用已有的流
                    flow = WidgetResourceDownloader.pendingDownloads.get(hash) as x28
                } else {
                    // The file name is the text after the last slash. A url with no slash uses the
                    // whole string, and a trailing slash gives an empty name.
                    val fileName = url.split("/").last()
                    // Builds the relative path widget/<hash>, with subDirectory appended as one
                    // more segment when it is not null.
                    val builder = StringBuilder("widget")
                    val separator = File.separator
                    builder.append(separator)
                    builder.append(hash)
                    if (subDirectory != null) {
                        builder.append(separator)
                        builder.append(subDirectory)
                    }
                    val target = ResourceDownloadTarget(builder.toString(), fileName, 4)
                    val download = j02(2, ResourceDownloadTask(url, target, null))
                    val shared: o77 = xrb.I(sya.N(download, z32.c), WidgetResourceDownloader.INSTANCE)
                    // Registered before the completion task is launched, so a later call for the
                    // same hash reuses this flow instead of starting another download.
                    WidgetResourceDownloader.pendingDownloads.put(hash, shared)
                    pc0.K(
                        WidgetResourceDownloader.INSTANCE,
                        null,
                        null,
                        DownloadCompletionTask(shared, value, subDirectory, hash, url, null),
                        3
                    )
                    flow = shared
                }
                val listener = thirdArg as DownloadListener?
                val collector = DownloadCollector(8, delivered, listener, secondArg as String?)
                label = 1
                if (flow.a(collector, this) == suspended) {
                    return suspended
                }
            }
            1 -> z02.W(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        l32.c()
        return null
    }

}
