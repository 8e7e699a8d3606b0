/*
 * Java-callable front ends for kotlinx.coroutines builders, each taking the scope as its first
 * argument. launch and async fill a null context with EmptyCoroutineContext, and launch fills a
 * null start with CoroutineStart.DEFAULT, before calling the library builder on that scope.
 * ScopeFactory wraps CoroutineScope(context).
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders as the lowered code calls them (launch$default/async$default shape). */
object SharedUtils {
    /**
     * A SupervisorJob: a failing child cancels neither its siblings nor this job.
     */
    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob()

    /**
     * With start null the block is scheduled at once; the returned Job can cancel it.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /**
     * There is no start argument, so the coroutine always begins under CoroutineStart.DEFAULT;
     * await() on the Deferred gives the block's result or rethrows its failure.
     */
    @JvmStatic
    fun <T> async(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    /** rememberComposableLambda (the friends screen's top bar and content slots). */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdas.rememberComposableLambda(key, block, composer)
}

/** CoroutineScope(context). */
object ScopeFactory {
    /**
     * CoroutineScope(context) adds a Job when the context holds none, so cancelling this scope
     * cancels everything launched in it.
     */
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
