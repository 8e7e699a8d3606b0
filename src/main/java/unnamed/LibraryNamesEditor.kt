package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/*
 * Library names the editor's files call under their compiled short names (GeniusResourceRepo's
 * module events), and the app's remote-config store in the call form they use.
 */

/** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow; null = SUSPEND). */
object jt7 {
    fun <T> b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?): MutableSharedFlow<T> =
        MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow ?: BufferOverflow.SUSPEND)
}

/** The read-only view of a MutableSharedFlow (asSharedFlow's ReadonlySharedFlow). */
fun <T> iz6(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()

/** kotlinx.coroutines' SupervisorJob(). */
object xd {
    fun e(): CompletableJob = SupervisorJob()
}

/** The remote-config DataStore (DataStores.remoteConfigStore) of this context's application. */
fun Context.remoteConfigStore(): DataStore<Preferences> =
    DataStores.remoteConfigStore(applicationContext as android.app.Application)
