package unnamed

/**
 * description: 查询商品详细信息的任务类
 */
class QueryProductDetailsTask(
    private val productIds: List<String>,
    private val attemptCount: Long,
    private val obfuscatedProfileId: String?,
    private val listener: BillingListener
) : () -> Unit {

    override fun invoke() {
        /***************************** 构建商品清单 *****************************/
        val productList = ArrayList<Product>(productIds.size)
        for (id: String? in productIds) {
            val productBuilder = BillingResult()
            productBuilder.productId = id
            // A single null id aborts the whole task with only a log line and the listener is
            // never called, so ids like ["a", null] query nothing.
            id?.let {
                productList.add(
                    Product(
                        productBuilder,
                    ),
                )
            } ?: run {
                Logger2.error("Product id must be provided.")
                return
            }
        }
        /***************************** 查询商品产品细节Query Product Detail *****************************/
        val paramsHolder = ValueHolder(21, 0.toByte())
        // An empty productIds list arrives here as an empty product list and likewise returns
        // without notifying the listener.
        if (productList.isEmpty()) {
            Logger2.error("Product list cannot be empty.")
            return
        }
        // every queried product is a subscription
        val productTypes = HashSet<String>()
        for (product in productList) {
            productTypes.add("subs")
        }
        if (productTypes.size > 1) {
            Logger2.error("All products should be of the same product type.")
            return
        }
        paramsHolder.value = FrozenList.of(productList)
        if (paramsHolder.value == null) {
            Logger2.error("Product list must be set to a non empty list.")
            return
        }
        val queryProductDetailsParams = QueryProductDetailsParams()
        queryProductDetailsParams.productList = paramsHolder.value as FrozenList
        // Every delivered result, success or failure, is handed on; interpreting billingResult is
        // left to the listener.
        BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams
        ) { billingResult, productDetailsList: MutableList<ProductDetails> ->
            listener.onProductDetails(
                billingResult = billingResult,
                productDetailsList = productDetailsList,
                attemptCount = attemptCount,
                obfuscatedProfileId = obfuscatedProfileId,
            )

        }
    }
}
