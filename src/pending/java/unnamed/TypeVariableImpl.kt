/*
 * Wraps a reflected TypeVariable. Annotations are read only when it is also an AnnotatedElement;
 * otherwise the list is empty and lookup gives null. Equality and hashCode follow the wrapped
 * variable alone.
 */
package unnamed

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable

class TypeVariableImpl(val typeVariable: TypeVariable<*>) : JavaTypeBase(), TypeParameterElement, AnnotationOwner {

    override val annotations: Collection<Annotation2>
        get() = (typeVariable as? AnnotatedElement)?.declaredAnnotations?.wrapAnnotations() ?: emptyList()

    override fun getAnnotation(fqName: TreePath): Annotation2? {
        // A variable that is not annotatable, or has a null declaredAnnotations array, yields null
        // rather than throwing.
        val annotations = (typeVariable as? AnnotatedElement)?.declaredAnnotations
        return annotations?.findAnnotation(fqName)
    }

    override fun equals(other: Any?): Boolean =
        other is TypeVariableImpl && typeVariable == other.typeVariable

    override fun hashCode(): Int = typeVariable.hashCode()

    override fun toString(): String = TypeVariableImpl::class.java.name + ": " + typeVariable
}
