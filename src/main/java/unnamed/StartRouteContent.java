/*
 * Supplies the composable bodies for the app's start screen, one for each variant, through a
 * single Function2 invoke that takes a Composer and an Integer changed mask. Variant 0 wraps the
 * main content in AppTheme using a remembered variant-1 lambda. Variant 1 shows MainHost, and
 * variant 2 picks the start route for AppNavHost from the start parameters. Any other variant
 * calls MainHost again from a recompose scope. Every instance keeps the start parameters
 * unchanged, and they may be null; variant 2 maps null parameters to the default start type. Each
 * Compose group that variant 2 opens is closed on the same path before it returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.dalsaren.worldroid.ui.AppStartType;
import com.dalsaren.worldroid.ui.MainStartParams;
import com.dalsaren.worldroid.ui.WidgetSkipType;
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartRouteContent implements Function2 {
    /**
     * Chooses the body that invoke runs: 0 for the theme wrapper, 1 for the main host, 2 for the
     * start-route nav host, and any other value for the default recomposition body.
     */
    public final int variant;
    public final MainStartParams startParams;

    // Always builds the recomposition variant; the flags argument is not read.
    public StartRouteContent(MainStartParams mainStartParams, int flags) {
        this.variant = 3;
        this.startParams = mainStartParams;
    }

    /**
     * The marker byte only tells this overload apart from the two-argument constructor and is not
     * stored.
     */
    public StartRouteContent(MainStartParams mainStartParams, int variant, byte marker) {
        this.variant = variant;
        this.startParams = mainStartParams;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MainStartParams mainStartParams = this.startParams;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Composer composerImpl = composer;
                // The body runs when the low two bits of the changed mask are not 2, or when the
                // composer does not allow a skip; otherwise the whole group is skipped.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The remembered lambda is variant 1 over the same parameters, so the theme is
                    // applied around MainHost and the lambda instance is kept across
                    // recompositions.
                    AppTheme.apply(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(402110983, true, new StartRouteContent(mainStartParams, 1, (byte) 0), composerImpl, 54), composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    MainHost.showMain(mainStartParams, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                Composer composerImpl3 = composer3;
                if (!composerImpl3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    composerImpl3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Null parameters and a missing start type both end up as DEFAULT, which reaches
                // the fallback branch that renders the nav host with no start route.
                AppStartType appStartType = mainStartParams != null ? mainStartParams.getAppStartType() : null;
                if (appStartType == null) {
                    appStartType = AppStartType.DEFAULT;
                }
                switch (appStartType) {
                    case WIDGET: {
                        // Each branch opens and closes its own replace group with a distinct key,
                        // so Compose can tell the branches apart when the start type changes
                        // between compositions.
                        composerImpl3.startReplaceGroup(-2000789332);
                        Integer appWidgetId = mainStartParams != null ? mainStartParams.getAppWidgetId() : null;
                        WidgetSkipType widgetSkipType = mainStartParams != null ? mainStartParams.getWidgetSkipType() : null;
                        // A missing skip type counts as EDIT, which no named case matches, so it
                        // takes the edit_widget branch.
                        if (widgetSkipType == null) {
                            widgetSkipType = WidgetSkipType.EDIT;
                        }
                        // Only a positive widget id leads to a widget route. For example, an id of
                        // null, 0 or -1 renders the plain nav host in the else branch.
                        if (appWidgetId != null && appWidgetId.intValue() > 0) {
                            composerImpl3.startReplaceGroup(-2000555654);
                            switch (widgetSkipType) {
                                case CHUM_PHOTOGRAPH: {
                                    composerImpl3.startReplaceGroup(-2000515881);
                                    // The parameters cannot be null here, because null parameters
                                    // give DEFAULT rather than WIDGET; the friend id itself may
                                    // still be null.
                                    Integer friendId2 = mainStartParams.getFriendId();
                                    // The route is the fixed prefix joined with the string form of
                                    // the route object.
                                    String str = "chum_photograph/" + new PhotographRoute(friendId2);
                                    AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), str, mainStartParams, composerImpl3, 0, 1);
                                    composerImpl3.endReplaceGroup();
                                    break;
                                }
                                case TODO_LIST: {
                                    composerImpl3.startReplaceGroup(-1999877715);
                                    Long todoCategoryId = mainStartParams.getTodoCategoryId();
                                    String str = "todo_list/" + new TodoListRoute(todoCategoryId);
                                    AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), str, mainStartParams, composerImpl3, 0, 1);
                                    composerImpl3.endReplaceGroup();
                                    break;
                                }
                                default: {
                                    composerImpl3.startReplaceGroup(-1999247578);
                                    // The edit route carries "launcher" and the positive widget
                                    // id, with the two middle arguments left null.
                                    String str = "edit_widget/" + new EditWidgetArgs("launcher", null, null, appWidgetId);
                                    AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), str, mainStartParams, composerImpl3, 0, 1);
                                    composerImpl3.endReplaceGroup();
                                    break;
                                }
                            }
                            composerImpl3.endReplaceGroup();
                        } else {
                            composerImpl3.startReplaceGroup(-1998550760);
                            // Falls back to the nav host without a start route or parameters, the
                            // same call that the other fallback branches make.
                            AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), null, null, composerImpl3, 0, 13);
                            composerImpl3.endReplaceGroup();
                        }
                        composerImpl3.endReplaceGroup();
                        break;
                    }
                    case NOTIFICATION: {
                        composerImpl3.startReplaceGroup(-1998364481);
                        Integer friendId = mainStartParams != null ? mainStartParams.getFriendId() : null;
                        // Only a positive friend id opens that friend's message history; null or
                        // non-positive ids fall back to the plain nav host.
                        if (friendId != null && friendId.intValue() > 0) {
                            composerImpl3.startReplaceGroup(-1998256012);
                            String str = "chum_friends_message_history/" + new ChatHistoryRoute(friendId);
                            AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), str, mainStartParams, composerImpl3, 0, 1);
                            composerImpl3.endReplaceGroup();
                        } else {
                            composerImpl3.startReplaceGroup(-1997804776);
                            AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), null, null, composerImpl3, 0, 13);
                            composerImpl3.endReplaceGroup();
                        }
                        composerImpl3.endReplaceGroup();
                        break;
                    }
                    case HOME:
                        composerImpl3.startReplaceGroup(-1997641716);
                        // HOME uses the fixed "home" route and does not pass the start parameters
                        // on.
                        AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), "home", null, composerImpl3, 0, 9);
                        composerImpl3.endReplaceGroup();
                        break;
                    default:
                        composerImpl3.startReplaceGroup(-1997407759);
                        AppNavHost.render(null, NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl3, 0), null, null, composerImpl3, 0, 13);
                        composerImpl3.endReplaceGroup();
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MainHost.showMain(mainStartParams, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
