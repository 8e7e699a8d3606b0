/*
 * Pairs two values as a key and hashes them as left times 31 plus right.
 */
package unnamed

data class JoinedKey(val left: Any, val right: Any?) {
    // Enum values hash by their ordinal
    override fun hashCode(): Int {
        val leftHash = if (left is Enum<*>) left.ordinal else left.hashCode()
        // A null right adds 0, so an enum at ordinal 2 with null right hashes to 62.
        val rightHash = if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0
        return leftHash * 31 + rightHash
    }
}
