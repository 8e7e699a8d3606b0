/*
 * Forwards the stored tag, id and callback to MessageSyncManager.loadMessages.
 */
package unnamed

class RepeatCoroutine(
    val tag: Int,
    val id: Int,
    val callback: Function1<Any?, Any?>,
) {
    suspend fun load() {
        MessageSyncManager.loadMessages(tag, id, callback)
    }
}
