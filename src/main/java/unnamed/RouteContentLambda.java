/*
 * Unpacks the arguments a navigation destination hands to its content lambda and draws the
 * matching Compose screen, passing the shared NavHostController f$0 to each one. invoke switches
 * on $r8$classId. Routes without parameters only check the Integer and call their screen. Routes
 * with parameters first get a bundle from HashCombiner.resolveArgs or from the entry's own
 * arguments, then read plain keys or a JSON string under "data" that JsonUtils.fromJson turns into
 * a typed params object using a new Gson. Missing input is handled per route: cases 3 and 11 pop
 * the back stack, cases 12 and 14 draw nothing, cases 10, 11 and 13 fill in defaults, and the
 * remaining parsing routes hand null to their screen.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

/**
 * Route content for many destinations in one class: $r8$classId, fixed at construction, picks the
 * screen that invoke renders. Every case takes (AnimatedContentScope, NavBackStackEntry, Composer, Integer) and
 * returns Unit.INSTANCE; an argument of the wrong type fails with ClassCastException.
 */
public final class RouteContentLambda implements Function4 {
    /**
     * Case selector read at the start of every invoke; because it is final, one instance always
     * draws the same route.
     */
    public final int $r8$classId;
    /**
     * Navigator given to every screen as its first argument; cases 3 and 11 also call popBackStack
     * on it when their arguments are unusable.
     */
    public final NavHostController f$0;

    /**
     * classId selects the case in invoke; values 0 to 28 each have their own route, and any other value
     * falls to the default screen.
     */
    public RouteContentLambda(NavHostController navigator, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navigator;
    }

    /**
     * Every case casts all four arguments, even where the scope or entry goes unused, so a wrong
     * type fails before any screen runs. Cases 3 and 11 return Unit.INSTANCE themselves; every
     * other case breaks to the shared return at the end.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Scratch holder for the "data" string; each parsing case assigns it inside a null-guarded
        // condition, so it is only passed on after getString returned a value.
        String data;
        int classId = this.$r8$classId;
        NavHostController navigator = this.f$0;
        switch (classId) {
            case 0:
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Parameterless routes use the Integer only through the cast and getClass(), which
                // throws NullPointerException on null; the screen then gets the navigator, this
                // composer and 0.
                WidgetRenderUtils.ViewModelHost(navigator, composer, 0);
                break;
            case 1:
                AnimatedContentScope scope2 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry2 = (NavBackStackEntry) entryArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CalendarRenderer.render(navigator, composer2, 0);
                break;
            case 2:
                AnimatedContentScope scope3 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry3 = (NavBackStackEntry) entryArg;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AdapterBase.show(navigator, composer3, 0);
                break;
            case 3:
                AnimatedContentScope scope4 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry4 = (NavBackStackEntry) entryArg;
                Composer composer4 = (Composer) composerArg;
                // Here the Integer, scope and entry all go to resolveArgs, and the bundle it
                // returns is this route's only source of input.
                BaseBundle resolveArgs = HashCombiner.resolveArgs((Integer) changedArg, scope4, entry4);
                CropImageRoute cropImageRoute = null;
                // A null bundle and an absent "data" key both leave cropImageRoute null without
                // calling the parser.
                if (resolveArgs != null && (data = resolveArgs.getString("data")) != null) {
                    // The string is parsed again with a new Gson each time this branch runs;
                    // nothing keeps the parsed route between calls.
                    cropImageRoute = JsonUtils.fromJson(CropImageRoute.class, new Gson(), data);
                }
                // Unlike most routes, this one never draws with null input: it pops the back stack
                // and returns at once, skipping the shared return below.
                if (cropImageRoute == null) {
                    navigator.popBackStack();
                    return Unit.INSTANCE;
                }
                EditorScreensKt.CropImageScreen(navigator, cropImageRoute, composer4, 0);
                return Unit.INSTANCE;
            case 4:
                AnimatedContentScope scope5 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry5 = (NavBackStackEntry) entryArg;
                Composer composer5 = (Composer) composerArg;
                BaseBundle resolveArgs2 = HashCombiner.resolveArgs((Integer) changedArg, scope5, entry5);
                ParamPair webParams = null;
                if (resolveArgs2 != null && (data = resolveArgs2.getString("data")) != null) {
                    webParams = JsonUtils.fromJson(ParamPair.class, new Gson(), data);
                }
                // Unlike case 3, a null ParamPair is passed to the screen rather than popping
                // back. Cases 5, 19 to 21 and 25 to 28 do the same with their own types.
                WebScreens.web(navigator, webParams, composer5, 0);
                break;
            case 5:
                AnimatedContentScope scope6 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry6 = (NavBackStackEntry) entryArg;
                Composer composer6 = (Composer) composerArg;
                BaseBundle resolveArgs3 = HashCombiner.resolveArgs((Integer) changedArg, scope6, entry6);
                HtmlRenderRoute htmlRenderRoute = null;
                if (resolveArgs3 != null && (data = resolveArgs3.getString("data")) != null) {
                    htmlRenderRoute = JsonUtils.fromJson(HtmlRenderRoute.class, new Gson(), data);
                }
                HtmlRenderScreenKt.drawArticle(navigator, htmlRenderRoute, composer6, 0);
                break;
            case 6:
                AnimatedContentScope scope7 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry7 = (NavBackStackEntry) entryArg;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                WebScreens.test(navigator, composer7, 0);
                break;
            case 7:
                AnimatedContentScope scope8 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry8 = (NavBackStackEntry) entryArg;
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                HelpScreen.show(navigator, composer8, 0);
                break;
            case 8:
                AnimatedContentScope scope9 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry9 = (NavBackStackEntry) entryArg;
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                HomeScreen.show(navigator, composer9, 0);
                break;
            case 9:
                AnimatedContentScope scope10 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry10 = (NavBackStackEntry) entryArg;
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ControlCenterAssetsScreen.INSTANCE.ViewModelHost(navigator, composer10, 0);
                break;
            case 10:
                AnimatedContentScope scope11 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry11 = (NavBackStackEntry) entryArg;
                Composer composer11 = (Composer) composerArg;
                BaseBundle resolveArgs4 = HashCombiner.resolveArgs((Integer) changedArg, scope11, entry11);
                String wallpaperId = null;
                // A null resolved bundle leaves wallpaperId null, and the next check turns it into
                // "". This route therefore still draws with an empty id, where case 11 pops back
                // instead.
                if (resolveArgs4 != null) {
                    // Only wallpaperId comes from the resolved bundle; dynamic and snapshotId
                    // below are read from the entry's own arguments.
                    wallpaperId = resolveArgs4.getString("wallpaperId");
                }
                if (wallpaperId == null) {
                    wallpaperId = "";
                }
                BaseBundle arguments = entry11.getArguments();
                // A null bundle or an absent key yields false, since Bundle.getBoolean defaults to
                // false.
                boolean dynamic = arguments != null && arguments.getBoolean("dynamic");
                BaseBundle arguments2 = entry11.getArguments();
                // An absent snapshotId becomes "" at the call below.
                String snapshotId = arguments2 != null ? arguments2.getString("snapshotId") : null;
                // This route fixes the theme id to "0" and the entry point to ENTER_SEARCH. For
                // example, a resolved bundle with wallpaperId "w7" and entry arguments without
                // dynamic or snapshotId draws SwipeGuide with "0", "w7", false, ENTER_SEARCH and
                // "".
                WallpaperScreens.SwipeGuide(navigator, "0", wallpaperId, dynamic, EntryType.ENTER_SEARCH, snapshotId == null ? "" : snapshotId, composer11, 24624, 0);
                break;
            case 11:
                AnimatedContentScope scope12 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry12 = (NavBackStackEntry) entryArg;
                Composer composer12 = (Composer) composerArg;
                BaseBundle resolveArgs5 = HashCombiner.resolveArgs((Integer) changedArg, scope12, entry12);
                String themeId;
                // themeId gets the same empty-string default and comes from the resolved bundle,
                // while wallpaperId below comes from the entry's arguments.
                if (resolveArgs5 == null || (themeId = resolveArgs5.getString("themeId")) == null) {
                    themeId = "";
                }
                BaseBundle arguments3 = entry12.getArguments();
                String wallpaperId2;
                // A missing wallpaperId becomes "" here, but the length check below then turns
                // that into a pop back.
                if (arguments3 == null || (wallpaperId2 = arguments3.getString("wallpaperId")) == null) {
                    wallpaperId2 = "";
                }
                BaseBundle arguments4 = entry12.getArguments();
                boolean dynamic2 = arguments4 != null && arguments4.getBoolean("dynamic", false);
                BaseBundle arguments5 = entry12.getArguments();
                // entryPoint starts null, so a missing key, a null bundle and a failed valueOf all
                // reach the same ENTER_WALL default.
                EntryType entryPoint = null;
                String entryInterstitialType;
                if (arguments5 != null && (entryInterstitialType = arguments5.getString("entryInterstitialType")) != null) {
                    // An unknown type name falls back to the default entry point below.
                    try {
                        entryPoint = EntryType.valueOf(entryInterstitialType);
                    } catch (Throwable th) {
                        entryPoint = null;
                    }
                }
                if (entryPoint == null) {
                    entryPoint = EntryType.ENTER_WALL;
                }
                // Both ids must be non-empty. For example, themeId "t1" with no wallpaperId
                // argument gives wallpaperId2 "", so the route pops back and returns without
                // drawing.
                if (themeId.length() == 0 || wallpaperId2.length() == 0) {
                    navigator.popBackStack();
                    return Unit.INSTANCE;
                }
                // snapshotId is passed as null here, whereas case 10 passes "" for a missing one.
                WallpaperScreens.SwipeGuide(navigator, themeId, wallpaperId2, dynamic2, entryPoint, null, composer12, 0, 32);
                return Unit.INSTANCE;
            case 12:
                AnimatedContentScope scope13 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry13 = (NavBackStackEntry) entryArg;
                Composer composer13 = (Composer) composerArg;
                BaseBundle resolveArgs6 = HashCombiner.resolveArgs((Integer) changedArg, scope13, entry13);
                Analytics analytics = null;
                if (resolveArgs6 != null && (data = resolveArgs6.getString("data")) != null) {
                    analytics = JsonUtils.fromJson(Analytics.class, new Gson(), data);
                }
                Composer composerImpl = composer13;
                // Each branch runs inside its own keyed group.
                if (analytics == null) {
                    // The two keys differ, so when analytics flips between null and non-null the
                    // composer sees different groups and replaces one branch's content with the
                    // other's. The null branch is an empty group and does not pop back.
                    composerImpl.startReplaceGroup(1872165530);
                    composerImpl.endReplaceGroup();
                    break;
                }
                composerImpl.startReplaceGroup(1872165531);
                DiyScreenKt.DiyScreen(navigator, analytics, composerImpl, 0);
                composerImpl.endReplaceGroup();
                break;
            case 13:
                AnimatedContentScope scope14 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry14 = (NavBackStackEntry) entryArg;
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FirstNotStartRequest firstNotStartRequest = null;
                // This route reads "data" straight from the entry's arguments and skips resolveArgs.
                BaseBundle arguments6 = entry14.getArguments();
                // A null bundle or a missing key skips parsing, and the default request below
                // takes over.
                if (arguments6 != null && (data = arguments6.getString("data")) != null) {
                    firstNotStartRequest = JsonUtils.fromJson(FirstNotStartRequest.class, new Gson(), data);
                }
                // Missing or unparsed data is replaced by a built-in request of false, "", two
                // product ids and null, so SubscribeScreen always receives a non-null request.
                if (firstNotStartRequest == null) {
                    firstNotStartRequest = new FirstNotStartRequest(false, "",
                            CollectionsKt.listOf(new String[]{"com.example.app.monthlytrial", "com.example.app.yearly"}),
                            null);
                }
                SubscribeScreen.INSTANCE.SubscribeScreen(navigator, firstNotStartRequest, composer14, 0);
                break;
            case 14:
                AnimatedContentScope scope15 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry15 = (NavBackStackEntry) entryArg;
                Composer composer15 = (Composer) composerArg;
                BaseBundle resolveArgs7 = HashCombiner.resolveArgs((Integer) changedArg, scope15, entry15);
                StyleConfigWrapper detailParams = null;
                if (resolveArgs7 != null && (data = resolveArgs7.getString("data")) != null) {
                    detailParams = JsonUtils.fromJson(StyleConfigWrapper.class, new Gson(), data);
                }
                Composer composerImpl2 = composer15;
                // As in case 12, a null style draws nothing and does not pop back.
                if (detailParams == null) {
                    composerImpl2.startReplaceGroup(147328593);
                    composerImpl2.endReplaceGroup();
                    break;
                }
                // Keys 147328593 and 147328594 play the same role as the pair in case 12,
                // separating the empty branch from the one that draws.
                composerImpl2.startReplaceGroup(147328594);
                DetailScreen.show(navigator, detailParams, composerImpl2, 0);
                composerImpl2.endReplaceGroup();
                break;
            case 15:
                AnimatedContentScope scope16 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry16 = (NavBackStackEntry) entryArg;
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ChargingSettingUi.ChargingSettingScreen(navigator, composer16, 0);
                break;
            case 16:
                AnimatedContentScope scope17 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry17 = (NavBackStackEntry) entryArg;
                Composer composer17 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DiyChargingScreen.show(navigator, composer17, 0);
                break;
            case 17:
                AnimatedContentScope scope18 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry18 = (NavBackStackEntry) entryArg;
                Composer composer18 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Cases 17 and 24 both go to MoreScreens, through showPrimary and showSecondary
                // respectively.
                MoreScreens.showPrimary(navigator, composer18, 0);
                break;
            case 18:
                AnimatedContentScope scope19 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry19 = (NavBackStackEntry) entryArg;
                Composer composer19 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // No bundle is read for this route; ItemScreen always gets null as its second
                // argument.
                ItemScreen.show(navigator, null, composer19, 0);
                break;
            case 19:
                AnimatedContentScope scope20 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry20 = (NavBackStackEntry) entryArg;
                Composer composer20 = (Composer) composerArg;
                BaseBundle resolveArgs8 = HashCombiner.resolveArgs((Integer) changedArg, scope20, entry20);
                CutoutParams cutoutParams = null;
                if (resolveArgs8 != null && (data = resolveArgs8.getString("data")) != null) {
                    cutoutParams = JsonUtils.fromJson(CutoutParams.class, new Gson(), data);
                }
                CutoutScreen.CutoutScreen(navigator, cutoutParams, composer20, 0);
                break;
            case 20:
                AnimatedContentScope scope21 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry21 = (NavBackStackEntry) entryArg;
                Composer composer21 = (Composer) composerArg;
                BaseBundle resolveArgs9 = HashCombiner.resolveArgs((Integer) changedArg, scope21, entry21);
                AdapterParams adapterParams = null;
                if (resolveArgs9 != null && (data = resolveArgs9.getString("data")) != null) {
                    adapterParams = JsonUtils.fromJson(AdapterParams.class, new Gson(), data);
                }
                // Case 2 calls AdapterBase.show without parameters, while this case calls
                // showParams with the parsed, possibly null, AdapterParams.
                AdapterBase.showParams(navigator, adapterParams, composer21, 0);
                break;
            case 21:
                AnimatedContentScope scope22 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry22 = (NavBackStackEntry) entryArg;
                Composer composer22 = (Composer) composerArg;
                BaseBundle resolveArgs10 = HashCombiner.resolveArgs((Integer) changedArg, scope22, entry22);
                EditorParams editorParams = null;
                if (resolveArgs10 != null && (data = resolveArgs10.getString("data")) != null) {
                    editorParams = JsonUtils.fromJson(EditorParams.class, new Gson(), data);
                }
                EditorScreen.show(navigator, editorParams, composer22, 0);
                break;
            case 22:
                AnimatedContentScope scope23 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry23 = (NavBackStackEntry) entryArg;
                Composer composer23 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ProfileEditComposables.EditProfileScreen(navigator, composer23, 0);
                break;
            case 23:
                AnimatedContentScope scope24 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry24 = (NavBackStackEntry) entryArg;
                Composer composer24 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FriendsManageScreenKt.FriendsManageScreen(navigator, composer24, 0);
                break;
            case 24:
                AnimatedContentScope scope25 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry25 = (NavBackStackEntry) entryArg;
                Composer composer25 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MoreScreens.showSecondary(navigator, composer25, 0);
                break;
            case 25:
                AnimatedContentScope scope26 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry26 = (NavBackStackEntry) entryArg;
                Composer composer26 = (Composer) composerArg;
                BaseBundle resolveArgs11 = HashCombiner.resolveArgs((Integer) changedArg, scope26, entry26);
                ThemePreviewScreenParams themePreviewScreenParams = null;
                // Cases 25 to 28 all read the same "data" key, and only the class given to
                // fromJson differs, so the JSON stored for each route has to match that route's
                // params type.
                if (resolveArgs11 != null && (data = resolveArgs11.getString("data")) != null) {
                    themePreviewScreenParams = JsonUtils.fromJson(ThemePreviewScreenParams.class, new Gson(), data);
                }
                ThemePreviewUiKt.ThemePreviewScreen(navigator, themePreviewScreenParams, composer26, 0);
                break;
            case 26:
                AnimatedContentScope scope27 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry27 = (NavBackStackEntry) entryArg;
                Composer composer27 = (Composer) composerArg;
                BaseBundle resolveArgs12 = HashCombiner.resolveArgs((Integer) changedArg, scope27, entry27);
                ControlThemePreviewScreenParams controlThemePreviewScreenParams = null;
                if (resolveArgs12 != null && (data = resolveArgs12.getString("data")) != null) {
                    controlThemePreviewScreenParams = JsonUtils.fromJson(ControlThemePreviewScreenParams.class, new Gson(), data);
                }
                // This ThemePreviewScreen is the one on ThemePreviewKt, taking
                // ControlThemePreviewScreenParams, not the ThemePreviewUiKt version used by case
                // 25.
                ThemePreviewKt.ThemePreviewScreen(navigator, controlThemePreviewScreenParams, composer27, 0);
                break;
            case 27:
                AnimatedContentScope scope28 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry28 = (NavBackStackEntry) entryArg;
                Composer composer28 = (Composer) composerArg;
                BaseBundle resolveArgs13 = HashCombiner.resolveArgs((Integer) changedArg, scope28, entry28);
                ControlThemeInstallScreenParams controlThemeInstallScreenParams = null;
                if (resolveArgs13 != null && (data = resolveArgs13.getString("data")) != null) {
                    controlThemeInstallScreenParams = JsonUtils.fromJson(ControlThemeInstallScreenParams.class, new Gson(), data);
                }
                ControlThemeInstallScreenKt.ControlThemeInstallScreen(navigator, controlThemeInstallScreenParams, composer28, 0);
                break;
            case 28:
                AnimatedContentScope scope29 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry29 = (NavBackStackEntry) entryArg;
                Composer composer29 = (Composer) composerArg;
                BaseBundle resolveArgs14 = HashCombiner.resolveArgs((Integer) changedArg, scope29, entry29);
                ControlThemeInstallPreviewScreenParams controlThemeInstallPreviewScreenParams = null;
                if (resolveArgs14 != null && (data = resolveArgs14.getString("data")) != null) {
                    controlThemeInstallPreviewScreenParams = JsonUtils.fromJson(ControlThemeInstallPreviewScreenParams.class, new Gson(), data);
                }
                ThemeInstallPreviewContentKt.ThemeInstallPreviewContent(navigator, controlThemeInstallPreviewScreenParams, composer29, 0);
                break;
            // The casts here still run, so an id outside 0 to 28 does not skip the argument type
            // checks.
            default:
                AnimatedContentScope scope30 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry30 = (NavBackStackEntry) entryArg;
                Composer composer30 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                WidgetUtils.show(navigator, composer30, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
