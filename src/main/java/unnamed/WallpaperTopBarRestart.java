/*
 * Captures a ResourceStatus and three Function0 callbacks and, when Compose calls it with a
 * Composer and a changed-flags Integer, runs WallpaperScreens.WallpaperTopBar again with them,
 * passing ChangedFlags.update(1) rather than the incoming flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback of WallpaperScreens.WallpaperTopBar (LambdaDispatcher2's case 16, moved
 * out of that multi-case class with its constructor).
 */
public final class WallpaperTopBarRestart implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The callbacks are stored as arg2, arg3, arg1 and invoke reads them back in that same order,
     * so the top bar receives them in the constructor's order.
     */
    public WallpaperTopBarRestart(ResourceStatus arg0, Function0 arg2, Function0 arg3, Function0 arg1, int ignored) {
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
                ResourceStatus resourceType = (ResourceStatus) arg0;
                Function0 first = (Function0) arg2;
                Function0 second = (Function0) arg3;
                Function0 third = (Function0) arg1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                WallpaperScreens.WallpaperTopBar(resourceType, first, second, third, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
    }
}
