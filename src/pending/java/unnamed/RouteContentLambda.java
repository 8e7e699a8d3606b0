package unnamed;

import android.os.BaseBundle;

import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;

import kotlin.Unit;

/**
 * Route content for many destinations in one class: $r8$classId, fixed at construction, picks the
 * screen that invoke renders. Every case takes (TDEService, Sheet, UiComposer, Integer) and
 * returns Unit.INSTANCE; an argument of the wrong type fails with ClassCastException.
 */
public final class RouteContentLambda implements ComposableFunction4 {
    public final int $r8$classId;
    public final Navigator f$0;

    /**
     * i selects the case in invoke; values 0 to 28 each have their own route, and any other value
     * falls to the default screen.
     */
    public RouteContentLambda(Navigator navigator, int i) {
        this.$r8$classId = i;
        this.f$0 = navigator;
    }

    @Override // unnamed.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Holds the "data" string for whichever case runs; each case assigns it before reading it.
        String str;
        int i = this.$r8$classId;
        Navigator navigator = this.f$0;
        switch (i) {
            case 0:
                TDEService tDEService = (TDEService) obj;
                Sheet sheet = (Sheet) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                WidgetRenderUtils.ViewModelHost(navigator, composer, 0);
                break;
            case 1:
                TDEService tDEService2 = (TDEService) obj;
                Sheet sheet2 = (Sheet) obj2;
                UiComposer composer2 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                CalendarRenderer.render(navigator, composer2, 0);
                break;
            case 2:
                TDEService tDEService3 = (TDEService) obj;
                Sheet sheet3 = (Sheet) obj2;
                UiComposer composer3 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                AdapterBase.show(navigator, composer3, 0);
                break;
            case 3:
                TDEService tDEService4 = (TDEService) obj;
                Sheet sheet4 = (Sheet) obj2;
                UiComposer composer4 = (UiComposer) obj3;
                // resolveArgs may return null. A null bundle and a missing "data" key both leave
                // the parsed value null.
                BaseBundle resolveArgs = HashCombiner.resolveArgs((Integer) obj4, tDEService4, sheet4);
                StyleConfigWrapper styleConfigWrapper = null;
                if (resolveArgs != null && (str = resolveArgs.getString("data")) != null) {
                    styleConfigWrapper = (StyleConfigWrapper) JsonUtils.fromJson(StyleConfigWrapper.class, new JsonCodec(), str);
                }
                // This route cannot render without its config, so a null result pops the back
                // stack and returns before drawing anything.
                if (styleConfigWrapper == null) {
                    navigator.popBack();
                    return Unit.INSTANCE;
                }
                WidgetUtils5.WidgetScreen(navigator, styleConfigWrapper, composer4, 0);
                return Unit.INSTANCE;
            case 4:
                TDEService tDEService5 = (TDEService) obj;
                Sheet sheet5 = (Sheet) obj2;
                UiComposer composer5 = (UiComposer) obj3;
                BaseBundle resolveArgs2 = HashCombiner.resolveArgs((Integer) obj4, tDEService5, sheet5);
                ForceColor forceColor = null;
                if (resolveArgs2 != null && (str = resolveArgs2.getString("data")) != null) {
                    forceColor = (ForceColor) JsonUtils.fromJson(ForceColor.class, new JsonCodec(), str);
                }
                // Unlike case 3, a null ForceColor is passed to the screen rather than popping
                // back. Cases 5, 19 to 21 and 25 to 28 do the same with their own types.
                ColorPickerButton.show(navigator, forceColor, composer5, 0);
                break;
            case 5:
                TDEService tDEService6 = (TDEService) obj;
                Sheet sheet6 = (Sheet) obj2;
                UiComposer composer6 = (UiComposer) obj3;
                BaseBundle resolveArgs3 = HashCombiner.resolveArgs((Integer) obj4, tDEService6, sheet6);
                ViewRequestProcessor viewRequestProcessor = null;
                if (resolveArgs3 != null && (str = resolveArgs3.getString("data")) != null) {
                    viewRequestProcessor = (ViewRequestProcessor) JsonUtils.fromJson(ViewRequestProcessor.class, new JsonCodec(), str);
                }
                WidgetUtils3.drawArticle(navigator, viewRequestProcessor, composer6, 0);
                break;
            case 6:
                TDEService tDEService7 = (TDEService) obj;
                Sheet sheet7 = (Sheet) obj2;
                UiComposer composer7 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                SharedUtils.VolumeControl(navigator, composer7, 0);
                break;
            case 7:
                TDEService tDEService8 = (TDEService) obj;
                Sheet sheet8 = (Sheet) obj2;
                UiComposer composer8 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                HelpScreen.show(navigator, composer8, 0);
                break;
            case 8:
                TDEService tDEService9 = (TDEService) obj;
                Sheet sheet9 = (Sheet) obj2;
                UiComposer composer9 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                UiHelper.show(navigator, composer9, 0);
                break;
            case 9:
                TDEService tDEService10 = (TDEService) obj;
                Sheet sheet10 = (Sheet) obj2;
                UiComposer composer10 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                AppUtils.ViewModelHost(navigator, composer10, 0);
                break;
            case 10:
                TDEService tDEService11 = (TDEService) obj;
                Sheet sheet11 = (Sheet) obj2;
                UiComposer composer11 = (UiComposer) obj3;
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
                WallpaperScreens.show(navigator, "0", str8, dynamic, EntryPoint.ENTER_SEARCH, snapshotId == null ? "" : snapshotId, composer11, 24624, 0);
                break;
            case 11:
                TDEService tDEService12 = (TDEService) obj;
                Sheet sheet12 = (Sheet) obj2;
                UiComposer composer12 = (UiComposer) obj3;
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
                EntryPoint entryPoint = null;
                String str2;
                if (arguments5 != null && (str2 = arguments5.getString("entryInterstitialType")) != null) {
                    // An unknown type name falls back to the default entry point below.
                    try {
                        entryPoint = EntryPoint.valueOf(str2);
                    } catch (Throwable th) {
                        entryPoint = null;
                    }
                }
                if (entryPoint == null) {
                    entryPoint = EntryPoint.ENTER_WALLPAPER;
                }
                // Both ids are required: if either is empty the route pops back, after the entry
                // point has already been resolved.
                if (str5.length() == 0 || str4.length() == 0) {
                    navigator.popBack();
                    return Unit.INSTANCE;
                }
                // This route never passes a snapshot id.
                WallpaperScreens.show(navigator, str5, str4, z, entryPoint, null, composer12, 0, 32);
                return Unit.INSTANCE;
            case 12:
                TDEService tDEService13 = (TDEService) obj;
                Sheet sheet13 = (Sheet) obj2;
                UiComposer composer13 = (UiComposer) obj3;
                BaseBundle resolveArgs6 = HashCombiner.resolveArgs((Integer) obj4, tDEService13, sheet13);
                Analytics analytics = null;
                if (resolveArgs6 != null && (str = resolveArgs6.getString("data")) != null) {
                    analytics = (Analytics) JsonUtils.fromJson(Analytics.class, new JsonCodec(), str);
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer13;
                // Each branch runs inside its own keyed group.
                if (analytics == null) {
                    // A null Analytics renders an empty group and leaves the route open instead of
                    // popping back.
                    composerImpl.startGroup(1872165530);
                    composerImpl.endGroup(false);
                    break;
                }
                composerImpl.startGroup(1872165531);
                DiyScreenKt.DiyScreen(navigator, analytics, composerImpl, 0);
                composerImpl.endGroup(false);
                break;
            case 13:
                TDEService tDEService14 = (TDEService) obj;
                Sheet sheet14 = (Sheet) obj2;
                UiComposer composer14 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                FirstNotStartRequest firstNotStartRequest = null;
                // This route reads "data" straight from the sheet arguments and skips resolveArgs.
                BaseBundle arguments6 = sheet14.getArguments();
                if (arguments6 != null && (str = arguments6.getString("data")) != null) {
                    firstNotStartRequest = (FirstNotStartRequest) JsonUtils.fromJson(FirstNotStartRequest.class, new JsonCodec(), str);
                }
                // Missing or unparsed data falls back to a default request built from false, an
                // empty string, two fixed product ids and null, so the screen always gets a
                // non-null request.
                if (firstNotStartRequest == null) {
                    firstNotStartRequest = new FirstNotStartRequest(false, "",
                            ListUtils.listOf(new String[]{"com.example.app.monthlytrial", "com.example.app.yearly"}),
                            null);
                }
                AppUtils.SubscribeScreen(navigator, firstNotStartRequest, composer14, 0);
                break;
            case 14:
                TDEService tDEService15 = (TDEService) obj;
                Sheet sheet15 = (Sheet) obj2;
                UiComposer composer15 = (UiComposer) obj3;
                BaseBundle resolveArgs7 = HashCombiner.resolveArgs((Integer) obj4, tDEService15, sheet15);
                DetailParams detailParams = null;
                if (resolveArgs7 != null && (str = resolveArgs7.getString("data")) != null) {
                    detailParams = (DetailParams) JsonUtils.fromJson(DetailParams.class, new JsonCodec(), str);
                }
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer15;
                // As in case 12, a null DetailParams draws nothing and does not pop back.
                if (detailParams == null) {
                    composerImpl2.startGroup(147328593);
                    composerImpl2.endGroup(false);
                    break;
                }
                composerImpl2.startGroup(147328594);
                DetailScreen.show(navigator, detailParams, composerImpl2, 0);
                composerImpl2.endGroup(false);
                break;
            case 15:
                TDEService tDEService16 = (TDEService) obj;
                Sheet sheet16 = (Sheet) obj2;
                UiComposer composer16 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                StartScreen.show(navigator, composer16, 0);
                break;
            case 16:
                TDEService tDEService17 = (TDEService) obj;
                Sheet sheet17 = (Sheet) obj2;
                UiComposer composer17 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                ListScreen.show(navigator, composer17, 0);
                break;
            case 17:
                TDEService tDEService18 = (TDEService) obj;
                Sheet sheet18 = (Sheet) obj2;
                UiComposer composer18 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                MoreScreens.showPrimary(navigator, composer18, 0);
                break;
            case 18:
                TDEService tDEService19 = (TDEService) obj;
                Sheet sheet19 = (Sheet) obj2;
                UiComposer composer19 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                // This route always passes null as the second argument.
                ItemScreen.show(navigator, null, composer19, 0);
                break;
            case 19:
                TDEService tDEService20 = (TDEService) obj;
                Sheet sheet20 = (Sheet) obj2;
                UiComposer composer20 = (UiComposer) obj3;
                BaseBundle resolveArgs8 = HashCombiner.resolveArgs((Integer) obj4, tDEService20, sheet20);
                StyleParams styleParams = null;
                if (resolveArgs8 != null && (str = resolveArgs8.getString("data")) != null) {
                    styleParams = (StyleParams) JsonUtils.fromJson(StyleParams.class, new JsonCodec(), str);
                }
                StyleScreen.show(navigator, styleParams, composer20, 0);
                break;
            case 20:
                TDEService tDEService21 = (TDEService) obj;
                Sheet sheet21 = (Sheet) obj2;
                UiComposer composer21 = (UiComposer) obj3;
                BaseBundle resolveArgs9 = HashCombiner.resolveArgs((Integer) obj4, tDEService21, sheet21);
                AdapterParams adapterParams = null;
                if (resolveArgs9 != null && (str = resolveArgs9.getString("data")) != null) {
                    adapterParams = (AdapterParams) JsonUtils.fromJson(AdapterParams.class, new JsonCodec(), str);
                }
                AdapterBase.showParams(navigator, adapterParams, composer21, 0);
                break;
            case 21:
                TDEService tDEService22 = (TDEService) obj;
                Sheet sheet22 = (Sheet) obj2;
                UiComposer composer22 = (UiComposer) obj3;
                BaseBundle resolveArgs10 = HashCombiner.resolveArgs((Integer) obj4, tDEService22, sheet22);
                EditorParams editorParams = null;
                if (resolveArgs10 != null && (str = resolveArgs10.getString("data")) != null) {
                    editorParams = (EditorParams) JsonUtils.fromJson(EditorParams.class, new JsonCodec(), str);
                }
                EditorScreen.show(navigator, editorParams, composer22, 0);
                break;
            case 22:
                TDEService tDEService23 = (TDEService) obj;
                Sheet sheet23 = (Sheet) obj2;
                UiComposer composer23 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                InfoScreen.show(navigator, composer23, 0);
                break;
            case 23:
                TDEService tDEService24 = (TDEService) obj;
                Sheet sheet24 = (Sheet) obj2;
                UiComposer composer24 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                ControlThemeScreens.showMain(navigator, composer24, 0);
                break;
            case 24:
                TDEService tDEService25 = (TDEService) obj;
                Sheet sheet25 = (Sheet) obj2;
                UiComposer composer25 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                MoreScreens.showSecondary(navigator, composer25, 0);
                break;
            case 25:
                TDEService tDEService26 = (TDEService) obj;
                Sheet sheet26 = (Sheet) obj2;
                UiComposer composer26 = (UiComposer) obj3;
                BaseBundle resolveArgs11 = HashCombiner.resolveArgs((Integer) obj4, tDEService26, sheet26);
                ThemePreviewScreenParams themePreviewScreenParams = null;
                if (resolveArgs11 != null && (str = resolveArgs11.getString("data")) != null) {
                    themePreviewScreenParams = (ThemePreviewScreenParams) JsonUtils.fromJson(ThemePreviewScreenParams.class, new JsonCodec(), str);
                }
                ThemePreviewScreen.show(navigator, themePreviewScreenParams, composer26, 0);
                break;
            case 26:
                TDEService tDEService27 = (TDEService) obj;
                Sheet sheet27 = (Sheet) obj2;
                UiComposer composer27 = (UiComposer) obj3;
                BaseBundle resolveArgs12 = HashCombiner.resolveArgs((Integer) obj4, tDEService27, sheet27);
                ControlThemePreviewScreenParams controlThemePreviewScreenParams = null;
                if (resolveArgs12 != null && (str = resolveArgs12.getString("data")) != null) {
                    controlThemePreviewScreenParams = (ControlThemePreviewScreenParams) JsonUtils.fromJson(ControlThemePreviewScreenParams.class, new JsonCodec(), str);
                }
                ControlThemePreviewScreen.show(navigator, controlThemePreviewScreenParams, composer27, 0);
                break;
            case 27:
                TDEService tDEService28 = (TDEService) obj;
                Sheet sheet28 = (Sheet) obj2;
                UiComposer composer28 = (UiComposer) obj3;
                BaseBundle resolveArgs13 = HashCombiner.resolveArgs((Integer) obj4, tDEService28, sheet28);
                ControlThemeInstallScreenParams controlThemeInstallScreenParams = null;
                if (resolveArgs13 != null && (str = resolveArgs13.getString("data")) != null) {
                    controlThemeInstallScreenParams = (ControlThemeInstallScreenParams) JsonUtils.fromJson(ControlThemeInstallScreenParams.class, new JsonCodec(), str);
                }
                ControlThemeInstallScreen.show(navigator, controlThemeInstallScreenParams, composer28, 0);
                break;
            case 28:
                TDEService tDEService29 = (TDEService) obj;
                Sheet sheet29 = (Sheet) obj2;
                UiComposer composer29 = (UiComposer) obj3;
                BaseBundle resolveArgs14 = HashCombiner.resolveArgs((Integer) obj4, tDEService29, sheet29);
                ControlThemeInstallPreviewScreenParams controlThemeInstallPreviewScreenParams = null;
                if (resolveArgs14 != null && (str = resolveArgs14.getString("data")) != null) {
                    controlThemeInstallPreviewScreenParams = (ControlThemeInstallPreviewScreenParams) JsonUtils.fromJson(ControlThemeInstallPreviewScreenParams.class, new JsonCodec(), str);
                }
                ControlThemeScreens.showInstallPreview(navigator, controlThemeInstallPreviewScreenParams, composer29, 0);
                break;
            // Any id without its own case, including negative values and values above 28, lands
            // here.
            default:
                TDEService tDEService30 = (TDEService) obj;
                Sheet sheet30 = (Sheet) obj2;
                UiComposer composer30 = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                WidgetUtils.show(navigator, composer30, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
