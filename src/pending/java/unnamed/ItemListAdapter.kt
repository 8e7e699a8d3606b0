/*
 * Adapts lazy-list content to ItemProvider: counts, content types and fallback keys come from
 * items, while explicit keys and key-to-index lookup go through itemProvider. renderItem emits one
 * item inside a restart group and passes it to PinnableItems with scope's pinned items. Equality
 * and hashing look only at items.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

class ItemListAdapter(
    val scope: LazyListState,
    val items: LazyListScope,
    val keys: ContentScope,
    val itemProvider: ItemProviderScope,
) : ItemProvider {
    override fun size() = items.intervals().size

    override fun getItem(i: Int): Any? = itemProvider.keyAt(i) ?: items.defaultKey(i)

    override fun getType(i: Int) = items.contentTypeAt(i)

    override fun renderItem(i: Int, index: Int, composer: Composer?, item: Any?) {
        val impl = composer as SlotComposer
        impl.startRestartGroup(-462424778)
        // Changed mask: 4/2 for the index, 32/16 for the item, 256/128 for this adapter.
        val dirty = (if (impl.changed(i)) 4 else 2) or index or
            (if (impl.changed(item)) 32 else 16) or
            (if (impl.changedInstance(this)) 256 else 128)
        // The second argument is false only when the masked bits equal 146 (2+16+128): every
        // "unchanged" bit is set and bit 0 is clear.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The flag shifts reposition the bits for the callee, so item's 32 becomes 4 and i's 4
            // becomes 32.
            PinnableItems.pinnable(
                item, i, scope.pinnedItems,
                ComposableLambdas.remember(-824725566, IndexedContent(this, i, 4), impl), impl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            impl.skipToGroupEnd()
        }
        val restartScope = impl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = RecomposeLambda(this, i, item, index, 12)
        }
    }

    override fun indexOf(key: Any?) = itemProvider.indexOfKey(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemListAdapter) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
