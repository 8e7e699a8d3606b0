/*
 * Passes the start and end bounds and the block straight to CharRecordLoader.load.
 */
package unnamed

public suspend fun SuspendBlockCoroutine(start: Int, end: Int, block: (Any?) -> Any?) {
    CharRecordLoader.load(start, end, block)
}
