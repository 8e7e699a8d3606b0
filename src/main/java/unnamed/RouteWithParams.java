// Written for the route graph (not a first-commit file): the route contents that LambdaDispatcher3 case 9
// builds as RouteWithParams(mainStartParams, navigator, N), in the style of RouteContentLambda. It joins the
// build with the graph, once every screen it calls compiles (/work/notes/route-calls.md names them).
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.MainStartParams;
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Route content of the routes a start can open directly (a widget tap or a notification, see
 * StartRouteContent): the friend's message history, the group photo, the todo list and the widget
 * editor. They carry the app's start params too, which tell the screen how the app was opened.
 */
public final class RouteWithParams implements Function4 {
    public final int id;
    public final MainStartParams startParams;
    public final NavHostController navigator;

    public RouteWithParams(MainStartParams startParams, NavHostController navigator, int id) {
        this.id = id;
        this.startParams = startParams;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        NavHostController navigator = this.navigator;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        BaseBundle args = HashCombiner.resolveArgs((Integer) changedArg, (AnimatedContentScope) scopeArg, entry);
        String data = args != null ? args.getString("data") : null;
        Gson gson = new Gson();
        switch (this.id) {
            case 0: // chum_friends_message_history/{data}
                ChatHistoryScreen.show(navigator, data != null ? JsonUtils.fromJson(ChatHistoryRoute.class, gson, data) : null, this.startParams, composer, 0);
                break;
            case 1: // chum_photograph/{data}
                PhotographScreen.showPhotographScreen(navigator, data != null ? JsonUtils.fromJson(PhotographRoute.class, gson, data) : null, composer, 0);
                break;
            case 2: // todo_list/{data}
                TodoListScreen.show(navigator, data != null ? JsonUtils.fromJson(TodoListRoute.class, gson, data) : null, this.startParams, composer, 0);
                break;
            default: // 3: edit_widget/{data}
                EditWidgetScreen.show(navigator, data != null ? JsonUtils.fromJson(EditWidgetArgs.class, gson, data) : null, this.startParams, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
