/*
 * Runs one of ten suspend jobs, chosen by caseIndex, when invoked as a suspend function. Each
 * constructor stores a timestamp and up to three untyped arguments. invoke casts the stored slots,
 * and for cases 4 to 6 the call's receiver, to the types that branch expects, so arguments that do
 * not match the case index fail with ClassCastException. Most branches read timestamp, as a time
 * value, request id, animation offset or part of a cache key. The branches share no state except
 * through the objects passed in.
 */
package unnamed

import android.graphics.Bitmap
import android.view.textclassifier.TextClassifier
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * The constructor is private, so a case index is fixed once the object is built and only changes
 * by building a new object.
 */
public class SuspendTask private constructor(
    private val caseIndex: Int,
    private val timestamp: Long,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Fixes case 9, which falls to the else branch; url goes in primary, subdirectory in secondary
     * and listener in tertiary.
     */
    public constructor(timestamp: Long, url: String, subdirectory: String?, listener: WidgetListener) :
        this(9, timestamp, url, subdirectory, listener)

    public constructor(start: TimePoint, end: TimePoint, holder: ScopedJobHolder, timestamp: Long) :
        this(2, timestamp, start, end, holder)

    /**
     * Leaves primary null, so it fits only cases whose branches read secondary and tertiary alone.
     */
    public constructor(secondary: Any?, timestamp: Long, tertiary: Any?, caseIndex: Int) :
        this(caseIndex, timestamp, null, secondary, tertiary)

    public constructor(primary: Any?, timestamp: Long, secondary: Any?, tertiary: Any?, caseIndex: Int) :
        this(caseIndex, timestamp, primary, secondary, tertiary)

    public constructor(secondary: Any?, tertiary: Any?, timestamp: Long, caseIndex: Int) :
        this(caseIndex, timestamp, null, secondary, tertiary)

    /**
     * The receiver is read only by cases 4, 5 and 6; every other branch ignores it.
     */
    override suspend fun invoke(receiver: Any?) {
        when (caseIndex) {
            0 -> runOwnerCase(tertiary as Collector, secondary as Downloader)
            1 -> CutoutImageLoad(timestamp).runImageCase(primary as CutoutViewModel, secondary as MaskPaintView, tertiary as MutableState<Any?>)
            2 -> runTimerCase(tertiary as ScopedJobHolder, primary as TimePoint, secondary as TimePoint)
            3 -> runControllerCase(secondary as Controller, tertiary as ValueSource)
            4 -> runClassifyCase(receiver as TextClassifier, secondary as CachedTextClassifier, tertiary as CharSequence)
            5 -> runAnimateCase(secondary as CoroutineScope4, receiver as ScrollAnimator, tertiary as FloatHolder)
            6 -> runSearchCase(receiver as CoroutineScope, secondary as String, tertiary as SearchViewModel)
            7 -> runSessionCase(primary as Session, secondary as Writer, tertiary as Request)
            8 -> runSwitchCase(tertiary as Collector?, secondary as MutableState)
            else -> runHashCase(primary as String, secondary as String?, tertiary as WidgetListener)
        }
    }

    private suspend fun runOwnerCase(owner: Collector, downloader: Downloader) {
        // Nothing is emitted until the downloader is ready; the bare ElementRef is emitted first,
        // then the StateElement that wraps it.
        downloader.awaitReady()
        val zp = ElementRef(timestamp)
        val sp = StateElement(zp)
        owner.emit(zp)
        owner.emit(sp)
    }

    private suspend fun runTimerCase(
        gg: ScopedJobHolder,
        t0: TimePoint,
        t1: TimePoint,
    ) {
        val start = t0.nanos
        val end = t1.nanos
        if (start < end) {
            // The nanosecond gap becomes milliseconds by integer division, e.g. 2_500_000 ns
            // delays 2 ms, and a gap under 1_000_000 ns delays 0.
            delay((end - start) / 1000000L)
            // Posts the actual wake-up time rather than the end point, and the same value is
            // written under gg.lock.
            val nanoTime = System.nanoTime()
            gg.owner.events.post(TimeEvent(1, nanoTime))
            synchronized(gg.lock) {
                gg.lastTimestamp = nanoTime
            }
            return
        }
        // When end is not after start, the branch yields once and posts the stored timestamp
        // instead of a measured time.
        yield()
        val l = timestamp
        gg.owner.events.post(TimeEvent(1, l))
        synchronized(gg.lock) {
            gg.lastTimestamp = l
        }
    }

    private suspend fun runControllerCase(controller: Controller, gate: ValueSource) {
        val l = timestamp
        val animation = controller.animation
        try {
            var spec = gate
            // While the animation is running, any spec other than a SafeSource is replaced by
            // DefaultSource.spec.
            if (animation.runningState.value as Boolean) spec = if (spec is SafeSource) spec else DefaultSource.spec
            if (!(animation.runningState.value as Boolean)) {
                animation.snapTo(Duration2(l))
                controller.onStart.invoke()
            }
            // The target is the current value plus timestamp, added through the packed
            // representation of Duration2.
            val c = Duration2.add((animation.currentValue() as Duration2).packed, l)
            val target = Duration2(c)
            val step = Step(controller, c)
            animation.animateTo(target, spec, block = step)
            // Both flags are cleared only when animateTo returns normally; a cancelled animation
            // leaves them unchanged.
            controller.activeState.value = false
            controller.active = false
        } catch (e: CancellationException) {
        }
    }

    private suspend fun runClassifyCase(
        classifier: TextClassifier,
        cache: CachedTextClassifier,
        text: CharSequence,
    ) {
        cache.classify(text, timestamp, classifier)
    }

    private suspend fun runAnimateCase(
        scope: CoroutineScope4,
        animator: ScrollAnimator,
        value: FloatHolder,
    ) {
        val g = scope.valueOf(timestamp)
        val jv = SwitchLambda4(value, scope, animator, 14)
        Animator2.animate(g, null, block = jv)
    }

    private suspend fun runSearchCase(scope: CoroutineScope, query: String, vm: SearchViewModel) {
        val l = timestamp
        val h1 = vm.state
        try {
            val r = withContext(Dispatchers.IO, QueryTask(PaywallHelper.instance, query, null, 26)) as Result
            scope.ensureActive()
            // timestamp acts as the request id: if vm.requestId has changed, this result is
            // dropped without touching state.
            if (l != vm.requestId) return
            val em = WidgetWarmupLambda(r, null, 0)
            val sk = withContext(Dispatchers.Default, em) as SearchResult
            scope.ensureActive()
            if (l != vm.requestId) return
            val value = h1.value as SearchState
            // The first copy sets SUCCESS and the result. The second copy stores derivedValue,
            // computed from that first copy.
            val dl = SearchState.copy(value, SearchStatus.SUCCESS, sk, null, null, 25)
            h1.setState(null, SearchState.copy(dl, null, null, null, dl.derivedValue(), 15))
            vm.onLoaded()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A cancelled scope throws here instead of writing ERROR into the state.
            scope.ensureActive()
            if (l == vm.requestId) {
                val value = h1.value as SearchState
                h1.setState(null, SearchState.copy(value, SearchStatus.ERROR, null, null, null, 25))
                vm.onFailed()
            }
        }
    }

    private suspend fun runSessionCase(session: Session, writer: Writer, request: Request) {
        val channel = session.timeoutChannel
        // The timeout message is sent only when the session has a channel, and send may suspend
        // before the request is written.
        if (channel != null) {
            val m = Timeout(timestamp)
            channel.send(m)
        }
        writer.write(request)
    }

    private suspend fun runSwitchCase(owner: Collector?, state: MutableState) {
        val current = state.value as ElementRef?
        if (current != null) {
            val yp = ForwardingSource(current)
            if (owner != null) {
                owner.emit(yp)
            }
            state.value = null
        }
        val zp = ElementRef(timestamp)
        if (owner != null) {
            owner.emit(zp)
        }
        state.value = zp
    }

    private suspend fun runHashCase(name: String, subdirectory: String?, listener: WidgetListener) {
        val k = Hasher(0)
        // For example, timestamp 42 and name "a/b.png" give "42_a/b.png".
        val s1 = "$timestamp" + "_" + name
        val instance = MessageDigest.getInstance("MD5")
        // Cache key: hex digest of "<timestamp>_<url>"
        val s2 = com.appsflyer.internal.h.b(s1, Charsets.UTF_8, instance).joinToString("", transform = ByteToHex(25))
        val scope = WidgetCache.scope
        val flow: WidgetFlow
        // Three cases: a cached key loads from the cache on IO, a key with a download in progress
        // reuses its shared flow, and any other key starts a new download.
        if (WidgetCache.cached.containsKey(s2)) {
            val load = CachedWidgetLoad(s2, null, 8)
            flow = WidgetUiUtils.share(LambdaFlow(2, load).flowOn(Dispatchers.IO), scope)
        } else if (WidgetCache.pending.containsKey(s2)) {
            flow = WidgetCache.pending.get(s2)!! as SharedWidgetFlow
        } else {
            // The file name is the last path segment, e.g. "x/y/z.png" gives "z.png"; a name with
            // no "/" is used whole.
            val s4 = name.split("/").last()
            // The target directory is widget/<key>, followed by /<subdirectory> when one is given.
            val builder = StringBuilder("widget")
            val separator = File.separator
            builder.append(separator)
            builder.append(s2)
            if (subdirectory != null) {
                builder.append(separator)
                builder.append(subdirectory)
            }
            val s = builder.toString()
            val target = DownloadTarget(2, s, s4)
            val download = WidgetDownload(name, target, null)
            val shared = WidgetUiUtils.share(LambdaFlow(2, download).flowOn(Dispatchers.IO), scope)
            // Registering the shared flow under the key lets later calls with the same key take
            // the pending branch instead of downloading again.
            WidgetCache.pending.put(s2, shared)
            scope.launch(block = DownloadWatcher(shared, timestamp, subdirectory, s2, name, null))
            flow = shared
        }
        // Whichever flow was chosen is collected into the listener through a WidgetCollector built
        // with a fresh Hasher.
        flow.collect(WidgetCollector(k, listener, subdirectory, 8))
    }
}
