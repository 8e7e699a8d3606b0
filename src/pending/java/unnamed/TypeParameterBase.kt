/*
 * Gives type parameters an identity made of name and parent, and prints them as an optional
 * variance keyword followed by the name.
 */
package unnamed

/**
 * An abstract class containing the minimum implementation for a type parameter. Subclasses needs
 * to implement [upperBounds] and [variance].
 */
internal abstract class TypeParameterBase(
    private val parent: ObserverHost
) : TypeParameter {
    override fun equals(other: Any?): Boolean {
        return other is TypeParameterBase &&
                name == other.name && parent == other.parent
    }

    override fun hashCode(): Int {
        // This mixes parent and name just as equals compares them, so equal parameters hash alike.
        return 31 * parent.hashCode() + name.hashCode()
    }

    override fun toString(): String {
        return buildString {
            val variance = variance
            when (variance) {
                // Invariant adds nothing, so an out parameter T prints "out T" while an invariant
                // T prints "T".
                TypeParameterVariance.INVARIANT -> {}
                TypeParameterVariance.IN -> append("in ")
                TypeParameterVariance.OUT -> append("out ")
            }
            append(name)
        }
    }

    /**
     * With PUBLICATION, racing threads may each compute the bounds, but only the first stored
     * result is kept.
     */
    private val upperBoundsLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        calculateUpperBounds()
    }

    abstract val upperBounds: List<TypeParameterUsage>
}
