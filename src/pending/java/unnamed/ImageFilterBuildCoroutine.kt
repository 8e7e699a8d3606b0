package unnamed

/**
 * Loads the current result; a failure is wrapped together with a count, read from the
 * counter store when [fetchCount] is set and [fallbackCount] otherwise.
 */
suspend fun ResultCollector2.loadResult(fetchCount: Boolean, fallbackCount: Int) = Pair(
    try {
        load(fetchCount)
    } catch (e: Throwable) {
        // The counter store is read only after a failure, so a successful load never touches it.
        LoadFailure(if (fetchCount) counterStore().count() else fallbackCount, e)
    },
    fetchCount,
)

/**
 * Reads the repository data and pairs it with its hash and a count, read from the
 * counter store when [fetchCount] is set and [fallbackCount] otherwise.
 */
suspend fun ResultCollector2.loadSnapshot(fetchCount: Boolean, fallbackCount: Int): Snapshot {
    val data = repository.read { fetchAll() }
    val count = if (fetchCount) counterStore().count() else fallbackCount
    // A null read gives a hash of 0.
    return Snapshot(data, data?.hashCode() ?: 0, count)
}
