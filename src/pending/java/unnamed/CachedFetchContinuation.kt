/*
 * Resolves a path to a shared flow of download results and feeds that flow into the caller's
 * ResultCallback. The variant picks the cache object that supplies the maps and scope, how the
 * lookup key is built, and which request, lookup and collector types are used. Each branch checks
 * the finished map first, then the pending map, and only then starts a new download. Callers
 * asking for a key while its download is registered therefore share one flow.
 */
package unnamed

import java.security.MessageDigest

import kotlin.text.Charsets

// Each download is shared per cache key: a cached file is read back, a running download is reused,
// otherwise a new download is started and tracked until it finishes.
class CachedFetchContinuation(val cacheVersion: Long, val path: String, val collector: ResultCallback, val variant: Int) {
    /**
     * Suspends until collection of the chosen flow ends. Variant 0 uses the theme cache, 1 the
     * wallpaper cache, and 2 to 4 the image cache's maps. Any other value, negatives included,
     * falls to the sound cache.
     */
    suspend fun fetch() {
        when (variant) {
            0 -> {
                // Passed to CachedCollector together with the callback; variants 2 and 4 build no
                // holder.
                val isFound = BooleanHolder(0)
                val scope = ThemeFetchCache
                // The version is part of the key, so version 3 and version 4 of path a/b/t give
                // 3_a/b/t and 4_a/b/t and are cached separately.
                val key = cacheVersion.toString() + "_" + path
                val digest = MessageDigest.getInstance("MD5")
                // h.b gets the key, UTF-8 and a fresh MD5 digest on each call. The returned bytes
                // are joined with no separator through ByteToHex(1) to form the map key.
                val hashKey = com.appsflyer.internal.h.b(key, Charsets.UTF_8, digest)
                    .joinToString("", transform = ByteToHex(1))
                
                // Finished entries win over pending ones. A hit becomes a CacheLookup flow (mode 1
                // in this branch) run on DispatcherPool.io and shared in the cache scope.
                val flow = if (ThemeFetchCache.cachedFiles.containsKey(hashKey)) {
                    BlockFlow(2, CacheLookup(hashKey, null, 1)).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                } else if (ThemeFetchCache.pendingFiles.containsKey(hashKey)) {
                    // Hands back the very flow the first caller registered, so no second download
                    // starts for this key.
                    ThemeFetchCache.pendingFiles[hashKey]!!
                } else {
                    // The last path segment becomes the request id. a/b/theme1 gives theme1, a
                    // path with no slash gives the whole path, and a trailing slash gives an empty
                    // string.
                    val themeId = path.split("/").last()
                    val request = CacheKeyTarget(hashKey, themeId, 0)
                    val fetchFlow = FileDownloadCoroutine(path, request, null)
                    
                    // The download runs on DispatcherPool.io and is shared in the cache scope, so
                    // several collectors can read the same result.
                    val deferred = BlockFlow(2, fetchFlow).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                    
                    // Registered before the job is launched, so a caller arriving after this line
                    // takes the pending branch instead of starting another download.
                    ThemeFetchCache.pendingFiles[hashKey] = deferred
                    
                    // FetchJob receives the shared flow, the version, the key and the path. Its
                    // last argument, 0 here, differs in each branch.
                    scope.launchJob(block = FetchJob(deferred, cacheVersion, hashKey, path, null, 0))
                    deferred
                }
                
                // Every branch ends with a collect call, so cached, pending and new results all
                // reach the callback the same way.
                flow.collect(CachedCollector(isFound, collector, 0))
            }
            1 -> {
                val isFound = BooleanHolder(0)
                val scope = WallpaperFetchCache
                val key = cacheVersion.toString() + "_" + path
                val digest = MessageDigest.getInstance("MD5")
                val hashKey = com.appsflyer.internal.h.b(key, Charsets.UTF_8, digest)
                    .joinToString("", transform = ByteToHex(1))
                
                val flow = if (WallpaperFetchCache.cachedFiles.containsKey(hashKey)) {
                    BlockFlow(2, CacheLookup(hashKey, null, 2)).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                } else if (WallpaperFetchCache.pendingFiles.containsKey(hashKey)) {
                    WallpaperFetchCache.pendingFiles[hashKey]!!
                } else {
                    val themeId = path.split("/").last()
                    val request = CacheKeyTargetB(hashKey, themeId, 0)
                    val fetchFlow = FileDownloadCoroutine(path, request, null)
                    
                    val deferred = BlockFlow(2, fetchFlow).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                    
                    WallpaperFetchCache.pendingFiles[hashKey] = deferred
                    
                    scope.launchJob(block = FetchJob(deferred, cacheVersion, hashKey, path, null, 1))
                    deferred
                }
                
                flow.collect(CachedCollector(isFound, collector, 1))
            }
            // Image variants key on the path alone, using ByteToHex(2) in place of ByteToHex(1).
            // cacheVersion is still handed to FetchJob but is not part of the key.
            2 -> {
                val scope = ImageFetchCache
                val digest = MessageDigest.getInstance("MD5")
                val hashKey = com.appsflyer.internal.h.b(path, Charsets.UTF_8, digest)
                    .joinToString("", transform = ByteToHex(2))
                
                val flow = if (ImageFetchCache.cachedImages.containsKey(hashKey)) {
                    BlockFlow(2, CacheLookup(hashKey, null, 4)).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                } else if (ImageFetchCache.pendingImages.containsKey(hashKey)) {
                    ImageFetchCache.pendingImages[hashKey]!!
                } else {
                    val themeId = path.split("/").last()
                    val request = CacheKeyTargetC(hashKey, themeId)
                    val fetchFlow = FileDownloadCoroutine(path, request, null)
                    
                    val deferred = BlockFlow(2, fetchFlow).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                    
                    ImageFetchCache.pendingImages[hashKey] = deferred
                    
                    scope.launchJob(block = FetchJob(deferred, cacheVersion, hashKey, path, null, 3))
                    deferred
                }
                
                // Variants 2 and 4 collect through CachedCollectorWrapper with no BooleanHolder,
                // passing mode 0 or 1.
                flow.collect(CachedCollectorWrapper(collector, 0))
            }
            3 -> {
                val isFound = BooleanHolder(0)
                val scope = ImageFetchCache
                val digest = MessageDigest.getInstance("MD5")
                val hashKey = com.appsflyer.internal.h.b(path, Charsets.UTF_8, digest)
                    .joinToString("", transform = ByteToHex(2))
                
                // Same cache object as variant 2 but with its cachedFiles and pendingFiles maps,
                // so one path can be held in both map pairs.
                val flow = if (ImageFetchCache.cachedFiles.containsKey(hashKey)) {
                    BlockFlow(2, CacheLookup(hashKey, null, 5)).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                } else if (ImageFetchCache.pendingFiles.containsKey(hashKey)) {
                    ImageFetchCache.pendingFiles[hashKey]!!
                } else {
                    val themeId = path.split("/").last()
                    val request = CacheKeyTarget(hashKey, themeId, 1)
                    val fetchFlow = FileDownloadCoroutine(path, request, null)
                    
                    val deferred = BlockFlow(2, fetchFlow).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                    
                    ImageFetchCache.pendingFiles[hashKey] = deferred
                    
                    scope.launchJob(block = FetchJob(deferred, cacheVersion, hashKey, path, null, 4))
                    deferred
                }
                
                flow.collect(CachedCollector(isFound, collector, 2))
            }
            4 -> {
                val scope = ImageFetchCache
                val digest = MessageDigest.getInstance("MD5")
                val hashKey = com.appsflyer.internal.h.b(path, Charsets.UTF_8, digest)
                    .joinToString("", transform = ByteToHex(2))
                
                // A third pair of maps on ImageFetchCache. The request type CacheKeyTargetB
                // matches variant 1 but with mode 1.
                val flow = if (ImageFetchCache.cachedAssets.containsKey(hashKey)) {
                    BlockFlow(2, CacheLookup(hashKey, null, 6)).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                } else if (ImageFetchCache.pendingAssets.containsKey(hashKey)) {
                    ImageFetchCache.pendingAssets[hashKey]!!
                } else {
                    val themeId = path.split("/").last()
                    val request = CacheKeyTargetB(hashKey, themeId, 1)
                    val fetchFlow = FileDownloadCoroutine(path, request, null)
                    
                    val deferred = BlockFlow(2, fetchFlow).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                    
                    ImageFetchCache.pendingAssets[hashKey] = deferred
                    
                    scope.launchJob(block = FetchJob(deferred, cacheVersion, hashKey, path, null, 5))
                    deferred
                }
                
                flow.collect(CachedCollectorWrapper(collector, 1))
            }
            else -> {
                // Like variants 0 and 1, this branch mixes cacheVersion into the key, here using
                // SoundFetchCache with CacheKeyTargetD.
                val isFound = BooleanHolder(0)
                val scope = SoundFetchCache
                val key = cacheVersion.toString() + "_" + path
                val digest = MessageDigest.getInstance("MD5")
                val hashKey = com.appsflyer.internal.h.b(key, Charsets.UTF_8, digest)
                    .joinToString("", transform = ByteToHex(1))
                
                val flow = if (SoundFetchCache.cachedFiles.containsKey(hashKey)) {
                    BlockFlow(2, CacheLookup(hashKey, null, 7)).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                } else if (SoundFetchCache.pendingFiles.containsKey(hashKey)) {
                    SoundFetchCache.pendingFiles[hashKey]!!
                } else {
                    val themeId = path.split("/").last()
                    val request = CacheKeyTargetD(hashKey, themeId, 3)
                    val fetchFlow = FileDownloadCoroutine(path, request, null)
                    
                    val deferred = BlockFlow(2, fetchFlow).onDispatcher(DispatcherPool.io).asSharedIn(scope)
                    
                    SoundFetchCache.pendingFiles[hashKey] = deferred
                    
                    scope.launchJob(block = FetchJob(deferred, cacheVersion, hashKey, path, null, 6))
                    deferred
                }
                
                flow.collect(CachedCollector(isFound, collector, 3))
            }
        }
    }
}
