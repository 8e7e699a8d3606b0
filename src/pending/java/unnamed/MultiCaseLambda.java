/*
 * A single Function1 whose behaviour is fixed by kind at construction. Kind 2 and the default case
 * add lazy list rows to the passed ListItemsScope. Kind 0 launches a MomentPushSender for the
 * given text. Kind 1 records a bounded value per tracked state. Kinds 3 and 4 place children
 * during layout. The three captured objects and the integer offset mean different things per kind,
 * and each case casts them to its own types, so a caller must pass objects that match the kind.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MultiCaseLambda implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 4 have dedicated cases, and any other value falls to the
     * default list-building case.
     */
    public final int kind;
    /**
     * Per-kind integer. It goes to the item factories in kind 2 and the default case, to
     * MomentPushSender in kind 0, is subtracted from the state value in kind 1, goes to the
     * scroller update in kind 3 and serves as the alignment space in kind 4.
     */
    public final int offset;
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        int index = 0;
        int offset = this.offset;
        TextLayoutSnapshot layoutState = null;
        Object result = null;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (kind) {
            case 2: {
                Function1 mapper = (Function1) capturedA;
                CoroutineScope scope = (CoroutineScope) capturedB;
                DiyState target = (DiyState) capturedC;
                ListItemsScope lazyScope = (ListItemsScope) arg;
                // A null scope throws NullPointerException here, before any rows are added.
                lazyScope.getClass();
                List items = PresetItems.all;
                int size = items.size();
                // Keys and content types both come from ItemKeyFunction over PresetItems.all and
                // differ only in the first argument.
                ItemKeyFunction keyFunction = new ItemKeyFunction(10, items);
                ItemKeyFunction typeFunction = new ItemKeyFunction(11, items);
                ItemRowContent itemFactory = new ItemRowContent(items, this.offset, mapper, scope, target);
                // Adds one row per preset item; each row is composed by ItemRowContent with the
                // captured mapper, scope and target.
                lazyScope.addItems(size, keyFunction, typeFunction, new ComposableLambdaImpl(2039820996, true, itemFactory));
                return Unit.INSTANCE;
            }
            case 0: {
                FriendShareViewModel shareModel = (FriendShareViewModel) capturedA;
                UserInfo info = (UserInfo) capturedB;
                FriendInfo info1 = (FriendInfo) capturedC;
                String text = (String) arg;
                text.getClass();
                CoroutineScope scope = ViewModelScopes.scopeOf(shareModel);
                Dispatchers2 dispatcher = CoroutineDispatchers.defaultDispatcher;
                // Hands a MomentPushSender carrying the offset, the text and both infos to the
                // launcher in the view model's scope, then returns Unit.
                CoroutineLauncher.launchCoroutineWithDefaults(scope, ContextProvider.launchContext, null, new MomentPushSender(this.offset, shareModel, text, info, info1, null), 2);
                return Unit.INSTANCE;
            }

            case 1:
                LazyShader shader = (LazyShader) capturedA;
                IntHolder state = (IntHolder) capturedB;
                ObjectIntTable tracker = (ObjectIntTable) capturedC;
                // A read of the shader itself is reported as an illegal state; if that report
                // returns, the function yields null instead of Unit.
                if (arg != shader) {
                    if (arg instanceof TrackedState) {
                        // Keeps the smaller of the new limit and any recorded value. Example:
                        // state 10 and offset 3 give a limit of 7; a recorded 5 stays 5, while an
                        // untracked state gets 7 because a missing value counts as
                        // Integer.MAX_VALUE.
                        int limit = state.value - offset;
                        int index1 = tracker.indexOf(arg);
                        tracker.put(Math.min(limit, index1 >= 0 ? tracker.values[index1] : Integer.MAX_VALUE), arg);
                    }
                    result = Unit.INSTANCE;
                } else {
                    Logger2.reportIllegalState("A derived state calculation cannot read itself");
                }
                return result;
            case 3: {
                HorizontalScrollLayoutModifier modifier = (HorizontalScrollLayoutModifier) capturedA;
                LayoutDirectionOwner measureScope = (PagedQuery) capturedB;
                DragState dragState = (DragState) capturedC;
                LayoutPlacement placement = (LayoutPlacement) arg;
                int cursorOffset = modifier.cursorOffset;
                AnimatedValue scrollerPosition = modifier.scrollerPosition;
                TransformedTextValue transformedText = modifier.transformedText;
                // When the provider has no layout holder, the cursor rectangle is computed with a
                // null layout.
                TextLayoutHolder decoration = (TextLayoutHolder) modifier.textLayoutResultProvider.invoke();
                if (decoration != null) {
                    layoutState = decoration.value;
                    result = layoutState;
                }
                // The layout direction is reduced to a right-to-left flag for the cursor lookup.
                ContentSource source = ColorConverter.cursorRectInScroller(placement, cursorOffset, transformedText, layoutState, measureScope.getLayoutDirection() == DirectionMode.Rtl, dragState.width);
                scrollerPosition.update(ScrollAxis.Horizontal, source, offset, dragState.width);
                // Shifts the child left by the rounded scroll offset; for example, an offset of
                // 12.6 places it at x = -13.
                LayoutPlacement.placeRtlAware(placement, dragState, Math.round(-scrollerPosition.offsetState.getFloatValue()), 0);
                return Unit.INSTANCE;
            }

            case 4: {
                DragState[] dragStates = (DragState[]) capturedA;
                RowMeasurePolicy policy = (RowMeasurePolicy) capturedB;
                int[] sizes = (int[]) capturedC;
                LayoutPlacement placement = (LayoutPlacement) arg;
                int length = dragStates.length;
                int sizeIndex = 0;
                // index and sizeIndex advance together, so sizes[i] supplies the first placement
                // coordinate for child i and the computed alignment supplies the second.
                while (index < length) {
                    DragState dragState = dragStates[index];
                    int nextSizeIndex = sizeIndex + 1;
                    dragState.getClass();
                    Object parentData = dragState.getParentData();
                    RowParentData layoutData;
                    if (parentData instanceof RowParentData) {
                        layoutData = (RowParentData) parentData;
                    } else {
                        layoutData = null;
                    }
                    ClickableModifierKt clickable;
                    if (layoutData != null) {
                        clickable = layoutData.alignment;
                    } else {
                        clickable = null;
                    }
                    // A child's own RowParentData alignment takes priority over the row policy's
                    // vertical alignment; either one aligns the child's height within offset.
                    int position = clickable != null ? clickable.align(offset, dragState.height, DirectionMode.Ltr) : policy.verticalAlignment.alignInSpace(dragState.height, offset);
                    LayoutPlacement.placeAt(placement, dragState, sizes[sizeIndex], position);
                    index++;
                    sizeIndex = nextSizeIndex;
                }
                return Unit.INSTANCE;
            }

            default: {
                List list = (List) capturedA;
                EditingItemState editingState = (EditingItemState) capturedB;
                InstallStateViewModel viewModel = (InstallStateViewModel) capturedC;
                ListItemsScope lazyScope = (ListItemsScope) arg;
                lazyScope.getClass();
                int size = list.size();
                ItemTypeFunction keyFactory = new ItemTypeFunction(7, list);
                EditingItemContent itemFactory = new EditingItemContent(list, editingState, offset, viewModel);
                // Unlike kind 2, no key function is passed, and ItemTypeFunction supplies only the
                // content types.
                lazyScope.addItems(size, null, keyFactory, new ComposableLambdaImpl(2039820996, true, itemFactory));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds the kind 2 preset-list lambda; the mapper, scope and target become capturedA,
     * capturedB and capturedC.
     */
    public MultiCaseLambda(int offset, CoroutineScope scope, DiyState target, Function1 mapper) {
        this.kind = 2;
        this.offset = offset;
        this.capturedA = mapper;
        this.capturedB = scope;
        this.capturedC = target;
    }


    /**
     * The two general constructors differ only in where offset sits among the arguments; the
     * caller chooses kind.
     */
    public MultiCaseLambda(Object a, Object b, int offset, Object c, int kind) {
        this.kind = kind;
        this.capturedA = a;
        this.capturedB = b;
        this.offset = offset;
        this.capturedC = c;
    }

    public MultiCaseLambda(Object a, Object b, Object c, int offset, int kind) {
        this.kind = kind;
        this.capturedA = a;
        this.capturedB = b;
        this.capturedC = c;
        this.offset = offset;
    }
}
