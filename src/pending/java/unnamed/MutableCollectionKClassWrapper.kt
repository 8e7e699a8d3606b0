/*
 * Forwards instance checks, constructors, modifiers and members to delegate while reporting its
 * own qualified name. typeParameters and supertypes are computed once, during construction, by
 * passing the wrapper itself to the given functions.
 */
package unnamed

/**
 * Wraps [delegate] and reports it under the qualified name [name].
 */
internal class MutableCollectionKClassWrapper(
    private val delegate: ReflectedClass,
    private val name: String,
    typeParametersOf: (MutableCollectionKClassWrapper) -> List<*>,
    supertypesOf: (MutableCollectionKClassWrapper) -> List<*>,
) : ReflectedClass, ObserverHost, Classifier {

    /**
     * The functions receive this while it is still being constructed, so supertypes is not yet set
     * when typeParametersOf runs.
     */
    override val typeParameters: List<*> = typeParametersOf(this)
    override val supertypes: List<*> = supertypesOf(this)

    override fun isInstance(value: Any?) = delegate.isInstance(value)

    override val constructors: Collection<*> get() = delegate.constructors
    override val isAbstract: Boolean get() = delegate.isAbstract
    override val isFinal: Boolean get() = delegate.isFinal
    override val members: Collection<*> get() = delegate.members
    override val qualifiedName: String get() = name
    /**
     * For example, "a.b.C" gives "C"; a name without a dot is returned whole.
     */
    override val simpleName: String get() = name.substringAfterLast(".")

    override fun hashCode(): Int = delegate.hashCode()

    /**
     * The name is ignored, so two wrappers with the same delegate but different names are equal.
     */
    override fun equals(other: Any?) =
        other is MutableCollectionKClassWrapper && this.delegate == other.delegate

    override fun toString(): String = "MutableCollectionKClass($delegate)"
}
