/*
 * Receives the download results for one resource pack. On a ZipResult it records the unzip
 * location as a cache item, first on disk and then in ResourceCache under cacheKey, and a Unit2
 * result releases that key's lock.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ResourceCacheCollector(
    val baseUrl: String?,
    val cacheKey: String,
    val timestamp: Long,
    val url: String
) : FlowCollector<DownloadResult> {
    override suspend fun emit(
        result: DownloadResult
    ) {
        when (result) {
            is ProgressResult -> {
                // progress updates are ignored
            }
            is ErrorResult -> {
                result.throwable.toString()
            }
            is ZipResult -> {
                var unzipPath = result.unzipFolder.toString()
                baseUrl?.let { base ->
                    val localUrl = "/".plus(base)

                    // Example: with baseUrl "files" and unzip folder "/data/files/a/b", localUrl
                    // is "/files" and the stored url becomes "/a/b", cut after the first match.
                    if (unzipPath.contains(localUrl)) {
                        unzipPath = unzipPath.substringAfter(localUrl)
                    }
                }
                val item = ResourceCacheItem(
                    key = cacheKey,
                    zipUrl = url,
                    url = unzipPath,
                    template = "",
                    serviceTime = timestamp
                )

                // The disk write runs on the IO dispatcher, and the in-memory entry is set only
                // once this block has returned.
                withContext(Dispatchers.IO) {
                    cacheDataInDiskLruCache(item)
                }

                ResourceCache.cache[cacheKey] = item
            }

            is Unit2 -> {
                // Only this result type removes the key from ResourceCache.locks.
                ResourceCache.locks.remove(cacheKey)
            }
        }
    }
}
