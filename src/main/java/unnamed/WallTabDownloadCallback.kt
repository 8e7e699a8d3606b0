package unnamed

import android.net.Uri
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The wallpaper tab's tap once the wallpaper's file is there (WallpaperClickTracker hands it to
 * WallpaperLoader; the first commit names it WallpaperDownloadCallback, as the detail page's
 * download callback, a different class): the detail opens on it, within its catalog resource
 * [themeId] (wallpaper_detail/{themeId}/{wallpaperId}/{dynamic}); a failed download is told.
 */
class WallTabDownloadCallback(
    private val themeId: Long,
    private val scope: CoroutineScope,
    private val navigator: NavHostController,
    private val viewModel: WallListViewModel,
    private val detail: WallPaperResp.Content.Detail,
    private val isLivePhoto: Boolean,
) : (Uri) -> Unit {
    override fun invoke(file: Uri) {
        scope.launch(Dispatchers.Main) {
            if (file.path.isNullOrEmpty()) {
                ToastUtils.show(R.string.download_failed)
            } else {
                navigator.navigate("wallpaper_detail/$themeId/${detail.theme_detail_id}/$isLivePhoto")
            }
        }
    }
}
