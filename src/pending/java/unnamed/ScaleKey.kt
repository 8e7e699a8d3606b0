/*
 * Value key made of a scale and a KeyData; two keys are equal when both parts match.
 */
package unnamed

class ScaleKey(
    val scale: Float,
    var key: KeyData,
) {
    override fun equals(others: Any?): Boolean {
        return (others === this ||
                (others is ScaleKey
                        && others.scale.equals(scale)
                        && others.key == key)
                )
    }

    override fun hashCode(): Int {
        var result = scale.hashCode()
        // middle slot always hashes to zero
        result = 31 * result + 0
        result = 31 * result + key.hashCode()
        return result
    }
}
