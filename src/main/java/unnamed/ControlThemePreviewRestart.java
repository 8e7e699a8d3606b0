/*
 * Holds the navigator and screen params captured at construction and, when called with a Composer
 * and an int, casts them back to their real types and calls ThemePreviewKt.ThemePreviewScreen with
 * them. The int passed in is not forwarded to the screen; the screen's last argument is built here
 * instead.
 */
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

    /**
     * Both captured values are stored as Object, so a value of the wrong type only fails, with
     * ClassCastException, when invoke casts it.
     */
    public final Object navigator;

    public final Object params;

    // The third argument is not used.
    public ControlThemePreviewRestart(Object navigator, Object params, int unused, int mode) {
        this.switching_field = mode;
        this.navigator = navigator;
        this.params = params;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Object paramsValue = this.params;
        Object navigatorValue = this.navigator;
        {
                NavHostController navigator = (NavHostController) navigatorValue;
                ControlThemePreviewScreenParams params = (ControlThemePreviewScreenParams) paramsValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The last argument comes from WidgetRenderUtils.interleaveBits(1), not from arg2.
                ThemePreviewKt.ThemePreviewScreen(navigator, params, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
