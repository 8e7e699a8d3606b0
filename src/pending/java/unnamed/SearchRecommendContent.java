/*
 * Builds a full-width column with a conditional 29-unit spacer, a recommendation title padded 15
 * units on each side, a 12-unit spacer and a horizontal lazy list spaced 12 units apart. invoke
 * casts the captured fields back to their types and checks the changed flags to decide whether to
 * emit the column or take the skipping branch. The list's item content is a SearchActions built
 * from the five captured values and cached in the composer until any of them changes.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The search page's recommendation column (history spacer, title, recommended row), moved out of
 * CatalogSectionContent (its case 0; the widget row, case 1, stays there and is in the build).
 * Not in the build: it reads the search view model's pieces under names nothing declares.
 */
public final class SearchRecommendContent implements ComposableFunction3 {
    /**
     * Always 0, since the only constructor sets it and nothing else writes it.
     */
    public final int caseId;
    public final Object currentCachePosition;
    public final Object widgetList;
    /**
     * When true the top spacer is emitted even if the history is empty.
     */
    public final boolean compact;
    public final Object launchResource;
    public final Object searchViewModel2;
    public final Object searchViewModel;

    public SearchRecommendContent(boolean compact, o48 currentCachePosition, o48 widgetList, Rewindable launchResource, ThemeDispatcher searchViewModel2, SearchViewModel searchViewModel) {
        this.caseId = 0;
        this.compact = compact;
        this.currentCachePosition = currentCachePosition;
        this.widgetList = widgetList;
        this.launchResource = launchResource;
        this.searchViewModel2 = searchViewModel2;
        this.searchViewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object rcv, Object p0, Object p1) {
        n89 empty = f91.a;
        ft5 modifier = ft5.d;
        Object searchViewModel = this.searchViewModel;
        Object searchViewModel2 = this.searchViewModel2;
        Object launchResource = this.launchResource;
        Object widgetList = this.widgetList;
        Object currentCachePosition = this.currentCachePosition;
        {
                o48 historyState = (o48) currentCachePosition;
                o48 recommendState = (o48) widgetList;
                Rewindable rewindable = (Rewindable) launchResource;
                ThemeDispatcher themeDispatcher = (ThemeDispatcher) searchViewModel2;
                SearchViewModel viewModel = (SearchViewModel) searchViewModel;
                ContentScope scope = (ContentScope) rcv;
                g91 composer = (g91) p0;
                int changed = (Integer) p1;
                scope.getClass();
                // For example, changed 16 gives 16 & 0x11 = 16, so this is false, while changed 17
                // or 0 makes it true; the result and the low bit decide between the column and the
                // else branch.
                boolean shouldRender = (changed & 0x11) != 16;
                fp3 composerImpl = (fp3) composer;
                if (composerImpl.Y(changed & 1, shouldRender)) {
                    it5 fillModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Defaults3.startAlignment, composerImpl, 0);
                    // Long.hashCode folds the composer's long key into the int passed to
                    // SetCompositeKeyHash.
                    int keyHash = Long.hashCode(composerImpl.T);
                    ni6 locals = composerImpl.m();
                    it5 materialized = ModifierMaterializer.materializeModifier(composerImpl, fillModifier);
                    ColorsHolder.colors.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.Constructor;
                    composerImpl.m0();
                    // Depending on S, the node is either created with the constructor or the
                    // existing one is reused through v0, and then the same setters run in both
                    // cases.
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.v0();
                    }
                    rv.b0(composerImpl, columnPolicy, ComposeNodeFactory.SetMeasurePolicy);
                    rv.b0(composerImpl, locals, ComposeNodeFactory.SetDensity);
                    rv.b0(composerImpl, keyHash, ComposeNodeFactory.SetCompositeKeyHash);
                    rv.Z(composerImpl, ComposeNodeFactory.Update);
                    rv.b0(composerImpl, materialized, ComposeNodeFactory.SetModifier);
                    // The spacer is skipped only when compact is false and the history list is
                    // empty. The two branches pass distinct keys to i0 before the shared r(false)
                    // call.
                    if (!this.compact && ((SearchState) historyState.getValue()).items.isEmpty()) {
                        composerImpl.i0(-1289626291);
                    } else {
                        composerImpl.i0(1205324211);
                        Spacers.spacer(composerImpl, SizeModifiers.fixedHeight(modifier, 29.0F));
                    }
                    composerImpl.r(false);
                    SectionTitles.sectionTitle(ResourceStrings.text(R.string.search_recommend_title, composerImpl), Paddings.paddingSymmetric(modifier, 15.0F, 0.0F, 2), composerImpl, 384, 0);
                    Spacers.spacer(composerImpl, SizeModifiers.fixedHeight(modifier, 12.0F));
                    PaddingSpec contentPadding = Paddings.paddingValues(15.0F, 0.0F, 2);
                    SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new SharedLambda(25));
                    // Using | instead of || makes every check call run even after one returns
                    // true.
                    boolean invalid = composerImpl.g(historyState) | composerImpl.g(recommendState) | composerImpl.i(rewindable) | composerImpl.g(themeDispatcher) | composerImpl.i(viewModel);
                    Object itemsContent = composerImpl.T();
                    // A new SearchActions is built and stored with s0 when an input changed or
                    // nothing is cached yet, which is when T() returns the empty value f91.a.
                    // Otherwise the earlier instance is reused.
                    if (invalid || itemsContent == empty) {
                        itemsContent = new SearchActions(historyState, rewindable, themeDispatcher, viewModel, recommendState, 8);
                        composerImpl.s0(itemsContent);
                    }
                    HorizontalLists.lazyList(null, null, contentPadding, arrangement, null, null, false, null, (Function1) itemsContent, composerImpl, 24960, 491);
                    composerImpl.r(true);
                } else {
                    composerImpl.b0();
                }
                // Both branches return Unit, so callers only see the composer's side effects.
                return Unit.INSTANCE;
        }
    }
}
