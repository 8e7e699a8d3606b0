package unnamed

import kotlin.jvm.functions.Function2

/**
 * Caches composable item content per key in [slots]; content types of keys
 * that are not cached are looked up through the provider from [keyFactory].
 */
class ComposableCache(val owner: Metadata2, val keyFactory: ComposableKeyFactory) {

    val slots: SlotTable

    init {
        // Reads the shared empty group array before the table is created.
        val emptyGroups: LongArray = ScatterGroups.emptyGroup
        slots = SlotTable()
    }

    /**
     * Returns the cached content for [keyHolder] while its index and content
     * type still match; otherwise a new entry replaces it.
     */
    fun composableFor(tryWatch: Int, keyHolder: Any?, stateHolder: Any?): Function2<*, *, *> {
        // An entry is reused only when both its index and its content type match. Otherwise put
        // replaces it under the same key.
        val entry = slots.lookup(keyHolder) as CacheEntry?
        if (entry != null && entry.index == tryWatch && entry.contentType == stateHolder) {
            // The content is built on first request and stored on the entry, so later calls get
            // the same instance.
            return entry.content
                ?: CacheFactory(ContentLambda(9, entry.factory, entry), true, 818252804).also { entry.content = it }
        }
        val fresh = CacheEntry(this, tryWatch, keyHolder, stateHolder)
        slots.put(keyHolder, fresh)
        return fresh.content
            ?: CacheFactory(ContentLambda(9, this, fresh), true, 818252804).also { fresh.content = it }
    }

    /**
     * Content type for [keyHolder], taken from its cache entry or else from
     * the item provider; null when the key is unknown.
     */
    fun apply(keyHolder: Any?): Any? {
        // A null key yields null without consulting the cache or the provider.
        if (keyHolder == null) return null
        (slots.lookup(keyHolder) as CacheEntry?)?.let { return it.contentType }
        // The provider is fetched again on every cache miss. indexOf returns -1 for keys it does
        // not know.
        val keys = keyFactory() as ItemProvider
        val i = keys.indexOf(keyHolder)
        return if (i != -1) keys.getType(i) else null
    }
}
