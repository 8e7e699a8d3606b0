/*
 * One Function2 class standing for three callbacks, chosen by kind at construction. Kinds 0 and 1
 * are composable content lambdas that render TimelineBar or ListItemRow from captured arguments,
 * and kind 2 handles a downloaded file Uri together with its list. The five Object fields are
 * shared slots whose meaning depends on kind, so each branch casts them back to its own types.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ThemeDownloadTask implements Function2 {
    public final int kind;
    public final long themeId;
    /**
     * List for kind 0, ListItemState for kind 1, CoroutineScope for kind 2.
     */
    public final Object values;
    /**
     * PlaybackProgress for kind 0, DiyState for kind 1, a String value for kind 2.
     */
    public final Object extra;
    /**
     * Function2 for kind 0, ComposableLambdaImpl for kind 1, ThemeContent for kind 2.
     */
    public final Object callback;
    /**
     * Modifier for kinds 0 and 1, ThemeWebModel for kind 2.
     */
    public final Object state;

    public ThemeDownloadTask(long themeId, List list, PlaybackProgress progress, Function2 function2, Modifier modifier, int flags) {
        this.kind = 0;
        this.themeId = themeId;
        this.values = list;
        this.extra = progress;
        this.callback = function2;
        this.state = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The composer's Integer argument is only type-checked; the call passes a fixed
                // interleaveBits(1).
                int interleaveBits = WidgetRenderUtils.interleaveBits(1);
                MediaComposeUtils.TimelineBar(this.themeId, (List) this.values, (PlaybackProgress) this.extra, (Function2) this.callback, (Modifier) this.state, composer, interleaveBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                WidgetUtils.ListItemRow((Modifier) this.state, (ListItemState) this.values, (DiyState) this.extra, this.themeId, (ComposableLambdaImpl) this.callback, composer2, WidgetRenderUtils.interleaveBits(27649));
                return Unit.INSTANCE;
            default:
                Uri file = (Uri) obj;
                List list = (List) obj2;
                file.getClass();
                String path = file.getPath();
                // A null path, null list or empty list counts as a failed download and only shows
                // a toast.
                if (path == null || list == null || list.isEmpty()) {
                    Animator2.showToast(com.dalsaren.worldroid.R.string.download_failed);
                } else {
                    DispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    ThemeWebModel webModel = (ThemeWebModel) this.state;
                    // Otherwise a ThemePreviewLauncher runs in the captured scope on
                    // MainDispatcher with the value, item, list, theme id and web model.
                    WidgetUiUtils.launchCoroutineWithDefaults((CoroutineScope) this.values, MainDispatcher.dispatcher, null, new ThemePreviewLauncher((String) this.extra, (ThemeContent) this.callback, list, this.themeId, webModel, null), 2);
                }
                return Unit.INSTANCE;
        }
    }

    public ThemeDownloadTask(CoroutineScope coroutineScope, String value, ThemeContent item, long themeId, ThemeWebModel webModel) {
        this.kind = 2;
        this.values = coroutineScope;
        this.extra = value;
        this.callback = item;
        this.themeId = themeId;
        this.state = webModel;
    }

    /**
     * This constructor always sets kind 1, whatever its kind argument.
     */
    public ThemeDownloadTask(Modifier state, ListItemState list, DiyState diyState, long themeId, ComposableLambdaImpl diyScreen, int kind) {
        this.kind = 1;
        this.state = state;
        this.values = list;
        this.extra = diyState;
        this.themeId = themeId;
        this.callback = diyScreen;
    }
}
