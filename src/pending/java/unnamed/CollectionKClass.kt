/*
 * Wraps a ReflectedClass under a given qualified name, forwarding instance checks, constructors,
 * members and modifiers to the delegate while keeping its own type parameters and supertypes. Both
 * lists are built once at construction by factories that receive the new object.
 */
package unnamed

import kotlin.text.StringsKt

class CollectionKClass(
    @JvmField val delegate: ReflectedClass,
    @JvmField val qualifiedName: String,
    typeParametersFactory: (CollectionKClass) -> List<*>,
    supertypesFactory: (CollectionKClass) -> List<*>
) : ReflectedClass, ClassContainer, TypeParameterOwner {

    /**
     * Runs during construction before supertypeList is assigned, so this factory must not read
     * supertypes from the object it receives.
     */
    @JvmField
    val typeParameterList: List<*> = typeParametersFactory(this)

    @JvmField
    val supertypeList: List<*> = supertypesFactory(this)

    override fun simpleName(): String = StringsKt.W(qualifiedName, ".")

    override fun isInstance(value: Any?): Boolean = delegate.isInstance(value)

    override fun getTypeParameters(): List<*> = typeParameterList

    override fun qualifiedName(): String = qualifiedName

    override fun constructors(): Collection<*> = delegate.constructors()

    override fun members(): Collection<*> = delegate.members()

    override fun supertypes(): List<*> = supertypeList

    override fun isSealed(): Boolean = delegate.isSealed()

    override fun isFinal(): Boolean = delegate.isFinal()

    override fun hashCode() = delegate.hashCode()

    /**
     * Equality and hash use only the delegate, so wrappers with different names over one delegate
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is CollectionKClass && delegate == other.delegate)
    }

    override fun toString(): String = "MutableCollectionKClass($delegate)"
}
