/*
 * Suspend helpers on a pending source: one hands a value to its transform, the other collects its
 * upstream into a target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun pendingWrite(owner: PendingSource, target: ValueSink, value: Any?) {
    owner.transform.handle(target, value)
}

suspend fun pendingSend(owner: PendingSource, scope: CoroutineScope, target: ValueSink) {
    val state = FeatureState(0)
    val upstream = owner.upstream
    val collector = ForwardingCollector(state, scope, owner, target, 0)
    upstream.collect(collector)
}
