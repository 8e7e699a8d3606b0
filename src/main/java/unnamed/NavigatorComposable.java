package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda (Composer, Integer) over a navigator; id picks the content. Only case 0 is
 * constructed (the article page's top bar: a back arrow that pops the back stack).
 */
public final class NavigatorComposable implements Function2 {
    public final int id;
    public final NavHostController navigator;

    public NavigatorComposable(NavHostController navigator, int id) {
        this.navigator = navigator;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ScreenParts.BackTopBar(navigator, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
