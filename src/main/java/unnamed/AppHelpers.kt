package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/** kotlinx.coroutines' awaitAll over a list of Deferred. */
object AppHelpers {
    @JvmStatic
    suspend fun awaitAll(jobs: List<Any?>): List<Any?> = jobs.map { it as Deferred<*> }.awaitAll()
}
