package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import com.dalsaren.worldroid.ui.subject.app.AppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The app select page's list item (case 0 of the two-list item lambda AppItemContent, moved out):
 * an installed app, whose tap hands it back to the install page (AppSelectClick). content is the
 * navigator.
 */
public final class AppSelectItemContent implements Function4 {
    public final List items;
    public final Object content;

    public AppSelectItemContent(List items, NavHostController content) {
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object rcv, Object p0, Object p1, Object p2) {
        List items = this.items;
        Object content = this.content;
        int indexUnchanged = 16;
        int scopeUnchanged = 2;
        {
                LazyItemScope scope = (LazyItemScope) rcv;
                int index = ((Number) p0).intValue();
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                NavHostController navigator = (NavHostController) content;
                int dirty;
                // Bits 1–2 describe scope and bits 4–5 describe index. When the caller left them
                // unset, the composer's changed fills them in: 4 or 32 for changed, 2 or 16 for unchanged.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : scopeUnchanged);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : indexUnchanged;
                }
                // Against mask 0x93, 146 means skipping is possible only when scope and index are
                // unchanged, bit 7 is set and bit 0 is clear.
                boolean shouldRender = (dirty & 0x93) != 146;
                int skipFlag = dirty & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, skipFlag)) {
                    // index must lie within items; otherwise get throws.
                    AppInfo data = (AppInfo) items.get(index);
                    composerImpl.startReplaceGroup(-76772500);
                    // The click handler is rebuilt only when data or navigator changes.
                    boolean invalid = composerImpl.changedInstance(data) | composerImpl.changedInstance(navigator);
                    Object onClick = composerImpl.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new AppSelectClick(data, navigator);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    WifiCardComposables.AppItem(data, (Function0) onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
