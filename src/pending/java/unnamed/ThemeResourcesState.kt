package unnamed

/**
 * 主题资源状态
 */
data class ThemeResourcesState(
    val bottomBtnStatus: BottomBtnStatus,
    val rewardAdResult: RewardAdResult,
    val feedAdSlots: List<Any>
)
