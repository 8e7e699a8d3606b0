/*
 * Wraps one wallpaper response detail as a ContentEntry that prints as Content(detail=...).
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

data class WallpaperDetailContent(val detail: WallPaperResp.Content.Detail) : ContentEntry() {
    override fun toString(): String = "Content(detail=$detail)"
}
