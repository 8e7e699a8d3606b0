/*
 * Builds the friend-management screen and the two pieces it shows: a friend row and an empty state
 * with a refresh button. FriendsManageScreen resolves AddFriendViewModel, collects five of its
 * flows, remembers two flags, then draws a full-size box holding a top background image and a
 * scaffold whose top-bar and content lambdas receive that state. FriendListItem and
 * FriendsEmptyState follow the same Compose pattern. Each opens a restart group, works out dirty
 * bits for its parameters, and then either emits its nodes or skips to the group end. It then
 * registers a restart lambda that calls the function again with changed | 1. Each node is emitted
 * in a fixed order: start a reusable node, create or reuse it, set the measure policy, locals and
 * key hash, init, set the modifier, emit the children, then end the node.
 */
package unnamed;

import android.view.View;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.layout.ContentScale;

/**
 * The friends_manage route's screen (moved out of the FloatPacker grab-bag): FriendsManageScreen and the
 * friend row it lists, FriendListItem.
 */
public abstract class FriendsManageScreenKt {
    /**
     * Builds the friend-management screen. It sets up an effect tied to the view owner, resolves
     * AddFriendViewModel from the current ViewModelStoreOwner and collects five of its flows into
     * state. Two local flags are remembered, then a background image and a scaffold are drawn,
     * with lambdas that read all of this state.
     */
    public static final void FriendsManageScreen(NavHostController navigator, Composer composer, int changed) {
        Composer composerImpl = composer;
        // The restart group is closed by endRestartGroup at the end, and the scope it returns lets
        // the runtime re-run only this function later.
        composerImpl.startRestartGroup(1123668903);
        // Slot 0 is 4 when navigator differs from the last composition and 2 when it is the same,
        // ORed with the caller's bits. For example, the same navigator with changed 0 gives dirty
        // 2, so (dirty & 3) != 2 is false and the body may be skipped unless the force bit dirty &
        // 1 is set.
        int dirty = (composerImpl.changedInstance(navigator) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The context is passed on to the scaffold content lambda, and the view is the key for
            // the remembered keyboard effect below.
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View viewOwner = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Unit unit = Unit.INSTANCE;
            // The effect lambda is kept in a composer slot and is rebuilt only when the view
            // differs or the slot is still empty. ClickLambda 29 passes its scope and view to
            // hideKeyboardOnDispose, whose onDispose hides the soft keyboard using that view's
            // window token.
            boolean ownerChanged = composerImpl.changed(viewOwner);
            Object effect = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (ownerChanged || effect == empty) {
                effect = new ClickLambda(29, viewOwner);
                composerImpl.updateRememberedValue(effect);
            }
            // Because the key is Unit, the effect is started once when this enters composition and
            // disposed when it leaves. Rebuilding the remembered lambda later does not restart it.
            EffectsKt.DisposableEffect(unit, (Function1) effect, composerImpl, 0);
            // The clipboard manager is handed to the scaffold content lambda along with the rest
            // of the screen's state.
            ClipboardManager uiService = composerImpl.consume(CompositionLocalsKt.getLocalClipboardManager());
            // Two replaceable groups wrap the view-model lookup, and they are closed back to back
            // right after resolveViewModel returns.
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            // Without a ViewModelStoreOwner, an illegal state is reported and nothing more is
            // drawn.
            if (owner == null) {
                Logger2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The factory from currentScope and the creation extras are passed to resolveViewModel
            // together with the owner and the AddFriendViewModel class.
            ViewModelProvider.Factory scopeRef = ComposeHolder.currentScope(owner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners that provide default extras have them used for view-model creation; all
            // others get the shared default instance.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = TutorialScope.resolveViewModel(AddFriendViewModel.class, owner, scopeRef, extras, composerImpl);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            AddFriendViewModel addFriendViewModel = (AddFriendViewModel) viewModel;
            // Going by the getters, friendList holds foundUser, searchList holds loading,
            // emptyStateType holds hasFoundUser, loadingFlag holds hint and refreshFlag holds
            // textContent. All five are handed to the scaffold content lambda.
            MutableState friendList = JoinedModifiers.collectState(addFriendViewModel.getFoundUser(), composerImpl, 0);
            MutableState searchList = JoinedModifiers.collectState(addFriendViewModel.getLoading(), composerImpl, 0);
            MutableState emptyStateType = JoinedModifiers.collectState(addFriendViewModel.getHasFoundUser(), composerImpl, 0);
            MutableState loadingFlag = JoinedModifiers.collectState(addFriendViewModel.getHint(), composerImpl, 0);
            MutableState refreshFlag = JoinedModifiers.collectState(addFriendViewModel.getTextContent(), composerImpl, 0);
            // The search-mode and keyboard flags have no key, so each is created once as false and
            // then kept for the life of this composition.
            Object searchModeState = composerImpl.rememberedValue();
            if (searchModeState == empty) {
                searchModeState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(searchModeState);
            }
            // isSearchMode is read only by the scaffold content lambda.
            MutableState isSearchMode = (MutableState) searchModeState;
            Object keyboardState = composerImpl.rememberedValue();
            if (keyboardState == empty) {
                keyboardState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(keyboardState);
            }
            // This flag also goes to the top-bar lambda (FriendsContent 3). Its more button sets
            // the flag true through DismissAction 11, and DismissAction 10 sets it false.
            MutableState searchKeyboardVisible = (MutableState) keyboardState;
            // The root box fills the screen and is painted with LocalColors' screenBackground in a
            // rectangle shape.
            Modifier rootModifier = BackgroundModifiers.background(ColorTokens3.fillMaxSize, composerImpl.consume(LocalColors.local).screenBackground,
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // The box stacks children from the top start, so the image drawn first sits behind the
            // scaffold drawn after it.
            MeasurePolicy measurePolicy = BoxMeasurePolicy.create(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, rootModifier);
            NodeFactory nodeFactory = ComposeNodeFactory.nodeFactory;
            // When inserting for the first time a new node is created from the factory; otherwise
            // the existing node is reused, and the setters that follow update it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ChecksumsKt.set(composerImpl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            ChecksumsKt.set(composerImpl, localMap, ComposeNodeFactory.setLocals);
            ChecksumsKt.set(composerImpl, keyHash, ComposeNodeFactory.setKeyHash);
            ChecksumsKt.init(composerImpl, ComposeNodeFactory.initNode);
            ChecksumsKt.set(composerImpl, materialized, ComposeNodeFactory.setModifier);
            // The top image fills the width, is aligned top centre, and keeps its aspect ratio
            // with ContentScale.FillWidth.
            Painter topBackground = PainterResources_androidKt.painterResource(R.drawable.bg_friends_manage_top, composerImpl, 0);
            Modifier fullWidth = ColorTokens3.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment imageAlignment = Alignment.Companion.getTopCenter();
            ImageKt.Image(topBackground, null, ModifierChain.INSTANCE.align(fullWidth, imageAlignment), null, ContentScale.Companion.getFillWidth(), 0.0F, null, composerImpl, 24632, 104);
            Modifier scaffoldModifier = AdapterBase.rootModifier();
            long scaffoldBackground = DurationValue.scaffoldBackground;
            // Both scaffold slots are wrapped by rememberLambda with fixed keys. The content
            // lambda receives the view model, the five collected states, the navigator, the
            // context, the clipboard and both remembered flags.
            JoinedModifiers.scaffold(scaffoldModifier, SharedUtils.rememberLambda(121741725, new FriendsContent(3, navigator, searchKeyboardVisible), composerImpl),
                    null, null, null, 0, scaffoldBackground, 0L, null,
                    SharedUtils.rememberLambda(1287101106, new FriendsManageScreen(addFriendViewModel, emptyStateType, navigator, friendList, context,
                            uiService, loadingFlag, refreshFlag, isSearchMode, searchKeyboardVisible, searchList), composerImpl),
                    composerImpl, 806879280, 444);
            // Closes the root box opened before the image.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // The scope is null when nothing in this group was read in a way that needs a restart;
        // otherwise ThemeCloseLambda2 re-calls FriendsManageScreen with updateChangedFlags(changed
        // | 1).
        if (scope != null) {
            scope.updateScope(new ThemeCloseLambda2(navigator, changed, 12));
        }
    }

    /**
     * Draws one 48-high friend row: a round avatar, the nickname filling the free width, and an
     * "unfriend" button at the end. A null avatar or nickname becomes an empty string; for the
     * avatar, the default portrait is given to RemoteImages twice.
     */
    public static final void FriendListItem(FriendInfo info, Function0 onUnfriend, Composer composer, int changed) {
        Composer composerImpl = composer;
        // Matched by endRestartGroup after the row's two nodes are closed.
        composerImpl.startRestartGroup(199411605);
        // Slot 0 (info) is 4 or 2 and slot 1 (onUnfriend) is 32 or 16. If both are unchanged with
        // changed 0, dirty is 18, and 18 & 0x13 is 18, so the row may be skipped. If info changed,
        // dirty is 20, and 20 & 0x13 is 16, so the row is emitted.
        int dirty = changed | (composerImpl.changedInstance(info) ? 4 : 2) | (composerImpl.changedInstance(onUnfriend) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier companion = Modifier.Companion;
            // The row fills the width at a height of 48, and its children are laid out from the
            // start with rowAlignment.
            Modifier rowModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(companion, 1.0F), 48.0F);
            Alignment.Vertical rowAlignment = Defaults3.rowAlignment;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, rowAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, rowModifier);
            NodeFactory nodeFactory = ComposeNodeFactory.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The setters are kept in locals because the nested button box reuses the same factory
            // and setters.
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            ChecksumsKt.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            ChecksumsKt.set(composerImpl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            ChecksumsKt.set(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer initNode = ComposeNodeFactory.initNode;
            ChecksumsKt.init(composerImpl, initNode);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            ChecksumsKt.set(composerImpl, materialized, setModifier);
            // The avatar gets 15 of start padding outside a 38 square, which is clipped to a
            // circle and cropped to fill it.
            String avatar = info.getAvatar();
            String avatarUrl = avatar == null ? "" : avatar;
            ImageKt.Image(RemoteImages.painter(avatarUrl, PainterResources_androidKt.painterResource(R.drawable.ic_user_default_portrait, composerImpl, 0),
                    PainterResources_androidKt.painterResource(R.drawable.ic_user_default_portrait, composerImpl, 0), null, composerImpl, 576, 1016), null, ClipKt.clip(ColorTokens3.size(WidgetUtils3.paddingEach(companion, 15.0F, 0.0F, 0.0F, 0.0F, 14), 38.0F), Shapes.circle), null, ContentScales.crop, 0.0F, null, composerImpl, 24624, 104);
            String nickname = info.getNickname();
            String name = nickname == null ? "" : nickname;
            CompositionLocal typographyLocal = LocalTypography.local;
            // The name uses the body style copied with the palette's primaryText colour and 13 sp.
            TextStyle bodyStyle = ((TextStyles) composerImpl.consume(typographyLocal)).body;
            long fontSize = TextUnits.sp(13);
            CompositionLocal colorsLocal = LocalColors.local;
            TextStyle nameStyle = TextStyleSpec.copy(bodyStyle, ((ColorPalette) composerImpl.consume(colorsLocal)).primaryText, fontSize,
                    null, null, null, 0L, null, 0L, null, null, 16777212);
            // The weight of 1 makes the name take all leftover width, which pushes the button to
            // the end of the row.
            TextComposables.text(name, WidgetUtils3.paddingWithDefaults(companion, 5.0F, 0.0F, 2).then(new LayoutWeightElement(1.0F, true)), 0L, 0L,
                    null, null, 0L, null, null, 0L, 2, false, 1, 0, nameStyle, composerImpl, 0, 24960, 110588);
            // The end padding of 15 is outside the background, so the rounded button (radius 17)
            // stays 15 from the row's end.
            Modifier buttonBackground = BackgroundModifiers.background(WidgetUtils3.paddingEach(companion, 0.0F, 0.0F, 15.0F, 0.0F, 11),
                    ((ColorPalette) composerImpl.consume(colorsLocal)).buttonBackground, Shapes.rounded(17.0F));
            // (dirty & 0x70) == 32 means the onUnfriend slot reports changed; that, or an empty
            // slot, rebuilds the remembered click action.
            int onUnfriendChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onClick = composerImpl.rememberedValue();
            if (onUnfriendChanged != 0 || onClick == ComposeDefaults.EMPTY) {
                onClick = new InvokeAction(26, onUnfriend);
                composerImpl.updateRememberedValue(onClick);
            }
            // The click covers the whole background, and the inner padding of 9 and 6 surrounds
            // the label inside that area.
            Modifier buttonModifier = WidgetUtils3.padding(JoinedModifiers.clickable(buttonBackground, (Function0) onClick, 6), 9.0F, 6.0F);
            MeasurePolicy buttonPolicy = BoxMeasurePolicy.create(Alignment.Companion.getTopStart(), false);
            int buttonKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap buttonLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = WidgetUtils4.materialize(composerImpl, buttonModifier);
            // The button is a second reusable box nested inside the row node, created or reused
            // the same way.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ChecksumsKt.set(composerImpl, buttonPolicy, setMeasurePolicy);
            ChecksumsKt.set(composerImpl, buttonLocals, setLocals);
            // Sets the key hash and runs init in one call, keeping the same order as for the row.
            CarouselIndexWrapper.setKeyHashAndInit(buttonKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ChecksumsKt.set(composerImpl, buttonMaterialized, setModifier);
            // The label uses the caption style copied with secondaryText and 12 sp.
            TextComposables.text(StringResources.stringResource(R.string.unfriend, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(((TextStyles) composerImpl.consume(typographyLocal)).caption, ((ColorPalette) composerImpl.consume(colorsLocal)).secondaryText,
                    TextUnits.sp(12), null, null, null, 0L, null, 0L, null, null, 16777212), composerImpl, 0, 0, 131070);
            // These two ends close the button box and then the row, the reverse of the order they
            // were opened.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // FriendsContent with id 2 calls FriendListItem again with the same info and onUnfriend
        // and changed | 1.
        if (scope != null) {
            scope.updateScope(new FriendsContent(info, onUnfriend, changed, 2));
        }
    }

    /**
     * Draws a column with an empty-state image, a hint and a refresh button. Only onRefresh is
     * compared with the composer, using slot 1 (32 or 16); modifier is passed through without a
     * check.
     */
    public static final void FriendsEmptyState(int changed, Composer composer, Modifier modifier, Function0 onRefresh) {
        Composer composerImpl = composer;
        // Matched by endRestartGroup after the column is closed.
        composerImpl.startRestartGroup(-2107453167);
        // Slot 0 gets no bits of its own, so it holds only what the caller passed. With changed 0
        // and the same onRefresh, dirty is 16, and 16 & 0x13 is 16, not 18. The skip case is
        // therefore reached only when the caller's bits supply the 2 for slot 0.
        int dirty = changed | (composerImpl.changedInstance(onRefresh) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The column stacks from the top with start alignment, and each child is centred on
            // its own through HorizontalAlignElement.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignment.Companion.getStart(), composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // The caller's modifier becomes the column's, so the caller decides the column's size
            // and position.
            Modifier materialized = WidgetUtils4.materialize(composerImpl, modifier);
            NodeFactory nodeFactory = ComposeNodeFactory.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            ChecksumsKt.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            ChecksumsKt.set(composerImpl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            ChecksumsKt.set(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer initNode = ComposeNodeFactory.initNode;
            ChecksumsKt.init(composerImpl, initNode);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            ChecksumsKt.set(composerImpl, materialized, setModifier);
            Painter emptyImage = PainterResources_androidKt.painterResource(R.drawable.ic_friends_manage_empty, composerImpl, 0);
            Alignment.Horizontal centerAlignment = Defaults3.centerAlignment;
            // The image is 168 square, centred, with 95 of top padding; the hint and the button
            // follow with 13 and 30 of top padding.
            ImageKt.Image(emptyImage, null, ColorTokens3.size(WidgetUtils3.paddingEach(new HorizontalAlignElement(centerAlignment), 0.0F, 95.0F, 0.0F, 0.0F, 13), 168.0F), null, null, 0.0F, null, composerImpl, 56, 120);
            String hint = StringResources.stringResource(R.string.friend_manager_filed_hint, composerImpl);
            CompositionLocal typographyLocal = LocalTypography.local;
            // The hint uses the body style copied with secondaryText and 12 sp.
            TextStyle hintStyle = TextStyleSpec.copy(((TextStyles) composerImpl.consume(typographyLocal)).body,
                    composerImpl.consume(LocalColors.local).secondaryText, TextUnits.sp(12), null, null, null, 0L, null, 0L, null, null,
                    16744444);
            TextComposables.text(hint, WidgetUtils3.paddingEach(new HorizontalAlignElement(centerAlignment), 0.0F, 13.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, hintStyle, composerImpl, 0, 0, 131068);
            // The refresh button is painted in ColorTokens2.refreshButton with corner radius 17;
            // its 30 of top padding lies outside the background.
            Modifier buttonBackground = BackgroundModifiers.background(WidgetUtils3.paddingEach(new HorizontalAlignElement(centerAlignment), 0.0F, 30.0F, 0.0F, 0.0F, 13),
                    ColorTokens2.refreshButton, Shapes.rounded(17.0F));
            // The refresh click action is rebuilt only when the onRefresh slot says changed or
            // nothing has been remembered yet.
            int onRefreshChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onClick = composerImpl.rememberedValue();
            if (onRefreshChanged != 0 || onClick == ComposeDefaults.EMPTY) {
                onClick = new InvokeAction(27, onRefresh);
                composerImpl.updateRememberedValue(onClick);
            }
            // The clickable covers the painted background, and the padding of 25 and 9 sits inside
            // it around the label.
            Modifier buttonModifier = WidgetUtils3.padding(JoinedModifiers.clickable(buttonBackground, (Function0) onClick, 6), 25.0F, 9.0F);
            MeasurePolicy buttonPolicy = BoxMeasurePolicy.create(Alignment.Companion.getTopStart(), false);
            int buttonKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap buttonLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = WidgetUtils4.materialize(composerImpl, buttonModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ChecksumsKt.set(composerImpl, buttonPolicy, setMeasurePolicy);
            ChecksumsKt.set(composerImpl, buttonLocals, setLocals);
            CarouselIndexWrapper.setKeyHashAndInit(buttonKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ChecksumsKt.set(composerImpl, buttonMaterialized, setModifier);
            // The label uses the label style copied with ColorTokens2.refreshText and 13 sp.
            String refresh = StringResources.stringResource(R.string.refresh, composerImpl);
            TextStyle labelStyle = ((TextStyles) composerImpl.consume(typographyLocal)).label;
            long fontSize = TextUnits.sp(13);
            TextComposables.text(refresh, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(labelStyle, ColorTokens2.refreshText, fontSize, null, null, null, 0L, null, 0L, null, null, 16777212),
                    composerImpl, 0, 0, 131070);
            // Closes the button box first and then the column.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // EmptyStateRestart calls FriendsEmptyState again with the same modifier and onRefresh and
        // changed | 1.
        if (scope != null) {
            scope.updateScope(new EmptyStateRestart(modifier, onRefresh, changed));
        }
    }
}
