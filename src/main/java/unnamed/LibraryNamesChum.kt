package unnamed

import kotlinx.coroutines.flow.asStateFlow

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

fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value

/**
 * kotlinx.coroutines' StateFlowImpl as the profile view model names it: a state flow that plain
 * (non-suspending) code sets with emit, and whose compareAndSet is StateFlowImpl.updateState (a null
 * expected value sets whatever the value was).
 */
class MutableHotFlow<T>(initial: T) {
    @JvmField val flow: kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(initial)

    var value: T
        get() = flow.value
        set(value) {
            flow.value = value
        }

    fun emit(value: T) {
        flow.value = value
    }

    fun compareAndSet(expect: T?, update: T): Boolean = flow.updateState(expect, update)

    /** The same updateState under the name the lowered Java calls it by. */
    fun setState(expect: T?, update: T): Boolean = flow.updateState(expect, update)

    fun update(value: T) {
        flow.value = value
    }
}

fun <T> mutableHotFlowOf(value: T): MutableHotFlow<T> = MutableHotFlow(value)

/** kotlinx.coroutines' ReadonlyStateFlow (asStateFlow) over a MutableHotFlow. */
class FullyObservable<T>(hot: MutableHotFlow<T>) : kotlinx.coroutines.flow.StateFlow<T> by hot.flow

val UserInfoSync.current: kotlinx.coroutines.flow.MutableStateFlow<com.dalsaren.worldroid.utils.network.bean.chum.UserInfo?>
    get() = userInfoState

/** The chum server's service as the nickname save reaches it. */
object UserApi {
    @JvmStatic
    fun service(): ShareGroupService = NetworkHolder.service
}

// The history list item's (HistoryMessageItem's) content lambda type.
typealias IndexedItemContent = Function4<Any?, Any?, Any?, Any?, Any?>

/** Modifier's companion (the empty modifier) as the compiled code names it. */
object BaseModifier {
    @JvmField val DEFAULT: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    /** The same, as the editor's advance container names it. */
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Composer.Empty (the remembered-nothing marker). */
object ComposerMarkers {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.endGroup as the compiled code calls it: false ends a replace group, true a node. */
fun androidx.compose.runtime.Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
