/*
 * Holds a pager state, a flag, a navigation controller and a State captured at construction, and
 * on each call forwards them with the call's Boolean argument to
 * WallpaperScreens.navigateToSubscribe, then returns Unit.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The set-wallpaper bar's subscribe button (MultiActionFunction's case 4, moved out of that
 * multi-case class): the argument picks the paywall's offer.
 */
public final class WallpaperSubscribeAction implements Function1 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * The flag comes second in the parameter list, before the controller and the State, so
     * arguments arrive in a different order from the fields.
     */
    public WallpaperSubscribeAction(Object first, boolean included, Object second, Object third, int value) {
        this.first = first;
        this.flag = included;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object) {
                WallpaperScreens.navigateToSubscribe((PagerState) this.first, this.flag, (NavHostController) this.second, (State) this.third, (Boolean) object);
                return Unit.INSTANCE;
    }
}
