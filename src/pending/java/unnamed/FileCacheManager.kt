/*
 * Keeps one in-memory CacheResponse per key on top of a FileCache, loading it on first use and
 * dropping both the entry and its file on delete. One Mutex guards the map, and withCached and
 * readData hold it only while fetching the response, not while working on it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object FileCacheManager {
    private val mutex = Mutex()
    private val cache = mutableMapOf<String, CacheResponse>()

    suspend fun loadCached(context: Context, fileCache: FileCache, key: String): CacheResponse {
        return mutex.withLock {
            // If loadResponse throws, nothing is stored, so the next call for that key retries the
            // load.
            cache[key] ?: fileCache.loadResponse(context, key).also { cache[key] = it }
        }
    }

    suspend fun deleteCached(context: Context, fileCache: FileCache, key: String) {
        mutex.withLock {
            cache.remove(key)
            fileCache.getFile(context, key).delete()
        }
    }

    suspend fun withCached(
        context: Context,
        fileCache: FileCache,
        key: String,
        block: suspend (Any?) -> Any?
    ): Any? {
        return loadCached(context, fileCache, key).updateData(block)
    }

    suspend fun readData(context: Context, fileCache: FileCache, key: String): Any? {
        return loadCached(context, fileCache, key).data.firstSuspending()
    }
}
