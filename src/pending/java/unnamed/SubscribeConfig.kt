/*
 * Default settings for a subscription popup: product ID, style, and delays and opacities for its
 * close button and price.
 */
package unnamed

data class SubscribeConfig(
    val productId: String = "com.dalsaren.worldroid.weeklytrial",
    val showPopShowup: Boolean = true,
    val popStyle: PopStyle = PopStyle.STYLE_A,
    val closeDelayTime: Long = 5 * 1000,
    val closeOpacity: Float = 1.0f,
    val priceDelayShowTime: Long = 0L,
    val priceOpacity: Float = 1.0f,
)
