/*
 * Groups four nullable QuadValue items into one value with structural equality.
 */
package unnamed

/**
 * Four optional values, compared and hashed by value.
 */
class Quad(
    val first: QuadValue?,
    val second: QuadValue?,
    val third: QuadValue?,
    val fourth: QuadValue?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quad) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    /**
     * Null parts count as 0, and the running value is multiplied by 31 before each next part; with
     * all four hashes 1 the result is ((1*31+1)*31+1)*31+1 = 30784.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = result * 31 + (second?.hashCode() ?: 0)
        result = result * 31 + (third?.hashCode() ?: 0)
        return result * 31 + (fourth?.hashCode() ?: 0)
    }
}
