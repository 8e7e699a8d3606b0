/*
 * Wraps a path string as a value whose equality, hash and text form all come from that path.
 */
package unnamed

class ManagedFile(
    val path: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagedFile) return false
        return path == other.path
    }

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "ManagedFile(path=$path)"
}
