/*
 * Zero-argument callback whose variant, fixed at construction, picks one navigation step on the
 * given screen context. Most variants only go back. Others open a named route, pop back to home,
 * or return to the origin through OriginRouteHelper. Variants 4 to 7 navigate to home when goBack
 * returns false, and 6 and 7 also clear the pending edit state first. Every branch returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 27 takes the default branch.
     */
    public final int variant;
    public final ScreenContext navigator;

    public NavigationAction(ScreenContext screenContext, int i) {
        this.variant = i;
        this.navigator = screenContext;
    }

    @Override
    public final Object invoke() {
        ScreenContext screenContext = this.navigator;
        switch (this.variant) {
            case 0:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 1:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 2:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 3: {
                AnalyticsHolder analyticsHolder = Analytics.instance;
                // Logs a diycharging analytics event, then opens the diy_charging route.
                Analytics.logEvent("", "diycharging", null, null, null, null, null, null, null, 508);
                ScreenContext.navigateTo(screenContext, "diy_charging", null, 6);
                return Unit.INSTANCE;
            }
            case 4:
                // When goBack returns false, the action navigates to home instead.
                if (!screenContext.goBack()) {
                    ScreenContext.navigateTo(screenContext, "home", null, 6);
                }
                return Unit.INSTANCE;
            case 5:
                if (!screenContext.goBack()) {
                    ScreenContext.navigateTo(screenContext, "home", null, 6);
                }
                return Unit.INSTANCE;
            case 6:
                if (!screenContext.goBack()) {
                    // The shared pending edit state is cleared only on the fallback path, before
                    // home opens; a successful goBack leaves it as it was.
                    PendingEditState.current.set(null);
                    ScreenContext.navigateTo(screenContext, "home", null, 6);
                }
                return Unit.INSTANCE;
            case 7:
                if (!screenContext.goBack()) {
                    PendingEditState.current.set(null);
                    ScreenContext.navigateTo(screenContext, "home", null, 6);
                }
                return Unit.INSTANCE;
            case 8:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 9:
                // Opens control_center_assets directly, with no back step first.
                ScreenContext.navigateTo(screenContext, "control_center_assets", null, 6);
                return Unit.INSTANCE;
            case 10:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 11:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 12:
                // Calls popBackTo with home, unlike variants 4 to 7, which navigate to home only
                // after goBack returns false.
                ScreenContext.popBackTo(screenContext, "home");
                return Unit.INSTANCE;
            case 13:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 14:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 15:
                // Delegates to OriginRouteHelper; variants 21 and 25 do the same.
                OriginRouteHelper.returnToOrigin(screenContext);
                return Unit.INSTANCE;
            case 16:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 17:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 18:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 19:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 20:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 21:
                OriginRouteHelper.returnToOrigin(screenContext);
                return Unit.INSTANCE;
            case 22:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 23:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 24:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 25:
                OriginRouteHelper.returnToOrigin(screenContext);
                return Unit.INSTANCE;
            case 26:
                screenContext.goBack();
                return Unit.INSTANCE;
            case 27:
                ScreenContext.navigateTo(screenContext, "edit_person", null, 6);
                return Unit.INSTANCE;
            default:
                // Repeats variant 3 and also sends a second event through the EventTracker logger,
                // with af_param_2 set to diycharging.
                AnalyticsHolder analyticsHolder2 = Analytics.instance;
                Analytics.logEvent("", "diycharging", null, null, null, null, null, null, null, 508);
                ExecutorPool executorPool = EventTracker.executorPool;
                Bundle bundle = new Bundle();
                bundle.putString("af_param_2", "diycharging");
                bundle.toString();
                EventTracker.getLogger().logEvent(bundle, "");
                ScreenContext.navigateTo(screenContext, "diy_charging", null, 6);
                return Unit.INSTANCE;
        }
    }
}
