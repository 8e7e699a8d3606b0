/*
 * Implements UtilityRanker with a fixed priority. The od argument is never read.
 */
package unnamed

/**
 * Ranks two [PropertyElement]s with the same name: 1 when both are fields,
 * 2 when only one of them is, otherwise 3.
 */
class ElementMatchRanker : UtilityRanker {
    /**
     * Constant priority of 3, independent of any element.
     */
    override val priority: Int
        get() = 3

    override fun rank(key: MemberElement, target: MemberElement, od: OwnerData?): Int {
        return if (target is PropertyElement && key is PropertyElement && target.name == key.name) {
            if (target.isField && key.isField) {
                1
            } else if (target.isField || key.isField) {
                2
            } else {
                3
            }
        } else {
            // Mismatched types or names get the same 3 as two non-field properties. For example, a
            // field and a non-field both named x get 2.
            3
        }
    }
}
