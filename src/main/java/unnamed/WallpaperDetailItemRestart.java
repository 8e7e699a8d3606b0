/*
 * Re-invokes WallpaperDetailItem with the captured detail and onClick and the composer passed in,
 * so the item can run again when Compose restarts it.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * WallpaperDetailItem's restart block (LambdaSwitchFunction's case 6, moved out): the item runs
 * again with the same detail and onClick.
 */
public final class WallpaperDetailItemRestart implements Function2 {
    public final Object detail;
    public final Object onClick;

    public WallpaperDetailItemRestart(Object detail, Object onClick, int unused) {
        this.detail = detail;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object onClickValue = this.onClick;
        Object detailValue = this.detail;
        {
                // The captured values are cast here, so a wrong type fails only when the restart
                // runs.
                WallPaperResp.Content.Detail detail = (WallPaperResp.Content.Detail) detailValue;
                Function0 onClick = (Function0) onClickValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The flags passed on come from interleaveBits(1), not from arg2.
                WallpaperDetailKt.WallpaperDetailItem(detail, onClick, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
