/*
 * Lays out one horizontal row of catalog widgets inside a constraints scope. It reads the maximum
 * width, reserves 15 dp gaps, and splits the rest into three near-equal thirds and two near-equal
 * halves, giving leftover pixels to the earlier slots. The sequence of widget size types then
 * picks one width per widget. Each resource is emitted through CatalogWidgetItems.widgetItem with
 * a height derived from that width by a per-type ratio. Click handlers are remembered per item and
 * rebuilt when the item, launch resource, menu view model or click handler changes, or when
 * nothing is remembered yet.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A composable body picked by caseId: 1 lays out a row of catalog widgets whose widths depend on
 * their size types (the search recommendation column, case 0, is SearchRecommendContent). Fields
 * are stored as Object and cast back in the case.
 */
public final class CatalogSectionContent implements Function3 {
    /**
     * The only constructor sets this to 1, and the switch in invoke holds only a default branch,
     * so any value leads to the row layout.
     */
    public final int caseId;
    /**
     * DensityScope used to turn 15 dp into pixels and to turn the computed pixel widths back into
     * dp.
     */
    public final Object currentCachePosition;
    /**
     * List of resources read twice per call, once for widget types and once to emit items; entry i
     * pairs with width i, so both passes must see the same order.
     */
    public final Object widgetList;
    /**
     * Passed unchanged to every widgetItem call.
     */
    public final boolean compact;
    /**
     * CatalogLaunchResource handed to each click task and checked when deciding whether the
     * remembered task must be rebuilt.
     */
    public final Object launchResource;
    /**
     * CatalogMenuViewModel, also passed to each click task and checked for rebuilding it.
     */
    public final Object searchViewModel2;
    /**
     * WidgetClickHandler, the last click-task argument; it is compared with changed rather than
     * changedInstance.
     */
    public final Object searchViewModel;

    /**
     * Keeps the list reference as given, without copying it.
     */
    public CatalogSectionContent(DensityScope currentCachePosition, List widgetList, boolean compact, CatalogLaunchResource launchResource, CatalogMenuViewModel searchViewModel2, WidgetClickHandler searchViewModel) {
        this.caseId = 1;
        this.currentCachePosition = currentCachePosition;
        this.widgetList = widgetList;
        this.compact = compact;
        this.launchResource = launchResource;
        this.searchViewModel2 = searchViewModel2;
        this.searchViewModel = searchViewModel;
    }

    /**
     * rcv is the ConstraintsScope, p0 the Composer and p1 the caller's change flags; the result is
     * always Unit.
     */
    @Override
    public final Object invoke(Object rcv, Object p0, Object p1) {
        int caseId = this.caseId;
        Object empty = Composer.Companion.getEmpty();
        Modifier modifier = Modifier.Companion;
        Object searchViewModel = this.searchViewModel;
        Object searchViewModel2 = this.searchViewModel2;
        Object launchResource = this.launchResource;
        Object widgetList = this.widgetList;
        Object currentCachePosition = this.currentCachePosition;
        switch (caseId) {
            default: {
                DensityScope density = (DensityScope) currentCachePosition;
                Iterable resources = (List) widgetList;
                CatalogLaunchResource resource = (CatalogLaunchResource) launchResource;
                CatalogMenuViewModel filterTabsViewModel = (CatalogMenuViewModel) searchViewModel2;
                WidgetClickHandler widgetSizeSpecification = (WidgetClickHandler) searchViewModel;
                ConstraintsScope box = (ConstraintsScope) rcv;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Throws NullPointerException early if the scope is null.
                box.getClass();
                // When the caller has not settled the scope's flag bits (mask 6), the composer is
                // asked, and 4 (changed) or 2 (unchanged) is OR'd in.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(box) ? 4 : 2;
                }
                // The body is skipped only when the bits under 0x13 equal 18, that is bits 2 and
                // 16 set with bit 1 clear; for example changed = 4 gives 4 & 0x13 = 0, so the row
                // is rendered.
                boolean shouldRender = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, skipFlag)) {
                    // Widest size the constraints allow, in pixels.
                    int width = ConstraintsMath.maxWidth(box.constraints);
                    // Gap in pixels, matching the 15 dp spacedBy arrangement of the row emitted
                    // below.
                    int spacing = density.roundToPx(15.0F);
                    // Widget types are kept in list order, so type i belongs to resource i.
                    ArrayList widgetTypes = new ArrayList<>(CollectionUtil.sizeOf(resources));
                    for (GeniusResp.GeniusRespItem.BasicModule.Resource item : (Iterable<GeniusResp.GeniusRespItem.BasicModule.Resource>) resources) {
                        widgetTypes.add(item.getMoreInfo().getWidgetType());
                    }
                    // Negative width or spacing is clamped to 0 so the splits below never divide a
                    // negative total.
                    if (width < 0) {
                        width = 0;
                    }
                    if (spacing < 0) {
                        spacing = 0;
                    }
                    // Three columns share two gaps; for example, width 1000 and spacing 40 leave
                    // 920.
                    int thirdsTotal = width - spacing * 2;
                    if (thirdsTotal < 0) {
                        thirdsTotal = 0;
                    }
                    // three columns, the remainder spread over the first ones
                    ArrayList thirds = new ArrayList<>(3);
                    // With 920, 920 / 3 = 306 remainder 2, so thirds become [307, 307, 306].
                    for (int index = 0; index < 3; index++) {
                        thirds.add(Integer.valueOf(thirdsTotal / 3 + (index < thirdsTotal % 3 ? 1 : 0)));
                    }
                    // Two columns share one gap; rowWidth itself stays unclamped and is reused for
                    // the mixed pairs below.
                    int rowWidth = width - spacing;
                    int halvesTotal;
                    if (rowWidth < 0) {
                        halvesTotal = 0;
                    } else {
                        halvesTotal = rowWidth;
                    }
                    ArrayList halves = new ArrayList<>(2);
                    // Default result, kept when a pair of large widgets is found.
                    List widths = halves;
                    // With rowWidth 961 the halves are [481, 480]; with 960 both are 480.
                    for (int index = 0; index < 2; index++) {
                        halves.add(Integer.valueOf(halvesTotal / 2 + (index < halvesTotal % 2 ? 1 : 0)));
                    }
                    // The labeled blocks choose the widths: two large widgets keep the halves, a
                    // medium then small or unknown pair and its mirror use one third plus the rest
                    // of the row, and anything else falls through to the per-slot loop.
                    int size = widgetTypes.size();
                    widthsResolved: {
                        widthsChosen: {
                            notAllLarge: {
                                // The empty check cannot succeed when size is 2; a pair with any
                                // non-large type breaks out to the mixed-pair tests.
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
                            // Medium first: the second widget takes the last third and the first
                            // takes the rest of rowWidth; with 1000 px and 40 px spacing that is
                            // [654, 306], which fills the row once the gap is added.
                            if (size == 2 && widgetTypes.get(0) == WidgetSizeType.medium) {
                                WidgetSizeType second = (WidgetSizeType) widgetTypes.get(1);
                                if (second == WidgetSizeType.small || second == WidgetSizeType.unknown) {
                                    widths = Arrays.asList(new Integer[]{rowWidth - ((Number) thirds.get(2)).intValue(),
                                            (Integer) thirds.get(2)});
                                    break widthsChosen;
                                }
                            }
                            if (size == 2) {
                                WidgetSizeType first = (WidgetSizeType) widgetTypes.get(0);
                                // Mirror case: with the same numbers the widths are [307, 653].
                                if ((first == WidgetSizeType.small || first == WidgetSizeType.unknown) && widgetTypes.get(1) == WidgetSizeType.medium) {
                                    widths = Arrays.asList(new Integer[]{(Integer) thirds.get(0),
                                            rowWidth - ((Number) thirds.get(0)).intValue()});
                                    break widthsChosen;
                                }
                            }
                            // One width per type, for every list not settled by the pair cases
                            // above.
                            ArrayList slotWidths = new ArrayList<>(CollectionUtil.sizeOf(widgetTypes));
                            int slot = 0;
                            for (Object element : widgetTypes) {
                                int nextSlot = slot + 1;
                                // Guards against the index wrapping negative; throw null ends the
                                // path even if indexOverflow returns.
                                if (slot < 0) {
                                    ListUtils2.indexOverflow();
                                    throw null;
                                }
                                // Ordinal 2 spans two thirds plus the gap between them, ordinal 3
                                // takes the first half, and every other type takes the third at
                                // its slot.
                                int ordinal = ((WidgetSizeType) element).ordinal();
                                int slotWidth;
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        // Slots past the third reuse the last third; nextSlot was
                                        // taken before this clamp, so the loop count is
                                        // unaffected.
                                        if (slot > 2) {
                                            slot = 2;
                                        }
                                        slotWidth = ((Number) thirds.get(slot)).intValue();
                                    } else {
                                        slotWidth = ((Number) halves.get(0)).intValue();
                                    }
                                } else {
                                    // With thirds [307, 307, 306] and spacing 40 this is 654.
                                    slotWidth = ((Number) thirds.get(0)).intValue() + spacing
                                            + ((Number) thirds.get(1)).intValue();
                                }
                                slotWidths.add(Integer.valueOf(slotWidth));
                                slot = nextSlot;
                            }
                            widths = slotWidths;
                        }
                    }
                    // The row stretches to full width, arranges children with 15 dp gaps from the
                    // start, and centers them vertically.
                    Modifier fillModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    Alignment.Horizontal startAlignment = Defaults3.start;
                    MeasurePolicy rowPolicy = RowPolicies.rowPolicy(RowArrangements.spacedBy(15.0F, startAlignment), Defaults3.centerVertically, composerImpl, 6);
                    int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materializeModifier(composerImpl, fillModifier);
                    ColorsHolder.colors.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.Constructor;
                    // On first composition a new layout node is created with the constructor; on
                    // recomposition the existing one is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // Sets the measure policy, composition locals and key hash, runs the update
                    // hook, then sets the materialized modifier.
                    Updaters.set(composerImpl, rowPolicy, ComposeNodeFactory.SetMeasurePolicy);
                    Updaters.set(composerImpl, locals, ComposeNodeFactory.SetDensity);
                    Updaters.set(composerImpl, keyHash, ComposeNodeFactory.SetCompositeKeyHash);
                    ComposeHelpers.update(composerImpl, ComposeNodeFactory.Update);
                    Updaters.set(composerImpl, materialized, ComposeNodeFactory.SetModifier);
                    // A replace group wraps the item loop so the number of items can vary between
                    // compositions.
                    composerImpl.startReplaceGroup(1360475377);
                    int position = 0;
                    // Second pass over the resources; widths must hold at least as many entries as
                    // there are resources, since each item reads widths at its position.
                    for (Object next : resources) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            ListUtils2.indexOverflow();
                            throw null;
                        }
                        GeniusResp.GeniusRespItem.BasicModule.Resource item = (GeniusResp.GeniusRespItem.BasicModule.Resource) next;
                        // Pixel width converted back to dp through the density scope.
                        float itemWidth = density.toDp(((Number) widths.get(position)).intValue());
                        WidgetSizeType widgetType = item.getMoreInfo().getWidgetType();
                        widgetType.getClass();
                        int ordinal = widgetType.ordinal();
                        // Height is width divided by a per-type ratio: 2.1359224 for ordinal 2,
                        // 0.9585799 for ordinal 3, 1 otherwise; for example, 200 dp gives about
                        // 93.6 dp for ordinal 2 and about 208.6 dp for ordinal 3.
                        float itemHeight = itemWidth / (ordinal != 2 ? ordinal != 3 ? 1.0F : 0.9585799F : 2.1359224F);
                        // Uses | rather than || so every comparison runs on each pass, keeping the
                        // composer's recorded slots in step.
                        boolean invalid = composerImpl.changedInstance(item) | composerImpl.changedInstance(resource) | composerImpl.changedInstance(filterTabsViewModel) | composerImpl.changed(widgetSizeSpecification);
                        Object onClick = composerImpl.rememberedValue();
                        // A new WidgetMaterialClick is stored when any input changed or nothing
                        // has been remembered yet; otherwise the stored task is reused.
                        if (invalid || onClick == empty) {
                            WidgetMaterialClick task = new WidgetMaterialClick(item, resource, filterTabsViewModel, widgetSizeSpecification);
                            composerImpl.updateRememberedValue(task);
                            onClick = task;
                        }
                        CatalogWidgetItems.widgetItem(item, itemWidth, itemHeight, this.compact, (Function0) onClick, composerImpl, 0);
                        position = nextPosition;
                    }
                    // Closes the group and the node in the reverse of the order they were opened.
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                } else {
                    // Nothing relevant changed, so the composer skips the whole body.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
