package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * [ThreadLocal] as a key for [CoroutineContext.get].
 */
data class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<CoroutineContext.Element>
