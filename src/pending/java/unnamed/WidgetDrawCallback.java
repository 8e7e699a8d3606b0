/*
 * Function2 used as a render callback. It casts its arguments to a RenderContext and an Integer,
 * then draws widget at scale through AppContextHolder, with variant picking the render method. The
 * Integer is unboxed but its value is not used, and the flags passed on always come from
 * FlagUtils.updateFlags(1).
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.BigWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetDrawCallback implements Function2 {
    public final int variant;
    public final BigWidget widget;
    public final double scale;

    /**
     * The third constructor argument is not stored.
     */
    public WidgetDrawCallback(BigWidget widget, double d, int ignored, int n) {
        this.variant = n;
        this.widget = widget;
        this.scale = d;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variants 0 and 1 both call renderWidget. Every other variant calls
        // renderWidgetAlternate. Arguments of the wrong type make the casts throw
        // ClassCastException.
        switch (this.variant) {
            default: {
                RenderContext context = (RenderContext)object;
                ((Integer)object2).intValue();
                int n = FlagUtils.updateFlags(1);
                AppContextHolder.renderWidgetAlternate(this.widget, this.scale, context, n);
                return Unit.INSTANCE;
            }
            case 1: {
                RenderContext context = (RenderContext)object;
                ((Integer)object2).intValue();
                int n = FlagUtils.updateFlags(1);
                AppContextHolder.renderWidget(this.widget, this.scale, context, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        RenderContext context = (RenderContext)object;
        ((Integer)object2).intValue();
        int n = FlagUtils.updateFlags(1);
        AppContextHolder.renderWidget(this.widget, this.scale, context, n);
        return Unit.INSTANCE;
    }
}
