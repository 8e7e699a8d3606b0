/*
 * Runs each suspend block between mutex.a() and mutex.c(null), with the one shared SessionManager
 * as receiver. The release sits in finally, so it runs even when the block throws.
 */
package unnamed

class ExclusiveRunner : ThemeInstallChannel {

    val mutex = ty5()
    val scope = SessionManager(this)

    suspend fun <R> runExclusive(scoped: suspend SessionManager.() -> R): R {
        val lock = this.mutex
        lock.a()
        try {
            return scoped.invoke(this.scope)
        } finally {
            lock.c(null)
        }
    }
}
