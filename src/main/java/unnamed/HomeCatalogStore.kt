/*
 * Caches catalog data as JSON strings in a preferences DataStore, keyed by names built from a
 * CacheType and, for content, a theme id. Writes serialize values with one shared Gson instance,
 * and readCached parses a stored string back into the requested class. Several members only
 * forward to these read, write and key functions under other names.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import unnamed.Gson
import kotlinx.coroutines.flow.first
import java.util.Locale
import java.util.concurrent.CancellationException

object HomeCatalogStore {
    val gson = Gson()

    suspend fun <T> readCached(key: String, clazz: Class<T>): T? {
        // Takes only the first snapshot of the store's data, so the call returns once instead of
        // observing later changes.
        val jsonStr = DataStores.homeCatalogStore(AppContextHolder.application).data.first()[stringPreferencesKey(key)]
        return if (jsonStr == null) null
        else {
            // A missing key gives null above, and a parse exception also ends in null here instead
            // of propagating.
            val resultCatching = runCatching { gson.fromJson(jsonStr, clazz) }
            if (resultCatching.exceptionOrNull() != null) {
                resultCatching.exceptionOrNull().toString()
            }
            resultCatching.getOrNull()
        }
    }

    /**
     * Stores value as JSON, which readCached parses back. Storage errors are swallowed and
     * cancellation is rethrown.
     */
    suspend fun write(key: String, value: Any?) {
        try {
            val store = DataStores.homeCatalogStore(AppContextHolder.application)

            store.edit {
                it[stringPreferencesKey(key)] = gson.toJson(value)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.toString()
        }
    }

    public suspend fun writeAll(cache: Map<String, Any?>) {
        // An empty map returns before the store is opened, so no edit happens.
        if (cache.isEmpty()) return

        try {
            val store = DataStores.homeCatalogStore(AppContextHolder.application)
            // All entries are written in one edit, so they are stored together, as JSON.
            store.edit {
                for ((key, value) in cache) {
                    it[stringPreferencesKey(key)] = gson.toJson(value)
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.toString()
        }
    }

    fun directoryKey(resource: CacheType): String {
        // For a constant named FONT this gives catalog_font_directory; Locale.ROOT keeps the
        // lowercasing the same under any device locale.
        return "catalog_${resource.name.lowercase(Locale.ROOT)}_directory"
    }

    fun contentKey(resource: CacheType, themeId: Long): String {
        // For FONT with theme id 42 this gives catalog_font_content_42, so each theme's content
        // has its own entry.
        return "catalog_${resource.name.lowercase(Locale.ROOT)}_content_$themeId"
    }

    /** The same store under the names the catalogs call it by. */
    val instance: HomeCatalogStore get() = this

    suspend fun save(key: String, value: Any?) = write(key, value)

    suspend fun <T> load(key: String, clazz: Class<T>): T? = readCached(key, clazz)

    suspend fun <T> read(key: String, clazz: Class<T>): T? = readCached(key, clazz)

    /**
     * typeKey and key return exactly the directory and content keys, so data written under one
     * name can be read through the other.
     */
    fun typeKey(resource: CacheType): String = directoryKey(resource)

    fun key(resource: CacheType, themeId: Long): String = contentKey(resource, themeId)
}
