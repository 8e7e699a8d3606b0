package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app context and the coroutine dispatchers, under the names the code reads them by. */
object ContextProvider {
    /** Background work (network, files). */
    @JvmField
    val worker: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val i: CoroutineDispatcher = Dispatchers.IO

    /** Work off the main thread that isn't I/O (ad styles). */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    val context: Context
        get() = AppContextHolder.application
}
