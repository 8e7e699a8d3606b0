/*
 * Draws one navigation destination per instance. The kind fixed at construction selects a branch
 * of invoke, which casts its four arguments to a screen key, a page, a Composer and an Integer,
 * and then calls one screen function with the stored ScreenContext. Branches that need input read
 * the page's argument bundle, mostly a JSON string under data that HashCombiner.fromJson decodes
 * into a typed params object. Some branches record an EntryType through
 * OriginRouteHelper.saveOriginAndAdSource before drawing, and a few go back or draw nothing when
 * required input is missing. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.os.BaseBundle;

import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams;
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;

import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.compose.runtime.Composer;

// Destination content: reads the page arguments and shows the screen selected by kind.
public final class ScreenActionLambda
        implements FourArgFunction {
    /**
     * Selects the branch of invoke: values 0 to 28 pick specific screens, and any other value
     * reaches the fallback screen.
     */
    public final int kind;
    /**
     * Passed to every screen function and also used to go back when a branch lacks required
     * arguments.
     */
    public final ScreenContext screenContext;

    public ScreenActionLambda(ScreenContext screenContext, int kind) {
        this.kind = kind;
        this.screenContext = screenContext;
    }

    /**
     * Locals declared before the switch are shared by all branches, but each branch assigns at
     * most its own params variable, adSource and parsed. parsed is therefore non-null only when
     * the current branch obtained its argument, and several branches test parsed instead of their
     * typed variable.
     */
    @Override
    public final Object invoke(Object object, Object parentList, Object object3, Object object4) {
        int kind = this.kind;
        ControlThemeInstallPreviewScreenParams installPreviewParams = null;
        ControlThemeInstallScreenParams installParams = null;
        ControlThemePreviewScreenParams controlPreviewParams = null;
        ThemePreviewScreenParams themePreviewParams = null;
        ClickEvent clickEvent = null;
        SearchParams searchParams = null;
        FontSelection fontSelection = null;
        BitmapConfig bitmapConfig = null;
        String snapshotId = null;
        BrushSettings brushSettings = null;
        DurationParams durationParams = null;
        CropParams cropParams = null;
        EntryType adSource = null;
        // Starts null on every call, so a branch that assigns nothing sees null when it tests this
        // value.
        Object parsed = null;
        ScreenContext screenContext = this.screenContext;
        switch (kind) {
            case 0:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    // getClass serves only as a null check: a null key or page throws
                    // NullPointerException before anything is drawn, and unboxing the Integer
                    // above does the same for a null fourth argument.
                    screenKey.getClass();
                    parentList2.getClass();
                    // The start screen reads no page arguments.
                    StartScreens.showStartScreen(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    String string;
                    SaveCompleteParams saveParams;
                    // A missing bundle or missing data string leaves saveParams null; otherwise
                    // the JSON is decoded into SaveCompleteParams.
                    if (bundle != null && (string = bundle.getString("data")) != null) {
                        saveParams = (SaveCompleteParams) HashCombiner.fromJson(SaveCompleteParams.class,
                                new JsonSerializer(), string);
                    } else {
                        saveParams = null;
                    }
                    // adSource stays null unless params were found, and that null is still passed
                    // on when the origin is saved.
                    if (saveParams != null) {
                        adSource = saveParams.getSaveAdSource();
                        parsed = adSource;
                    }
                    OriginRouteHelper.saveOriginAndAdSource(screenContext, parentList2, adSource);
                    // The save-complete dialog is drawn whether or not params were decoded.
                    SaveCompleteScreen.SaveCompleteDialog(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // No arguments are read for this screen; only the context and composer are
                    // forwarded.
                    ColorTable.showColorTable(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    // Both the bundle and its data string must exist before any decoding is
                    // attempted.
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            cropParams = (CropParams) HashCombiner.fromJson(CropParams.class, new JsonSerializer(),
                                    string);
                            parsed = cropParams;
                        }
                    }
                    Unit result;
                    // Without decoded crop params the page goes back instead of drawing; for
                    // example, a page opened with no data argument pops straight away.
                    if (parsed == null) {
                        screenContext.goBack();
                        result = Unit.INSTANCE;
                    } else {
                        // Reached only when decoding produced a non-null object, so cropParams is
                        // non-null here.
                        AdStringUtil.showCropScreen(screenContext, cropParams, composer, 0);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 4:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            durationParams = (DurationParams) HashCombiner.fromJson(DurationParams.class,
                                    new JsonSerializer(), string);
                            parsed = durationParams;
                        }
                    }
                    // durationParams is passed even when null; no go-back check is made in this
                    // branch.
                    DurationUtils.showDurationScreen(screenContext, durationParams, composer, 0);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            brushSettings = (BrushSettings) HashCombiner.fromJson(BrushSettings.class,
                                    new JsonSerializer(), string);
                            parsed = brushSettings;
                        }
                    }
                    // Like the duration branch, brushSettings may be null when it reaches the
                    // screen.
                    BrushEngine.showBrushScreen(screenContext, brushSettings, composer, 0);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free screen; the page bundle is not read.
                    AppUtils.showAppScreen(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free screen; only the context and composer are forwarded.
                    DownloadCache.showDownloadScreen(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free screen drawn through CursorUtil with the shared context.
                    CursorUtil.showCursorScreen(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free screen; nothing from the page is decoded.
                    ColorListParser.showColorList(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    String string;
                    if (bundle != null) {
                        // This route reads plain bundle keys rather than a JSON data string; a
                        // missing bundle or key becomes an empty wallpaper id on the next line.
                        string = bundle.getString("wallpaperId");
                    } else {
                        string = null;
                    }
                    String wallpaperId = string == null ? "" : string;
                    BaseBundle bundle1 = parentList2.getArguments();
                    // Defaults to false when there is no bundle, and also when the key is absent,
                    // since that is Bundle's default.
                    boolean dynamic = bundle1 != null && bundle1.getBoolean("dynamic");
                    // The entry type here is always ENTER_SEARCH and is not read from arguments.
                    EntryType entryType = EntryType.ENTER_SEARCH;
                    BaseBundle bundle2 = parentList2.getArguments();
                    if (bundle2 != null) {
                        // snapshotId can be null even when the bundle exists; parsed then stays
                        // null and an empty string is passed as the snapshot.
                        snapshotId = bundle2.getString("snapshotId");
                        parsed = snapshotId;
                    }
                    String snapshot = parsed == null ? "" : snapshotId;
                    // The theme id is the literal "0" on this route, unlike the next branch, which
                    // reads themeId from the arguments.
                    ScreenLauncher.launch(this.screenContext, "0", wallpaperId, dynamic, entryType, snapshot, composer,
                            24624, 0);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    String themeId;
                    // A missing bundle or key gives an empty themeId, which later sends the page
                    // back.
                    if (bundle == null || (themeId = bundle.getString("themeId")) == null) {
                        themeId = "";
                    }
                    BaseBundle bundle1 = parentList2.getArguments();
                    String wallpaperId;
                    if (bundle1 == null || (wallpaperId = bundle1.getString("wallpaperId")) == null) {
                        wallpaperId = "";
                    }
                    BaseBundle bundle2 = parentList2.getArguments();
                    // The explicit false default makes a missing dynamic key read as not dynamic.
                    boolean dynamic = bundle2 != null && bundle2.getBoolean("dynamic", false);
                    BaseBundle bundle3 = parentList2.getArguments();
                    EntryType entryType;
                    // entryInterstitialType must name an EntryType constant; valueOf throws for an
                    // unknown name, and that failure is caught and wrapped in RunFailure.
                    if (bundle3 != null) {
                        String typeName = bundle3.getString("entryInterstitialType");
                        if (typeName != null) {
                            Object outcome;
                            try {
                                RunResultCompanion companion = RunResult.COMPANION;
                                outcome = EntryType.valueOf(typeName);
                            } catch (Throwable e) {
                                RunResultCompanion companion = RunResult.COMPANION;
                                outcome = new RunFailure(e);
                            }
                            // On failure the code takes parsed, which this branch never assigns
                            // and so is null; an unknown name such as "FOO" therefore ends as
                            // ENTER_WALLPAPER.
                            entryType = (EntryType) (!(outcome instanceof RunFailure) ? outcome : parsed);
                            if (entryType == null) {
                                entryType = EntryType.ENTER_WALLPAPER;
                            }
                        } else {
                            // A bundle without a type name also falls back to ENTER_WALLPAPER.
                            entryType = EntryType.ENTER_WALLPAPER;
                        }
                    } else {
                        // With no bundle at all, the entry type again defaults to ENTER_WALLPAPER.
                        entryType = EntryType.ENTER_WALLPAPER;
                    }
                    int length = themeId.length();
                    ScreenContext target = this.screenContext;
                    Unit result;
                    // Both ids must be non-empty: themeId "t1" with an empty wallpaperId goes back
                    // rather than launching.
                    if (length == 0 || wallpaperId.length() == 0) {
                        target.goBack();
                        result = Unit.INSTANCE;
                    } else {
                        // No snapshot id is passed here, unlike the search route, which passes an
                        // empty or stored snapshot.
                        ScreenLauncher.launch(target, themeId, wallpaperId, dynamic, entryType, null, composer, 0, 32);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 12:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    String string;
                    DiyScreenRequest request;
                    // Decodes a DiyScreenRequest from data; a missing bundle or string leaves
                    // request null.
                    if (bundle != null && (string = bundle.getString("data")) != null) {
                        request = (DiyScreenRequest) HashCombiner.fromJson(DiyScreenRequest.class,
                                new JsonSerializer(), string);
                    } else {
                        request = null;
                    }
                    if (request != null) {
                        // A request without an entryType is treated as ENTER_WALLPAPER, and
                        // resolveEntryType combines that with withAd to get the ad source.
                        EntryType entryType = request.entryType;
                        adSource = ListCopier.resolveEntryType(entryType == null ? EntryType.ENTER_WALLPAPER : entryType,
                                request.withAd);
                        parsed = adSource;
                    }
                    // The origin is saved even when request is null, and then with a null ad
                    // source.
                    OriginRouteHelper.saveOriginAndAdSource(screenContext, parentList2, adSource);
                    Composer composerImpl = (Composer) composer;
                    // Each branch opens a replace group with its own key and closes it, so the
                    // empty case and the drawn case remain distinct composition groups.
                    if (request == null) {
                        composerImpl.startReplaceGroup(-1137527941);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1137527940);
                        // Drawn only for a decoded request; a missing request renders nothing and
                        // does not go back.
                        DiyPageUtils.DiyWallpaperScreen(screenContext, request, composerImpl, 0);
                        composerImpl.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).getClass();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    String string;
                    SubscriptionConfig config;
                    // A missing bundle, missing data or a null decode result all fall back to a
                    // default config: an empty string, two fixed product ids, false and null.
                    if (bundle == null || (string = bundle.getString("data")) == null
                            || (config = (SubscriptionConfig) HashCombiner.fromJson(SubscriptionConfig.class,
                                    new JsonSerializer(), string)) == null) {
                        config = new SubscriptionConfig("",
                                ArrayListFactory.of(new String[]{"com.dalsaren.worldroid.monthlytrial",
                                        "com.dalsaren.worldroid.yearly"}),
                                false, null);
                    }
                    // config is never null here because of the fallback above.
                    CoroutineScopeFactory.showSubscriptionConfig(screenContext, config, composer, 0);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            bitmapConfig = (BitmapConfig) HashCombiner.fromJson(BitmapConfig.class,
                                    new JsonSerializer(), string);
                            parsed = bitmapConfig;
                        }
                    }
                    Composer composerImpl = (Composer) composer;
                    // Missing bitmap config draws an empty group and nothing else, rather than
                    // going back as the crop branch does.
                    if (parsed == null) {
                        composerImpl.startReplaceGroup(-1646066841);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1646066840);
                        // bitmapConfig is non-null here because parsed was set from it.
                        BitmapUtils.showBitmapConfig(screenContext, bitmapConfig, composerImpl, 0);
                        composerImpl.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free helper screen.
                    ScreenHelper.showHelper(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).getClass();
                    screenKey.getClass();
                    parentList2.getClass();
                    // This route reads no arguments and passes null as the screen's second
                    // argument.
                    AdStringUtil.showDefault(screenContext, null, composer, 0);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free screen; no entry type or origin is saved.
                    AdSizeFactory.showAdSizeDefault(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free screen that uses only the context and composer.
                    CloseUtils.showCloseScreen(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            fontSelection = (FontSelection) HashCombiner.fromJson(FontSelection.class,
                                    new JsonSerializer(), string);
                            parsed = fontSelection;
                        }
                    }
                    // fontSelection may be null when no data was supplied and is passed through
                    // unchanged.
                    CoroutineUtils.showCoroutineScreen(screenContext, fontSelection, composer, 0);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            searchParams = (SearchParams) HashCombiner.fromJson(SearchParams.class,
                                    new JsonSerializer(), string);
                            parsed = searchParams;
                        }
                    }
                    // searchParams is forwarded as decoded, including null when the data argument
                    // is missing.
                    BrushEngine.showSearchScreen(screenContext, searchParams, composer, 0);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            clickEvent = (ClickEvent) HashCombiner.fromJson(ClickEvent.class, new JsonSerializer(),
                                    string);
                            parsed = clickEvent;
                        }
                    }
                    // clickEvent may be null when data is missing and is handed on without a
                    // check.
                    ListCopier.handleClick(screenContext, clickEvent, composer, 0);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free navigator screen.
                    ScreenNavigator.showNavigator(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free screen; the page bundle is not read.
                    ScreenSize.showScreenSize(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Argument-free home screen drawn with the shared context.
                    HomeRouter.showHome(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).getClass();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            themePreviewParams = (ThemePreviewScreenParams) HashCombiner.fromJson(
                                    ThemePreviewScreenParams.class, new JsonSerializer(), string);
                            parsed = themePreviewParams;
                        }
                    }
                    EntryType entryInterstitialType;
                    // Missing params, or params without an entryInterstitialType, default to
                    // ENTER_THEME; resolving that with false gives the ad source saved before
                    // drawing.
                    if (parsed == null
                            || (entryInterstitialType = themePreviewParams.getEntryInterstitialType()) == null) {
                        entryInterstitialType = EntryType.ENTER_THEME;
                    }
                    OriginRouteHelper.saveOriginAndAdSource(screenContext, parentList2,
                            ListCopier.resolveEntryType(entryInterstitialType, false));
                    // themePreviewParams is passed even when null; only the entry type receives a
                    // default.
                    ThemePreviewHost.showThemePreview(screenContext, themePreviewParams, composer, 0);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).getClass();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            controlPreviewParams = (ControlThemePreviewScreenParams) HashCombiner.fromJson(
                                    ControlThemePreviewScreenParams.class, new JsonSerializer(), string);
                            parsed = controlPreviewParams;
                        }
                    }
                    EntryType entryInterstitialType;
                    // Same defaulting as the theme preview branch, applied to control theme
                    // params.
                    if (parsed == null
                            || (entryInterstitialType = controlPreviewParams.getEntryInterstitialType()) == null) {
                        entryInterstitialType = EntryType.ENTER_THEME;
                    }
                    OriginRouteHelper.saveOriginAndAdSource(screenContext, parentList2,
                            ListCopier.resolveEntryType(entryInterstitialType, false));
                    // controlPreviewParams may still be null here, since no go-back check is made.
                    ControlPreviewHost.showControlPreview(screenContext, controlPreviewParams, composer, 0);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).getClass();
                    screenKey.getClass();
                    parentList2.getClass();
                    // The origin is saved with a null ad source before the arguments are read, so
                    // this route never records an ad source.
                    OriginRouteHelper.saveOriginAndAdSource(screenContext, parentList2, null);
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            installParams = (ControlThemeInstallScreenParams) HashCombiner.fromJson(
                                    ControlThemeInstallScreenParams.class, new JsonSerializer(), string);
                            parsed = installParams;
                        }
                    }
                    // installParams is null when no data string was present.
                    ControlThemeInstallScreenKt.ControlThemeInstallScreen(screenContext, installParams, composer, 0);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    BaseBundle bundle = parentList2.getArguments();
                    if (bundle != null) {
                        String string = bundle.getString("data");
                        if (string != null) {
                            installPreviewParams = (ControlThemeInstallPreviewScreenParams) HashCombiner.fromJson(
                                    ControlThemeInstallPreviewScreenParams.class, new JsonSerializer(), string);
                            parsed = installPreviewParams;
                        }
                    }
                    // The install preview params may be null and are passed to the layout screen
                    // unchanged.
                    LayoutNodes.showLayout(screenContext, installPreviewParams, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ScreenKey screenKey = (ScreenKey) object;
                    ViewModelPage parentList2 = (ViewModelPage) parentList;
                    Composer composer = (Composer) object3;
                    ((Integer) object4).intValue();
                    screenKey.getClass();
                    parentList2.getClass();
                    // Any kind outside 0 to 28 shows this fallback screen.
                    StartScreens.showFallbackScreen(screenContext, composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
