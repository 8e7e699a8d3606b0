/*
 * Runs one of several suspend bodies, chosen by lambdaId, as a hand-written state machine. invoke
 * takes a scope and a continuation, create makes a fresh instance that carries receiver and the
 * completion, and invokeSuspend runs the body for that id. label records how far a body got: it is
 * set before each call that may suspend, so a resume enters the right step, and most bodies first
 * check the incoming result with throwIfFailure. receiver is the one input, and each body casts it
 * to the type it needs.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu
import kotlin.Pair
import kotlin.collections.CollectionsKt
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class WallpaperSuspendLambda : SuspendLambda2, Function2<Any?, Any?, Any?> {
    /**
     * Matched against 0 and 2 through 12 in invokeSuspend; any other id runs the final else body.
     */
    val lambdaId: Int
    val receiver: Any?

    // Resume label
    var label: Int

    /**
     * label starts at 0, which is the first-entry step of every body.
     */
    constructor(receiver: Any?, completion: Continuation?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.receiver = receiver
        label = 0
    }

    /**
     * Every call to invoke works on a fresh copy, so one instance can be started many times. Ids
     * above 12 all become 13, which runs the catalog-menu branch (body 1 moved to
     * WallpaperDetailListHolder.kt: ThemeRequest2).
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        // Negative ids also fall into the else arm, so they become 13 as well.
        return when (lambdaId) {
            in 0..12 -> WallpaperSuspendLambda(receiver, completion, lambdaId)
            else -> WallpaperSuspendLambda(receiver, completion, 13)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a body parks, Unit or a value when it ends, and null after
     * logging when label holds a step the body does not handle.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val receiver = this.receiver
        val out: Any? = null
        when (lambdaId) {
            0 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val application: Application = WidgetUtils3.getApplication()
                    // Reads a store entry through the delegate at index 5 of DATA_STORE_DELEGATES,
                    // with the application as its receiver.
                    val cache = DataStores.SCORE_CFG_STORE.getValue(DataStores.DATA_STORE_DELEGATES[5], application)
                    val block = SuspendBlock(receiver, null, 19)
                    label = 1
                    // If waitFor completes at once, the body returns Unit right away; otherwise
                    // the later resume at label 1 returns it.
                    if (CacheResponse.waitFor(cache, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            2 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val source = receiver as ModifierSource
                    label = 1
                    // Animates the source's animatable to 1.0 using the source's own
                    // animationSpec.
                    if (AnimationSource.run(source.animatable, 1.0f, source.animationSpec, null, this, 12) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            3 -> {
                val state = (receiver as ToggleHolder).state
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    // A delay of zero or less clears the flag at once; a delay of 300 sets it
                    // true, waits 300, then clears it.
                    if (receiver.delay <= 0L) {
                        state.setValue(null, false)
                    } else {
                        state.setValue(null, true)
                        label = 1
                        if (Delay.wait(receiver.delay, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // Reached when wait did not suspend; after a suspension, the label 1 step
                        // sets false instead.
                        state.setValue(null, false)
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                    state.setValue(null, false)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            4 -> {
                val node = receiver as PointerInputNode
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val handler: PointerInputEventHandler = node.pointerInputHandler
                    // label is set to 2 here, yet a resume at label 1 is accepted the same way.
                    label = 2
                    if (handler.invoke(node, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1 || label == 2) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            5 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    label = 1
                    // label is already 1 before the task is built, so any resume lands on the
                    // check below.
                    val holder = receiver as MutableState
                    if (WidgetUtils4.suspendRun(SuspendTask2(holder, null, 22), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            6 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val queue = receiver as ActionQueue
                    label = 1
                    val holder = ValueHolder()
                    Emitter.collect(queue.source.source, UiEffectCollector(11, holder, queue), this)
                    // Suspension is reported whatever collect returned; the body ends only when it
                    // is resumed with label 1.
                    return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                    return Unit
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
            }
            7 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val flow = AppStateFlows.state
                    val handler = UiEventHandler(20, receiver as WallpaperPackViewModel)
                    label = 1
                    if (flow.collector.collect(handler, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                // Both the direct path and the label 1 resume reach afterCollect, and the body
                // then yields null, not Unit.
                Coroutines.afterCollect()
                return out
            }
            8 -> {
                val resultState = (receiver as InstallStateViewModel).resultState
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    // Sets the state to true with this string resource first, then after 1500 ms
                    // sets it to false with an empty message.
                    val message = WidgetUtils3.getApplication().getString(com.dalsaren.worldroid.R.string.category_name_exists)
                    val pair = Pair(true, message)
                    label = 1
                    // label is 1 here, so control falls through to the wait step below instead of
                    // returning.
                    resultState.setValue(null, pair)
                    if (Unit == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else if (label == 2) {
                    ResultUtils.throwIfFailure(result)
                    val pair = Pair(false, "")
                    label = 3
                    resultState.setValue(null, pair)
                    if (Unit == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } else if (label == 3) {
                    ResultUtils.throwIfFailure(result)
                    return Unit
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                // Reached from label 0 and from a label 1 resume; both start the wait with label
                // 2.
                if (label == 1) {
                    label = 2
                    if (Delay.wait(1500L, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val pair = Pair(false, "")
                label = 3
                resultState.setValue(null, pair)
                if (Unit == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            9 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val channel = receiver as Channel2
                    label = 1
                    // The channel is called with this instance as its continuation, and its result
                    // is used only for the suspension check.
                    if (channel.invoke(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            10 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val reporter = receiver as ExceptionReporter
                    label = 1
                    if (reporter.report(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            11 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val service = receiver as VideoWallpaperService
                    label = 1
                    if (VideoWallpaperManager.attach(service, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
                return Unit
            }
            12 -> {
                if (label == 0) {
                    ResultUtils.throwIfFailure(result)
                    val state = VideoWallpaperManager.state
                    val collector = StateCollector(receiver as WallpaperViewModel2, 1)
                    label = 1
                    // Collection into StateCollector starts, and suspension is reported whatever
                    // collect returns.
                    state.flow.collect(collector, this)
                    return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    // A resume at label 1 never returns normally; it throws what toThrowable
                    // builds from result.
                    throw ResultErrors.toThrowable(result)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    return out
                }
            }
            else -> {
                var value = result
                if (label == 0) {
                    ResultUtils.throwIfFailure(value)
                    val menu = receiver as CatalogMenu
                    label = 1
                    // The fetched value becomes the body's result: a direct value is returned as
                    // is, and COROUTINE_SUSPENDED tells the caller to wait for the resume.
                    value = CatalogRepository.fetchMenu(menu, this)
                    if (value == COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    // On resume, the incoming value is returned unchanged once it passes the
                    // check.
                    ResultUtils.throwIfFailure(value)
                } else {
                    Logger2.log("call to 'resume' before 'invoke' with coroutine")
                    // Unknown steps log and yield null here as well.
                    value = null
                }
                return value
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts require p1 to be a CoroutineScope and p2 a Continuation; the scope goes to
        // create as value, which create does not read.
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation
        // Each call runs the first step on a new instance from create, with Unit as the starting
        // result, so this instance's own label stays 0.
        return when (lambdaId) {
            // Lambdas 7 and 12 always report suspension to the caller
            7, 12 -> {
                (create(cont, scope) as WallpaperSuspendLambda).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(cont, scope) as WallpaperSuspendLambda).invokeSuspend(Unit)
        }
    }
}
