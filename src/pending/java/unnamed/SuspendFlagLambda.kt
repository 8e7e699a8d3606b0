/*
 * Runs a caller-supplied suspend block in one of three modes chosen by switchId, as a resumable
 * state machine. label marks the resume point, and data holds the input and, where needed, the
 * value to return. Modes 0 and 2 make a builder from a ReceiverProvider, run the block on it and
 * return the builder. Mode 1 runs the block on the provider, then sets the flag in the returned
 * ShareBuilder's state. Any other mode runs the block on a CoroutineScope and returns Unit.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

class SuspendFlagLambda(
    @JvmField val block: Function2<Any?, kotlin.coroutines.Continuation<*>, Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val switchId: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<out kotlin.Unit>, Any?> {

    @JvmField var label: Int = 0
    @JvmField var data: Any? = null

    /**
     * Copies block and switchId into a new instance and stores the argument in data, which
     * invokeSuspend casts to the type its mode expects.
     */
    override fun create(completion: kotlin.coroutines.Continuation<*>, value: Any?): kotlin.coroutines.Continuation<*> {
        val lambda = SuspendFlagLambda(block, completion, switchId)
        lambda.data = value
        return lambda
    }

    override fun invoke(p1: Any?,  completion: kotlin.coroutines.Continuation<out kotlin.Unit>): Any? {
        return (create(completion, p1) as SuspendFlagLambda).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        when (switchId) {

            0, 2 -> {
                when (label) {
                    0 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                        val builder = (data as ReceiverProvider).createBuilder()
                        // The builder replaces the provider in data so that it is still at hand
                        // after a suspension, when the local variable is gone.
                        data = builder
                        label = 1
                        if (block.invoke(builder, this) === suspended) return suspended
                    }
                    1 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                val built = data as ShareBuilder
                return built
            }

            1 -> {
                val o: Any? = when (label) {
                    0 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                        val provider = data as ReceiverProvider
                        label = 1
                        // Here the block's own result, not the provider, becomes the return value;
                        // on resumption it arrives as result instead.
                        val value = block.invoke(provider, this)
                        if (value === suspended) return suspended
                        value
                    }
                    1 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                        result
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The value must be a ShareBuilder whose state flag is an AtomicBoolean, or the
                // casts throw ClassCastException.
                val provided = o as ReceiverProvider
                ((provided as ShareBuilder).state.flag as AtomicBoolean).set(true)
                return provided
            }

            else -> {
                when (label) {
                    0 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                        val scope = data as CoroutineScope
                        label = 1
                        if (block.invoke(scope, this) === suspended) return suspended
                    }
                    1 -> {
                        kotlin.ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
