package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Renamed library classes on the app's start path (WidgetApplication, MainActivity).

typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner

/** AndroidViewModel as the app's start ViewModel extends it: clearResources is onCleared. */
open class AppViewModel(@JvmField val application: android.app.Application) : androidx.lifecycle.AndroidViewModel(application) {
    open fun clearResources() {}

    override fun onCleared() = clearResources()
}

/** viewModelScope. */
object ModelScopes {
    @JvmStatic
    fun scopeOf(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}

/** kotlinx.coroutines' launch with its defaults (context and start may be null). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        defaults: Int,
    ): kotlinx.coroutines.Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)

    /** launch with only a context (or none), as the live wallpaper service calls it. */
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext? = null,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    ): kotlinx.coroutines.Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, block)
}

/** Kotlin's require failure. */
object Errors {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** kotlin's error(message). */
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)
}

/** launch as the start ViewModel calls it, with the background dispatcher holder as its context. */
fun CoroutineLauncher.launch(
    scope: kotlinx.coroutines.CoroutineScope,
    context: BackgroundDispatcher,
    start: kotlinx.coroutines.CoroutineStart?,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    defaults: Int,
): kotlinx.coroutines.Job = launch(scope, BackgroundDispatcher.shared, start, block, defaults)
