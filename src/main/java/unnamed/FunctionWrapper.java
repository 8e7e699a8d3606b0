package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A merged Function0 lambda class the compiled code constructs as new FunctionWrapper(kind, target);
 * written (the first commit has no body for it), with the one kind its callers construct:
 * 3, WallpaperDetailItem's remembered click, which runs the card's onClick.
 */
public final class FunctionWrapper implements Function0 {
    public final int kind;
    public final Object target;

    public FunctionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ((Function0) this.target).invoke();
        return Unit.INSTANCE;
    }
}
