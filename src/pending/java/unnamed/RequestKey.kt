/*
 * Identifies a request by owner and config only; scope is ignored by equals and hashCode, so keys
 * differing only in scope are equal.
 */
package unnamed

internal class RequestKey(
    val owner: Lockable,
    val config: RequestConfig,
    contentScope: ContentScope
) {

    val scope = createCurrentValue(contentScope)

    override fun equals(other: Any?): Boolean =
        this === other || other is RequestKey && owner == other.owner && config == other.config

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

}
