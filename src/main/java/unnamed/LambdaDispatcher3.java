/*
 * Implements a Kotlin one-argument function whose behaviour is picked by an integer id fixed at
 * construction, with two captured objects kept alongside. Only id 9 has a body. It treats the
 * argument as a NavGraphBuilder and the two captured objects as a NavHostController and a
 * MainStartParams, registers every Compose navigation destination in one pass, and returns Unit.
 * Each destination pairs a route pattern with argument definitions from
 * WidgetRenderUtils.navArgument and a screen lambda built from RouteContentLambda,
 * RouteContentFactory or RouteWithParams around the navigator. Any other id is accepted by the
 * constructor but throws as soon as the function is invoked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.dalsaren.worldroid.ui.MainStartParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Single Function1 holding many small lambda bodies; lambdaId selects which one runs on the two captured values.
public final class LambdaDispatcher3 implements Function1 {
    /**
     * Chooses the branch in invoke. Only 9 produces a result; every other value reaches the
     * throwing default branch.
     */
    public final int lambdaId;
    /**
     * The first captured value, whose type depends on lambdaId. Case 9 casts it to
     * NavHostController, so any other type there ends in a ClassCastException on the first line of
     * that branch.
     */
    public final Object first;
    /**
     * The second captured value. Case 9 casts it to MainStartParams and hands it only to the
     * RouteWithParams screen lambdas.
     */
    public final Object second;

    /**
     * Stores the three values without checking them, so a wrong id or mismatched captured types
     * only show up when invoke runs.
     */
    public LambdaDispatcher3(int lambdaId, Object first, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }

    /**
     * Receives the single argument of the Kotlin Function1 contract. Case 9 returns Unit.INSTANCE
     * because callers expect a Kotlin Unit result from a builder lambda rather than a Java null.
     */
    @Override
    public final Object invoke(Object obj) {
        // Branches once per call on the id stored at construction; the captured fields are read
        // only inside the chosen branch.
        switch (this.lambdaId) {
            // Runs as the graph-building block for a navigation host. Each composable call adds
            // one destination to routeBuilder, in the order written.
            case 9:
                // Registers every navigation route with its arguments and screen content.
                NavHostController navigator = (NavHostController) this.first;
                // The cast runs even for routes that never use it, so a null or other object here
                // would break the whole graph, not just the four routes that take it.
                MainStartParams mainStartParams = (MainStartParams) this.second;
                // The argument passed to invoke is the builder that collects the destinations;
                // nothing is registered anywhere else.
                NavGraphBuilder routeBuilder = (NavGraphBuilder) obj;
                // Every registration has the same shape: builder, route, argument list, an empty
                // deep-link list, five nulls for the optional transition parameters, then the
                // screen content. The content is wrapped by composableLambdaInstance with an int
                // key and tracking on. Each route here uses a different key, and that key should
                // stay unchanged when a route is edited.
                NavGraphBuilderKt.composable(routeBuilder, "splash", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1512013890, true, new RouteContentLambda(navigator, 0)));
                // The second argument to RouteContentLambda picks which screen body it draws. Here
                // 8 is used for home, while 0 was used for splash just above.
                NavGraphBuilderKt.composable(routeBuilder, "home", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2132336871, true, new RouteContentLambda(navigator, 8)));
                // The source argument sits after a question mark, so it is a query parameter.
                // Navigating to plain "search" or to "search?source=x" both match this
                // destination.
                NavGraphBuilderKt.composable(routeBuilder, "search?source={source}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("source", new ArgumentFactory(18))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-51939066, true, new RouteContentLambda(navigator, 18)));
                NavGraphBuilderKt.composable(routeBuilder, "bulletin", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2058752293, true, new RouteContentLambda(navigator, 24)));
                // A path placeholder such as {id} is filled from the matching segment, so
                // navigating to "bulletin_detail/42" yields an id argument built from "42" and
                // parsed by the navArgument definition of the same name.
                NavGraphBuilderKt.composable(routeBuilder, "bulletin_detail/{id}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("id", new ArgumentFactory2(5))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-125523644, true, new RouteContentFactory(navigator, 3)));
                // One of only four routes whose content is built with RouteWithParams. These are
                // the only screens that receive mainStartParams along with the navigator.
                NavGraphBuilderKt.composable(routeBuilder, "edit_widget/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(15))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1985167715, true, new RouteWithParams(mainStartParams, navigator, 3)));
                NavGraphBuilderKt.composable(routeBuilder, "tutorial", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-199108222, true, new RouteContentFactory(navigator, 9)));
                NavGraphBuilderKt.composable(routeBuilder, "my_widget", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1911583137, true, new RouteContentLambda(navigator, 1)));
                // save_complete is only in the older graph (LambdaDispatcher case 9), and the save flow navigates to it.
                NavGraphBuilderKt.composable(routeBuilder, "save_complete/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(20))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1468235710, true, new RouteContentFactory(navigator, 10)));
                NavGraphBuilderKt.composable(routeBuilder, "multi_image_edit", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-272692800, true, new RouteContentLambda(navigator, 2)));
                NavGraphBuilderKt.composable(routeBuilder, "crop_image/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(6))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1837998559, true, new RouteContentLambda(navigator, 3)));
                NavGraphBuilderKt.composable(routeBuilder, "web/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(7))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-2083639215, true, new RouteContentLambda(navigator, 4)));
                NavGraphBuilderKt.composable(routeBuilder, "html_render/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(8))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(27052144, true, new RouteContentLambda(navigator, 5)));
                NavGraphBuilderKt.composable(routeBuilder, "test", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2137743503, true, new RouteContentLambda(navigator, 6)));
                NavGraphBuilderKt.composable(routeBuilder, "control_center_apply", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-46532434, true, new RouteContentLambda(navigator, 7)));
                NavGraphBuilderKt.composable(routeBuilder, "control_center_assets", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2064158925, true, new RouteContentLambda(navigator, 9)));
                // Needs two path segments after the prefix, with snapshotId as a query parameter.
                // "search_wallpaper_detail/7/true?snapshotId=3" fills all three arguments, and
                // leaving off the query still matches. Arguments are matched to placeholders by
                // name, not by list order.
                NavGraphBuilderKt.composable(routeBuilder, "search_wallpaper_detail/{wallpaperId}/{dynamic}?snapshotId={snapshotId}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("wallpaperId", new ArgumentFactory(10)), WidgetRenderUtils.navArgument("dynamic", new ArgumentFactory(11)), WidgetRenderUtils.navArgument("snapshotId", new ArgumentFactory(12))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-120117012, true, new RouteContentLambda(navigator, 10)));
                // Has three required path placeholders and one query placeholder, each with its
                // own navArgument. Renaming a placeholder without renaming its navArgument breaks
                // that link, because matching is by name.
                NavGraphBuilderKt.composable(routeBuilder, "wallpaper_detail/{themeId}/{wallpaperId}/{dynamic}?entryInterstitialType={entryInterstitialType}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("themeId", new ArgumentFactory(13)), WidgetRenderUtils.navArgument("wallpaperId", new ArgumentFactory(14)), WidgetRenderUtils.navArgument("dynamic", new ArgumentFactory(15)), WidgetRenderUtils.navArgument("entryInterstitialType", new ArgumentFactory(17))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1990574347, true, new RouteContentLambda(navigator, 11)));
                NavGraphBuilderKt.composable(routeBuilder, "diy_wallpaper/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(19))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-193701590, true, new RouteContentLambda(navigator, 12)));
                // Builds its data argument with ArgumentFactory(20), the same configuration id
                // used for save_complete/{data} above.
                NavGraphBuilderKt.composable(routeBuilder, "subscribe/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(20))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1916989769, true, new RouteContentLambda(navigator, 13)));
                NavGraphBuilderKt.composable(routeBuilder, "subscribe_ab/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(21))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-267286168, true, new RouteContentLambda(navigator, 14)));
                NavGraphBuilderKt.composable(routeBuilder, "charging_animation_detail/{snapshotId}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("snapshotId", new ArgumentFactory(22))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1076716526, true, new RouteContentLambda(navigator, 15)));
                NavGraphBuilderKt.composable(routeBuilder, "diy_charging", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1033974833, true, new RouteContentLambda(navigator, 16)));
                NavGraphBuilderKt.composable(routeBuilder, "switch_language", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1150301104, true, new RouteContentLambda(navigator, 17)));
                NavGraphBuilderKt.composable(routeBuilder, "cutout_enter/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(24))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(960390255, true, new RouteContentLambda(navigator, 19)));
                NavGraphBuilderKt.composable(routeBuilder, "cutout_operation/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(25))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1223885682, true, new RouteContentLambda(navigator, 20)));
                NavGraphBuilderKt.composable(routeBuilder, "diy_stroke/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(26))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(886805677, true, new RouteContentLambda(navigator, 21)));
                NavGraphBuilderKt.composable(routeBuilder, "edit_person", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1297470260, true, new RouteContentLambda(navigator, 22)));
                NavGraphBuilderKt.composable(routeBuilder, "friends_manage", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(813221099, true, new RouteContentLambda(navigator, 23)));
                NavGraphBuilderKt.composable(routeBuilder, "chum_friends_message_history/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(28))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1371054838, true, new RouteWithParams(mainStartParams, navigator, 0)));
                NavGraphBuilderKt.composable(routeBuilder, "chum_photograph/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory(29))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(739636521, true, new RouteWithParams(mainStartParams, navigator, 1)));
                // Uses the ArgumentFactory2 family for its argument, as do the routes that follow
                // and bulletin_detail. The rest use ArgumentFactory, and the same number in the
                // two families builds different definitions.
                NavGraphBuilderKt.composable(routeBuilder, "todo_list/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(0))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-69793837, true, new RouteWithParams(mainStartParams, navigator, 2)));
                NavGraphBuilderKt.composable(routeBuilder, "theme_preview/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(1))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2040897522, true, new RouteContentLambda(navigator, 25)));
                NavGraphBuilderKt.composable(routeBuilder, "control_theme_preview/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(3))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-143378415, true, new RouteContentLambda(navigator, 26)));
                NavGraphBuilderKt.composable(routeBuilder, "control_theme_install/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(4))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1967312944, true, new RouteContentLambda(navigator, 27)));
                NavGraphBuilderKt.composable(routeBuilder, "control_theme_install_preview/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(6))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-216962993, true, new RouteContentLambda(navigator, 28)));
                NavGraphBuilderKt.composable(routeBuilder, "control_theme_install_complete", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1893728366, true, new RouteContentLambda(navigator, 29)));
                // RouteContentFactory indexes 0 through 10 are each used once in this branch. They
                // are split between these theme routes, bulletin_detail, tutorial and
                // save_complete, so a new screen body needs an unused index.
                NavGraphBuilderKt.composable(routeBuilder, "control_theme_edit_layout/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(7))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-290547571, true, new RouteContentFactory(navigator, 0)));
                NavGraphBuilderKt.composable(routeBuilder, "theme_install/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(9))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1820143788, true, new RouteContentFactory(navigator, 1)));
                NavGraphBuilderKt.composable(routeBuilder, "theme_wallpaper_preview/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(10))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-364132149, true, new RouteContentFactory(navigator, 2)));
                NavGraphBuilderKt.composable(routeBuilder, "theme_resources/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(11))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1746559210, true, new RouteContentFactory(navigator, 4)));
                NavGraphBuilderKt.composable(routeBuilder, "theme_app_select/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(12))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(937128852, true, new RouteContentFactory(navigator, 5)));
                NavGraphBuilderKt.composable(routeBuilder, "theme_install_complete", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1247147085, true, new RouteContentFactory(navigator, 6)));
                NavGraphBuilderKt.composable(routeBuilder, "crop_video/{data}", CollectionsKt.listOf(WidgetRenderUtils.navArgument("data", new ArgumentFactory2(14))), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(863544274, true, new RouteContentFactory(navigator, 7)));
                // Last registration in the block; any destination added after this line is still
                // part of the same graph because the builder is only finished when invoke returns.
                NavGraphBuilderKt.composable(routeBuilder, "widget_add_sticker", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1320731663, true, new RouteContentFactory(navigator, 8)));
                // Reached only after every composable call has run, so a failure in any
                // registration leaves this branch without a result.
                return Unit.INSTANCE;
            // Every id other than 9 ends here, and the message carries the id. For example,
            // lambdaId 3 throws "LambdaDispatcher3 case 3".
            default:
                // The other cases (library-copy lambdas whose types nothing declares yet, and that nothing
                // constructs) stand in src/pending/java/unnamed/LambdaDispatcher3.2.java.
                throw new UnsupportedOperationException("LambdaDispatcher3 case " + this.lambdaId);
        }
    }
}
