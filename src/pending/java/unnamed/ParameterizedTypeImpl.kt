/*
 * Represents a generic type such as Outer$Inner<A, B> as a java.lang.reflect.ParameterizedType,
 * built from a raw class, an optional owner type and a list of type arguments copied into an
 * array. Equality accepts any ParameterizedType implementation and compares raw type, owner and
 * arguments, and hashCode combines those same three parts. The type name is built from the owner
 * and arguments, and toString returns it.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    list: ArrayList<Type>
) : ParameterizedType, Type {
    private val actualTypeArguments: Array<Type> = list.toTypedArray()

    override fun equals(other: Any?): Boolean {
        if (other is ParameterizedType) {
            // Arrays.equals compares the arguments element by element and in order, so the same
            // arguments in a different order are not equal.
            val type = other as ParameterizedType

            // step 1: compare rawType
            val otherRawType  = type.rawType

            return rawType == otherRawType &&
                    // step 2: compare owner type and actual type arguments
                    ownerType == type.ownerType &&
                    Arrays.equals(actualTypeArguments, type.actualTypeArguments)
        }
        return false
    }

    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    override fun getTypeName(): String {
        val sb = StringBuilder()
        val rawType: Class<*> = rawType

        val ownerType: Type? = ownerType

        // With an owner, the name is the owner's string, then "$", then the raw class's simple
        // name. Without an owner, the raw class is rendered on its own.
        if (ownerType != null) {
            sb.append(SharedUtils.typeToString(ownerType))
            sb.append("$")
            sb.append(rawType.simpleName)
        } else {
            sb.append(SharedUtils.typeToString(rawType))
        }
        val actualTypes: Array<Type> = actualTypeArguments
        // A type with no arguments gets no angle brackets. Otherwise the arguments are joined with
        // ", " inside "<" and ">".
        if (actualTypes.isNotEmpty()) {
            ArrayUtils.joinTo(
                actualTypes as Array<out Any>?,
                sb,
                ", ",
                "<",
                ">",
                "...",
                { SharedUtils.typeToString(it as Type) }
            )
        }
        return sb.toString()
    }

    /**
     * A null owner counts as 0 in the hash.
     */
    override fun hashCode(): Int =
        (rawType.hashCode()) xor
                (ownerType?.hashCode() ?: 0) xor
                Arrays.hashCode(actualTypeArguments)

    override fun toString(): String {
        return typeName
    }

}
