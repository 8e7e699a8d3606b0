/*
 * Composes the search page's recommendations block: a 23-high spacer, a full-width title row with
 * the hot icon, a 12-high spacer, then a lazy row of the list's items. The list, the highlighted
 * and interactive flags and the item-click callback are fixed at construction and read on each
 * invoke. Each invoke either lays out the block or skips its group. It keeps one remembered
 * item-builder callback across passes until one of those four inputs changes.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

/**
 * The search page's recommendations row (its title with the hot icon over a lazy row of the
 * items), moved out of HomeComposeLambda (its kind 2): nothing constructs it.
 */
public final class SearchRecommendRowContent implements ContentLambda {
    /**
     * first holds the item list and second the click callback, both typed as Object and cast back
     * in invoke.
     */
    public final Object first;
    public final Object second;
    public final boolean highlighted;
    public final boolean interactive;

    public SearchRecommendRowContent(List list, boolean highlighted, boolean interactive, Function1 onItemClick) {
        this.first = list;
        this.highlighted = highlighted;
        this.interactive = interactive;
        this.second = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        boolean highlighted = this.highlighted;
        EmptySentinel empty = ComposerConstants.EMPTY;
        ModifierRoot root = ModifierRoot.INSTANCE;
                List list = (List) this.first;
                Function1 onItemClick = (Function1) this.second;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                // shouldRun is false only when bits 0 and 4 of changed read exactly 0x10; it goes
                // with bit 0 to shouldExecute, and a false answer skips the whole group to its
                // end.
                boolean shouldRun = (changed & 0x11) != 16;
                ComposeContextImpl impl = (ComposeContextImpl) composer;
                if (impl.shouldExecute(changed & 1, shouldRun)) {
                    SpacerWidgets.spacer(impl, SizeModifiers.height(root, 23.0F));
                    String title = StringResources.stringResource(R.string.search_recommend_title, impl);
                    Modifier titleModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0F), 15.0F, 0.0F, 2);
                    FontFamilyRef fontFamily = FontFamilies.defaultFamily;
                    FontWeightValue fontWeight = FontWeightValue.semiBold;
                    long fontSize = TextUnits.sp(15);
                    SearchBarComposable.titleRow(title, R.drawable.ic_search_hot_title, titleModifier,
                            new TextStyle3(0L, fontSize, fontWeight, null, fontFamily, 0L, 0, 0L, null, 16777177), impl, 384, 0);
                    SpacerWidgets.spacer(impl, SizeModifiers.height(root, 12.0F));
                    PaddingSpec contentPadding = Paddings.paddingValues(15.0F, 0.0F, 2);
                    Close2 arrangement = new Close2(12.0F, true, new CalendarErrors(25));
                    // Using | rather than || runs every change check on each pass, so all four
                    // checks happen in the same order whether or not an earlier one reports a
                    // change.
                    boolean listChanged = impl.changedInstance(list) | impl.changedBoolean(highlighted);
                    boolean interactive = this.interactive;
                    boolean keysChanged = listChanged | impl.changedBoolean(interactive) | impl.changed(onItemClick);
                    Object content = impl.rememberedValue();
                    // The empty sentinel marks a slot with nothing remembered yet, so the first
                    // pass always builds the callback; later passes reuse it unless a key changed.
                    if (keysChanged || content == empty) {
                        content = new ListBuilderCallback(list, highlighted, interactive, onItemClick);
                        impl.updateRememberedValue(content);
                    }
                    LazyRowWidgets.lazyRow(null, null, contentPadding, arrangement, null, null, false, null, (Function1) content, impl, 24960, 491);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
