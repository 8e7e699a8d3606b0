/*
 * Collects the flow jk7.R builds from repository state into a listener bound to store, callback
 * and key.
 */
package unnamed

suspend fun ResourceCollectCoroutine(
    repository: pe6,
    store: ResourceStore,
    callback: ResourceCallback,
    key: String
) {
    jk7.R(StateReader(repository, 0)).collect(ResourceCollectListener(store, callback, key))
}
