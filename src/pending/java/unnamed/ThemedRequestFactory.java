/*
 * A zero-argument function that navigates to a fixed route. It takes the navigator from its holder
 * and derives options from the base options. The options get the current activity's theme spec and
 * a fallback from the factory, and the navigate result is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class ThemedRequestFactory implements Function0 {
    public final NavigatorHolder navigatorHolder;
    public final Route route;
    public final NavOptions baseOptions;
    public final ActivityRef activityRef;
    public final FallbackFactory fallbackFactory;

    public ThemedRequestFactory(NavigatorHolder navigatorHolder, Route route, NavOptions navOptions, ActivityRef activityRef, FallbackFactory fallbackFactory) {
        this.navigatorHolder = navigatorHolder;
        this.route = route;
        this.baseOptions = navOptions;
        this.activityRef = activityRef;
        this.fallbackFactory = fallbackFactory;
    }

    @Override
    public final Object invoke() {
        NavHostController navigator = (NavHostController) this.navigatorHolder.navigator;
        Route route = this.route;
        NavOptions navOptions = this.baseOptions;
        HostActivity hostActivity = this.activityRef.current();
        // With no current activity, the theme spec is null and passed on as null.
        ThemeSpec themeSpec = hostActivity != null ? hostActivity.getThemeSpec() : null;
        // Options are copied twice from the base: first to add the theme spec, then to add a
        // fallback that is created anew on every invoke.
        NavOptions options = NavOptions.copy(NavOptions.copy(navOptions, null, false, null, themeSpec, 31), null, this.fallbackFactory.create(), null, null, 59);
        return navigator.navigate(route, options);
    }
}
