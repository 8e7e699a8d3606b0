/*
 * Two wrappers pass block to useConnection inside a ConnectionTask, differing in the flag they
 * pass and the trailing 0 or 1. A suspending loop advances a shared index cyclically.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun RoomDatabaseHandle.retryFirst(
    inTransaction: Boolean,
    isReadOnly: Boolean,
    block: Function1<*, *>
): Any? {
    // True only when the caller asked for a transaction and either compatibility mode is off or no
    // transaction is already open.
    val shouldTry = (!inCompatibilityMode() || !this.inTransaction()) && inTransaction
    return useConnection(
        isReadOnly,
        ConnectionTask(shouldTry, isReadOnly, this, null, block, 0)
    )
}

internal suspend fun RoomDatabaseHandle.retrySecond(
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: Function1<*, *>
): Any? {
    return useConnection(
        isReadOnly,
        ConnectionTask(inTransaction, isReadOnly, this, null, block, 1)
    )
}

internal suspend fun cycleMode(
    data: List<*>,
    autoScrolling: Boolean,
    running: Boolean,
    currentIndex: ParcelableIntState
) {
    // With fewer than two items, or with either flag false, it returns at once. Otherwise it never
    // returns and ends only when its coroutine is cancelled. For example, size 3 gives 1, 2, 0, 1
    // and so on, every 3000 ms.
    if (autoScrolling && running && data.size > 1) {
        // 首次延迟
        delay(3000)

        while (true) {
            // 更新索引（带循环）
            currentIndex.updateValue(
                (currentIndex.readValue() + 1) % data.size
            )
            // 循环延迟
            delay(3000)
        }
    }
}
