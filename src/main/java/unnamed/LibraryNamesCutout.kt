package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/** The main thread: its Handler, and an Executor posting to it. */
object MainThread {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun executor(): Executor = Executor { handler.post(it) }
}

/** kotlinx-coroutines' Executor.asCoroutineDispatcher under the name the cutout code calls. */
object ContextFactory {
    @JvmStatic
    fun create(executor: Executor): CoroutineContext = executor.asCoroutineDispatcher()
}

/** kotlinx-coroutines' withContext under the name the cutout code calls. */
object ContextRunner {
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}

/** Whether the device has a connected network (ConnectivityManager's active network), as the cutout checks before calling its server. */
object FeatureFlags {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = AppContextHolder.application.getSystemService(android.net.ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
