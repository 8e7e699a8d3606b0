/*
 * Pairs two Chainable values into one, sending each operation to left first and then right, so
 * nested pairs act as one ordered sequence. Equality and hashing depend on that nesting, not only
 * on the elements.
 */
package unnamed

class CombinedContext(
    @JvmField val left: Chainable,
    @JvmField val right: Chainable
) : Chainable {

    override fun fold(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? {
        val folded = left.fold(initial, operation)
        return right.fold(folded, operation)
    }

    override fun all(predicate: Function1<Any?, Boolean>): Boolean {
        return left.all(predicate) && right.all(predicate)
    }

    override fun equals(other: Any?): Boolean {
        if (other is CombinedContext) {
            if (left == other.left && right == other.right) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hashCode = left.hashCode()
        return right.hashCode() * 31 + hashCode
    }

    override fun toString(): String {
        // Builds a comma-separated list from each element's text in fold order, e.g. left A and
        // right B give "A, B", which is then placed between brackets.
        val joined = fold("") { acc, element ->
            val text = acc as String
            if (text.isEmpty()) element.toString() else "$text, $element"
        } as String
        return Utils.append(StringBuilder("["), joined, ']')
    }
}
