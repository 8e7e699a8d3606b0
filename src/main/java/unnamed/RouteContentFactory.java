// Written for the route graph (not a first-commit file): the route contents that LambdaDispatcher3 case 9
// builds as RouteContentFactory(navigator, N), in the style of RouteContentLambda. It joins the build with
// the graph, once every screen it calls compiles (/work/notes/route-calls.md names them).
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams;
import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Route content of the graph's theme, control-theme, bulletin-detail, tutorial, crop-video,
 * sticker and save-complete routes: id picks the route. Every case takes (AnimatedContentScope, NavBackStackEntry,
 * Composer, Integer); a {data} route parses its URL's JSON into the route's params (null when
 * missing) and hands it to its screen.
 */
public final class RouteContentFactory implements Function4 {
    public final int id;
    public final NavHostController navigator;

    public RouteContentFactory(NavHostController navigator, int id) {
        this.id = id;
        this.navigator = navigator;
    }

    /** The route's "data" argument, or null. */
    private static String data(Object changed, Object scope, NavBackStackEntry entry) {
        BaseBundle args = HashCombiner.resolveArgs((Integer) changed, (AnimatedContentScope) scope, entry);
        return args != null ? args.getString("data") : null;
    }

    private static <T> T params(Class<T> type, String data) {
        return data != null ? JsonUtils.fromJson(type, new Gson(), data) : null;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        NavHostController navigator = this.navigator;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        switch (this.id) {
            case 0: // control_theme_edit_layout/{data}
                ControlHelpers.ControlThemeEditScreen(navigator, params(ControlThemeEditLayoutScreenParams.class, data(changedArg, scopeArg, entry)), composer, 0);
                break;
            case 1: // theme_install/{data}
                ThemeInstallScreen.show(navigator, params(ThemeInstallScreenParams.class, data(changedArg, scopeArg, entry)), composer, 0);
                break;
            case 2: // theme_wallpaper_preview/{data}
                ThemeWallpaperPreviewScreen.show(navigator, data(changedArg, scopeArg, entry), composer, 0);
                break;
            case 3: { // bulletin_detail/{id}: an int argument
                BaseBundle args = HashCombiner.resolveArgs((Integer) changedArg, (AnimatedContentScope) scopeArg, entry);
                ArticleContentKt.showArticleContent(navigator, args != null ? args.getInt("id") : 0, composer, 0);
                break;
            }
            case 4: // theme_resources/{data}
                ThemeResourcesScreen.show(navigator, params(ThemeResourcesScreenParams.class, data(changedArg, scopeArg, entry)), composer, 0);
                break;
            case 5: // theme_app_select/{data}
                ThemeAppSelectScreen.show(navigator, data(changedArg, scopeArg, entry), composer, 0);
                break;
            case 6: // theme_install_complete
                ThemeInstallCompleteScreen.show(navigator, composer, 0);
                break;
            case 7: // crop_video/{data}
                CropVideoScreen.show(navigator, params(CropVideoRoute.class, data(changedArg, scopeArg, entry)), composer, 0);
                break;
            case 8: // widget_add_sticker
                StickerScreen.show(navigator, composer, 0);
                break;
            case 10: // save_complete/{data}: the save flow's result page reads its params from its ViewModel
                SaveCompleteScreen.SaveCompleteDialog(navigator, composer, 0);
                break;
            default: // 9: tutorial
                MoreScreens.showTutorials(navigator, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
