/*
 * Handles three kinds of screen result, picked by mode when the object is made: a picked bitmap, a
 * request to open the subscription screen, and a yes or no choice about opening the cutout screen.
 * Mode 0 and the default case store false in state before acting, while mode 1 only reads a
 * ChargingSaveSetting from it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChargingDiyActions implements Function1 {
    /**
     * Chooses the branch in invoke: 0 expects a Bitmap argument, and any other value expects a
     * Boolean. (Mode 1, the DIY charging page's subscribe, moved out: SettingUpdater.)
     */
    public final int mode;
    public final ScreenContext router;
    public final a66 state;

    public ChargingDiyActions(final int mode, final a66 state, final ScreenContext router) {
        this.mode = mode;
        this.router = router;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        final int mode = this.mode;
        final a66 state = this.state;
        final ScreenContext router = this.router;
        switch (mode) {
            case 0: {
                Bitmap bmp = (Bitmap) value;
                state.setValue(false);
                // The bitmap is handed on through static fields of FileJoiner, paired with a flag
                // set to true; nothing is passed to navigateBack itself.
                FileJoiner.pendingBitmap = bmp;
                FileJoiner.hasPendingBitmap = true;
                router.navigateBack();
                return Unit.INSTANCE;
            }
            case 1:
                return new SettingUpdater(1, (MutableState) state, (NavHostController) router).invoke(value);
            default: {
                boolean shouldNavigate = (Boolean) value;
                state.setValue(false);
                Unit result;
                // A false argument returns after storing false; true also navigates to the cutout
                // route built from a new CutoutOperation.
                if (!shouldNavigate) {
                    result = Unit.INSTANCE;
                } else {
                    CutoutMode importMode = CutoutMode.IMPORT;
                    CutoutOperation operation = new CutoutOperation(null, null, 3);
                    ScreenContext.navigate(router, "cutout_operation/" + operation, null, 6);
                    result = Unit.INSTANCE;
                }

                return result;
            }
        }
    }
}
