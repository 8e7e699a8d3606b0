/*
 * Kotlin no-argument function that handles a wallpaper tap: it logs two analytics events for the
 * tapped item and then asks WallpaperLoader to load it. The six values captured in the constructor
 * are never reassigned. They are handed on, unchanged, to a WallTabDownloadCallback, so the
 * coroutine scope, navigation controller and view model reach the step that runs once loading
 * reports back. invoke returns Unit.INSTANCE, as a Function0 used from Kotlin must.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

public final class WallpaperClickTracker implements Function0 {
    
    public final boolean isLivePhoto;
    public final WallPaperResp.Content.Detail detail;
    public final long themeId;
    public final WallListViewModel listener;
    public final CoroutineScope source;
    public final NavHostController callback;
    
    public WallpaperClickTracker(long themeId, CoroutineScope source, NavHostController callback, WallListViewModel listener, WallPaperResp.Content.Detail detail, boolean isLivePhoto) {
        this.isLivePhoto = isLivePhoto;
        this.detail = detail;
        this.themeId = themeId;
        this.listener = listener;
        this.source = source;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke() {
        AnalyticsHolder analytics = AnalyticsEventLogger.analytics;
        // Both events tag the item by isLivePhoto; for a static wallpaper the first event says
        // "phone" and the second says "wall". The trailing integers go to logEvent as they are.
        AnalyticsEventLogger.logEvent("c000_wall_cli", null, this.isLivePhoto ? "livephoto" : "phone", this.detail.getTheme_detail_id(), "wall", this.themeId, null, null, null, 450);
        AnalyticsEventLogger.logEvent("c000_material_cli", this.isLivePhoto ? "livephoto" : "wall", AnalyticsEventLogger.toSegmentName(this.detail.getLockType()), this.detail.getTheme_detail_id(), "wall_tab", this.detail.getThumbnail(), this.themeId, null, null, 384);
        
        // Loading starts only after both events are logged. It is keyed by the detail id and
        // download value, and its callback gets all six captured values.
        WallpaperLoader.INSTANCE.loadWallpaper(this.detail.getTheme_detail_id(), this.detail.getDownload(), new WallTabDownloadCallback(this.themeId, this.source, this.callback, this.listener, this.detail, this.isLivePhoto));
        return Unit.INSTANCE;
    }
}
