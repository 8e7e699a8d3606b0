package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

/**
 * Data class: equals and hashCode cover all four properties, including the nullable
 * sourceCategoryId.
 */
data class ChargingDetailSnapshot(
    val details: List<WallPaperResp.Content.Detail>,
    val initialIndex: Int,
    val entryInterstitialType: EntryType,
    val sourceCategoryId: Long?
) {
    companion object {
        /** Where a snapshot waits for its page, under the route's snapshotId (SnapshotStore). */
        @JvmField val snapshots = SnapshotStore.entries
    }
}
