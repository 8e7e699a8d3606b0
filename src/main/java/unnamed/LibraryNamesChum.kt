package unnamed

import kotlinx.coroutines.flow.asStateFlow

// Library classes that the chum part's files name under other names.
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias BaseViewModel = androidx.lifecycle.ViewModel

/** kotlinx.coroutines' MutableStateFlow() as the lowered code calls it (untyped). */
object StateFlowFactory {
    @JvmStatic
    fun create(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)

    @JvmStatic
    fun createStateFlow(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)

    @JvmStatic
    fun a(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

/** A read-only view of a state flow (asStateFlow). */
fun <T> StateFlowView(flow: kotlinx.coroutines.flow.MutableStateFlow<T>): kotlinx.coroutines.flow.StateFlow<T> =
    flow.asStateFlow()

/** StateFlowImpl.updateState as the lowered code calls it: sets the value (expected null: whatever it was). */
@Suppress("UNCHECKED_CAST")
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.updateState(expected: Any?, value: T): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected as T, value)
    }

fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.assign(value: T) {
    this.value = value
}

fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value
