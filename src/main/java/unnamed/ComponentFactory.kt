package unnamed

import dagger.hilt.internal.GeneratedComponentManager

/** Lazy initializers; kind 2 (MainActivity's lazyHolder) gives the activity's Hilt component. */
class ComponentFactory(@JvmField val kind: Int, @JvmField val owner: Any) : () -> Any? {
    override fun invoke(): Any? = (owner as GeneratedComponentManager<*>).generatedComponent()
}
