/*
 * Builds the friends-management screen for a content slot that receives padding. It emits a root
 * box whose content depends on the ready state. When ready, it lays out a column with the avatar,
 * the nickname, a pairing-code card, and a rounded panel. The panel holds the friends header, a
 * search row, and either a lazy list of friends or an empty hint. When not ready, it shows an
 * empty state with a retry handler. After either branch it adds the options sheet, the unfriend
 * confirmation dialog and the loading dialog as later children of the root box. Click handlers are
 * stored by position in the composer's slot table, so the order of rememberedValue reads must stay
 * the same on every pass.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.ClipboardManager;
import android.content.Context;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

// Content of the friends-management screen: profile card with pairing code, searchable friend list
// and the unfriend confirmation dialog.
public final class FriendsManageScreen implements Function3 {
    /**
     * The view model captured by most click and text handlers below. Each remembered handler that
     * captures it is rebuilt when composer.changedInstance reports a different instance.
     */
    public final AddFriendViewModel viewModel;
    /**
     * Read once per executing pass to choose between the full content and the empty state with a
     * retry handler.
     */
    public final State isReady;
    public final NavHostController navigator;
    /**
     * Holds a nullable UserInfo. Every read below falls back to an empty string when either the
     * object or the needed field is null.
     */
    public final State userInfo;
    public final Context context;
    /**
     * Captured, together with the user-info state, into the click handler of the pairing-code row.
     */
    public final ClipboardManager clipboardHelper;
    /**
     * Holds a List whose emptiness alone chooses between the lazy friend list and the empty hint.
     */
    public final State friendList;
    public final State searchQuery;
    /**
     * Its value is the visibility flag of the unfriend confirmation dialog. The state itself is
     * also handed to the friend rows and to both dialog actions.
     */
    public final MutableState showUnfriendDialog;
    /**
     * Its Boolean value is the first argument of OptionsSheet.show, and the remembered dismiss
     * handler is built around this same state.
     */
    public final MutableState isRefreshing;
    /**
     * Read only as the flag of the loading dialog at the end of the root box.
     */
    public final State isLoading;

    /**
     * Stores each argument unchanged. Several MutableState parameters are kept under the read-only
     * State type, while showUnfriendDialog and isRefreshing keep their MutableState type.
     */
    public FriendsManageScreen(AddFriendViewModel viewModel, MutableState isReady, NavHostController navigator, MutableState userInfo, Context context, ClipboardManager clipboardHelper, MutableState friendList, MutableState searchQuery, MutableState showUnfriendDialog, MutableState isRefreshing, MutableState isLoading) {
        super();
        this.viewModel = viewModel;
        this.isReady = isReady;
        this.navigator = navigator;
        this.userInfo = userInfo;
        this.context = context;
        this.clipboardHelper = clipboardHelper;
        this.friendList = friendList;
        this.searchQuery = searchQuery;
        this.showUnfriendDialog = showUnfriendDialog;
        this.isRefreshing = isRefreshing;
        this.isLoading = isLoading;
    }

    /**
     * Entry point of the content lambda. The three arguments are the content padding, the active
     * composer and the caller's changed-bit flags, and the result is always Unit. It either emits
     * the whole tree or tells the composer to skip to the end of its group.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues paddingValues = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // When bits 1 and 2 are both clear, the caller gave no change information for the padding,
        // so it is compared here. A result of 4 marks it changed; 2 marks it the same as last
        // time.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The mask 0x13 keeps bits 0, 1 and 4, and only the exact value 18 (bits 1 and 4 set,
        // force bit clear) means nothing changed. For example, flags 2 give 2 and run, while flags
        // 18 give 18 and leave the composer free to skip.
        boolean shouldRun = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        Composer composerImpl = composer;
        // When this returns false, the else branch skips to the group end and the tree emitted
        // earlier stays as it was.
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            Modifier fillMaxSize = SizeModifiers2.fillMaxSize;
            // The root box fills the available size minus the padding. The same fillMaxSize
            // modifier is reused below for the column, the images and the lists.
            Modifier rootModifier = WidgetUtils3.padding(fillMaxSize, paddingValues);
            Alignment topStart = Defaults3.topStart;
            MeasurePolicy rootPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            // The key hash, the composition locals and the materialized modifier are captured
            // before the node starts, so they describe this position in the tree.
            int rootKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = WidgetUtils4.materializeModifier(composerImpl, rootModifier);
            NodeFactory constructor = ComposeNodeFactory.constructor;
            // Every layout node in this method uses the same emit sequence. Start a reusable node,
            // create it when inserting for the first time or reuse the existing one, then push the
            // measure policy, locals, key hash and modifier into it. The updaters act on the
            // current node, so they must follow createNode or useNode, and each start is later
            // matched by endNode or endNodes.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            NodeUpdates.set(composerImpl, rootPolicy, setMeasurePolicy);
            NodeUpdater setLocals = ComposeNodeFactory.setCompositionLocalMap;
            NodeUpdates.set(composerImpl, rootLocals, setLocals);
            Integer rootKey = rootKeyHash;
            NodeUpdater setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            NodeUpdates.set(composerImpl, rootKey, setKeyHash);
            NodeAction nodeCheck = ComposeNodeFactory.nodeCheck;
            // The nested nodes below pass this same key-hash updater and nodeCheck action together
            // through NodeHelpers.updateKeyHash.
            NodeUpdates.run(composerImpl, nodeCheck);
            NodeUpdater setModifier = ComposeNodeFactory.setModifier;
            NodeUpdates.set(composerImpl, rootMaterialized, setModifier);
            // Reading the state during composition subscribes this scope to it, so a change in
            // readiness recomposes the root content.
            boolean ready = (Boolean) this.isReady.getValue();
            AddFriendViewModel viewModel = this.viewModel;
            MutableState unfriendDialog = showUnfriendDialog;
            // The composer's empty sentinel marks a slot that has never been written, and each
            // remember block below compares against it.
            Object empty = Composer.Companion.getEmpty();
            // Declared without a value and set to showUnfriendDialog on every path below (list
            // branch, empty-hint branch, not-ready branch). This lets the dialog code after the
            // branches read it.
            MutableState unfriendState;
            if (ready) {
                // The ready and not-ready branches use distinct replace-group keys, which keep
                // their slot contents apart. Switching readiness therefore drops one branch's
                // remembered handlers instead of reusing them in the other.
                composerImpl.startReplaceGroup(434190625);
                Alignment.Horizontal alignStart = Defaults3.start;
                Arrangement.Vertical arrangeTop = Arrangements.top;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composerImpl, 0);
                int columnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnModifier = WidgetUtils4.materializeModifier(composerImpl, fillMaxSize);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, columnPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, columnLocals, setLocals);
                NodeHelpers.updateKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, columnModifier, setModifier);
                Alignment.Horizontal centerHorizontally = Defaults3.centerHorizontally;
                // The avatar box is centred horizontally, has 40 dp top padding and a 62 dp square
                // size, and is made clickable below.
                Modifier avatarBoxModifier = SizeModifiers2.size(WidgetUtils3.paddingEdges(new HorizontalAlignElement(centerHorizontally), 0.0F, 40.0F, 0.0F, 0.0F, 13), 62.0F);
                NavHostController navigator = this.navigator;
                // The remember pattern used throughout: read the next slot, and rebuild the
                // handler only if a captured input changed or the slot is still empty. Otherwise
                // the same handler instance survives recompositions.
                boolean navigatorChanged = composerImpl.changedInstance(navigator);
                Object navigateAction = composerImpl.rememberedValue();
                if (navigatorChanged || navigateAction == empty) {
                    navigateAction = new NavigatorAction(navigator, 27);
                    composerImpl.updateRememberedValue(navigateAction);
                }
                // Tapping anywhere in the avatar box, including the edit badge drawn on top of it,
                // runs the NavigatorAction built from the navigator.
                Modifier avatarClickable = ClickModifiers.clickable(avatarBoxModifier, (Function0) navigateAction, 6);
                MeasurePolicy avatarPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                int avatarKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap avatarLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier avatarMaterialized = WidgetUtils4.materializeModifier(composerImpl, avatarClickable);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, avatarPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, avatarLocals, setLocals);
                NodeHelpers.updateKeyHash(avatarKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, avatarMaterialized, setModifier);
                State userInfoState = this.userInfo;
                UserInfo info = (UserInfo) userInfoState.getValue();
                String avatar;
                // A null user info and a null avatar both fall back to an empty string. That
                // string goes to the image loader with the default portrait painter supplied in
                // two argument slots.
                if (info == null || (avatar = info.getAvatar()) == null) {
                    avatar = "";
                }
                Painter avatarPainter = ImageLoaders.rememberImagePainter(avatar, PainterResources.painterResource(R.drawable.ic_user_default_portrait, composerImpl, 0),
                        PainterResources.painterResource(R.drawable.ic_user_default_portrait, composerImpl, 0), null, composerImpl, 576, 1016);
                // The avatar image is clipped to a circle and cropped to fill the whole 62 dp box.
                Modifier avatarImageModifier = ClipModifiers.clip(fillMaxSize, Shapes.circle);
                ContentScale crop = ContentScales.crop;
                ImageKt.Image(avatarPainter, null, avatarImageModifier, null, crop, 0.0F, null, composerImpl, 24624, 104);
                Painter editPainter = PainterResources.painterResource(R.drawable.ic_user_portrait_edit, composerImpl, 0);
                Alignment bottomEnd = Defaults3.bottomEnd;
                // BoxScopeInstance supplies align for children of the current box. The 22 dp edit
                // badge is pinned to the avatar's bottom-end corner.
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                Modifier.Companion modifierCompanion = Modifier.Companion;
                ImageKt.Image(editPainter, null, SizeModifiers2.size(boxScope.align(modifierCompanion, bottomEnd), 22.0F), null, crop, 0.0F, null, composerImpl, 24632, 104);
                // Closes the avatar box, so the nickname text becomes the next child of the main
                // column.
                composerImpl.endNode();
                UserInfo nicknameInfo = (UserInfo) userInfoState.getValue();
                String nickname;
                // Uses the same null fallback as the avatar, so the nickname shows as empty text
                // until the user info carries one.
                if (nicknameInfo == null || (nickname = nicknameInfo.getNickname()) == null) {
                    nickname = "";
                }
                // Nickname style: the title style recoloured as primary text at 15 sp. The text is
                // centred with 10 dp top padding.
                TextStyle nicknameStyle = TextStyle2.copy(HelpScreen.typography(composerImpl).titleStyle, HelpScreen.colors(composerImpl).textPrimary, TextUnitKt.getSp(15), null, null, null, 0L, null, 0L, null, null,
                        16777212);
                TextComposable.text(nickname, WidgetUtils3.paddingEdges(new HorizontalAlignElement(centerHorizontally), 0.0F, 10.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, nicknameStyle, composerImpl, 0, 0, 131068);
                // Pairing card: full width with 15 dp side padding and 20 dp top padding, a fixed
                // 97 dp height, and 13 dp rounded corners. The background image drawn next fills
                // it.
                Modifier cardModifier = ClipModifiers.clip(SizeModifiers2.height(SizeKt.fillMaxWidth(WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 20.0F, 15.0F, 0.0F, 8), 1.0F), 97.0F), Shapes.rounded(13.0F));
                MeasurePolicy cardPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                int cardKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = WidgetUtils4.materializeModifier(composerImpl, cardModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, cardPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, cardLocals, setLocals);
                NodeHelpers.updateKeyHash(cardKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, cardMaterialized, setModifier);
                ImageKt.Image(PainterResources.painterResource(R.drawable.bg_friends_manage_pairing_code, composerImpl, 0), null, fillMaxSize, null, crop, 0.0F, null, composerImpl, 25016, 104);
                // The left column inside the card is aligned to the card's centre-start with 15 dp
                // start padding, and holds the label and the code row.
                Modifier codeColumnModifier = WidgetUtils3.paddingEdges(boxScope.align(modifierCompanion, Alignment.Companion.getCenterStart()), 15.0F, 0.0F, 0.0F, 0.0F, 14);
                MeasurePolicy codeColumnPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composerImpl, 0);
                int codeColumnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap codeColumnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier codeColumnMaterialized = WidgetUtils4.materializeModifier(composerImpl, codeColumnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, codeColumnPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, codeColumnLocals, setLocals);
                NodeHelpers.updateKeyHash(codeColumnKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, codeColumnMaterialized, setModifier);
                String pairingCodeLabel = StringResources.stringResource(R.string.my_pairing_code, composerImpl);
                TextStyle bodyStyle = HelpScreen.typography(composerImpl).bodyStyle;
                long labelSize = TextUnitKt.getSp(13);
                TextComposable.text(pairingCodeLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(bodyStyle, HelpScreen.colors(composerImpl).textPrimary, labelSize, null, null, null, 0L, null, 0L, null, null, 16777212), composerImpl, 0, 0,
                        131070);
                Alignment.Vertical centerVertically = Defaults3.centerVertically;
                Modifier codeRowPadding = WidgetUtils3.paddingEdges(modifierCompanion, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                // The copy handler is rebuilt when either the user-info state object or the
                // clipboard instance changes. It captures the state object rather than the code
                // string read further down.
                boolean userInfoChanged = composerImpl.changed(userInfoState);
                ClipboardManager clipboard = clipboardHelper;
                boolean copyInputsChanged = userInfoChanged | composerImpl.changedInstance(clipboard);
                Object copyAction = composerImpl.rememberedValue();
                if (copyInputsChanged || copyAction == empty) {
                    copyAction = new ActionRunner(7, userInfoState, clipboard);
                    composerImpl.updateRememberedValue(copyAction);
                }
                // The whole row, code text plus copy badge, is the click target, not only the
                // badge.
                Modifier codeRowModifier = ClickModifiers.clickable(codeRowPadding, (Function0) copyAction, 6);
                Arrangement.Horizontal arrangeStart = Arrangements.start;
                MeasurePolicy codeRowPolicy = RowLayouts.rowMeasurePolicy(arrangeStart, centerVertically, composerImpl, 48);
                int codeRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap codeRowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier codeRowMaterialized = WidgetUtils4.materializeModifier(composerImpl, codeRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, codeRowPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, codeRowLocals, setLocals);
                NodeHelpers.updateKeyHash(codeRowKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, codeRowMaterialized, setModifier);
                UserInfo codeInfo = (UserInfo) userInfoState.getValue();
                String identityCode;
                // The third null fallback on the same state. The code is shown in the title style
                // at 23 sp.
                if (codeInfo == null || (identityCode = codeInfo.getIdentityCode()) == null) {
                    identityCode = "";
                }
                TextComposable.text(identityCode, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(HelpScreen.typography(composerImpl).titleStyle, HelpScreen.colors(composerImpl).textPrimary, TextUnitKt.getSp(23), null, null, null, 0L, null, 0L, null, null, 16777212),
                        composerImpl, 0, 0, 131070);
                // The copy badge is a fixed 46 by 23 dp box with 5 dp start padding. It holds an
                // image background and an 11 sp label centred over it.
                Modifier copyBoxModifier = SizeModifiers2.fixedSize(WidgetUtils3.paddingEdges(modifierCompanion, 5.0F, 0.0F, 0.0F, 0.0F, 14), 46.0F, 23.0F);
                MeasurePolicy copyBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                int copyBoxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap copyBoxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier copyBoxMaterialized = WidgetUtils4.materializeModifier(composerImpl, copyBoxModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, copyBoxPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, copyBoxLocals, setLocals);
                NodeHelpers.updateKeyHash(copyBoxKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, copyBoxMaterialized, setModifier);
                ImageKt.Image(PainterResources.painterResource(R.drawable.bg_friends_manage_copy, composerImpl, 0), null, fillMaxSize, null, crop, 0.0F, null, composerImpl, 25016, 104);
                String copyLabel = StringResources.stringResource(R.string.copy, composerImpl);
                TextStyle copyStyle = TextStyle2.copy(HelpScreen.typography(composerImpl).smallStyle, ColorPalette.copyText, TextUnitKt.getSp(11), null, null, null, 0L, null, 0L, null, null, 16777212);
                TextComposable.text(copyLabel, boxScope.align(modifierCompanion, Defaults3.center), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, copyStyle, composerImpl, 0, 0,
                        131068);
                // Closes the nodes opened for the copy badge, the code row and the code column,
                // returning to the card box. That is why the share button below can align to the
                // card's centre-end.
                ComposerEnds.endNodes(composerImpl, true, true, true);
                Modifier shareAligned = WidgetUtils3.paddingEdges(boxScope.align(modifierCompanion, Alignment.Companion.getCenterEnd()), 0.0F, 0.0F, 25.0F, 0.0F, 11);
                // Two palette colours, start then end, form the horizontal gradient behind the
                // share button, drawn in an 18 dp rounded shape.
                long[] gradientColors = new long[2];
                long gradientStart = ColorPalette.gradientStart;
                gradientColors[0] = gradientStart;
                long gradientEnd = ColorPalette.gradientEnd;
                gradientColors[1] = gradientEnd;
                Modifier shareBackground = BackgroundModifiers.backgroundBrush(shareAligned, Brushes.horizontalGradient(CollectionsHelper.listOf(gradientColors), 0.0F, 14), Shapes.rounded(18.0F), 4);
                // The share handler depends on the user-info state and the context instance, and
                // is rebuilt when either changes.
                boolean shareUserChanged = composerImpl.changed(userInfoState);
                Context context = this.context;
                boolean shareInputsChanged = shareUserChanged | composerImpl.changedInstance(context);
                Object shareAction = composerImpl.rememberedValue();
                if (shareInputsChanged || shareAction == empty) {
                    shareAction = new ActionRunner(8, userInfoState, context);
                    composerImpl.updateRememberedValue(shareAction);
                }
                // Padding is applied after the background and clickable modifiers. The 19 by 9 dp
                // inset therefore lies inside both the gradient and the touch area.
                Modifier shareModifier = WidgetUtils3.paddingSymmetric(ClickModifiers.clickable(shareBackground, (Function0) shareAction, 6), 19.0F, 9.0F);
                MeasurePolicy sharePolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                int shareKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap shareLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier shareMaterialized = WidgetUtils4.materializeModifier(composerImpl, shareModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, sharePolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, shareLocals, setLocals);
                NodeHelpers.updateKeyHash(shareKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, shareMaterialized, setModifier);
                TextComposable.text(StringResources.stringResource(R.string.share, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(HelpScreen.typography(composerImpl).titleStyle, HelpScreen.colors(composerImpl).surface, TextUnitKt.getSp(15), null, null, null, 0L, null, 0L, null, null, 16777212),
                        composerImpl, 0, 0, 131070);
                // These two calls close the share button and then the pairing card, returning to
                // the main column.
                composerImpl.endNode();
                composerImpl.endNode();
                // The panel starts 9 dp below the card with 15 dp side padding and fills the
                // remaining size. It has a surface-coloured background with 12 dp rounded top
                // corners.
                Modifier friendsPanelModifier = BackgroundModifiers.backgroundColor(WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 9.0F, 15.0F, 0.0F, 8).then(fillMaxSize), HelpScreen.colors(composerImpl).surface, Shapes.roundedTop(12.0F, 12.0F, 12));
                MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composerImpl, 0);
                int panelKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap panelLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier panelMaterialized = WidgetUtils4.materializeModifier(composerImpl, friendsPanelModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, panelPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, panelLocals, setLocals);
                NodeHelpers.updateKeyHash(panelKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, panelMaterialized, setModifier);
                // The header box holds the header column, with the refresh icon overlaid at its
                // top-end corner.
                Modifier headerBoxModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                MeasurePolicy headerBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                int headerBoxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap headerBoxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier headerBoxMaterialized = WidgetUtils4.materializeModifier(composerImpl, headerBoxModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, headerBoxPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, headerBoxLocals, setLocals);
                NodeHelpers.updateKeyHash(headerBoxKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, headerBoxMaterialized, setModifier);
                Modifier headerColumnModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                MeasurePolicy headerColumnPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composerImpl, 0);
                int headerColumnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap headerColumnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier headerColumnMaterialized = WidgetUtils4.materializeModifier(composerImpl, headerColumnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, headerColumnPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, headerColumnLocals, setLocals);
                NodeHelpers.updateKeyHash(headerColumnKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, headerColumnMaterialized, setModifier);
                String myFriendsLabel = StringResources.stringResource(R.string.my_friends, composerImpl);
                TextStyle myFriendsStyle = TextStyle2.copy(HelpScreen.typography(composerImpl).titleStyle, HelpScreen.colors(composerImpl).textPrimary, TextUnitKt.getSp(15), null, null, null, 0L, null, 0L, null, null,
                        16777212);
                TextComposable.text(myFriendsLabel, WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 18.0F, 0.0F, 0.0F, 12), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, myFriendsStyle, composerImpl, 48, 0, 131068);
                String addFriendsHint = StringResources.stringResource(R.string.add_friends_enter_their_code, composerImpl);
                TextStyle addFriendsStyle = TextStyle2.copy(HelpScreen.typography(composerImpl).captionStyle, HelpScreen.colors(composerImpl).textSecondary, TextUnitKt.getSp(12), null, null, null, 0L, null, 0L, null, null,
                        16777212);
                TextComposable.text(addFriendsHint, WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 5.0F, 0.0F, 0.0F, 12), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        addFriendsStyle, composerImpl, 48, 0, 131068);
                // Search row: 40 dp tall, full width inside 15 dp side padding and 9 dp top
                // padding, with the input background colour and 6 dp corners.
                Modifier searchRowModifier = BackgroundModifiers.backgroundColor(SizeModifiers2.height(SizeKt.fillMaxWidth(WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 9.0F, 15.0F, 0.0F, 8), 1.0F), 40.0F), HelpScreen.colors(composerImpl).inputBackground,
                        Shapes.rounded(6.0F));
                MeasurePolicy searchRowPolicy = RowLayouts.rowMeasurePolicy(arrangeStart, centerVertically, composerImpl, 48);
                int searchRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap searchRowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier searchRowMaterialized = WidgetUtils4.materializeModifier(composerImpl, searchRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, searchRowPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, searchRowLocals, setLocals);
                NodeHelpers.updateKeyHash(searchRowKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                NodeUpdates.set(composerImpl, searchRowMaterialized, setModifier);
                State searchState = searchQuery;
                String query = (String) searchState.getValue();
                // A weight of 1 with fill gives the field the remaining row width, leaving room
                // for the 33 dp search icon after it.
                Modifier searchFieldModifier = WidgetUtils3.paddingHorizontal(SizeModifiers2.fillMaxWidthElement.then(new LayoutWeightElement(1.0F, true)), 10.0F, 0.0F, 2);
                TextStyle searchStyle = TextStyle2.copy(HelpScreen.typography(composerImpl).captionStyle, HelpScreen.colors(composerImpl).textPrimary, TextUnitKt.getSp(12), null, null, null, 0L, null, 0L, null, null,
                        16777212);
                // The shown text comes from searchQuery, while edits go to a handler built only
                // from the view model. That handler is rebuilt only when the view model instance
                // changes.
                boolean queryViewModelChanged = composerImpl.changedInstance(viewModel);
                Object queryChangeAction = composerImpl.rememberedValue();
                if (queryViewModelChanged || queryChangeAction == empty) {
                    queryChangeAction = new ValueChangeAction(28, viewModel);
                    composerImpl.updateRememberedValue(queryChangeAction);
                }
                // The placeholder is a remembered composable lambda under a fixed key, built
                // around the search state.
                TextFields.basicTextField(query, (Function1) queryChangeAction, searchFieldModifier, false, searchStyle, null, null, true, 0, 0, null, null, null, null,
                        ComposableLambdas.rememberComposableLambda(303367964, new SearchPlaceholder(searchState, 3), composerImpl), composerImpl, 100663296, 196608, 32472);
                Painter searchPainter = PainterResources.painterResource(R.drawable.ic_friends_manage_search, composerImpl, 0);
                Modifier searchIconModifier = SizeModifiers2.size(WidgetUtils3.paddingHorizontal(modifierCompanion, 5.0F, 0.0F, 2), 33.0F);
                // The search-icon handler captures both the search state and the view model, and
                // is rebuilt when either changes.
                boolean searchInputsChanged = composerImpl.changed(searchState) | composerImpl.changedInstance(viewModel);
                Object searchAction = composerImpl.rememberedValue();
                if (searchInputsChanged || searchAction == empty) {
                    searchAction = new ActionRunner(9, viewModel, searchState);
                    composerImpl.updateRememberedValue(searchAction);
                }
                ImageKt.Image(searchPainter, null, ClickModifiers.clickable(searchIconModifier, (Function0) searchAction, 6), null, null, 0.0F, null, composerImpl, 56, 120);
                // Closes the search row and then the header column, so the refresh icon that
                // follows is a child of the header box.
                composerImpl.endNode();
                composerImpl.endNode();
                Painter refreshPainter = PainterResources.painterResource(R.drawable.ic_friends_manage_refresh, composerImpl, 0);
                // Refresh icon: aligned to the header box's top-end with 12 dp top and 20 dp end
                // padding, at a 32 dp square size.
                Modifier refreshModifier = SizeModifiers2.size(WidgetUtils3.paddingEdges(boxScope.align(modifierCompanion, Defaults3.topEnd), 0.0F, 12.0F, 20.0F, 0.0F, 9), 32.0F);
                boolean refreshViewModelChanged = composerImpl.changedInstance(viewModel);
                Object refreshAction = composerImpl.rememberedValue();
                if (refreshViewModelChanged || refreshAction == empty) {
                    refreshAction = new ViewModelAction(viewModel, 0);
                    composerImpl.updateRememberedValue(refreshAction);
                }
                ImageKt.Image(refreshPainter, null, ClickModifiers.clickable(refreshModifier, (Function0) refreshAction, 6), null, null, 0.0F, null, composerImpl, 56, 120);
                // Closes the header box, so the friends content below is the panel column's next
                // child.
                composerImpl.endNode();
                State friends = friendList;
                // Only emptiness is checked here. The rows themselves come from FriendRowsContent,
                // which is built around this same state.
                if (!((List) friends.getValue()).isEmpty()) {
                    // Separate replace groups for the list and the empty hint keep the lazy list's
                    // state and the hint's scroll state in different slots.
                    composerImpl.startReplaceGroup(-372192348);
                    // The list gets 10 dp of top content padding and 5 dp of spacing between rows.
                    PaddingValues listPadding = WidgetUtils3.paddingValues(0.0F, 10.0F, 0.0F, 0.0F, 13);
                    Arrangement.HorizontalOrVertical listArrangement = SpacedArrangement.spacedBy(5.0F);
                    // The row content is rebuilt when the friend-list state or the view model
                    // changes. Both paths leave unfriendState set to the dialog state, which is
                    // also passed into the rows.
                    boolean listInputsChanged = composerImpl.changed(friends) | composerImpl.changedInstance(viewModel);
                    Object listContent = composerImpl.rememberedValue();
                    if (!listInputsChanged && listContent != empty) {
                        unfriendState = unfriendDialog;
                    } else {
                        listContent = new FriendRowsContent(friends, viewModel, unfriendState = unfriendDialog, 0);
                        composerImpl.updateRememberedValue(listContent);
                    }
                    // The lazy column fills the remaining panel space and uses the remembered
                    // FriendRowsContent as its item builder.
                    LazyLists.lazyColumn(fillMaxSize, null, listPadding, listArrangement, null, null, false, null, (Function1) listContent, composerImpl, 24966, 490);
                    composerImpl.endReplaceGroup();
                } else {
                    unfriendState = unfriendDialog;
                    composerImpl.startReplaceGroup(-371335632);
                    // The empty hint scrolls vertically with its own remembered scroll state, so
                    // the image and text stay reachable when space is short.
                    Modifier emptyModifier = ScrollModifiers.verticalScroll(fillMaxSize, ScrollModifiers.rememberScrollState(composerImpl), false, 14);
                    MeasurePolicy emptyPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composerImpl, 0);
                    int emptyKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap emptyLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier emptyMaterialized = WidgetUtils4.materializeModifier(composerImpl, emptyModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdates.set(composerImpl, emptyPolicy, setMeasurePolicy);
                    NodeUpdates.set(composerImpl, emptyLocals, setLocals);
                    NodeHelpers.updateKeyHash(emptyKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                    NodeUpdates.set(composerImpl, emptyMaterialized, setModifier);
                    // A 168 dp empty illustration, centred with 30 dp top padding, followed by a
                    // hint with 42 dp side padding.
                    ImageKt.Image(PainterResources.painterResource(R.drawable.ic_friends_manage_empty, composerImpl, 0), null, SizeModifiers2.size(WidgetUtils3.paddingEdges(new HorizontalAlignElement(centerHorizontally), 0.0F, 30.0F, 0.0F, 0.0F, 13), 168.0F), null, null, 0.0F, null, composerImpl, 56, 120);
                    String noFriendsHint = StringResources.stringResource(R.string.no_friends_hint, composerImpl);
                    TextStyle noFriendsStyle = TextStyle2.copy(HelpScreen.typography(composerImpl).bodyStyle, HelpScreen.colors(composerImpl).textHint, TextUnitKt.getSp(12), null, null, null, 0L, null, 0L, null, null,
                            16744444);
                    TextComposable.text(noFriendsHint, WidgetUtils3.paddingEdges(new HorizontalAlignElement(centerHorizontally), 42.0F, 20.0F, 42.0F, 0.0F, 8), 0L, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, noFriendsStyle, composerImpl, 0, 0, 131068);
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                }
                // Closes the panel column and the main column but leaves the root box open for the
                // overlays below.
                ComposerEnds.endNodes(composerImpl, true, true, false);
            } else {
                unfriendState = unfriendDialog;
                // Not-ready branch: the empty state fills the box and receives a retry handler
                // built from the view model.
                composerImpl.startReplaceGroup(451405607);
                boolean retryViewModelChanged = composerImpl.changedInstance(viewModel);
                Object retryAction = composerImpl.rememberedValue();
                if (retryViewModelChanged || retryAction == empty) {
                    retryAction = new ViewModelAction(viewModel, 1);
                    composerImpl.updateRememberedValue(retryAction);
                }
                // This replaces the whole column, so no profile card or panel is emitted until the
                // ready state becomes true.
                FriendsManageScreenKt.FriendsEmptyState(6, composerImpl, fillMaxSize, (Function0) retryAction);
                composerImpl.endReplaceGroup();
            }
            // Everything below runs on both branches and is emitted as later children of the root
            // box, after the content.
            MutableState refreshState = this.isRefreshing;
            boolean refreshing = (Boolean) refreshState.getValue();
            List options = OptionsSheet.options;
            // No inputs are compared, because refreshState is a final field of this instance. The
            // dismiss handler is therefore created once per slot and then reused.
            Object dismissAction = composerImpl.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new DismissAction(10, refreshState);
                composerImpl.updateRememberedValue(dismissAction);
            }
            OptionsSheet.show(refreshing, options, (Function0) dismissAction, composerImpl, 384);
            boolean unfriendVisible = (Boolean) unfriendState.getValue();
            // Cancel and confirm are both UnfriendAction over the same view model and dialog
            // state, told apart only by the last argument: 1 for cancel, 0 for confirm. Each has
            // its own remembered slot, so their order here must not change.
            boolean cancelViewModelChanged = composerImpl.changedInstance(viewModel);
            Object cancelAction = composerImpl.rememberedValue();
            if (cancelViewModelChanged || cancelAction == empty) {
                cancelAction = new UnfriendAction(viewModel, unfriendState, 1);
                composerImpl.updateRememberedValue(cancelAction);
            }
            Function0 onCancel = (Function0) cancelAction;
            boolean confirmViewModelChanged = composerImpl.changedInstance(viewModel);
            Object confirmAction = composerImpl.rememberedValue();
            if (confirmViewModelChanged || confirmAction == empty) {
                confirmAction = new UnfriendAction(viewModel, unfriendState, 0);
                composerImpl.updateRememberedValue(confirmAction);
            }
            // The dialog texts are fixed string resources. Visibility comes only from the dialog
            // state read above.
            ConfirmDialogs.confirmDialog(unfriendVisible, R.string.unfriend_hint, R.string.unfriend, onCancel, (Function0) confirmAction, composerImpl, 0, 0);
            // The loading dialog is emitted last, making it the final child of the root box.
            LoadingDialogs.loadingDialog((Boolean) isLoading.getValue(), composerImpl, 0);
            // Closes the root box opened at the start of the executing branch.
            composerImpl.endNode();
        } else {
            // On a skipped pass, the composer keeps the existing nodes and remembered values as
            // they are.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
