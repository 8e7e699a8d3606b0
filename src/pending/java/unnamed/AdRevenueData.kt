package unnamed

import java.math.BigDecimal

/**
 * 广告变现统计所需的数据模型
 */
data class AdRevenueData(
    // 广告位标识
    val placement: String,          // 广告位
    val format: AdFormat,          // 广告格式
    val adUnitId: String,          // 广告位 ID
    
    // 收益信息
    val amount: BigDecimal,        // 收益金额
    val currency: String,          // 货币代码
    val precision: AccuracyType,   // 精度类型
    
    // 来源信息
    val source: AdSource,     // 广告来源
    val resourceId: String?,       // 资源 ID（可选）
    val sdkSource: SdkSource,       // SDK 来源
    val networkPlacementId: String?,  // 广告网络层 Placement ID
)
