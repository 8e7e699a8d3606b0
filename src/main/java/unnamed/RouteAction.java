/*
 * Turns a numeric route id into one navigation step, which runs when the object is invoked as a
 * no-argument function. The constructor fixes the id and the controller. invoke switches on the
 * id, in some branches logs an analytics event first, then navigates, pops the back stack or hands
 * off to another helper, and returns Unit in every branch. Many ids share the same behaviour, such
 * as a plain navigateUp or ColorConverter.reset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class RouteAction implements Function0 {
    /**
     * Controller that every branch of invoke acts on; set once at construction.
     */
    public final NavHostController navigator;
    /**
     * Selects the branch of invoke. Ids 0 to 28 have explicit cases, and any other value takes the
     * default branch.
     */
    public final int routeId;

    public RouteAction(NavHostController navigator, int routeId) {
        this.routeId = routeId;
        this.navigator = navigator;
    }

    /**
     * The first argument is ignored, and the action is fixed to id 8, the back-or-home branch.
     */
    public RouteAction(Object modelCaller, NavHostController navigator) {
        this.routeId = 8;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int routeId = this.routeId;
        NavHostController navigator = this.navigator;
        switch (routeId) {
            case 0:
                // The click event is logged before the subscribe screen is opened.
                AnalyticsEventLogger.logEvent("c000_hp_cli", "vip", null, null, null, null, null, null, null, 508);
                // The route is subscribe/ followed by the request object's string form. The
                // request carries a source tag and two subscription product ids.
                navigator.navigate("subscribe/" + new FirstNotStartRequest(false, "home_bottom", ListUtils.listOf(new String[]{"com.dalsaren.worldroid.weeklytrial", "com.dalsaren.worldroid.yearly"}), null), null, null);
                break;
            case 1:
                navigator.navigateUp();
                break;
            case 2:
                navigator.navigate("diy_charging", null, null);
                break;
            case 3:
                navigator.navigate("todo_list/" + new TodoListRoute(null), null, null);
                break;
            case 4:
                navigator.navigate("tutorial", null, null);
                break;
            case 5:
                navigator.navigate("switch_language", null, null);
                break;
            case 6:
                // Uses the same subscribe route as case 0, but does not log and passes a different
                // source tag and a different first product id.
                navigator.navigate("subscribe/" + new FirstNotStartRequest(false, "ads", ListUtils.listOf(new String[]{"com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly"}), null), null, null);
                break;
            case 7:
                AnalyticsEventLogger.logEvent("c000_profile_cli", "premium", null, null, null, null, null, null, null, 508);
                navigator.navigate("subscribe/" + new FirstNotStartRequest(false, "settings_ads", ListUtils.listOf(new String[]{"com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly"}), null), null, null);
                break;
            case 8:
                // Delay.pending is cleared before any navigation happens.
                if (Delay.pending != null) {
                    Delay.pending = null;
                }
                // navigateUp returns false when there is nothing to go back to. In that case home
                // is opened instead, so the action still moves somewhere.
                if (!navigator.navigateUp()) {
                    navigator.navigate("home", null, null);
                    break;
                }
                break;
            case 9:
                navigator.navigateUp();
                break;
            case 10:
                ColorConverter.reset(navigator);
                break;
            case 11:
                ColorConverter.reset(navigator);
                break;
            case 12:
                ColorConverter.reset(navigator);
                break;
            case 13:
                ColorConverter.reset(navigator);
                break;
            case 14:
                ColorConverter.reset(navigator);
                break;
            case 15:
                ColorConverter.reset(navigator);
                break;
            case 16:
                navigator.navigateUp();
                break;
            case 17:
                navigator.navigate("control_center_apply", null, null);
                break;
            case 18:
                navigator.navigateUp();
                break;
            case 19:
                navigator.navigateUp();
                break;
            case 20:
                navigator.navigateUp();
                break;
            case 21:
                // Pops back to the graph's start destination; the false argument keeps that
                // destination itself on the stack.
                navigator.popBackStack(navigator.getGraph().getStartDestinationId(), false);
                break;
            case 22:
                navigator.navigateUp();
                break;
            case 23:
                navigator.navigateUp();
                break;
            case 24:
                navigator.navigateUp();
                break;
            case 25:
                navigator.navigateUp();
                break;
            case 26:
                navigator.navigateUp();
                break;
            case 27:
                navigator.navigateUp();
                break;
            case 28:
                // Back handling for this id goes to StickerBackAction instead of a plain
                // navigateUp.
                new StickerBackAction(navigator).invoke();
                break;
            default:
                // Reached for any id outside 0 to 28, for example 29 or -1. It logs a guide click
                // and then opens the tutorial, which case 4 opens without logging.
                AnalyticsEventLogger.logEvent("c000_hp_cli", "guide", null, null, null, null, null, null, null, 508);
                navigator.navigate("tutorial", null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
