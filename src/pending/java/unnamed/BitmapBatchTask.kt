/*
 * Runs one of three suspendable jobs chosen by kind: collecting one flow from an array into a
 * shared channel, scaling and compressing a bitmap, or refreshing every loaded target through
 * Refresher. i builds a fresh instance with the same captured arguments bound to a new completion,
 * and invoke builds one and runs it through n. n is a resumable state machine that records where
 * it suspended, so a later call to n continues from that point. The fields x, index, first, second
 * and jobs change meaning with kind, and each branch reads only the fields its constructor or its
 * own earlier steps set.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap

import java.util.concurrent.atomic.AtomicInteger

class BitmapBatchTask : nc8, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction: 0 collects a flow, 1 scales a bitmap, and anything else refreshes
     * targets, because both i and n send every other value to the refresh branch.
     */
    val kind: Int
    var second: Any? = null
    val first: Any?
    var x: Int = 0
    /**
     * Reused like x, which is the resume step for kind 0, the width for kind 1 and the loop
     * position for kind 2; this field is the flow position for kind 0, the height for kind 1 and
     * the resume step (0, 1 or 2) for kind 2.
     */
    var index: Int = 0
    /**
     * Holds the flow array for kind 0, the value passed to i for kind 1, and the view model saved
     * across a suspended refresh for kind 2.
     */
    var jobs: Any? = null

    constructor(processor: BitmapProcessor, bitmap: Bitmap, width: Int, height: Int, completion: of1) : super(2, completion) {
        kind = 1
        second = processor
        first = bitmap
        x = width
        index = height
    }

    constructor(viewModel: RefreshViewModel, completion: of1) : super(2, completion) {
        kind = 2
        first = viewModel
    }

    /**
     * Several tasks can share one flow array and one AtomicInteger, each collecting only
     * flows[flowIndex]; the shared counter lets the last one to finish act on the channel.
     */
    constructor(flows: Array<sd3>, flowIndex: Int, remaining: AtomicInteger, channel: ub0, completion: of1) : super(2, completion) {
        kind = 0
        jobs = flows
        index = flowIndex
        second = remaining
        first = channel
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(completion: of1, value: Any?): of1 {
        val first = this.first
        return when (kind) {
            0 -> BitmapBatchTask(jobs as Array<sd3>, index, second as AtomicInteger, first as ub0, completion)
            1 -> {
                val task = BitmapBatchTask(second as BitmapProcessor, first as Bitmap, x, index, completion)
                task.jobs = value
                task
            }
            else -> BitmapBatchTask(first as RefreshViewModel, completion)
        }
    }

    /**
     * Copies this task onto completion p2 with p1 as the value, then starts the copy at step 0; p2
     * must be an of1 or the cast throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? =
        (i(p2 as of1, p1) as BitmapBatchTask).n(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun n(result: Any?): Any? {
        val suspended = io1.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val remaining = second as AtomicInteger
                val channel = first as ub0
                // Only step 0 (not started) and step 1 (resumed after the flow suspended) are
                // valid; any other value calls kx.m with the message and returns null.
                if (x != 0 && x != 1) {
                    kx.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (x == 0) {
                    a30.V(result)
                }
                try {
                    if (x == 0) {
                        val flows = jobs as Array<sd3>
                        val flowIndex = index
                        val flow = flows[flowIndex]
                        val collector = d11(channel, flowIndex)
                        // The step is set to 1 before collecting, so if collection suspends, the
                        // next call to n takes the resume branch instead of starting the flow
                        // again.
                        x = 1
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        a30.V(result)
                    }
                } catch (e: Throwable) {
                    // the last finished flow closes the channel
                    if (remaining.decrementAndGet() == 0) {
                        channel.c(null)
                    }
                    throw e
                }
                // Each task that reaches collection decrements the counter once, on either the
                // success path or the failure path; with three flows and a counter starting at 3,
                // the third completion sees 0 and calls c(null).
                if (remaining.decrementAndGet() == 0) {
                    channel.c(null)
                }
                return Unit
            }
            1 -> {
                a30.V(result)
                val bitmap = first as Bitmap
                val width = x
                val height = index
                // Any throwable from scaling or compressing is wrapped in m97, and the return
                // below turns that into null, so callers get null instead of an exception.
                val outcome: Any? = try {
                    val scaled = BitmapUtils.scaleBitmap(bitmap, width, height)
                    try {
                        BitmapUtils.compressBitmap(scaled)
                    } finally {
                        // The scaled copy is recycled only when scaleBitmap returned a different
                        // object, so the caller's source bitmap is never recycled here.
                        if (scaled !== bitmap && !scaled.isRecycled) {
                            scaled.recycle()
                        }
                    }
                } catch (e: Throwable) {
                    m97(e)
                }
                return if (outcome !is m97) outcome else null
            }
            else -> {
                var owner: wi = first as RefreshViewModel
                if (index != 0 && index != 1 && index != 2) {
                    kx.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (index == 0) {
                    a30.V(result)
                }
                try {
                    val iterator: Iterator<*>
                    val position: Int
                    // Resuming inside the loop restores the iterator and owner saved before the
                    // suspension, so the remaining targets continue from where the loop stopped.
                    if (index == 2) {
                        position = x
                        iterator = second as Iterator<*>
                        owner = jobs as RefreshViewModel
                        a30.V(result)
                    } else {
                        var targets = result
                        if (index == 0) {
                            index = 1
                            targets = RefreshTargets.load(this)
                            if (targets === suspended) {
                                return suspended
                            }
                        } else {
                            a30.V(result)
                        }
                        iterator = (targets as List<*>).iterator()
                        position = 0
                    }
                    while (iterator.hasNext()) {
                        val target = iterator.next() as RefreshTarget
                        val refresher = Refresher.instance
                        val application: Application = owner.b
                        // Owner, iterator, position and step 2 are stored before each refresh call
                        // because a suspended refresh returns from n, and the next call must
                        // rebuild the loop from these fields.
                        jobs = owner
                        second = iterator
                        x = position
                        index = 2
                        if (refresher.refresh(application, target, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Exception) {
                    // A failing load or refresh is caught here as an Exception and skips the
                    // remaining targets; the task still completes with Unit.
                    e.message
                }
                return Unit
            }
        }
    }
}
