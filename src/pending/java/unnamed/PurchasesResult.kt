/*
 * Holds a billing status and an untyped purchase list; equality compares both.
 */
package unnamed

data class PurchasesResult(
    val billingResult: ResponseStatus,
    val purchasesList: List<*>
)
