/*
 * Compose lambda that renders WallpaperListScreen with the captured enabled and selected flags and
 * the two callbacks. Both kind branches do the same work, so kind does not change the result, and
 * the constructor's i argument is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ToggleAction implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public ToggleAction(boolean enabled, boolean selected, Function0 onClick, Function0 onDismiss, int i, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The second argument must be a non-null Integer, enforced by getClass; its value is
        // otherwise unused, and the change flags passed on are always interleaveBits(1).
        int kind1 = this.kind;
        switch (kind1) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                int changeInt = WidgetRenderUtils.interleaveBits(1);
                WallpaperListScreen.render(this.enabled,
                        this.selected, this.onClick,
                        this.onDismiss, composer, changeInt);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                int changeInt2 = WidgetRenderUtils.interleaveBits(1);
                WallpaperListScreen.render(this.enabled,
                        this.selected, this.onClick,
                        this.onDismiss, composer2, changeInt2);
                return Unit.INSTANCE;
        }
    }
}
