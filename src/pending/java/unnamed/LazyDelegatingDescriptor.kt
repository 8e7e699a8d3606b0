/*
 * Forwards every member, including equals, hashCode and toString, to a Scope2 built by function on
 * first use.
 */
package unnamed

abstract class LazyDelegatingDescriptor(function: () -> Scope2) : Scope2 {

    /**
     * PUBLICATION lets concurrent first calls each run function, but all of them see the first
     * value stored.
     */
    val delegateLazy: LazyValue = lazy(
        LazyThreadSafetyMode.PUBLICATION,
        function
    )

    val delegate: Scope2
        get() = delegateLazy.value as Scope2

    override fun parameters(): List<*> {
        return delegate.parameters()
    }

    override fun call(vararg os: Any?): Any? {
        return delegate.call(*os)
    }

    override fun equals(other: Any?): Boolean {
        return delegate == other
    }

    override fun getName(): String {
        return delegate.getName()
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun toString(): String {
        return delegate.toString()
    }

    override fun returnType(): ResultType {
        return delegate.returnType()
    }
}
