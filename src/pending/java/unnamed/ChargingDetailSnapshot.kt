package unnamed

/**
 * Data class: equals and hashCode cover all four properties, including the nullable
 * sourceCategoryId.
 */
data class ChargingDetailSnapshot(
    val details: List<CategoryRespItem.WallpaperContent>,
    val initialIndex: Int,
    val entryInterstitialType: EntryPoint,
    val sourceCategoryId: Long?
)
