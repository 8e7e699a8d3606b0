package unnamed;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sticker screen's back arrow (RouteAction routeId 28, moved out of that grab-bag). */
public final class StickerBackAction implements Function0 {
    public final NavHostController navigator;

    public StickerBackAction(NavHostController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        NavHostController navigator = this.navigator;
        navigator.navigateUp();
        return Unit.INSTANCE;
    }
}
