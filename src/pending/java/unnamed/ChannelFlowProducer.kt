/*
 * A base class for flows whose values come from an abstract produce call, either straight into the
 * collector or through a channel. When capacity is -3, collect tries a direct path. If merging the
 * flow's context into the caller's changes nothing, produce runs inline. If only non-dispatcher
 * elements differ, it runs undispatched in the merged context. Every other case, including a
 * different dispatcher, falls back to ChannelFlow's collect, where collectTo wraps the producer
 * scope so that produce sends into the channel.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ChannelFlowProducer(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    val transform: ConfigFlow,
    context: CoroutineContext
) : ChannelFlow<Any?>(context, capacity, onBufferOverflow) {
    override fun toString(): String = "$transform -> ${super.toString()}"

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Without a channel, collect directly in the caller's context when possible
        if (capacity == -3) {
            val currentContext = coroutineContext
            val combinedContext = if (!context.fold(false, ContextFoldOperation(10))) {
                currentContext.plus(context)
            } else {
                ContextMerger.merge(currentContext, context, false)
            }
            if (combinedContext == currentContext) {
                produce(collector)
                return
            }
            // Same dispatcher: switch context without dispatching
            if (combinedContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
                val collectorContext = coroutineContext
                // Collectors that already send to a channel or do nothing are passed as they are;
                // any other collector is wrapped with the collector's own context.
                val scope = if (collector is ChannelSendingCollector || collector is NoOpCollector) {
                    collector
                } else {
                    ContextCollector(collector, collectorContext)
                }

                UndispatchedRunner.withContextUndispatched(
                    combinedContext,
                    scope,
                    ThreadContexts.threadContextElements(combinedContext),
                    SuspendBlock(this, null, 13)
                )
                return
            }
        }

        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<Any?>) {
        produce(ChannelSendingCollector(scope))
    }

    abstract suspend fun produce(collector: FlowCollector<Any?>)
}
