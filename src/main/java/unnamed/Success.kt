/*
 * Wraps a request id and returns it as the label that Named requires.
 */
package unnamed

data class Success(
    val requestId: String
) : Named {
    override fun getLabel(): String {
        return requestId
    }
}
