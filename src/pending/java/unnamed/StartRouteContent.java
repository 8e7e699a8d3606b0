package unnamed;

import com.dalsaren.worldroid.ui.AppStartType;
import com.dalsaren.worldroid.ui.MainStartParams;
import com.dalsaren.worldroid.ui.WidgetSkipType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartRouteContent implements Function2 {
    public final int variant;
    public final MainStartParams startParams;

    // Always builds the recomposition variant; the flags argument is not read.
    public StartRouteContent(MainStartParams mainStartParams, int flags) {
        this.variant = 3;
        this.startParams = mainStartParams;
    }

    public StartRouteContent(MainStartParams mainStartParams, int variant, byte marker) {
        this.variant = variant;
        this.startParams = mainStartParams;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainStartParams mainStartParams = this.startParams;
        switch (this.variant) {
            case 0: {
                g91 composer = (g91) obj;
                int changed = (Integer) obj2;
                fp3 composerImpl = (fp3) composer;
                if (composerImpl.Y(changed & 1, (changed & 3) != 2)) {
                    AppTheme.apply(false, false, pu9.W(402110983, new StartRouteContent(mainStartParams, 1, (byte) 0), composerImpl), composerImpl, 384);
                } else {
                    composerImpl.b0();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                g91 composer2 = (g91) obj;
                int changed2 = (Integer) obj2;
                fp3 composerImpl2 = (fp3) composer2;
                if (composerImpl2.Y(changed2 & 1, (changed2 & 3) != 2)) {
                    Offset.showMain(mainStartParams, composerImpl2, 0);
                } else {
                    composerImpl2.b0();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                g91 composer3 = (g91) obj;
                int changed3 = (Integer) obj2;
                fp3 composerImpl3 = (fp3) composer3;
                if (!composerImpl3.Y(changed3 & 1, (changed3 & 3) != 2)) {
                    composerImpl3.b0();
                    return Unit.INSTANCE;
                }
                AppStartType appStartType = mainStartParams != null ? mainStartParams.getAppStartType() : null;
                if (appStartType == null) {
                    appStartType = AppStartType.DEFAULT;
                }
                switch (appStartType) {
                    case WIDGET: {
                        composerImpl3.i0(-2000789332);
                        Integer appWidgetId = mainStartParams != null ? mainStartParams.getAppWidgetId() : null;
                        WidgetSkipType widgetSkipType = mainStartParams != null ? mainStartParams.getWidgetSkipType() : null;
                        if (widgetSkipType == null) {
                            widgetSkipType = WidgetSkipType.EDIT;
                        }
                        if (appWidgetId != null && appWidgetId.intValue() > 0) {
                            composerImpl3.i0(-2000555654);
                            switch (widgetSkipType) {
                                case CHUM_PHOTOGRAPH: {
                                    composerImpl3.i0(-2000515881);
                                    Integer friendId2 = mainStartParams.getFriendId();
                                    String str = "chum_photograph/" + new PhotographRoute(friendId2);
                                    AppNavHost.render(null, heb.U(new g26[0], composerImpl3), str, mainStartParams, composerImpl3, 0, 1);
                                    composerImpl3.r(false);
                                    break;
                                }
                                case TODO_LIST: {
                                    composerImpl3.i0(-1999877715);
                                    Long todoCategoryId = mainStartParams.getTodoCategoryId();
                                    String str = "todo_list/" + new TodoListRoute(todoCategoryId, 1);
                                    AppNavHost.render(null, heb.U(new g26[0], composerImpl3), str, mainStartParams, composerImpl3, 0, 1);
                                    composerImpl3.r(false);
                                    break;
                                }
                                default: {
                                    composerImpl3.i0(-1999247578);
                                    String str = "edit_widget/" + new StickerRequest("launcher", (String) null, (Long) null, appWidgetId, 22);
                                    AppNavHost.render(null, heb.U(new g26[0], composerImpl3), str, mainStartParams, composerImpl3, 0, 1);
                                    composerImpl3.r(false);
                                    break;
                                }
                            }
                            composerImpl3.r(false);
                        } else {
                            composerImpl3.i0(-1998550760);
                            AppNavHost.render(null, heb.U(new g26[0], composerImpl3), null, null, composerImpl3, 0, 13);
                            composerImpl3.r(false);
                        }
                        composerImpl3.r(false);
                        break;
                    }
                    case NOTIFICATION: {
                        composerImpl3.i0(-1998364481);
                        Integer friendId = mainStartParams != null ? mainStartParams.getFriendId() : null;
                        if (friendId != null && friendId.intValue() > 0) {
                            composerImpl3.i0(-1998256012);
                            String str = "chum_friends_message_history/" + new ChatHistoryRoute(friendId);
                            AppNavHost.render(null, heb.U(new g26[0], composerImpl3), str, mainStartParams, composerImpl3, 0, 1);
                            composerImpl3.r(false);
                        } else {
                            composerImpl3.i0(-1997804776);
                            AppNavHost.render(null, heb.U(new g26[0], composerImpl3), null, null, composerImpl3, 0, 13);
                            composerImpl3.r(false);
                        }
                        composerImpl3.r(false);
                        break;
                    }
                    case HOME:
                        composerImpl3.i0(-1997641716);
                        AppNavHost.render(null, heb.U(new g26[0], composerImpl3), "home", null, composerImpl3, 0, 9);
                        composerImpl3.r(false);
                        break;
                    default:
                        composerImpl3.i0(-1997407759);
                        AppNavHost.render(null, heb.U(new g26[0], composerImpl3), null, null, composerImpl3, 0, 13);
                        composerImpl3.r(false);
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                g91 composer4 = (g91) obj;
                ((Integer) obj2).getClass();
                Offset.showMain(mainStartParams, composer4, gz9.L(1));
                return Unit.INSTANCE;
            }
        }
    }
}
