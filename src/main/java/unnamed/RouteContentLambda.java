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
    public final int $r8$classId;
    public final NavHostController f$0;

    /**
     * i selects the case in invoke; values 0 to 28 each have their own route, and any other value
     * falls to the default screen.
     */
    public RouteContentLambda(NavHostController navigator, int i) {
        this.$r8$classId = i;
        this.f$0 = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Holds the "data" string for whichever case runs; each case assigns it before reading it.
        String str;
        int i = this.$r8$classId;
        NavHostController navigator = this.f$0;
        switch (i) {
            case 0:
                AnimatedContentScope tDEService = (AnimatedContentScope) obj;
                NavBackStackEntry sheet = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).getClass();
                WidgetRenderUtils.ViewModelHost(navigator, composer, 0);
                break;
            case 1:
                AnimatedContentScope tDEService2 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).getClass();
                CalendarRenderer.render(navigator, composer2, 0);
                break;
            case 2:
                AnimatedContentScope tDEService3 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Integer) obj4).getClass();
                AdapterBase.show(navigator, composer3, 0);
                break;
            case 3:
                AnimatedContentScope tDEService4 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                // resolveArgs may return null. A null bundle and a missing "data" key both leave
                // the parsed value null.
                BaseBundle resolveArgs = HashCombiner.resolveArgs((Integer) obj4, tDEService4, sheet4);
                CropImageRoute styleConfigWrapper = null;
                if (resolveArgs != null && (str = resolveArgs.getString("data")) != null) {
                    styleConfigWrapper = JsonUtils.fromJson(CropImageRoute.class, new Gson(), str);
                }
                // This route cannot render without its config, so a null result pops the back
                // stack and returns before drawing anything.
                if (styleConfigWrapper == null) {
                    navigator.popBackStack();
                    return Unit.INSTANCE;
                }
                EditorScreensKt.CropImageScreen(navigator, styleConfigWrapper, composer4, 0);
                return Unit.INSTANCE;
            case 4:
                AnimatedContentScope tDEService5 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet5 = (NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                BaseBundle resolveArgs2 = HashCombiner.resolveArgs((Integer) obj4, tDEService5, sheet5);
                ParamPair forceColor = null;
                if (resolveArgs2 != null && (str = resolveArgs2.getString("data")) != null) {
                    forceColor = JsonUtils.fromJson(ParamPair.class, new Gson(), str);
                }
                // Unlike case 3, a null ForceColor is passed to the screen rather than popping
                // back. Cases 5, 19 to 21 and 25 to 28 do the same with their own types.
                WebScreens.web(navigator, forceColor, composer5, 0);
                break;
            case 5:
                AnimatedContentScope tDEService6 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet6 = (NavBackStackEntry) obj2;
                Composer composer6 = (Composer) obj3;
                BaseBundle resolveArgs3 = HashCombiner.resolveArgs((Integer) obj4, tDEService6, sheet6);
                HtmlRenderRoute viewRequestProcessor = null;
                if (resolveArgs3 != null && (str = resolveArgs3.getString("data")) != null) {
                    viewRequestProcessor = JsonUtils.fromJson(HtmlRenderRoute.class, new Gson(), str);
                }
                HtmlRenderScreenKt.drawArticle(navigator, viewRequestProcessor, composer6, 0);
                break;
            case 6:
                AnimatedContentScope tDEService7 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet7 = (NavBackStackEntry) obj2;
                Composer composer7 = (Composer) obj3;
                ((Integer) obj4).getClass();
                WebScreens.test(navigator, composer7, 0);
                break;
            case 7:
                AnimatedContentScope tDEService8 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet8 = (NavBackStackEntry) obj2;
                Composer composer8 = (Composer) obj3;
                ((Integer) obj4).getClass();
                HelpScreen.show(navigator, composer8, 0);
                break;
            case 8:
                AnimatedContentScope tDEService9 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet9 = (NavBackStackEntry) obj2;
                Composer composer9 = (Composer) obj3;
                ((Integer) obj4).getClass();
                HomeScreen.show(navigator, composer9, 0);
                break;
            case 9:
                AnimatedContentScope tDEService10 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet10 = (NavBackStackEntry) obj2;
                Composer composer10 = (Composer) obj3;
                ((Integer) obj4).getClass();
                ControlCenterAssetsScreen.INSTANCE.ViewModelHost(navigator, composer10, 0);
                break;
            case 10:
                AnimatedContentScope tDEService11 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet11 = (NavBackStackEntry) obj2;
                Composer composer11 = (Composer) obj3;
                BaseBundle resolveArgs4 = HashCombiner.resolveArgs((Integer) obj4, tDEService11, sheet11);
                String str8 = null;
                if (resolveArgs4 != null) {
                    // Only wallpaperId comes from the resolved bundle; dynamic and snapshotId
                    // below are read from the sheet's own arguments.
                    str8 = resolveArgs4.getString("wallpaperId");
                }
                // Missing ids become empty strings, so show never sees null here. This route does
                // not pop back on an empty id.
                if (str8 == null) {
                    str8 = "";
                }
                BaseBundle arguments = sheet11.getArguments();
                boolean dynamic = arguments != null && arguments.getBoolean("dynamic");
                BaseBundle arguments2 = sheet11.getArguments();
                String snapshotId = arguments2 != null ? arguments2.getString("snapshotId") : null;
                // The theme id is fixed to "0" and the entry point to ENTER_SEARCH for this route.
                WallpaperScreens.SwipeGuide(navigator, "0", str8, dynamic, EntryType.ENTER_SEARCH, snapshotId == null ? "" : snapshotId, composer11, 24624, 0);
                break;
            case 11:
                AnimatedContentScope tDEService12 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet12 = (NavBackStackEntry) obj2;
                Composer composer12 = (Composer) obj3;
                BaseBundle resolveArgs5 = HashCombiner.resolveArgs((Integer) obj4, tDEService12, sheet12);
                String str5;
                // themeId gets the same empty-string default and comes from the resolved bundle,
                // while wallpaperId below comes from the sheet arguments.
                if (resolveArgs5 == null || (str5 = resolveArgs5.getString("themeId")) == null) {
                    str5 = "";
                }
                BaseBundle arguments3 = sheet12.getArguments();
                String str4;
                if (arguments3 == null || (str4 = arguments3.getString("wallpaperId")) == null) {
                    str4 = "";
                }
                BaseBundle arguments4 = sheet12.getArguments();
                // An absent "dynamic" key reads as false.
                boolean z = arguments4 != null && arguments4.getBoolean("dynamic", false);
                BaseBundle arguments5 = sheet12.getArguments();
                EntryType entryPoint = null;
                String str2;
                if (arguments5 != null && (str2 = arguments5.getString("entryInterstitialType")) != null) {
                    // An unknown type name falls back to the default entry point below.
                    try {
                        entryPoint = EntryType.valueOf(str2);
                    } catch (Throwable th) {
                        entryPoint = null;
                    }
                }
                if (entryPoint == null) {
                    entryPoint = EntryType.ENTER_WALL;
                }
                // Both ids are required: if either is empty the route pops back, after the entry
                // point has already been resolved.
                if (str5.length() == 0 || str4.length() == 0) {
                    navigator.popBackStack();
                    return Unit.INSTANCE;
                }
                // This route never passes a snapshot id.
                WallpaperScreens.SwipeGuide(navigator, str5, str4, z, entryPoint, null, composer12, 0, 32);
                return Unit.INSTANCE;
            case 12:
                AnimatedContentScope tDEService13 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet13 = (NavBackStackEntry) obj2;
                Composer composer13 = (Composer) obj3;
                BaseBundle resolveArgs6 = HashCombiner.resolveArgs((Integer) obj4, tDEService13, sheet13);
                Analytics analytics = null;
                if (resolveArgs6 != null && (str = resolveArgs6.getString("data")) != null) {
                    analytics = JsonUtils.fromJson(Analytics.class, new Gson(), str);
                }
                Composer composerImpl = composer13;
                // Each branch runs inside its own keyed group.
                if (analytics == null) {
                    // A null Analytics renders an empty group and leaves the route open instead of
                    // popping back.
                    composerImpl.startReplaceGroup(1872165530);
                    composerImpl.endReplaceGroup();
                    break;
                }
                composerImpl.startReplaceGroup(1872165531);
                DiyScreenKt.DiyScreen(navigator, analytics, composerImpl, 0);
                composerImpl.endReplaceGroup();
                break;
            case 13:
                AnimatedContentScope tDEService14 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet14 = (NavBackStackEntry) obj2;
                Composer composer14 = (Composer) obj3;
                ((Integer) obj4).getClass();
                FirstNotStartRequest firstNotStartRequest = null;
                // This route reads "data" straight from the sheet arguments and skips resolveArgs.
                BaseBundle arguments6 = sheet14.getArguments();
                if (arguments6 != null && (str = arguments6.getString("data")) != null) {
                    firstNotStartRequest = JsonUtils.fromJson(FirstNotStartRequest.class, new Gson(), str);
                }
                // Missing or unparsed data falls back to a default request built from false, an
                // empty string, two fixed product ids and null, so the screen always gets a
                // non-null request.
                if (firstNotStartRequest == null) {
                    firstNotStartRequest = new FirstNotStartRequest(false, "",
                            CollectionsKt.listOf(new String[]{"com.example.app.monthlytrial", "com.example.app.yearly"}),
                            null);
                }
                SubscribeScreen.INSTANCE.SubscribeScreen(navigator, firstNotStartRequest, composer14, 0);
                break;
            case 14:
                AnimatedContentScope tDEService15 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet15 = (NavBackStackEntry) obj2;
                Composer composer15 = (Composer) obj3;
                BaseBundle resolveArgs7 = HashCombiner.resolveArgs((Integer) obj4, tDEService15, sheet15);
                StyleConfigWrapper detailParams = null;
                if (resolveArgs7 != null && (str = resolveArgs7.getString("data")) != null) {
                    detailParams = JsonUtils.fromJson(StyleConfigWrapper.class, new Gson(), str);
                }
                Composer composerImpl2 = composer15;
                // As in case 12, a null style draws nothing and does not pop back.
                if (detailParams == null) {
                    composerImpl2.startReplaceGroup(147328593);
                    composerImpl2.endReplaceGroup();
                    break;
                }
                composerImpl2.startReplaceGroup(147328594);
                DetailScreen.show(navigator, detailParams, composerImpl2, 0);
                composerImpl2.endReplaceGroup();
                break;
            case 15:
                AnimatedContentScope tDEService16 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet16 = (NavBackStackEntry) obj2;
                Composer composer16 = (Composer) obj3;
                ((Integer) obj4).getClass();
                ChargingSettingUi.ChargingSettingScreen(navigator, composer16, 0);
                break;
            case 16:
                AnimatedContentScope tDEService17 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet17 = (NavBackStackEntry) obj2;
                Composer composer17 = (Composer) obj3;
                ((Integer) obj4).getClass();
                DiyChargingScreen.show(navigator, composer17, 0);
                break;
            case 17:
                AnimatedContentScope tDEService18 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet18 = (NavBackStackEntry) obj2;
                Composer composer18 = (Composer) obj3;
                ((Integer) obj4).getClass();
                MoreScreens.showPrimary(navigator, composer18, 0);
                break;
            case 18:
                AnimatedContentScope tDEService19 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet19 = (NavBackStackEntry) obj2;
                Composer composer19 = (Composer) obj3;
                ((Integer) obj4).getClass();
                // This route always passes null as the second argument.
                ItemScreen.show(navigator, null, composer19, 0);
                break;
            case 19:
                AnimatedContentScope tDEService20 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet20 = (NavBackStackEntry) obj2;
                Composer composer20 = (Composer) obj3;
                BaseBundle resolveArgs8 = HashCombiner.resolveArgs((Integer) obj4, tDEService20, sheet20);
                CutoutParams styleParams = null;
                if (resolveArgs8 != null && (str = resolveArgs8.getString("data")) != null) {
                    styleParams = JsonUtils.fromJson(CutoutParams.class, new Gson(), str);
                }
                CutoutScreen.CutoutScreen(navigator, styleParams, composer20, 0);
                break;
            case 20:
                AnimatedContentScope tDEService21 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet21 = (NavBackStackEntry) obj2;
                Composer composer21 = (Composer) obj3;
                BaseBundle resolveArgs9 = HashCombiner.resolveArgs((Integer) obj4, tDEService21, sheet21);
                AdapterParams adapterParams = null;
                if (resolveArgs9 != null && (str = resolveArgs9.getString("data")) != null) {
                    adapterParams = JsonUtils.fromJson(AdapterParams.class, new Gson(), str);
                }
                AdapterBase.showParams(navigator, adapterParams, composer21, 0);
                break;
            case 21:
                AnimatedContentScope tDEService22 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet22 = (NavBackStackEntry) obj2;
                Composer composer22 = (Composer) obj3;
                BaseBundle resolveArgs10 = HashCombiner.resolveArgs((Integer) obj4, tDEService22, sheet22);
                EditorParams editorParams = null;
                if (resolveArgs10 != null && (str = resolveArgs10.getString("data")) != null) {
                    editorParams = JsonUtils.fromJson(EditorParams.class, new Gson(), str);
                }
                EditorScreen.show(navigator, editorParams, composer22, 0);
                break;
            case 22:
                AnimatedContentScope tDEService23 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet23 = (NavBackStackEntry) obj2;
                Composer composer23 = (Composer) obj3;
                ((Integer) obj4).getClass();
                ProfileEditComposables.EditProfileScreen(navigator, composer23, 0);
                break;
            case 23:
                AnimatedContentScope tDEService24 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet24 = (NavBackStackEntry) obj2;
                Composer composer24 = (Composer) obj3;
                ((Integer) obj4).getClass();
                FriendsManageScreenKt.FriendsManageScreen(navigator, composer24, 0);
                break;
            case 24:
                AnimatedContentScope tDEService25 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet25 = (NavBackStackEntry) obj2;
                Composer composer25 = (Composer) obj3;
                ((Integer) obj4).getClass();
                MoreScreens.showSecondary(navigator, composer25, 0);
                break;
            case 25:
                AnimatedContentScope tDEService26 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet26 = (NavBackStackEntry) obj2;
                Composer composer26 = (Composer) obj3;
                BaseBundle resolveArgs11 = HashCombiner.resolveArgs((Integer) obj4, tDEService26, sheet26);
                ThemePreviewScreenParams themePreviewScreenParams = null;
                if (resolveArgs11 != null && (str = resolveArgs11.getString("data")) != null) {
                    themePreviewScreenParams = JsonUtils.fromJson(ThemePreviewScreenParams.class, new Gson(), str);
                }
                ThemePreviewUiKt.ThemePreviewScreen(navigator, themePreviewScreenParams, composer26, 0);
                break;
            case 26:
                AnimatedContentScope tDEService27 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet27 = (NavBackStackEntry) obj2;
                Composer composer27 = (Composer) obj3;
                BaseBundle resolveArgs12 = HashCombiner.resolveArgs((Integer) obj4, tDEService27, sheet27);
                ControlThemePreviewScreenParams controlThemePreviewScreenParams = null;
                if (resolveArgs12 != null && (str = resolveArgs12.getString("data")) != null) {
                    controlThemePreviewScreenParams = JsonUtils.fromJson(ControlThemePreviewScreenParams.class, new Gson(), str);
                }
                ThemePreviewKt.ThemePreviewScreen(navigator, controlThemePreviewScreenParams, composer27, 0);
                break;
            case 27:
                AnimatedContentScope tDEService28 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet28 = (NavBackStackEntry) obj2;
                Composer composer28 = (Composer) obj3;
                BaseBundle resolveArgs13 = HashCombiner.resolveArgs((Integer) obj4, tDEService28, sheet28);
                ControlThemeInstallScreenParams controlThemeInstallScreenParams = null;
                if (resolveArgs13 != null && (str = resolveArgs13.getString("data")) != null) {
                    controlThemeInstallScreenParams = JsonUtils.fromJson(ControlThemeInstallScreenParams.class, new Gson(), str);
                }
                ControlThemeInstallScreenKt.ControlThemeInstallScreen(navigator, controlThemeInstallScreenParams, composer28, 0);
                break;
            case 28:
                AnimatedContentScope tDEService29 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet29 = (NavBackStackEntry) obj2;
                Composer composer29 = (Composer) obj3;
                BaseBundle resolveArgs14 = HashCombiner.resolveArgs((Integer) obj4, tDEService29, sheet29);
                ControlThemeInstallPreviewScreenParams controlThemeInstallPreviewScreenParams = null;
                if (resolveArgs14 != null && (str = resolveArgs14.getString("data")) != null) {
                    controlThemeInstallPreviewScreenParams = JsonUtils.fromJson(ControlThemeInstallPreviewScreenParams.class, new Gson(), str);
                }
                ThemeInstallPreviewContentKt.ThemeInstallPreviewContent(navigator, controlThemeInstallPreviewScreenParams, composer29, 0);
                break;
            // Any id without its own case, including negative values and values above 28, lands
            // here.
            default:
                AnimatedContentScope tDEService30 = (AnimatedContentScope) obj;
                NavBackStackEntry sheet30 = (NavBackStackEntry) obj2;
                Composer composer30 = (Composer) obj3;
                ((Integer) obj4).getClass();
                WidgetUtils.show(navigator, composer30, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
