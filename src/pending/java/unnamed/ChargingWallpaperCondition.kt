/*
 * A charging-task wallpaper trigger whose key depends only on the theme detail id.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

data class ChargingWallpaperCondition(
    val detail: WallPaperResp.Content.Detail,
) : TriggerCondition {
    /**
     * Two conditions with the same theme_detail_id share one key.
     */
    override val key: String = "wallpaper:${detail.theme_detail_id}"
    override val source: ContentType
        get() = ContentType.WALLPAPER
    override val task: TaskType
        get() = TaskType.CHARGING

    override fun toString(): String = "Charging(detail=$detail)"
}
