package unnamed

/**
 * The block runs in the caller's coroutine, and scope is not passed to it.
 */
class BlockSuspendWrapper(
    val block: suspend () -> Any?,
    val kind: Int,
) {
    // kind 为 0 时返回 block 的结果，否则返回 Unit
    suspend fun invoke(scope: CoroutineScope): Any? = if (kind == 0) {
        this.block.invoke()
    } else {
        this.block.invoke()

        Unit
    }
}
