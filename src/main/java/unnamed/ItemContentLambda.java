package unnamed;

import androidx.compose.runtime.Composer;
import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlModel;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Written (no body in the first commit): the control theme editor's add sheet page content, one removed
 * tile per page (tabs = the tiles' entities, ratio = available width over the pack's design width). The
 * control item composables stand nowhere in the first commit, so the page shows the tile as the editor's
 * grid does (ControlEditAddPages.page).
 */
final class ItemContentLambda implements Function4 {
    private final ArrayList tabs;
    private final ControlModel model;
    private final double ratio;

    ItemContentLambda(ArrayList tabs, ControlModel model, double ratio) {
        this.tabs = tabs;
        this.model = model;
        this.ratio = ratio;
    }

    @Override
    public Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        ControlEditAddPages.page((BaseControlItemEntity) tabs.get((Integer) page), model, ratio, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
