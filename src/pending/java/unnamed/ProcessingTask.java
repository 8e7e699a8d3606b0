/*
 * Render callback that captures a screen, a ThemeCatalogViewModel, a selection and several scalar
 * values. On each invoke it forwards them unchanged to CatalogContent.render, together with the
 * RenderContext and FlagUtils.updateFlags(1).
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingTask implements Function2 {
    public final ScreenContext owner;
    public final ThemeCatalogViewModel context;
    public final List selection;
    public final int index;
    public final String label;
    public final long startId;
    public final long endId;
    public final boolean flag;

    /**
     * The final int argument is not stored.
     */
    public ProcessingTask(ScreenContext screenContext, ThemeCatalogViewModel themeCatalogViewModel, List list, int n, String string, long l, long l2, boolean bl, int ignored) {
        this.owner = screenContext;
        this.context = themeCatalogViewModel;
        this.selection = list;
        this.index = n;
        this.label = string;
        this.startId = l;
        this.endId = l2;
        this.flag = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a RenderContext and the second an Integer, or the casts
        // throw. The Integer's value is discarded.
        RenderContext renderContext = (RenderContext)object;
        ((Integer)object2).intValue();
        int n = FlagUtils.updateFlags(1);
        CatalogContent.render(this.owner, this.context, this.selection, this.index, this.label, this.startId, this.endId, this.flag, renderContext, n);
        return Unit.INSTANCE;
    }
}
