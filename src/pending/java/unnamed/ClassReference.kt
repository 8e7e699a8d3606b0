/*
 * Wraps a TypeToken so that references with equal tokens compare and hash alike, and prints as the
 * token's Java class name.
 */
package unnamed

class ClassReference(val kClass: TypeToken) {
    override fun equals(other: Any?): Boolean =
        other is ClassReference && kClass == other.kClass

    override fun hashCode(): Int = kClass.hashCode()

    override fun toString(): String = Extensions.javaClassOf(kClass).name
}
