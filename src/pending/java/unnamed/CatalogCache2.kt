package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import unnamed.Gson
import kotlinx.coroutines.flow.first
import java.util.Locale
import java.util.concurrent.CancellationException

object CatalogCache2 {
    val gson = Gson()

    /**
     * Returns null when the key is absent or the stored text fails to parse. The parse error is
     * discarded.
     */
    suspend fun <T> readCached(key: String, clazz: Class<T>): T? {
        val jsonStr = DataStores.homeCatalogStore(WidgetUtils3.getApplication()).data.first()[stringPreferencesKey(key)]
        return if (jsonStr == null) null
        else {
            val resultCatching = runCatching { gson.fromJson(jsonStr, clazz) }
            if (resultCatching.exceptionOrNull() != null) {
                resultCatching.exceptionOrNull().toString()
            }
            resultCatching.getOrNull()
        }
    }

    /**
     * Stores value.toString() rather than JSON, so readCached can parse it only if that text is
     * JSON. A null value becomes the text "null". Storage errors are swallowed and cancellation is
     * rethrown.
     */
    suspend fun write(key: String, value: Any?) {
        try {
            val store = DataStores.homeCatalogStore(WidgetUtils3.getApplication())

            store.edit {
                it[stringPreferencesKey(key)] = value.toString()
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.toString()
        }
    }

    public suspend fun writeAll(cache: Map<String, Any?>) {
        // An empty map never opens an edit.
        if (cache.isEmpty()) return

        try {
            val store = DataStores.homeCatalogStore(WidgetUtils3.getApplication())
            // All entries are written in one edit, so they are stored together.
            store.edit {
                for ((key, value) in cache) {
                    it[stringPreferencesKey(key)] = value.toString()
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.toString()
        }
    }

    fun directoryKey(resource: CacheType): String {
        // Locale.ROOT keeps the key the same on every device locale. For example, a name FOO gives
        // catalog_foo_directory.
        return "catalog_${resource.name.lowercase(Locale.ROOT)}_directory"
    }

    fun contentKey(resource: CacheType, themeId: Long): String {
        // For example, FOO with themeId 42 gives catalog_foo_content_42.
        return "catalog_${resource.name.lowercase(Locale.ROOT)}_content_$themeId"
    }
}
