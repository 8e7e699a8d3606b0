package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * androidx.compose.runtime.Updater's set/update/init/reconcile (inline functions of the library) for
 * the compiled Compose code, which calls them through holders under several names.
 */
object Updaters {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) = Updater<Any?>(composer).set(value, setter(block))

    @JvmStatic
    fun update(composer: Composer, value: Any?, block: Any) = Updater<Any?>(composer).update(value, setter(block))

    @JvmStatic
    fun init(composer: Composer, block: Any) = Updater<Any?>(composer).init(action(block))

    @JvmStatic
    fun reconcile(composer: Composer, block: Any) = Updater<Any?>(composer).reconcile(action(block))

    @JvmStatic
    fun applyNode(composer: Composer, block: Any) = reconcile(composer, block)

    // ComposeNodeFactory's node functions (ComposeUiNodeFunction) hand on to ComposeUiNode's own.
    @Suppress("UNCHECKED_CAST")
    private fun setter(block: Any): Any?.(Any?) -> Unit =
        if (block is ComposeUiNodeFunction) { value -> block.invoke(this, value) } else block as Any?.(Any?) -> Unit

    @Suppress("UNCHECKED_CAST")
    private fun action(block: Any): Any?.() -> Unit =
        if (block is ComposeUiNodeFunction) { -> block.invoke(this) } else block as Any?.() -> Unit
}
