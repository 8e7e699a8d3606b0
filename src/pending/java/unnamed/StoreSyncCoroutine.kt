/*
 * Collects one of two state flows depending on kind: kind 0 feeds billing connection state to a
 * StoreSyncCollector built with 0, and any other kind feeds StateSource.state to one built with 1.
 */
package unnamed

class StoreSyncCoroutine(private val kind: Int, private val store: ThemeResourceViewModel3) {
    suspend fun run() {
        when (this.kind) {
            0 -> {
                val connectionState = BillingDataSource.connectionStateHolder
                val collector = StoreSyncCollector(store, 0)
                connectionState.collect(collector)
                return
            }
        }
        val state = StateSource.state
        val collector = StoreSyncCollector(store, 1)
        state.collect(collector)
    }
}
