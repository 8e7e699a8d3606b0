package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Two composable bodies picked by caseId. The first constructor sets 0 and draws the search
 * recommendation column. The second sets 1 and lays out a row of catalog widgets whose widths
 * depend on their size types. Fields are stored as Object and cast back in the matching case.
 */
public final class CatalogSectionContent implements ComposableFunction3 {
    public final int caseId;
    public final Object currentCachePosition;
    public final Object widgetList;
    public final boolean compact;
    public final Object launchResource;
    public final Object searchViewModel2;
    public final Object searchViewModel;

    public CatalogSectionContent(boolean compact, o48 currentCachePosition, o48 widgetList, Rewindable launchResource, ThemeDispatcher searchViewModel2, SearchViewModel searchViewModel) {
        this.caseId = 0;
        this.compact = compact;
        this.currentCachePosition = currentCachePosition;
        this.widgetList = widgetList;
        this.launchResource = launchResource;
        this.searchViewModel2 = searchViewModel2;
        this.searchViewModel = searchViewModel;
    }

    public CatalogSectionContent(DensityScope currentCachePosition, List widgetList, boolean compact, CatalogLaunchResource launchResource, FilterTabsViewModel searchViewModel2, WidgetSizeSpecification searchViewModel) {
        this.caseId = 1;
        this.currentCachePosition = currentCachePosition;
        this.widgetList = widgetList;
        this.compact = compact;
        this.launchResource = launchResource;
        this.searchViewModel2 = searchViewModel2;
        this.searchViewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object rcv, Object p0, Object p1) {
        int caseId = this.caseId;
        n89 empty = f91.a;
        ft5 modifier = ft5.d;
        Object searchViewModel = this.searchViewModel;
        Object searchViewModel2 = this.searchViewModel2;
        Object launchResource = this.launchResource;
        Object widgetList = this.widgetList;
        Object currentCachePosition = this.currentCachePosition;
        switch (caseId) {
            case 0: {
                o48 historyState = (o48) currentCachePosition;
                o48 recommendState = (o48) widgetList;
                Rewindable rewindable = (Rewindable) launchResource;
                ThemeDispatcher themeDispatcher = (ThemeDispatcher) searchViewModel2;
                SearchViewModel viewModel = (SearchViewModel) searchViewModel;
                ContentScope scope = (ContentScope) rcv;
                g91 composer = (g91) p0;
                int changed = (Integer) p1;
                scope.getClass();
                // shouldRender is false only when changed has bit 4 set and bit 0 clear; when Y
                // returns false the body is skipped through b0.
                boolean shouldRender = (changed & 0x11) != 16;
                fp3 composerImpl = (fp3) composer;
                if (composerImpl.Y(changed & 1, shouldRender)) {
                    it5 fillModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Defaults3.startAlignment, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.T);
                    ni6 locals = composerImpl.m();
                    it5 materialized = ModifierMaterializer.materializeModifier(composerImpl, fillModifier);
                    ColorsHolder.colors.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.Constructor;
                    composerImpl.m0();
                    // The node is opened here, and its setters below run before any child is
                    // emitted; the final r(true) closes it.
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
                    // The top 29 dp spacer appears only when compact is set or the history has
                    // items. Each branch opens a group with its own key, and the shared r(false)
                    // closes it.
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
                    // Uses the non-short-circuit | so every g and i check runs on each pass. The
                    // items lambda is rebuilt and stored with s0 only when a check reports a
                    // change or the slot still holds the empty marker.
                    boolean invalid = composerImpl.g(historyState) | composerImpl.g(recommendState) | composerImpl.i(rewindable) | composerImpl.g(themeDispatcher) | composerImpl.i(viewModel);
                    Object itemsContent = composerImpl.T();
                    if (invalid || itemsContent == empty) {
                        itemsContent = new SearchActions(historyState, rewindable, themeDispatcher, viewModel, recommendState, 8);
                        composerImpl.s0(itemsContent);
                    }
                    HorizontalLists.lazyList(null, null, contentPadding, arrangement, null, null, false, null, (Function1) itemsContent, composerImpl, 24960, 491);
                    composerImpl.r(true);
                } else {
                    composerImpl.b0();
                }
                return Unit.a;
            }
            default: {
                DensityScope density = (DensityScope) currentCachePosition;
                Iterable resources = (List) widgetList;
                CatalogLaunchResource resource = (CatalogLaunchResource) launchResource;
                FilterTabsViewModel filterTabsViewModel = (FilterTabsViewModel) searchViewModel2;
                WidgetSizeSpecification widgetSizeSpecification = (WidgetSizeSpecification) searchViewModel;
                ConstraintsScope box = (ConstraintsScope) rcv;
                g91 composer = (g91) p0;
                int changed = (Integer) p1;
                box.getClass();
                // When the caller left bits 1–2 unset, g decides them: 4 if it reports box,
                // otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= ((fp3) composer).g(box) ? 4 : 2;
                }
                // shouldRender is false only when bits 1 and 4 are set and bit 0 is clear.
                boolean shouldRender = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                fp3 composerImpl = (fp3) composer;
                if (composerImpl.Y(skipFlag, shouldRender)) {
                    int width = ConstraintsMath.maxWidth(box.constraints);
                    // This 15 dp gap must match the 15 dp spacing of the row arrangement below, or
                    // the computed widths plus gaps will not add up to the row width.
                    int spacing = density.roundToPx(15.0F);
                    ArrayList widgetTypes = new ArrayList<>(CollectionUtil.sizeOf(resources));
                    for (GeniusResp.GeniusRespItem.BasicModule.Resource item : (Iterable<GeniusResp.GeniusRespItem.BasicModule.Resource>) resources) {
                        widgetTypes.add(item.getMoreInfo().getWidgetType());
                    }
                    // Clamping to 0 keeps thirds and halves from ever holding negative widths.
                    if (width < 0) {
                        width = 0;
                    }
                    if (spacing < 0) {
                        spacing = 0;
                    }
                    // Three columns share the width minus two gaps. For example, width 1000 px and
                    // spacing 15 px give 970, split as 324, 323, 323.
                    int thirdsTotal = width - spacing * 2;
                    if (thirdsTotal < 0) {
                        thirdsTotal = 0;
                    }
                    // three columns, the remainder spread over the first ones
                    ArrayList thirds = new ArrayList<>(3);
                    for (int index = 0; index < 3; index++) {
                        thirds.add(Integer.valueOf(thirdsTotal / 3 + (index < thirdsTotal % 3 ? 1 : 0)));
                    }
                    // Two columns share the width minus one gap. With the same numbers rowWidth is
                    // 985 and halves are 493 and 492.
                    int rowWidth = width - spacing;
                    int halvesTotal;
                    if (rowWidth < 0) {
                        halvesTotal = 0;
                    } else {
                        halvesTotal = rowWidth;
                    }
                    ArrayList halves = new ArrayList<>(2);
                    // widths defaults to halves, which is what two items that are both large keep.
                    List widths = halves;
                    for (int index = 0; index < 2; index++) {
                        halves.add(Integer.valueOf(halvesTotal / 2 + (index < halvesTotal % 2 ? 1 : 0)));
                    }
                    int size = widgetTypes.size();
                    widthsResolved: {
                        widthsChosen: {
                            notAllLarge: {
                                // Exactly two items that are both large keep the halves; any other
                                // two-item mix falls through to the checks below.
                                if (size == 2) {
                                    if (widgetTypes.isEmpty()) {
                                        break widthsResolved;
                                    }
                                    for (WidgetSizeType type : (ArrayList<WidgetSizeType>) widgetTypes) {
                                        if (type == WidgetSizeType.large) {
                                            continue;
                                        }
                                        break notAllLarge;
                                    }
                                    break widthsChosen;
                                }
                            }
                            // For medium then small or unknown, the second item gets one third
                            // column and the first gets the rest of the row, e.g. 985 − 323 = 662
                            // and 323.
                            if (size == 2 && widgetTypes.get(0) == WidgetSizeType.medium) {
                                WidgetSizeType second = (WidgetSizeType) widgetTypes.get(1);
                                if (second == WidgetSizeType.small || second == WidgetSizeType.unknown) {
                                    widths = ListUtils2.asList(new Integer[]{rowWidth - ((Number) thirds.get(2)).intValue(),
                                            (Integer) thirds.get(2)});
                                    break widthsChosen;
                                }
                            }
                            // Small or unknown then medium mirrors this: 324 and 985 − 324 = 661.
                            if (size == 2) {
                                WidgetSizeType first = (WidgetSizeType) widgetTypes.get(0);
                                if ((first == WidgetSizeType.small || first == WidgetSizeType.unknown) && widgetTypes.get(1) == WidgetSizeType.medium) {
                                    widths = ListUtils2.asList(new Integer[]{(Integer) thirds.get(0),
                                            rowWidth - ((Number) thirds.get(0)).intValue()});
                                    break widthsChosen;
                                }
                            }
                            // Every other list gets one width per item, chosen by the ordinal of
                            // its size type.
                            ArrayList slotWidths = new ArrayList<>(CollectionUtil.sizeOf(widgetTypes));
                            int slot = 0;
                            for (Object element : widgetTypes) {
                                int nextSlot = slot + 1;
                                // slot only goes negative after int overflow, and then the loop
                                // throws instead of indexing.
                                if (slot < 0) {
                                    ListUtils2.throwIndexOverflow();
                                    throw null;
                                }
                                int ordinal = ((WidgetSizeType) element).ordinal();
                                int slotWidth;
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        // The cap affects only the lookup, because nextSlot was
                                        // taken first; items from the fourth on all reuse the
                                        // third column's width.
                                        if (slot > 2) {
                                            slot = 2;
                                        }
                                        slotWidth = ((Number) thirds.get(slot)).intValue();
                                    } else {
                                        // Ordinal 3 takes half the row.
                                        slotWidth = ((Number) halves.get(0)).intValue();
                                    }
                                } else {
                                    // Ordinal 2 spans the first two columns plus the gap between
                                    // them, e.g. 324 + 15 + 323 = 662.
                                    slotWidth = ((Number) thirds.get(0)).intValue() + spacing
                                            + ((Number) thirds.get(1)).intValue();
                                }
                                slotWidths.add(Integer.valueOf(slotWidth));
                                slot = nextSlot;
                            }
                            widths = slotWidths;
                        }
                    }
                    it5 fillModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    FloatReducer startAlignment = Defaults3.startAlignment;
                    // A row with 15 dp between children, vertically centered; it must agree with
                    // the px spacing used above.
                    yc7 rowPolicy = xc7.a(new SpacedArrangement(15.0F, true, new b8(1, startAlignment)), Defaults3.centerVertically, composerImpl, 6);
                    int keyHash = Long.hashCode(composerImpl.T);
                    ni6 locals = composerImpl.m();
                    it5 materialized = ModifierMaterializer.materializeModifier(composerImpl, fillModifier);
                    ColorsHolder.colors.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.Constructor;
                    composerImpl.m0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.v0();
                    }
                    rv.b0(composerImpl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
                    rv.b0(composerImpl, locals, ComposeNodeFactory.SetDensity);
                    rv.b0(composerImpl, keyHash, ComposeNodeFactory.SetCompositeKeyHash);
                    rv.Z(composerImpl, ComposeNodeFactory.Update);
                    rv.b0(composerImpl, materialized, ComposeNodeFactory.SetModifier);
                    // Group for the item loop; r(false) closes it before r(true) closes the row
                    // node.
                    composerImpl.i0(1360475377);
                    int position = 0;
                    // widths holds one entry per resource in every branch, so position indexes it
                    // directly.
                    for (Object next : resources) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            ListUtils2.throwIndexOverflow();
                            throw null;
                        }
                        GeniusResp.GeniusRespItem.BasicModule.Resource item = (GeniusResp.GeniusRespItem.BasicModule.Resource) next;
                        // Widths were computed in px and are converted back to dp for the item.
                        float itemWidth = density.toDp(((Number) widths.get(position)).intValue());
                        WidgetSizeType widgetType = item.getMoreInfo().getWidgetType();
                        widgetType.getClass();
                        int ordinal = widgetType.ordinal();
                        // Height is width divided by a per-ordinal ratio; ordinals other than 2
                        // and 3 get a square item.
                        float itemHeight = itemWidth / (ordinal != 2 ? ordinal != 3 ? 1.0F : 0.9585799F : 2.1359224F);
                        // The click handler is cached per item and recreated only when the item,
                        // resource, view model or size specification changes.
                        boolean invalid = composerImpl.i(item) | composerImpl.i(resource) | composerImpl.i(filterTabsViewModel) | composerImpl.g(widgetSizeSpecification);
                        Object onClick = composerImpl.T();
                        if (invalid || onClick == empty) {
                            BackgroundTask task = new BackgroundTask(item, resource, filterTabsViewModel, widgetSizeSpecification, 25);
                            composerImpl.s0(task);
                            onClick = task;
                        }
                        CatalogWidgetItems.widgetItem(item, itemWidth, itemHeight, this.compact, (Function0) onClick, composerImpl, 0);
                        position = nextPosition;
                    }
                    composerImpl.r(false);
                    composerImpl.r(true);
                } else {
                    composerImpl.b0();
                }
                return Unit.a;
            }
        }
    }
}
