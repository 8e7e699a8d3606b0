package unnamed;

import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/**
 * Restarts ThemePreviewKt.ThemePreviewScreen (control_theme_preview) on recomposition: mode 15 of
 * the grab-bag LambdaSwitchFunction, moved out so the preview joins without its other modes.
 */
public final class ControlThemePreviewRestart implements Function2 {

    public final int switching_field;

    public final Object first;

    public final Object second;

    // The third argument is not used.
    public ControlThemePreviewRestart(Object first, Object second, int unused, int mode) {
        this.switching_field = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Object secondValue = this.second;
        Object firstValue = this.first;
        {
                NavHostController navigator = (NavHostController) firstValue;
                ControlThemePreviewScreenParams params = (ControlThemePreviewScreenParams) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ThemePreviewKt.ThemePreviewScreen(navigator, params, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
