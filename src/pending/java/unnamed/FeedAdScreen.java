/*
 * Draws one Compose frame of a search screen inside a constraints scope. A column holds a search
 * bar, then either a padded scrolling list of rows or the feed-ad content, chosen by whether the
 * theme load status is IDLE; a loading indicator call follows. State holders captured at
 * construction are read during composition, so their changes trigger recomposition. Text and
 * spacing measurements become LayoutParams, which, together with the item list and two flags, feed
 * a produced SearchHistoryPresentation. Every callback handed down is kept in a remembered slot
 * and rebuilt only when the values it captures change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Receives, in invoke, the constraints scope, the composer and the changed-flags integer; the
 * fifteen captured fields are final.
 */
public final class FeedAdScreen implements ComposableFunction3 {
    /**
     * Each State holder is read with getValue inside invoke. The two MutableState fields
     * showAdsFlag and adLoadingFlag are also passed on, as holders, to the row builder.
     */
    public final State feedState;
    public final MutableState feedItems;
    public final MutableState showAdsFlag;
    public final MutableState adLoadingFlag;
    public final SearchViewModel feedAdController;
    public final FeatureToggle feedAdCallbacks;
    public final Rewindable feedAdRepository;
    public final ThemeDispatcher feedAdTracker;
    public final NavHostController feedAdEventHandler;
    public final Context context;
    public final String adSlotKeyword;
    public final State adUiState;
    public final State lifecycleState;
    public final State searchKeyword;
    public final State adConfigState;

    /**
     * Five of the MutableState arguments are kept in fields typed only as State, so this class
     * itself only reads them. The two boolean holders stay MutableState because they are handed on
     * as holders.
     */
    public FeedAdScreen(
            MutableState mutableStateHolder,
            MutableState mutableStateHolder2,
            MutableState mutableStateHolder3,
            MutableState mutableStateHolder4,
            SearchViewModel searchViewModel,
            FeatureToggle featureToggle,
            Rewindable rewindable,
            ThemeDispatcher themeDispatcher,
            NavHostController navigator,
            Context context,
            String str,
            MutableState mutableStateHolder5,
            MutableState mutableStateHolder6,
            MutableState mutableStateHolder7,
            MutableState mutableStateHolder8) {
        this.feedState = mutableStateHolder;
        this.feedItems = mutableStateHolder2;
        this.showAdsFlag = mutableStateHolder3;
        this.adLoadingFlag = mutableStateHolder4;
        this.feedAdController = searchViewModel;
        this.feedAdCallbacks = featureToggle;
        this.feedAdRepository = rewindable;
        this.feedAdTracker = themeDispatcher;
        this.feedAdEventHandler = navigator;
        this.context = context;
        this.adSlotKeyword = str;
        this.adUiState = mutableStateHolder5;
        this.lifecycleState = mutableStateHolder6;
        this.searchKeyword = mutableStateHolder7;
        this.adConfigState = mutableStateHolder8;
    }

    @Override // ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope ConstraintsScope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Fails fast with a NullPointerException if the scope is null.
        ConstraintsScope.getClass();
        // When bits 1–2 of the flags are 0, the caller left the scope's change status open, so the
        // composer decides: 4 means changed and 2 means unchanged. For example, flags of 0 with an
        // unchanged scope become 2.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(ConstraintsScope) ? 4 : 2;
        }
        // Skipping is possible only when the masked flags equal 18. With flags of 2, 2 & 19 is 2,
        // not 18, so shouldExecute is told the parameters changed. When the body is skipped,
        // skipToGroupEnd keeps the output of the last run.
        if (!((Composer) composer).shouldExecute((intValue & 19) != 18, intValue & 1)) {
            ((Composer) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        State observableInt = this.feedState;
        // True when the theme load status is IDLE. This picks the scrolling-list branch below; any
        // other status selects the feed-ad content branch.
        boolean z = ((ThemeState) observableInt.getValue()).loadStatus == LoadStatus.IDLE;
        ((Composer) composer).startReplaceGroup(1423050112, z);
        DiyState rememberDiyState = ScrollStateKt.rememberDiyState(0, (Composer) composer, 3);
        ((Composer) composer).endGroup(false);
        List list = (List) this.feedItems.getValue();
        MutableState mutableStateHolder = this.showAdsFlag;
        boolean booleanValue = ((Boolean) mutableStateHolder.getValue()).booleanValue();
        MutableState mutableStateHolder2 = this.adLoadingFlag;
        boolean booleanValue2 = ((Boolean) mutableStateHolder2.getValue()).booleanValue();
        // Usable width is the scope's maximum width less 30, clamped at 0. A maxWidth of 360 gives
        // 330, and a maxWidth of 20 gives 0 instead of -10.
        float f = ConstraintsScope.maxWidth() - 30.0f;
        Dp dp = new Dp(f);
        Dp dp2 = new Dp(0.0f);
        if (dp.compareTo(dp2) < 0) {
            dp = dp2;
        }
        boolean changed = ((Composer) composer).changed(rememberDiyState);
        Object rememberedValue = ((Composer) composer).rememberedValue();
        ComposableSingletons$Empty composableSingletons$Empty = ComposeDefaults.EMPTY;
        // Remember step: a new value is built when a key changed or when the slot still holds the
        // EMPTY sentinel, as on first composition, and is then stored back. Otherwise the previous
        // object is reused, and every later remembered block follows the same pattern.
        if (changed || rememberedValue == composableSingletons$Empty) {
            rememberedValue = new DiyStateLambda(rememberDiyState, 1);
            ((Composer) composer).updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        State observableInt2 = this.adUiState;
        Composer composerImpl = (Composer) composer;
        // Fails fast if the item list is null.
        list.getClass();
        DensityScope density = (DensityScope) composerImpl.consume(Layout2.LocalDensity);
        // The font is resolved from the local text style merged with the style built from
        // FloatPacker.pack(12). A missing textStyle becomes TextStyle4.DEFAULT, a missing weight
        // counts as 0 and a missing elevation as 65535.
        TextStyle3 mergeWith = ((TextStyle3) composerImpl.consume(TextComposable.LocalTextStyle)).mergeWith(ProfileScreen.createTextStyle(FloatPacker.pack(12)));
        IconSpec iconSpec = (IconSpec) composerImpl.consume(Layout2.LocalIconSpec);
        TextStyleHolder textStyleHolder = mergeWith.spanStyle;
        FontFamilyHolder fontFamilyHolder = textStyleHolder.fontFamily;
        TextStyle4 textStyle4 = textStyleHolder.textStyle;
        if (textStyle4 == null) {
            textStyle4 = TextStyle4.DEFAULT;
        }
        Weight weight = textStyleHolder.weight;
        int i = weight != null ? weight.value : 0;
        Elevation elevation = textStyleHolder.elevation;
        IconSpecProvider iconSpecProvider = (IconSpecProvider) iconSpec;
        Object value = iconSpecProvider.resolveFont(
                fontFamilyHolder,
                textStyle4,
                i,
                elevation != null ? elevation.value : 65535).getValue();
        Configuration configuration = (Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
        // The locale tags are read only as a change key, so the measurements below are redone when
        // the locale list changes.
        String languageTags = configuration.getLocales().toLanguageTags();
        languageTags.getClass();
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(Layout2.LocalLayoutDirection);
        // The pixel width is also clamped at 0 before it serves both as a key and as a
        // LayoutParams argument.
        int roundToPx = density.roundToPx(dp.value);
        int i2 = roundToPx >= 0 ? roundToPx : 0;
        boolean changedProvider = composerImpl.changed(iconSpecProvider);
        // Joined with | rather than || so that every changed call runs on every composition. Each
        // call reads and updates its own slot, and skipping one would shift the slots read after
        // it.
        boolean changed3 =
                composerImpl.changed(value)
                        | changedProvider
                        | composerImpl.changed(languageTags)
                        | composerImpl.changed(layoutDirection.ordinal())
                        | composerImpl.changed(density)
                        | composerImpl.changed(mergeWith)
                        | composerImpl.changed(i2)
                        | composerImpl.changed(booleanValue);
        Object rememberedValue4 = composerImpl.rememberedValue();
        if (changed3 || rememberedValue4 == composableSingletons$Empty) {
            // Spacing inputs depend on the showAdsFlag value. When it is true they are 8, 31, 12,
            // 8 and 4 plus 15; when false they are 6, 31, 12, 9 and 0 for the last. The third and
            // fourth values are doubled after rounding, so 12 becomes twice roundToPx(12).
            int roundToPx2 = density.roundToPx(booleanValue ? 8.0f : 6.0f);
            int roundToPx3 = density.roundToPx(31.0f);
            int roundToPx4 = density.roundToPx(12.0f);
            int roundToPx5 = density.roundToPx(!booleanValue ? 9.0f : 8.0f);
            int roundToPx6 = booleanValue ? density.roundToPx(4.0f) + density.roundToPx(15.0f) : 0;
            LayoutParams layoutParams =
                    new LayoutParams(
                            iconSpecProvider,
                            density,
                            layoutDirection,
                            mergeWith,
                            i2,
                            roundToPx2,
                            roundToPx3,
                            roundToPx4 * 2,
                            roundToPx5 * 2,
                            roundToPx6);
            composerImpl.updateRememberedValue(layoutParams);
            rememberedValue4 = layoutParams;
        }
        LayoutParams layoutParams2 = (LayoutParams) rememberedValue4;
        // The list, the layout parameters and both flags form the key array handed to
        // produceState. The same four values are captured by the FeedContentLambda producer below.
        Object[] objArr = {list, layoutParams2, Boolean.valueOf(booleanValue), Boolean.valueOf(booleanValue2)};
        MutableState rememberUpdatedState = WidgetUtils7.rememberUpdatedState(function0, composerImpl);
        // Passed to produceState as its initial value.
        SearchHistoryPresentation searchHistoryPresentation = new SearchHistoryPresentation();
        // changedInstance compares the list and layout parameters by identity, so a new list with
        // equal contents still rebuilds the producer lambda.
        boolean changedContent =
                composerImpl.changedInstance(list)
                        | composerImpl.changed(booleanValue)
                        | composerImpl.changed(booleanValue2)
                        | composerImpl.changedInstance(layoutParams2)
                        | composerImpl.changed(rememberUpdatedState);
        Object rememberedContent = composerImpl.rememberedValue();
        if (changedContent || rememberedContent == composableSingletons$Empty) {
            FeedContentLambda feedContentLambda =
                    new FeedContentLambda(list, booleanValue, booleanValue2, layoutParams2, rememberUpdatedState, null);
            composerImpl.updateRememberedValue(feedContentLambda);
            rememberedContent = feedContentLambda;
        }
        SideEffectInstruction sideEffectInstruction =
                CarouselTypeParser.produceState(
                        searchHistoryPresentation,
                        objArr,
                        (Function2) rememberedContent,
                        composerImpl);
        SearchHistoryPresentation searchHistoryPresentation2 = (SearchHistoryPresentation) sideEffectInstruction.getValue();
        // rows feed the list branch. z3 is true when the presentation's history is non-empty, and
        // it sets that branch's top padding.
        List list2 = searchHistoryPresentation2.rows;
        boolean z2 = true;
        boolean z3 = !searchHistoryPresentation2.history.isEmpty();
        Modifier.Companion companion = ColorTokens3.MODIFIER;
        ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.rememberColumnMeasurePolicy(
                Arrangements.Top, Defaults3.Start, (Composer) composer, 0);
        // The composer's key hash, the current composition locals, the materialized modifier and
        // the column measure policy are all written into the layout node below.
        int hashCode = Long.hashCode(((Composer) composer).key);
        CompositionLocalMap currentCompositionLocalScope = ((Composer) composer).getCurrentCompositionLocalMap();
        Modifier materialize = WidgetUtils4.materialize((Composer) composer, companion);
        ColorsHolder.Companion.getClass();
        ComposeApplier composeApplier = ComposeNodeFactory.CONSTRUCTOR;
        Composer composerImpl2 = (Composer) composer;
        // Emits the column's layout node: a new node is created while the composer is inserting,
        // as on first composition, and the existing one is reused otherwise. The node is closed by
        // the endGroup(true) after both branches, so the search bar and the branch content become
        // its children.
        composerImpl2.startNode();
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(composeApplier);
        } else {
            composerImpl2.useNode();
        }
        WidgetRenderer.setComposeValue(composerImpl2, columnMeasurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
        WidgetRenderer.setComposeValue(composerImpl2, currentCompositionLocalScope, ComposeNodeFactory.SET_LOCAL_MAP);
        WidgetRenderer.setComposeValue(composerImpl2, hashCode, ComposeNodeFactory.SET_HASH);
        WidgetRenderer.recordSideEffect(composerImpl2, ComposeNodeFactory.UPDATE);
        WidgetRenderer.setComposeValue(composerImpl2, materialize, ComposeNodeFactory.SET_MODIFIER);
        String str = (String) this.searchKeyword.getValue();
        // The reference to updateKeyword is rebuilt only when the view model instance changes.
        SearchViewModel searchViewModel = this.feedAdController;
        boolean changed4 = composerImpl2.changedInstance(searchViewModel);
        Object rememberedValue5 = composerImpl2.rememberedValue();
        if (changed4 || rememberedValue5 == composableSingletons$Empty) {
            BoundFunctionReference functionReference =
                    new BoundFunctionReference(
                            1, searchViewModel, SearchViewModel.class, "updateKeyword", "updateKeyword(Ljava/lang/String;)V", 0, 2);
            composerImpl2.updateRememberedValue(functionReference);
            rememberedValue5 = functionReference;
        }
        Function1 function1 = (Function1) ((ArityFunction) rememberedValue5);
        List list3 = ((SearchSuggestionsState) observableInt2.getValue()).hotTerms;
        State observableInt3 = this.lifecycleState;
        // The search bar is told whether the lifecycle is RESUMED; any other lifecycle state
        // passes false.
        boolean z4 = ((LifecycleState) observableInt3.getValue()) == LifecycleState.RESUMED;
        // changedInstance checks the view model and the repository by identity, while changed
        // checks the tracker with equals. A tracker equal to the last one therefore keeps the
        // cached FeedAdsLambda.
        boolean changed5 = composerImpl2.changedInstance(searchViewModel) | composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker);
        Object rememberedValue6 = composerImpl2.rememberedValue();
        if (changed5 || rememberedValue6 == composableSingletons$Empty) {
            rememberedValue6 =
                    new FeedAdsLambda(
                            searchViewModel,
                            this.feedAdRepository,
                            this.feedAdTracker);
            composerImpl2.updateRememberedValue(rememberedValue6);
        }
        Function2 function2 = (Function2) ((ArityFunction) rememberedValue6);
        boolean changed6 = composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker);
        NavHostController navigator = this.feedAdEventHandler;
        // The navigation action is keyed on the navigator, the repository and the tracker, but not
        // on the view model, which it does not capture.
        boolean changed7 = changed6 | composerImpl2.changedInstance(navigator);
        Object rememberedValue7 = composerImpl2.rememberedValue();
        if (changed7 || rememberedValue7 == composableSingletons$Empty) {
            rememberedValue7 =
                    new ActionDispatcher(
                            navigator,
                            this.feedAdRepository,
                            this.feedAdTracker,
                            26);
            composerImpl2.updateRememberedValue(rememberedValue7);
        }
        // SearchBar receives the keyword, its update callback, the feature toggle, the hot terms,
        // the resumed flag and the two cached actions.
        AppUtils.SearchBar(str, function1, this.feedAdCallbacks, list3, z4, function2, (Function0) rememberedValue7, (Composer) composer, 384);
        // Non-IDLE branch. A replaceable group with its own key keeps this branch's slots apart
        // from the IDLE branch's slots, so switching branches discards the other branch's
        // remembered callbacks instead of misreading them.
        if (!z) {
            ((Composer) composer).startReplaceableGroup(1729026543);
            ThemeState themeState = (ThemeState) observableInt.getValue();
            SearchFeedAdsState searchFeedAdsState = (SearchFeedAdsState) this.adConfigState.getValue();
            AdCache adCache = searchViewModel.analyticsTracker;
            boolean changed8 = composerImpl2.changedInstance(searchViewModel);
            Object rememberedValue8 = composerImpl2.rememberedValue();
            if (changed8 || rememberedValue8 == composableSingletons$Empty) {
                // closeFeedAd is bound to the current view model and rebuilt only when that
                // instance changes.
                BoundFunctionReference functionReference2 =
                        new BoundFunctionReference(
                                1, searchViewModel, SearchViewModel.class, "closeFeedAd", "closeFeedAd(Lcom/dalsaren/worldroid/utils/ad/FeedAdSlot;)V", 0, 4);
                composerImpl2.updateRememberedValue(functionReference2);
                rememberedValue8 = functionReference2;
            }
            Function1 function12 = (Function1) ((ArityFunction) rememberedValue8);
            List list4 = ((SearchSuggestionsState) observableInt2.getValue()).recommendations;
            boolean z5 = ((LifecycleState) observableInt3.getValue()) == LifecycleState.RESUMED;
            // The handlers below share one key set: repository, tracker and view model. They
            // differ by class and trailing integer: ThemeEventHandler with 3, 0, 1 and 2,
            // SwitchLambda4 with 15, and ActionDispatcher with 24. Each still needs its own
            // remembered slot, so their order must not change.
            boolean changed9 =
                    composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker) | composerImpl2.changedInstance(searchViewModel);
            Object rememberedValue9 = composerImpl2.rememberedValue();
            if (changed9 || rememberedValue9 == composableSingletons$Empty) {
                rememberedValue9 =
                        new ThemeEventHandler(
                                searchViewModel,
                                this.feedAdRepository,
                                this.feedAdTracker,
                                3);
                composerImpl2.updateRememberedValue(rememberedValue9);
            }
            Function1 function13 = (Function1) rememberedValue9;
            boolean changed10 =
                    composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker) | composerImpl2.changedInstance(searchViewModel);
            Object rememberedValue10 = composerImpl2.rememberedValue();
            if (changed10 || rememberedValue10 == composableSingletons$Empty) {
                rememberedValue10 =
                        new ThemeEventHandler(
                                searchViewModel,
                                this.feedAdRepository,
                                this.feedAdTracker,
                                0);
                composerImpl2.updateRememberedValue(rememberedValue10);
            }
            Function1 function14 = (Function1) rememberedValue10;
            boolean changed11 =
                    composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker) | composerImpl2.changedInstance(searchViewModel);
            Object rememberedValue11 = composerImpl2.rememberedValue();
            if (changed11 || rememberedValue11 == composableSingletons$Empty) {
                rememberedValue11 =
                        new SwitchLambda4(
                                searchViewModel,
                                this.feedAdRepository,
                                this.feedAdTracker,
                                15);
                composerImpl2.updateRememberedValue(rememberedValue11);
            }
            Function2 function22 = (Function2) rememberedValue11;
            boolean changed12 =
                    composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker) | composerImpl2.changedInstance(searchViewModel);
            Object rememberedValue12 = composerImpl2.rememberedValue();
            if (changed12 || rememberedValue12 == composableSingletons$Empty) {
                rememberedValue12 =
                        new ActionDispatcher(
                                searchViewModel,
                                this.feedAdRepository,
                                this.feedAdTracker,
                                24);
                composerImpl2.updateRememberedValue(rememberedValue12);
            }
            Function0 function02 = (Function0) rememberedValue12;
            boolean changed13 =
                    composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker) | composerImpl2.changedInstance(searchViewModel);
            Object rememberedValue13 = composerImpl2.rememberedValue();
            if (changed13 || rememberedValue13 == composableSingletons$Empty) {
                rememberedValue13 =
                        new ThemeEventHandler(
                                searchViewModel,
                                this.feedAdRepository,
                                this.feedAdTracker,
                                1);
                composerImpl2.updateRememberedValue(rememberedValue13);
            }
            Function1 function15 = (Function1) rememberedValue13;
            boolean changed14 =
                    composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker) | composerImpl2.changedInstance(searchViewModel);
            Object rememberedValue14 = composerImpl2.rememberedValue();
            if (changed14 || rememberedValue14 == composableSingletons$Empty) {
                rememberedValue14 =
                        new ThemeEventHandler(
                                searchViewModel,
                                this.feedAdRepository,
                                this.feedAdTracker,
                                2);
                composerImpl2.updateRememberedValue(rememberedValue14);
            }
            Function1 function16 = (Function1) rememberedValue14;
            // The background task is the only callback here keyed on the context and
            // adSlotKeyword, which it captures together with the repository and the tracker.
            boolean changed15 =
                    composerImpl2.changedInstance(this.feedAdRepository) | composerImpl2.changed(this.feedAdTracker) | composerImpl2.changedInstance(this.context);
            Context context = this.context;
            boolean changed16 = changed15 | composerImpl2.changed(this.adSlotKeyword);
            String str2 = this.adSlotKeyword;
            Object rememberedValue15 = composerImpl2.rememberedValue();
            if (changed16 || rememberedValue15 == composableSingletons$Empty) {
                rememberedValue15 =
                        new BackgroundTask(
                                context,
                                str2,
                                this.feedAdRepository,
                                this.feedAdTracker);
                composerImpl2.updateRememberedValue(rememberedValue15);
            }
            // FriendListContent gets, in order, the theme state, the ad-config state, the AdCache,
            // the closeFeedAd reference, the recommendations, the resumed flag and then seven more
            // callbacks.
            FriendListKt.FriendListContent(
                    themeState,
                    searchFeedAdsState,
                    adCache,
                    function12,
                    list4,
                    z5,
                    function13,
                    function14,
                    function22,
                    function02,
                    function15,
                    function16,
                    (Function0) rememberedValue15,
                    composerImpl2,
                    0);
            ((Composer) composer).endGroup(false);
        } else {
            ((Composer) composer).startReplaceableGroup(1729064761);
            // IDLE branch: z2 ends up equal to z3, so the top padding is 6 when the history has
            // entries and 9 when it is empty. The bottom padding is 23 in both cases.
            if (!z3) {
                z2 = false;
            }
            float f2 = z2 ? 6.0f : 9.0f;
            PaddingValuesImpl insetsOf =
                    WidgetUtils3.insetsOf(
                            0.0f, f2, 0.0f, 23.0f, 5);
            // The row builder captures ten values, and a change in any of them rebuilds it. The
            // flag, the tracker and the state holders are compared by equality; the list,
            // presentation, view model and repository are compared by identity.
            boolean changed17 =
                    composerImpl2.changed(z3)
                            | composerImpl2.changedInstance(searchHistoryPresentation2)
                            | composerImpl2.changedInstance(searchViewModel)
                            | composerImpl2.changed(mutableStateHolder)
                            | composerImpl2.changedInstance(this.feedAdRepository)
                            | composerImpl2.changed(this.feedAdTracker)
                            | composerImpl2.changedInstance(list2)
                            | composerImpl2.changed(mutableStateHolder2)
                            | composerImpl2.changed(observableInt2)
                            | composerImpl2.changed(observableInt3);
            Object rememberedValue16 = composerImpl2.rememberedValue();
            if (changed17 || rememberedValue16 == composableSingletons$Empty) {
                rememberedValue16 =
                        new FeedItemsLambda(
                                z3,
                                list2,
                                searchHistoryPresentation2,
                                searchViewModel,
                                mutableStateHolder,
                                this.feedAdRepository,
                                this.feedAdTracker,
                                mutableStateHolder2,
                                observableInt2,
                                observableInt3);
                composerImpl2.updateRememberedValue(rememberedValue16);
            }
            // ContentBox lays out the rows using the shared DiyState and the padding above, taking
            // the cached builder as its content lambda.
            AppUtils.ContentBox(companion, rememberDiyState, insetsOf, null, null, null, false, null, (Function1) rememberedValue16, (Composer) composer, 6, 504);
            ((Composer) composer).endGroup(false);
        }
        ((Composer) composer).endGroup(true);
        // The column node opened before the search bar is closed just above, so this indicator is
        // emitted after the column, not inside it. It receives true while a theme is opening or
        // while the theme load status is LOADING.
        WidgetUtils2.renderLoadingIndicator(((SearchSuggestionsState) observableInt2.getValue()).openingTheme || ((ThemeState) observableInt.getValue()).loadStatus == LoadStatus.LOADING, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
