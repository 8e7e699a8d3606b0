package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit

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

/** Gson's TypeToken: TypeRef(SomeClass::class.java) for a class, object : TypeRef<List<X>>() {} for a generic type. */
typealias TypeRef<T> = com.google.gson.reflect.TypeToken<T>

fun <T> TypeRef(type: Class<T>): com.google.gson.reflect.TypeToken<T> = com.google.gson.reflect.TypeToken.get(type)

/** kotlinx.coroutines.flow's firstOrNull as a holder function. */
object FlowUtils {
    @JvmStatic
    suspend fun <T> firstOrNull(flow: kotlinx.coroutines.flow.Flow<T>): T? = flow.firstOrNull()
}

/** A scope's own job and the launch of a block in it (kotlinx.coroutines' SupervisorJob and launch). */
object WidgetUiUtils {
    @JvmStatic
    fun createEmptyHolder(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

    @JvmStatic
    fun launchCoroutineWithDefaults(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    ): kotlinx.coroutines.Job = scope.launch(context, block = block)
}

/** DataStore's edit of a preferences store. */
object BitmapSlotBinder {
    @JvmStatic
    suspend fun edit(
        store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
        transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit,
    ): androidx.datastore.preferences.core.Preferences = store.edit { transform(it) }
}

/** The app's package version, from the package manager. */
object PackageInfoHolder {
    @JvmStatic
    fun getVersionCode(packageName: String): Long {
        val info = AppContextHolder.application.packageManager.getPackageInfo(packageName, 0)
        return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info)
    }
}

/**
 * The application under the holder name most of the code calls it by (WidgetUtils3.getApplication,
 * WidgetUtils3.getApp); WidgetUtils3.kt itself holds only top-level functions.
 */
object WidgetUtils3 {
    @JvmStatic
    fun getApplication(): android.app.Application = AppContextHolder.application

    @JvmStatic
    fun getApp(): android.app.Application = AppContextHolder.application
}
