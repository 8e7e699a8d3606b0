/*
 * A constant standing for an array class literal, holding a class name and a nesting depth of at
 * least one. It compares and hashes by both fields, and its text form is built once when the
 * object is created.
 */
package unnamed

// File: ArrayKClassValue.kt
// Package: unnamed
class ArrayKClassValue(
    val className: String,
    val dimensions: Int
) : ConstValue() {

    /**
     * Construction fails when dimensions is zero or negative. For className "kotlin/String" and
     * dimensions 2, the text is ArrayKClassValue(kotlin/Array<kotlin/Array<kotlin/String>>).
     */
    val text: String = run {
        if (dimensions <= 0) {
            CoroutineLog.throwIllegalArgument("ArrayKClassValue must have at least one dimension. For regular X::class argument, use KClassValue.")
            throw NullPointerException()
        }
        val builder = StringBuilder("ArrayKClassValue(")
        repeat(dimensions) { builder.append("kotlin/Array<") }
        builder.append(className)
        repeat(dimensions) { builder.append(">") }
        builder.append(")")
        builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrayKClassValue) return false

        return className == other.className && dimensions == other.dimensions
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal values always hash the same.
        val result = className.hashCode() * 31
        return result + Integer.hashCode(dimensions)
    }

    override fun toString(): String = text
}
