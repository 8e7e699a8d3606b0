/*
 * Describes an array class by element class name and nesting depth, and builds its text form once,
 * at construction.
 */
package unnamed

class ArrayClassValue(val className: String, val dimensions: Int) : ClassValueBase() {
    /**
     * Built eagerly, so a dimensions value of zero or less throws IllegalArgumentException from
     * the constructor; className X with dimensions 2 gives
     * ArrayKClassValue(kotlin/Array<kotlin/Array<X>>).
     */
    val description: String = run {
        require(dimensions > 0) {
            "ArrayKClassValue must have at least one dimension. For regular X::class argument, use KClassValue."
        }
        val sb = StringBuilder()
        sb.append("ArrayKClassValue(")
        repeat(dimensions) {
            sb.append("kotlin/Array<")
        }
        sb.append(className)
        repeat(dimensions) {
            sb.append(">")
        }
        sb.append(")")
        sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrayClassValue) return false
        if (className != other.className) return false
        return dimensions == other.dimensions
    }

    override fun hashCode(): Int = className.hashCode() * 31 + dimensions.hashCode()

    override fun toString(): String = description
}
