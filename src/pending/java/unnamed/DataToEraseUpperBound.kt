/*
 * Key made of a type parameter and its attributes; two keys are equal only when both fields match.
 */
package unnamed

internal data class DataToEraseUpperBound(
    val typeParameter: TypeParameterKey,
    val typeAttr: TypeAttributes
) {
    override fun equals(other: Any?): Boolean {
        if (other !is DataToEraseUpperBound) return false
        return other.typeParameter == typeParameter && other.typeAttr == typeAttr
    }

    override fun hashCode(): Int {
        var result = typeParameter.hashCode()
        // The result works out to 32 times the parameter hash plus the attribute hash; for
        // example, hashes 1 and 2 give 34.
        result += 31 * result + typeAttr.hashCode()
        return result
    }
}
