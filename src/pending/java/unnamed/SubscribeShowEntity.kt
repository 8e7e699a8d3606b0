/*
 * Bundles the display texts for one subscription option with its productId, promotion type and
 * optional ProductDetails; only productId and leftText1 are required, and only labelText can be
 * changed afterwards.
 */
package unnamed

import com.android.billingclient.api.ProductDetails

data class SubscribeShowEntity(
    val productId: String,
    val leftText1: String, // 主
    val leftText2: String? = null, // 附标题
    val rightText1: String? = null, // 右上
    val rightText2: String? = null, // 右下
    val bottomAllPriceText: String? = null,
    val bottomDelayPriceText: String? = null,
    val bottomComplianceText: String? = null, // 合规
    var labelText: String? = null,
    val promotionType: TrialStatus = TrialStatus.none, // tag
    val productDetails: ProductDetails? = null
)
