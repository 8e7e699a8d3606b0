package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

// Renamed library pieces on the billing and ads paths (kotlinx.coroutines holders).

/** Dispatchers.Main under the names the code uses. */
object MainDispatcher {
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}

/** The background dispatcher (Dispatchers.IO) under the names the code uses. */
object BackgroundDispatcher {
    @JvmStatic
    val shared: CoroutineDispatcher get() = Dispatchers.IO
}

object CoroutineUtils {
    /** A handler that logs what a background coroutine threw instead of crashing the app. */
    @JvmStatic
    fun exceptionHandler(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e -> Log.w("Coroutine", "uncaught", e) }
}
