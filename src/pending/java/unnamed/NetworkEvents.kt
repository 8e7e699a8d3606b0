/*
 * Process-wide network state kept in static fields; reading transformedEvents before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package unnamed

object NetworkEvents {
    @JvmField
    var eventHandler: qo? = null
    lateinit var transformedEvents: List<*>
    @JvmField
    var retryCount: Int = 0
    @JvmField
    val successCodes: HashSet<Int> = lr7.c(arrayOf(200, 202))
    @JvmField
    val retryableCodes: HashSet<Int> = lr7.c(arrayOf(503, 504, 429))
}
