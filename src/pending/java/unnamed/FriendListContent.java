package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the friends screen body for a given padding. A box is built on CustomizeFonts.fullSize
 * with the ColorSource primary colour as background, then the padding. It shows either the top bar
 * with an animated friend list or an empty state, followed by dialogs and a sheet whose visibility
 * comes from the FriendListState in listState, a loading overlay and a back handler. Each callback
 * is taken from T() and stored with s0(), and is rebuilt only when a captured object reports a
 * change or the slot holds ComposerEmpty.EMPTY. All friend actions go through friend, with
 * navigator and callbacks added where the action navigates.
 */
public final class FriendListContent implements ThreeArgFunction {
    public final a66 friendsState;
    public final UrlParts viewModel;
    public final WidgetEditViewModel friend;
    public final Long chumId;
    public final boolean isEditing;
    public final ScreenContext navigator;
    public final FriendTab tab;
    public final boolean showHeader;
    /**
     * Its value is read as a Collection; an empty one shows FriendListEmpty.emptyState instead of
     * the list.
     */
    public final IntStateHolder loadingState;
    public final Context context;
    public final CoroutineScope callbacks;
    /**
     * Holds the FriendListState whose flags drive every dialog, the sheet and the loading overlay
     * below.
     */
    public final IntStateHolder listState;
    /**
     * ORed with FriendListState.loading to decide whether the loading overlay shows.
     */
    public final boolean showEmpty;
    /**
     * When its Boolean is true, the animated list is hidden.
     */
    public final a66 menuState;
    public final boolean isLoggedIn;
    public final String title;
    public final tb5 shareData;
    public final IntStateHolder tagState;
    public final IntStateHolder friendInfoState;

    public FriendListContent(a66 friendsState, UrlParts viewModel, WidgetEditViewModel friend, Long chumId, final boolean isEditing, final ScreenContext navigator, final FriendTab tab, final boolean showHeader, final a66 loadingState, final Context context, final CoroutineScope callbacks, final a66 listState, final boolean showEmpty, final a66 menuState, final boolean isLoggedIn, final String title, final tb5 shareData, final a66 tagState, final a66 friendInfoState) {
        this.friendsState = friendsState;
        this.viewModel = viewModel;
        this.friend = friend;
        this.chumId = chumId;
        this.isEditing = isEditing;
        this.navigator = navigator;
        this.tab = tab;
        this.showHeader = showHeader;
        this.loadingState = loadingState;
        this.context = context;
        this.callbacks = callbacks;
        this.listState = listState;
        this.showEmpty = showEmpty;
        this.menuState = menuState;
        this.isLoggedIn = isLoggedIn;
        this.title = title;
        this.shareData = shareData;
        this.tagState = tagState;
        this.friendInfoState = friendInfoState;
    }

    @Override public final Object apply(Object arg1, Object arg2, Object arg3) {
        sl6 padding = (sl6) arg1;
        pc1 composer = (pc1) arg2;
        int changed = (Integer) arg3;
        // If bits 1 and 2 of changed are clear, g(padding) decides whether 4 or 2 is ORed in.
        if ((changed & 6) == 0) {
            changed |= ((pu3) composer).g(padding) ? 4 : 2;
        }
        // The body runs unless changed & 0x13 equals 18; otherwise only b0() is called.
        boolean shouldRun = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        pu3 composer2 = (pu3) composer;
        if (composer2.Y(skipFlag, shouldRun)) {
            // The background is applied first, then the padding from arg1.
            ComposableFold modifier = FileJoiner.padding(
                    ModifierChain.background(CustomizeFonts.fullSize, ((ColorSource) composer2.k(y31.a)).primary, ScaleCalculator.DEFAULT_SHAPE),
                    padding);
            js5 measurePolicy = BoxPolicies.measurePolicy(Theme.defaultAlignment, false);
            int keyHash = Long.hashCode(composer2.T);
            SnapshotState locals = composer2.m();
            ComposableFold materialized = d60.G(composer2, modifier);
            ComposeStatics.INSTANCE.getClass();
            LayoutNodeFactory factory = LayoutNodeProps.CONSTRUCTOR;
            composer2.m0();
            // When S is set the node is made with l(factory), otherwise v0() is called; the
            // property updates below run in both cases.
            if (composer2.S) {
                composer2.l(factory);
            } else {
                composer2.v0();
            }
            // Measure policy, locals, key hash, attach hook and the materialized modifier are
            // applied in this order.
            BitmapUtils.update(composer2, measurePolicy, LayoutNodeProps.SET_MEASURE_POLICY);
            BitmapUtils.update(composer2, locals, LayoutNodeProps.SET_LOCALS);
            BitmapUtils.update(composer2, keyHash, LayoutNodeProps.SET_KEY_HASH);
            BitmapUtils.init(composer2, LayoutNodeProps.ON_ATTACH);
            BitmapUtils.update(composer2, materialized, LayoutNodeProps.SET_MODIFIER);
            boolean isEmpty = ((Collection) loadingState.getValue()).isEmpty();
            a66 friendsState = this.friendsState;
            UrlParts viewModel = this.viewModel;
            WidgetEditViewModel friend = this.friend;
            Long chumId = this.chumId;
            ScreenContext navigator = this.navigator;
            CoroutineScope callbacks = this.callbacks;
            // A non-empty collection shows the top bar and the list. Each branch opens its own i0
            // key and ends with r(false), so the two branches use different keys.
            if (!isEmpty) {
                composer2.i0(1989786048);
                ScaleCalculator.topBar(context, null, navigator, chumId, composer2, 0);
                // visible is the negation of menuState: with menuState true, the list animates out
                // with ExitAnimation.DEFAULT.
                boolean visible = !(Boolean) menuState.getValue();
                w33 enter = r33.a(null, 3);
                ExitAnimation exit = ExitAnimation.DEFAULT;
                ColorSchemeValue alignment = Theme.overlayAlignment;
                MaterialKit.animatedVisibility(visible, kd0.a.a(z06.a, alignment), enter, exit, null,
                        ColorListParser.composableLambda(-1579436347, new FriendListItems(viewModel, isLoggedIn, friend, title, chumId, friendsState, navigator, callbacks, shareData, tagState), composer2),
                        composer2, 196992, 16);
                composer2.r(false);
            } else {
                composer2.i0(1992233343);
                FriendListEmpty.emptyState(0, composer2);
                composer2.r(false);
            }

            IntStateHolder listState = this.listState;
            boolean showInfoDialog = ((FriendListState) listState.getValue()).showInfoDialog;
            FriendInfo userInfo = (FriendInfo) friendInfoState.getValue();
            boolean selectChanged = composer2.i(friend);
            Object selectCallback = composer2.T();
            EmptyValue emptySlot = ComposerEmpty.EMPTY;
            // A new FriendSelect is made only on a change or an EMPTY slot; otherwise the value
            // from T() is used as is. Every callback below follows the same rule.
            if (selectChanged || selectCallback == emptySlot) {
                selectCallback = new FriendSelect(friend, 0);
                composer2.s0(selectCallback);
            }
            Function1 onSelect = (Function1) selectCallback;
            boolean dismissChanged = composer2.i(friend);
            Object dismissCallback = composer2.T();
            if (dismissChanged || dismissCallback == emptySlot) {
                dismissCallback = new FriendAction(friend, 5);
                composer2.s0(dismissCallback);
            }
            FriendHeader.friendInfoDialog(showInfoDialog, userInfo, onSelect, (Function0) dismissCallback, composer2, 0);

            boolean showOptionsDialog = ((FriendListState) listState.getValue()).showOptionsDialog;
            boolean firstChanged = composer2.i(friend);
            Object firstCallback = composer2.T();
            if (firstChanged || firstCallback == emptySlot) {
                firstCallback = new FriendAction(friend, 0);
                composer2.s0(firstCallback);
            }
            Function0 onFirstAction = (Function0) firstCallback;
            // The switch callback captures three objects, so a change in any of them rebuilds it;
            // using | keeps all three checks running.
            boolean switchChanged = composer2.i(friend) | composer2.i(navigator) | composer2.i(callbacks);
            Object switchCallback = composer2.T();
            if (switchChanged || switchCallback == emptySlot) {
                switchCallback = new SwitchedCallback(16, friend, navigator, callbacks);
                composer2.s0(switchCallback);
            }
            Function0 onSwitch = (Function0) switchCallback;
            boolean cancelChanged = composer2.i(friend);
            Object cancelCallback = composer2.T();
            if (cancelChanged || cancelCallback == emptySlot) {
                cancelCallback = new FriendAction(friend, 1);
                composer2.s0(cancelCallback);
            }
            FriendListEmpty.optionsDialog(showOptionsDialog, onFirstAction, onSwitch, (Function0) cancelCallback, composer2, 0);

            boolean showConfirmDialog = ((FriendListState) listState.getValue()).showConfirmDialog;
            boolean confirmChanged = composer2.g(listState) | composer2.i(friend) | composer2.i(navigator);
            Object confirmCallback = composer2.T();
            IntStateHolder state;
            // Both branches leave state equal to listState, so the later reads of state use the
            // same holder.
            if (!confirmChanged && confirmCallback != emptySlot) {
                state = listState;
            } else {
                confirmCallback = new SwitchedCallback(friend, state = listState, false, navigator, 17);
                composer2.s0(confirmCallback);
            }
            FriendDivider.confirmDialog(showConfirmDialog, (Function0) confirmCallback, composer2, 0);

            boolean showOptionsSheet = ((FriendListState) state.getValue()).showOptionsSheet;
            List options = FriendEmptyList.OPTIONS;
            boolean sheetChanged = composer2.i(friend);
            Object sheetCallback = composer2.T();
            if (sheetChanged || sheetCallback == emptySlot) {
                sheetCallback = new FriendAction(friend, 2);
                composer2.s0(sheetCallback);
            }
            FriendEmptyList.optionsSheet(showOptionsSheet, options, (Function0) sheetCallback, composer2, 0);

            // The loading dialog is emitted only when showLoadingDialog is set; the other branch
            // emits an empty group under a different key.
            if (((FriendListState) state.getValue()).showLoadingDialog) {
                composer2.i0(1994132961);
                boolean loadingChanged = composer2.i(friend);
                Object loadingCallback = composer2.T();
                if (loadingChanged || loadingCallback == emptySlot) {
                    loadingCallback = new FriendAction(friend, 3);
                    composer2.s0(loadingCallback);
                }
                FriendLoading.loadingDialog((Function0) loadingCallback, composer2, 0);
                composer2.r(false);
            } else {
                composer2.i0(1994264618);
                composer2.r(false);
            }

            // The overlay shows while loading is set or when showEmpty was passed as true.
            FriendSpacer.loadingOverlay(((FriendListState) state.getValue()).loading || this.showEmpty, composer2, 0);
            // r(true) follows all of the box's children, unlike the r(false) that ends each keyed
            // group.
            composer2.r(true);

            boolean backChanged = composer2.g(friendsState) | composer2.g(viewModel) | composer2.i(friend) | composer2.g(chumId);
            boolean isEditing = this.isEditing;
            backChanged = backChanged | composer2.h(isEditing) | composer2.i(navigator);
            FriendTab tab = this.tab;
            // A null tab maps to -1 so e() always gets an int; any other tab uses its ordinal.
            backChanged = backChanged | composer2.e(tab == null ? -1 : tab.ordinal());
            boolean showHeader = this.showHeader;
            backChanged = backChanged | composer2.h(showHeader);
            Object backCallback = composer2.T();
            // The back callback captures eight values and is rebuilt when any of the checks above
            // returned true.
            if (backChanged || backCallback == emptySlot) {
                FriendCallback callback = new FriendCallback(viewModel, friend, chumId, friendsState, isEditing, navigator, tab, showHeader, 0);
                composer2.s0(callback);
                backCallback = callback;
            }
            // Passes false and the back callback to FriendSection.backHandler.
            FriendSection.backHandler(false, (Function0) backCallback, composer2, 0, 1);
        } else {
            composer2.b0();
        }
        return Unit.INSTANCE;
    }
}
