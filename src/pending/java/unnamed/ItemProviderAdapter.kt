/*
 * Exposes ItemIntervalContent and LazyKeyIndexMap through the lazy layout item provider interface.
 * The item count is the number of intervals. Keys and indices come from the key map where it has
 * them. Equality and hashing depend only on itemProvider, so adapters that differ only in scope or
 * keyProvider compare equal.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * [LazyLayoutItemProvider] backed by [itemProvider] and [keyProvider]; every item is wrapped
 * so that it can stay pinned in [scope].
 */
internal class ItemProviderAdapter(
    private val scope: LazyItemsState,
    private val itemProvider: ItemIntervalContent,
    private val keyProvider: LazyKeyIndexMap
) : LazyLayoutItemProvider {

    /**
     * The count of items.
     */
    override val itemCount: Int
        get() = itemProvider.intervals.size

    /**
     * A key from keyProvider wins. Only when it returns null does the key come from itemProvider.
     */
    override fun getKey(index: Int): Any = keyProvider.getKey(index) ?: itemProvider.getKey(index)

    override fun getContentType(index: Int): Any? = itemProvider.getContentType(index)

    @Composable
    override fun Item(index: Int, key: Any) {
        // The item's key, index and the scope's pinned items go to PinnableItem, which hosts the
        // actual content.
        PinnableItem(key, index, scope.pinnedItems) {
            itemProvider.ItemContent(index)
        }
    }

    /**
     * Key-to-index lookup consults keyProvider alone.
     */
    override fun getIndex(key: Any): Int = keyProvider.getIndex(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProviderAdapter) return false
        return itemProvider == other.itemProvider
    }

    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}
