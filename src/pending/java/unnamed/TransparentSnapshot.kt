/*
 * Wraps a nested snapshot that holds its parent open from construction until it is either applied
 * or disposed. The applied flag makes sure parent.close runs at most once. takeNestedSnapshot
 * folds this snapshot's modified set, ids and pending ids into the parent under the global
 * Snapshots lock, then marks itself committed.
 */
package unnamed

internal class TransparentSnapshot(
    id: Long,
    invalid: SnapshotIdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val parent: BaseSnapshot,
) : BaseSnapshot(id, invalid, readObserver, writeObserver) {
    // Set once this snapshot has released its hold on the parent.
    var applied = false

    init {
        parent.open()
    }

    override fun dispose() {
        if (!disposed) {
            super.dispose()
            if (!applied) {
                applied = true
                parent.close()
            }
        }
    }

    // Merges the changes of this snapshot into the parent snapshot.
    override fun takeNestedSnapshot(): SnapshotStatus {
        val parent = this.parent
        // A committed or disposed parent cannot take changes, so nothing is changed and a failure
        // naming this snapshot is returned.
        if (!parent.committed && !parent.disposed) {
            val modified = this.modified
            val id = this.id
            // Merges are worked out before the lock is taken, and innerApply then checks them
            // against the parent's state inside it.
            val merges = if (modified != null) Snapshots.optimisticMerges(parent.id, this, parent.invalid) else null
            val lock = Snapshots.lock
            synchronized(lock) {
                Snapshots.validateOpen(this)
                if (modified != null && modified.size != 0) {
                    val result = innerApply(parent.id, modified, merges, parent.invalid)
                    if (result != SnapshotSuccess.INSTANCE) {
                        // On a conflict the method returns before committing or closing the
                        // parent, so the parent stays open.
                        return result
                    }
                    val parentModified = parent.modified
                    if (parentModified != null) {
                        parentModified.addAll(modified)
                    } else {
                        // When the parent has no set yet it takes this one outright, and this
                        // snapshot drops its reference so the set is not shared.
                        parent.modified = modified
                        this.modified = null
                    }
                } else {
                    closeLocked()
                }
                if (parent.id < id) {
                    parent.advance()
                }
                parent.invalid = parent.invalid.clear(id).andNot(previousIds)
                parent.recordPrevious(id)
                val pendingId = this.pendingId
                this.pendingId = -1
                if (pendingId >= 0) {
                    val parentIds = parent.pendingIds
                    val length = parentIds.size
                    val grown = parentIds.copyOf(length + 1)
                    grown[length] = pendingId
                    parent.pendingIds = grown
                }
                synchronized(lock) {
                    parent.previousIds = parent.previousIds.or(previousIds)
                }
                var ids = this.pendingIds
                if (ids.size != 0) {
                    val parentIds = parent.pendingIds
                    if (parentIds.size != 0) {
                        val length = parentIds.size
                        val extra = ids.size
                        // Parent ids come first, so parent [3] and this [7, 8] give [3, 7, 8]; an
                        // empty parent list is simply replaced by this snapshot's array.
                        val merged = parentIds.copyOf(length + extra)
                        System.arraycopy(ids, 0, merged, length, extra)
                        ids = merged
                    }
                    parent.pendingIds = ids
                }
            }
            committed = true
            if (!applied) {
                applied = true
                parent.close()
            }
            return SnapshotSuccess.INSTANCE
        }
        return SnapshotFailure(this)
    }
}
