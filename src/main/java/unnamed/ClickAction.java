package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.BigWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final BigWidget widget;


    public ClickAction(Function1 callback, BigWidget widget, int mask) {
        this.kind = mask;
        this.callback = callback;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 tag = this.callback;
                BigWidget sender = this.widget;
                if (tag != null) tag.invoke(sender);
                return Unit.INSTANCE;
            default:
                tag = this.callback;
                sender = this.widget;
                if (tag != null) tag.invoke(sender);
                return Unit.INSTANCE;
        }
    }
}
