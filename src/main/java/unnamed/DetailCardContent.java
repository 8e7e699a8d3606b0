package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/**
 * The content of WallpaperDetailItem's card (new DetailCardContent(0, detail)); written, the first
 * commit has no body for it: the wallpaper's thumbnail filling the card (WallpaperCards.Thumbnail).
 */
public final class DetailCardContent implements Function3 {
    public final int kind;
    public final WallPaperResp.Content.Detail detail;

    public DetailCardContent(int kind, WallPaperResp.Content.Detail detail) {
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer impl = (Composer) composer;
        if (impl.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            WallpaperCards.Thumbnail(this.detail, impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
