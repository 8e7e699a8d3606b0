/*
 * Renders one entry of an item list for a list callback that supplies a scope, an index, a
 * composer and change flags. caseId 0 hands everything to AppSelectItemContent with content cast
 * to a NavHostController. Any other id fetches items[index] and passes it to content as a
 * ComposableItemLambda, together with a 119 dp fixed-width modifier.
 */
package unnamed;

import com.dalsaren.worldroid.ui.subject.app.AppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class AppItemContent implements ComposableFunction4 {
    public final int caseId;
    public final List items;
    public final Object content;

    public AppItemContent(List items, Object content, int caseId) {
        this.caseId = caseId;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object rcv, Object p0, Object p1, Object p2) {
        int caseId = this.caseId;
        Object content = this.content;
        List items = this.items;
        // These flags are OR'd in when the index (16) or scope (2) is reported unchanged; the
        // changed values are 32 and 4.
        int indexUnchanged = 16;
        int scopeUnchanged = 2;
        switch (caseId) {
            case 0:
                return new AppSelectItemContent(items, (NavHostController) content).invoke(rcv, p0, p1, p2);
            default: {
                ContentScope scope = (ContentScope) rcv;
                int index = ((Number) p0).intValue();
                g91 composer = (g91) p1;
                int changed = ((Number) p2).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((fp3) composer).g(scope) ? 4 : scopeUnchanged);
                } else {
                    dirty = changed;
                }
                // Index flags are filled in only when the caller left the 0x30 bits unset.
                if ((changed & 0x30) == 0) {
                    dirty |= ((fp3) composer).e(index) ? 32 : indexUnchanged;
                }
                // Skipped only when dirty & 0x93 equals 146, that is bits 2, 16 and 128 set and
                // bit 1 clear.
                boolean shouldRender = (dirty & 0x93) != 146;
                int skipFlag = dirty & 1;
                fp3 composerImpl = (fp3) composer;
                if (composerImpl.Y(skipFlag, shouldRender)) {
                    // Throws IndexOutOfBoundsException when index lies outside items.
                    Object item = items.get(index);
                    composerImpl.i0(53867934);
                    ((ComposableItemLambda) content).invoke(item, SizeModifiers.fixedWidth(ft5.d, 119.0F), composerImpl, 48);
                    composerImpl.r(false);
                } else {
                    composerImpl.b0();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
