package unnamed

internal class SessionRegistry private constructor(
    private val entries: LinkedHashMap<SessionKey, SessionEntry>,
) {
    // Every kind starts with an empty registry.
    constructor(kind: Int) : this(
        entries = LinkedHashMap(),
    )

    constructor(config: SessionConfig) : this(
        entries = BaseSpec.toLinkedHashMap(config.entries),
    )

    /**
     * Inserts a new entry on a miss, so lookups also grow the map; insertion order is kept.
     */
    fun getOrCreate(key: SessionKey): SessionEntry =
        entries.getOrPut(key) { SessionEntry(key) }

    fun remove(key: SessionKey): SessionEntry? = entries.remove(key)

    fun removeMatching(packageName: String): List<SessionEntry> {
        // Matches are copied first, so the map is not changed while it is being iterated; no match
        // returns an empty list.
        val removed = entries.filterKeys { it.packageName == packageName }
        removed.keys.forEach(entries::remove)
        return removed.values.toList()
    }
}
