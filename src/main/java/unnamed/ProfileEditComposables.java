/*
 * Builds a profile-editing screen in Jetpack Compose. EditProfileScreen resolves a
 * ThemeResourceViewModel from the current ViewModelStoreOwner, turns its flows into State and
 * starts a one-time load effect. It then stacks a backdrop image, a scaffold with a top bar and
 * card content, a save button, a discard-confirmation dialog, a loading overlay and a back
 * handler. The remembered showDiscardConfirm flag is shared by the top bar, the dialog and the
 * back handler, and handleBackPress raises it when the edits differ from the loaded profile.
 * AppearanceSection feeds SectionItemRow and ColorPalette from the view model, and
 * PhotoUploadSection pages through photo modules and applies a crop result read from the
 * back-stack SavedStateHandle. Each composable opens a restart group, skips itself when its dirty
 * bits show no change, emits layout nodes, and registers a lambda that re-invokes it with the same
 * arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import kotlin.coroutines.EmptyCoroutineContext;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Alignment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.compose.ui.layout.ContentScale;

/**
 * Top-level composables for the profile editing screen.
 */
public abstract class ProfileEditComposables {

    // ─── Resource Avatar (large) ──────────────────────────────────────────────

    public static final void ResourceAvatar(GeniusResp.GeniusRespItem.BasicModule.Resource resource, boolean isSelected,
            Function0 onClick, Composer rawComposer, int changed) {
        // ResourceAvatar draws a resource thumbnail as a square, circle-clipped, clickable tile
        // and overlays SelectedIndicator when isSelected is true. Callers supply the changed bits
        // that seed the dirty computation below.
        Composer composer = rawComposer;
        // Opens the group that endRestartGroup closes at the bottom of the method. The integer key
        // lets the composer match this group to its previous output on every recomposition, so it
        // must stay unique and unchanged.
        composer.startRestartGroup(-119213259);
        // Each argument has a 3-bit slot in dirty. 4, 32 and 256 mark slots 0 to 2 as changed; 2,
        // 16 and 128 mark them unchanged. These are added on top of the caller's bits in changed.
        int dirty = changed | (composer.changedInstance(resource) ? 4 : 2) | (composer.changed(isSelected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the low "same" bit of each of the three slots (1, 16 and 128).
        // The result equals 146 only when every slot reports unchanged and bit 0 is clear, which
        // lets the body be skipped. For example, if only resource changed, dirty carries 4 in slot
        // 0, so dirty & 0x93 is 16 + 128 = 144, which is not 146, and the body runs. The dirty & 1
        // argument forces execution when the caller demands it.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Alignment center = Defaults3.center;
            // The modifier chain fills the width, forces a 1:1 aspect ratio so the tile is square,
            // clips it to RoundedShapes.circle and makes the whole area invoke onClick. The
            // trailing 6 is passed to clickable as it stands.
            Modifier modifier = ClickableModifierKt.clickable(
                    WidgetUtils7.clip(
                            AspectRatioKt.aspectRatio(ColorTokens3.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F, false),
                            RoundedShapes.circle),
                    onClick,
                    6);
            // Centered box alignment makes the thumbnail and the optional selection ring share the
            // same center.
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(center, false);
            // The compound key hash, the current composition locals and the materialized modifier
            // are captured before the node starts, because the setters below write them into that
            // node.
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = WidgetUtils4.materialize(composer, modifier);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            // The reusable node is created only while the composer is inserting new content;
            // otherwise the node from the previous composition is reused. createNode must not be
            // called outside insertion.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are pushed into the node after it
            // is created or reused and before any child is emitted, so the children are laid out
            // under this box.
            WidgetRenderer.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composer, density, ComposeNodeFactory.setCompositionLocals);
            WidgetRenderer.set(composer, hash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.check(composer, ComposeNodeFactory.hashCheck);
            WidgetRenderer.set(composer, modifier2, ComposeNodeFactory.setModifier);
            // The thumbnail URL from the resource is loaded through a shimmer painter that has the
            // default portrait drawable in both fallback slots. The image then fills the box with
            // crop scaling, so a non-square thumbnail is trimmed instead of letterboxed.
            BuildersKt.image(
                    LoadingShimmerKt.rememberShimmerImagePainter(
                            resource.getThumbnail(),
                            AdapterBase.painterResource(R.drawable.ic_user_default_portrait, composer, 0),
                            AdapterBase.painterResource(R.drawable.ic_user_default_portrait, composer, 0),
                            null,
                            composer,
                            576,
                            1016),
                    null,
                    ColorTokens3.fillMaxSize,
                    null,
                    ContentScales.crop,
                    0.0F,
                    null,
                    composer,
                    25008,
                    104);
            // Both branches open a replace group with its own key, the second one empty. This
            // keeps the slot table shape stable, so toggling isSelected swaps one group instead of
            // shifting everything after it.
            if (isSelected) {
                composer.startReplaceGroup(474750761);
                SelectedIndicator(0, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(474791123);
                composer.endReplaceGroup();
            }
            // Closes the box node started at startReusableNode, ending its children.
            composer.endNode();
        } else {
            // No input changed and no recomposition was forced, so the composer keeps the output
            // from the last pass.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope needs to be recomposed on its
        // own. Otherwise the scope gets a lambda that calls back with the same arguments and the
        // caller's original changed bits, not dirty. The trailing 0 here and the 1 in
        // ResourceAvatarSmall are the only difference between the two registrations.
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            updateRecord.updateScope(new ResourceAvatarRecompose(resource, isSelected, onClick, changed, 0));
        }
    }

    // ─── Selected Indicator ───────────────────────────────────────────────────

    public static final void SelectedIndicator(int changed, Composer rawComposer) {
        // SelectedIndicator has no parameters of its own and draws a ring over its parent through
        // a Canvas.
        Composer composer = rawComposer;
        composer.startRestartGroup(-1987173255);
        // With no parameters of its own, the body can be skipped whenever the caller passes 0 and
        // the composer allows skipping. Both avatar composables and the upload tile pass 0.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier fillSize = ColorTokens3.fillMaxSize;
            // The draw lambda is stored in this group's remembered slot the first time, detected
            // by ComposeDefaults.EMPTY, and reused afterwards. This keeps the Canvas callback
            // identity stable across recompositions. The 23 is passed to the constructor as it
            // stands.
            Object dispatchSlot = composer.rememberedValue();
            if (dispatchSlot == ComposeDefaults.EMPTY) {
                dispatchSlot = new SelectedRingDraw(23);
                composer.updateRememberedValue(dispatchSlot);
            }
            // The Canvas fills its parent, so the ring covers the whole avatar or upload tile that
            // hosts it.
            CanvasKt.Canvas(fillSize, (Function1) dispatchSlot, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Registers a recompose lambda that carries only the changed bits, since there are no
            // other arguments to replay. The 14 is passed as it stands.
            updateRecord.updateScope(new ChangedOnlyRecompose(changed, 14));
        }
    }

    // ─── Edit Profile Top-Level Screen ────────────────────────────────────────

    public static final void EditProfileScreen(NavHostController navigator, Composer rawComposer, int changed) {
        // EditProfileScreen assembles the whole edit screen around one ThemeResourceViewModel and
        // the NavHostController it receives.
        Composer composer = rawComposer;
        composer.startRestartGroup(987474153);
        // Only slot 0, the navigator, is tracked: 4 means a different instance and 2 means the
        // same instance.
        int dirty = changed | (composer.changedInstance(navigator) ? 4 : 2);
        // Mask 3 keeps bit 0 and the "same" bit of slot 0, so the body is skipped only when the
        // navigator is unchanged (2) and no recomposition is forced.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The view model lookup sits in two nested replaceable groups, both closed at the two
            // endReplaceGroup calls below before the model is used. A missing ViewModelStoreOwner
            // goes to Logger2.fail instead of a lookup.
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (owner == null) {
                Logger2.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = ComposeHolder.currentScope(owner, composer);
            composer.startReplaceableGroup(1729797275);
            // Owners that provide a default factory also supply their default creation extras; any
            // other owner gets CreationExtras.Empty.
            CreationExtras defaultCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // The owner, factory and extras chosen above are handed to resolveViewModel, and the
            // result is cast to ThemeResourceViewModel for the rest of the screen.
            ViewModel model = TutorialScope.resolveViewModel(ThemeResourceViewModel.class, owner, factory,
                    defaultCreationExtras, composer);
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            ThemeResourceViewModel themeViewModel = (ThemeResourceViewModel) model;
            // Each flow is read as Compose State. Reading getValue later in this scope makes the
            // screen recompose when that flow emits.
            State loadingState = ClickableModifierKt.collectAsState(themeViewModel.loading, composer, 0);
            MutableState avatarUri = ClickableModifierKt.collectAsState(themeViewModel.avatarUri, composer, 0);
            MutableState nickname = ClickableModifierKt.collectAsState(themeViewModel.nickname, composer, 0);
            MutableState editPage = ClickableModifierKt.collectAsState(themeViewModel.editPage, composer, 0);
            MutableState emojiAvatar = ClickableModifierKt.collectAsState(themeViewModel.emojiAvatar, composer, 0);
            // LaunchedEffect is keyed on Unit, so its block runs once when the screen enters
            // composition and is not restarted by recompositions. The load task is rebuilt when
            // the view model instance changes, but with the constant key a new task does not start
            // a new run.
            Unit initialValue = Unit.INSTANCE;
            boolean viewModelChanged = composer.changedInstance(themeViewModel);
            Object syncDispatch = composer.rememberedValue();
            Object emptyMarker = ComposeDefaults.EMPTY;
            if (viewModelChanged || syncDispatch == emptyMarker) {
                syncDispatch = new ProfileLoadTask(themeViewModel, null, 10);
                composer.updateRememberedValue(syncDispatch);
            }
            EffectsKt.LaunchedEffect(initialValue, (Function2) syncDispatch, composer, 0);
            // A coroutine scope tied to this point in the composition is created once and
            // remembered. It is later captured by the save action.
            Object scope = composer.rememberedValue();
            if (scope == emptyMarker) {
                scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            // One value from rememberRunner is shared by the card content lambda and the save
            // action, so both work with the same instance.
            GraphicsLayer imageLoader = ConfirmDialogs.rememberRunner(composer);
            // The remembered discard-confirmation flag starts as false. The top bar lambda, the
            // dialog actions and the back handler all receive this same MutableState object, so a
            // change made by any of them is seen by all.
            Object fadeSlot = composer.rememberedValue();
            if (fadeSlot == emptyMarker) {
                fadeSlot = WidgetUtils7.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(fadeSlot);
            }
            MutableState showDiscardConfirm = (MutableState) fadeSlot;

            // ── Root Container ───────────────────────────────────────────────
            Modifier fillSize = ColorTokens3.fillMaxSize;
            CompositionLocal colorsLocal = LocalColors.current;
            // The root box fills the screen and paints the theme background colour read from
            // LocalColors with a rectangle shape.
            Modifier backdrop = LottieAnimationKt.background(fillSize,
                    ((AppColorScheme) composer.consume(colorsLocal)).background, BuildersKt.rectangleShape);
            Alignment topStart = Defaults3.topStart;
            // Top-start box alignment lets the children overlap. They are emitted in order
            // (backdrop image, scaffold, bottom button box, confirm dialog, loading overlay), so
            // later ones draw over earlier ones.
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(topStart, false);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifier = WidgetUtils4.materialize(composer, backdrop);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            WidgetRenderer.set(composer, measurePolicy, setMeasurePolicy);
            NodeSetter setCompositionLocals = ComposeNodeFactory.setCompositionLocals;
            WidgetRenderer.set(composer, density, setCompositionLocals);
            Integer hashKey = hash;
            NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            WidgetRenderer.set(composer, hashKey, setCompositeKeyHash);
            NodeCheck hashCheck = ComposeNodeFactory.hashCheck;
            WidgetRenderer.check(composer, hashCheck);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.set(composer, modifier, setModifier);

            // ── Header background top image ─────────────────────────────────
            Painter painter = AdapterBase.painterResource(R.drawable.bg_edit_person_top, composer, 0);
            Modifier modifierCompanion = Modifier.Companion;
            Modifier fillHeight = ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment topCenter = Defaults3.topCenter;
            ModifierChain boxScope = ModifierChain.INSTANCE;
            BuildersKt.image(painter, null, boxScope.align(fillHeight, topCenter), null, ContentScale.Companion.getFillWidth(), 0.0F,
                    null, composer, 24632, 104);

            // ── Header Area (top bar + profile card) ────────────────────────
            Modifier headerSlot = AdapterBase.screenModifier();
            long scrimColor = ColorHolder.transparent;
            ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(-1477865805, true, new EditProfileTopBar(themeViewModel, navigator, showDiscardConfirm, 10), composer, 0);
            ComposableLambda avatar = ComposableLambdaKt.rememberComposableLambda(1942173118, true, new EditProfileCardContent(imageLoader, editPage, avatarUri, emojiAvatar, themeViewModel, navigator,
                            nickname), composer, 0);
            ClickableModifierKt.scaffold(headerSlot, header, null, null, null, 0, scrimColor, 0L, null, avatar, composer,
                    806879280, 444);

            // ── Bottom save button ───────────────────────────────────────────
            Modifier bottomContainer = ColorTokens3.fillMaxWidth(
                    AdapterBase.navigationBarsPadding(boxScope.align(modifierCompanion, Defaults3.bottomCenter)), 1.0F);
            // A second box node is built in the same way, reusing the setters taken from
            // ComposeNodeFactory above. ContentBoxHelper.setCompositeKeyHash combines the key-hash
            // write and the hash check into one call.
            MeasurePolicy bottomPolicy = BoxMeasurePolicy.forAlignment(topStart, false);
            int bottomHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap bottomDensity = composer.getCurrentCompositionLocalMap();
            Modifier bottomModifier = WidgetUtils4.materialize(composer, bottomContainer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, bottomPolicy, setMeasurePolicy);
            WidgetRenderer.set(composer, bottomDensity, setCompositionLocals);
            ContentBoxHelper.setCompositeKeyHash(bottomHash, composer, setCompositeKeyHash, composer, hashCheck);
            WidgetRenderer.set(composer, bottomModifier, setModifier);
            // The button is 52 high with padding values 35, 0, 35 and 38 around it. The 26 corner
            // radius is half of 52, so the ends are fully rounded.
            Modifier buttonModifier = ColorTokens3.height(
                    ColorTokens3.fillMaxWidth(
                            WidgetUtils3.paddingEdges(modifierCompanion, 35.0F, 0.0F, 35.0F, 38.0F, 2), 1.0F),
                    52.0F);
            Shape buttonShape = RoundedShapes.rounded(26.0F);
            PaddingValues defaultPadding = ButtonDefaultsHolder.contentPadding;
            long textColor = ((AppColorScheme) composer.consume(colorsLocal)).textPrimary;
            long accentColor = ((AppColorScheme) composer.consume(colorsLocal)).accent;
            long disabledColor = ((AppColorScheme) composer.consume(colorsLocal)).disabledContainer;
            // The button colours come from the theme: textPrimary, accent, and the
            // disabledContainer value, which is read for the last two arguments.
            ButtonColors buttonColors = ButtonDefaultsHolder.colors(textColor, accentColor,
                    ((AppColorScheme) composer.consume(colorsLocal)).disabledContainer, disabledColor, composer, 0);
            String nicknameValue = (String) nickname.getValue();
            // Save is enabled only for a non-empty nickname. For example, null and "" disable the
            // button, while " " (length 1) enables it.
            boolean saveEnabled = !(nicknameValue == null || nicknameValue.length() == 0);
            PaddingValuesImpl buttonPadding = new PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F);
            // The save action captures the edit page state, view model, navigator, coroutine scope
            // and shared runner, and is rebuilt whenever any of them changes identity. Otherwise a
            // click could act on stale captures.
            boolean saveChanged = composer.changed(editPage) | composer.changedInstance(themeViewModel)
                    | composer.changedInstance(navigator) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(imageLoader);
            Object saveSlot = composer.rememberedValue();
            if (saveChanged || saveSlot == emptyMarker) {
                SaveProfileAction saveAction = new SaveProfileAction(themeViewModel, coroutineScope, editPage, navigator,
                        imageLoader);
                composer.updateRememberedValue(saveAction);
                saveSlot = saveAction;
            }
            // The remembered save action is the button's click handler, saveEnabled gates it, and
            // WidgetRenderer.buttonContent supplies the label.
            WidgetUtils2.button((Function0) saveSlot, buttonModifier, saveEnabled, buttonShape, buttonColors, null, null,
                    buttonPadding, WidgetRenderer.buttonContent, composer, 817889328, 352);
            // Closes the bottom button box. The root box stays open for the dialog and the
            // overlay.
            composer.endNode();

            // ── Conditional Discard Confirmation ─────────────────────────────
            boolean showConfirm = (Boolean) showDiscardConfirm.getValue();
            // The dismiss action is remembered once without keys, because it captures only
            // showDiscardConfirm, a remembered object that is never replaced.
            Object backHandler = composer.rememberedValue();
            if (backHandler == emptyMarker) {
                backHandler = new DismissDialogAction(9, showDiscardConfirm);
                composer.updateRememberedValue(backHandler);
            }
            Function0 backAction = (Function0) backHandler;
            boolean navChanged = composer.changedInstance(navigator);
            // The confirm action also captures the navigator, so it is rebuilt when a different
            // navigator instance arrives.
            Object reselectHandler = composer.rememberedValue();
            if (navChanged || reselectHandler == emptyMarker) {
                reselectHandler = new ConfirmExitAction(1, showDiscardConfirm, navigator);
                composer.updateRememberedValue(reselectHandler);
            }
            // The dialog shows R.string.edit_back_hint while showConfirm is true and routes its
            // two buttons to the dismiss and confirm actions built above.
            ConfirmDialogs.confirmDialog(showConfirm, R.string.edit_back_hint, 0, backAction, (Function0) reselectHandler,
                    composer, 3072, 4);

            // ── Loading Overlay ───────────────────────────────────────────────
            WidgetUtils2.loadingOverlay((Boolean) loadingState.getValue(), composer, 0);
            // Closes the root box opened at the first startReusableNode.
            composer.endNode();

            // The back handler captures the view model, navigator and discard flag, and is rebuilt
            // when the view model or navigator instance changes.
            boolean viewModelChangedForHandler = composer.changedInstance(themeViewModel)
                    | composer.changedInstance(navigator);
            Object handler = composer.rememberedValue();
            if (viewModelChangedForHandler || handler == emptyMarker) {
                handler = new BackPressAction(themeViewModel, navigator, showDiscardConfirm, 0);
                composer.updateRememberedValue(handler);
            }
            BackHandlers.backHandler(false, (Function0) handler, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Registers re-invocation with the navigator and the caller's changed bits. The 11 is
            // passed as it stands.
            updateRecord.updateScope(new NavigatorRecompose(navigator, changed, 11));
        }
    }

    /**
     * Discard-confirmation logic. Compares the edited nickname and avatar against
     * the loaded profile and either pops the back stack or shows the confirm dialog.
     */
    public static final void handleBackPress(ThemeResourceViewModel viewModel, NavHostController navigator,
            MutableState showDiscardConfirm) {
        // Without a loaded userInfo there is nothing to compare against, so the method skips the
        // checks and pops the back stack directly.
        if (viewModel.userInfo != null) {
            String nickname = (String) viewModel.nicknameFlow.getValue();
            // hasResourceChanged starts as true and is cleared only in the avatarType 0 branch.
            // Any other avatar type therefore counts as changed whenever userInfo is present.
            boolean hasResourceChanged = true;
            boolean hasTextChanged;
            // A null nickname counts as unchanged. A non-null one counts as changed when it
            // differs from userInfo.getNickname(), and equals is case-sensitive.
            if (nickname != null) {
                UserInfo userInfo = viewModel.userInfo;
                hasTextChanged = !nickname.equals(userInfo.getNickname());
            } else {
                hasTextChanged = false;
            }
            // For avatar type 0 the avatar counts as unchanged when the URI is null or equals
            // userInfo.getAvatar(). For example, type 0 with URI "a" and stored "a" gives false,
            // and if the nickname also matches, the screen pops.
            if (((Number) viewModel.avatarType.getValue()).intValue() == 0) {
                String avatar = (String) viewModel.avatarUriFlow.getValue();
                if (avatar != null) {
                    UserInfo userInfo = viewModel.userInfo;
                    if (avatar.equals(userInfo.getAvatar())) {
                        hasResourceChanged = false;
                    }
                } else {
                    hasResourceChanged = false;
                }
            }
            // Any detected change raises the shared flag and returns early, leaving navigation to
            // the confirm dialog's actions.
            if (hasTextChanged || hasResourceChanged) {
                showDiscardConfirm.setValue(Boolean.TRUE);
                return;
            }
        }
        // Reached when userInfo is null or when neither text nor avatar changed.
        navigator.popBackStack();
    }

    // ─── Small Resource Avatar ────────────────────────────────────────────────

    public static final void ResourceAvatarSmall(GeniusResp.GeniusRespItem.BasicModule.Resource resource,
            boolean isSelected, Function0 onClick, Composer rawComposer, int changed) {
        // ResourceAvatarSmall draws a fixed 42-size round tile with a surfaceVariant background,
        // the thumbnail on top and the optional selection ring. It uses the same dirty logic as
        // ResourceAvatar.
        Composer composer = rawComposer;
        composer.startRestartGroup(2125978367);
        int dirty = changed | (composer.changedInstance(resource) ? 4 : 2) | (composer.changed(isSelected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Unlike ResourceAvatar there is no aspect-ratio or clip modifier. The circle shape is
            // applied through the background call, and the fixed 42 size keeps the tile square.
            Modifier modifier = ClickableModifierKt.clickable(
                    LottieAnimationKt.background(
                            ColorTokens3.size(Modifier.Companion, 42.0F),
                            ((AppColorScheme) composer.consume(LocalColors.current)).surfaceVariant,
                            RoundedShapes.circle),
                    onClick,
                    6);
            // Top-start alignment is used here. The image and the ring both fill the box, so they
            // still coincide.
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(Defaults3.topStart, false);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = WidgetUtils4.materialize(composer, modifier);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composer, density, ComposeNodeFactory.setCompositionLocals);
            WidgetRenderer.set(composer, hash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.check(composer, ComposeNodeFactory.hashCheck);
            WidgetRenderer.set(composer, modifier2, ComposeNodeFactory.setModifier);
            BuildersKt.image(
                    LoadingShimmerKt.rememberShimmerImagePainter(
                            resource.getThumbnail(),
                            AdapterBase.painterResource(R.drawable.ic_user_default_portrait, composer, 0),
                            AdapterBase.painterResource(R.drawable.ic_user_default_portrait, composer, 0),
                            null,
                            composer,
                            576,
                            1016),
                    null,
                    ColorTokens3.fillMaxSize,
                    null,
                    ContentScales.crop,
                    0.0F,
                    null,
                    composer,
                    25008,
                    104);
            // The replace-group keys differ from ResourceAvatar's, so the two composables keep
            // separate slot identities.
            if (isSelected) {
                composer.startReplaceGroup(-1906249261);
                SelectedIndicator(0, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1906208899);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Same recompose class as ResourceAvatar but with a trailing 1, which is the only
            // difference between the two registrations.
            updateRecord.updateScope(new ResourceAvatarRecompose(resource, isSelected, onClick, changed, 1));
        }
    }

    // ─── Color Palette Section ────────────────────────────────────────────────

    public static final void ColorPalette(String selectedBackgroundId, Function1 currentBackground,
            Composer rawComposer, int changed) {
        // ColorPalette shows a titled horizontal list of background colours and reports a choice
        // through currentBackground.
        Composer composer = rawComposer;
        composer.startRestartGroup(487593446);
        // Slot 1 tracks the string resource id, slot 2 the selected id and slot 3 the callback.
        // Slot 0 comes only from the caller's bits in changed.
        int dirty = changed | (composer.changed(R.string.background) ? 32 : 16)
                | (composer.changed(selectedBackgroundId) ? 256 : 128)
                | (composer.changedInstance(currentBackground) ? 2048 : 1024);
        // Mask 0x493 is 1 + 2 + 16 + 128 + 1024. The value 1170 means slots 0 to 3 all report
        // "same" and no recomposition is forced. AppearanceSection passes changed = 6, so with
        // every comparison unchanged, dirty is 6 | 16 | 128 | 1024 = 1174, and 1174 & 0x493 =
        // 1170, so the body is skipped.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The remembered coroutine scope and the list state are handed to the row content
            // builder with the colours, so the content builder can launch work against this list.
            Object coroutineScope = composer.rememberedValue();
            Object emptyMarker = ComposeDefaults.EMPTY;
            if (coroutineScope == emptyMarker) {
                coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(coroutineScope);
            }
            CoroutineScope scope = (CoroutineScope) coroutineScope;
            // A list state starting at item 0 is remembered. It keeps the scroll position across
            // recompositions and is rebuilt only if the composable leaves composition.
            LazyListState listState = ScrollStateKt.remember(0, composer, 3);
            Object snapshotHolder = composer.rememberedValue();
            if (snapshotHolder == emptyMarker) {
                // The palette of 49 hex colour strings is built once and remembered. Because the
                // list instance stays the same, changedInstance(colors) below stays false after
                // the first composition.
                snapshotHolder = ListUtils2.listOf(
                        new String[]{
                                "#FFFFFF", "#FFEFE0", "#F3F3F3", "#EBF8F7", "#EBF4FF", "#FFF3F2", "#FFF9ED", "#F6F1FA",
                                "#191919", "#FCF0FA", "#FEE0F0", "#FE59A4", "#FF9898", "#FF6667", "#C81E33", "#A92F2A",
                                "#FD653B", "#FF9809", "#FDCB0B", "#FCDFA5", "#FBEFC8", "#FFFF05", "#FBFEC5", "#C1D2B4",
                                "#A9FE06", "#C4C56B", "#26C753", "#55D1B4", "#679804", "#668D6B", "#9CC4C9", "#B3D2D6",
                                "#86D5FF", "#CDE9FF", "#DBD7E9", "#B6BBD8", "#AAA9D7", "#84A1CD", "#7F98D7", "#414CCC",
                                "#8D73FF", "#8A2C9C", "#3C0065", "#463E33", "#55371D", "#683119", "#3A1E31", "#223932",
                                "#17221D"
                        });
                composer.updateRememberedValue(snapshotHolder);
            }
            List colors = (List) snapshotHolder;

            Modifier modifierCompanion = Modifier.Companion;
            // The outer column fills the width and gets padding values 0, 14, 0 and 14.
            Modifier modifier = WidgetUtils3.paddingEdges(ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F), 0.0F,
                    14.0F, 0.0F, 14.0F, 5);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Defaults3.start, composer, 0);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = WidgetUtils4.materialize(composer, modifier);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            WidgetRenderer.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setCompositionLocals = ComposeNodeFactory.setCompositionLocals;
            WidgetRenderer.set(composer, density, setCompositionLocals);
            Integer hashKey = hash;
            NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            WidgetRenderer.set(composer, hashKey, setCompositeKeyHash);
            NodeCheck hashCheck = ComposeNodeFactory.hashCheck;
            WidgetRenderer.check(composer, hashCheck);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.set(composer, columnModifier, setModifier);

            // The title sits in its own row with symmetric padding of 15.
            Modifier rowModifier = WidgetUtils3.paddingSymmetric(ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F),
                    15.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignment.Companion.getTop(), composer, 0);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowDensity = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier2 = WidgetUtils4.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, rowPolicy, setMeasurePolicy);
            WidgetRenderer.set(composer, rowDensity, setCompositionLocals);
            ContentBoxHelper.setCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer, hashCheck);
            WidgetRenderer.set(composer, rowModifier2, setModifier);
            // The title text uses the body typography with textPrimary colour at 15 sp. Apart from
            // the string and the style, the arguments are left at zero or null.
            TextComposable.text(
                    MediaComposeUtils.stringResource(R.string.background, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    TextStyle3.copy(
                            ((ExtensionDefaults) composer.consume(LocalTypography.current)).body,
                            ((AppColorScheme) composer.consume(LocalColors.current)).textPrimary,
                            TextUnits.sp(15),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            16777212),
                    composer,
                    0,
                    0,
                    131070);
            // Closes the title row. The column continues with the spacer and the list.
            composer.endNode();

            // A spacer of height 12 separates the title from the colour list.
            WifiCardComposables.spacer(composer, ColorTokens3.height(modifierCompanion, 12.0F));

            Modifier listModifier = ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F);
            // Items are spaced 8 apart, and content padding 15 keeps the first and last swatch off
            // the edges while the list still scrolls edge to edge.
            Arrangement.HorizontalOrVertical spacing = SpacedArrangement.spacedBy(8.0F);
            PaddingValues contentPadding = WidgetUtils3.paddingValues(15.0F, 0.0F, 2);
            // (dirty & 0x1c00) == 2048 is true when slot 3, the callback, is different, and (dirty
            // & 0x380) == 256 is true when slot 2, the selected id, is different. For example,
            // picking a new background changes selectedBackgroundId, sets 256, and rebuilds the
            // content so the highlighted swatch moves.
            boolean contentChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(colors)
                    | (dirty & 0x380) == 256 | composer.changedInstance(scope) | composer.changed(listState);
            Object contentSlot = composer.rememberedValue();
            if (contentChanged || contentSlot == emptyMarker) {
                ColorItemsContent content = new ColorItemsContent(colors, currentBackground, selectedBackgroundId, scope,
                        listState, 6);
                composer.updateRememberedValue(content);
                contentSlot = content;
            }
            // The lazy row receives the list state and the remembered content builder, which emits
            // the swatches from the colour list.
            LazyRows.lazyRow(listModifier, listState, contentPadding, spacing, null, null, false, null,
                    (Function1) contentSlot, composer, 24966, 488);
            // Closes the outer column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Replays the selected id and callback with the caller's changed bits. InputField
            // registers the same class with a trailing 1 instead of 2.
            updateRecord.updateScope(new ValueCallbackRecompose(selectedBackgroundId, currentBackground, changed, 2));
        }
    }

    // ─── Appearance Section ───────────────────────────────────────────────────

    public static final void AppearanceSection(ThemeResourceViewModel viewModel, Composer rawComposer, int changed) {
        // AppearanceSection lays out the appearance row, the expression row and the colour
        // palette, all driven by the view model's state.
        Composer composer = rawComposer;
        composer.startRestartGroup(-1666322438);
        // Only the view model instance is tracked, so the section re-runs when a different view
        // model arrives, while flow updates recompose it through the collected State.
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The appearance and expression lists and the current emoji avatar selection are read
            // as State, so changes to any of them recompose this section.
            State appearanceList = ClickableModifierKt.collectAsState(viewModel.appearances, composer, 0);
            State expressionList = ClickableModifierKt.collectAsState(viewModel.expressions, composer, 0);
            State emojiData = ClickableModifierKt.collectAsState(viewModel.emojiAvatar, composer, 0);
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifier = ColorTokens3.wrapContentHeight(ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F), 3);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Defaults3.start, composer, 0);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = WidgetUtils4.materialize(composer, modifier);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, columnPolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composer, density, ComposeNodeFactory.setCompositionLocals);
            WidgetRenderer.set(composer, hash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.check(composer, ComposeNodeFactory.hashCheck);
            WidgetRenderer.set(composer, modifier2, ComposeNodeFactory.setModifier);

            // Appearance row
            Modifier appearanceModifier = WidgetUtils3.paddingEdges(modifierCompanion, 0.0F, 9.0F, 0.0F, 0.0F, 13);
            List appearanceValue = (List) appearanceList.getValue();
            // A null list is replaced with DefaultValue.EMPTY, so the row always receives a list.
            List appearanceItems = appearanceValue == null ? DefaultValue.EMPTY : appearanceValue;
            EmojiAvatarData appearanceEmojiData = (EmojiAvatarData) emojiData.getValue();
            // -1 is the selected id passed down when the emoji data or its part is missing.
            long expressionSelectedId = -1L;
            GeniusResp.GeniusRespItem.BasicModule.Resource appearanceResource;
            long appearanceSelectedId;
            // The appearance id is taken only when both the emoji data and its appearance resource
            // are present.
            if (appearanceEmojiData != null && (appearanceResource = appearanceEmojiData.getAppearance()) != null) {
                appearanceSelectedId = appearanceResource.getId();
            } else {
                appearanceSelectedId = -1L;
            }
            // The three selection callbacks are rebuilt only when the view model instance changes.
            // They differ only in the trailing 1, 2 and 3 passed to ViewModelSelectCallback.
            boolean appearanceChanged = composer.changedInstance(viewModel);
            Object appearanceHandler = composer.rememberedValue();
            Object emptyMarker = ComposeDefaults.EMPTY;
            if (appearanceChanged || appearanceHandler == emptyMarker) {
                appearanceHandler = new ViewModelSelectCallback(viewModel, 1);
                composer.updateRememberedValue(appearanceHandler);
            }
            // The flag 24582 is 6 in slot 0 plus 6 << 12, which marks the modifier (slot 0) and
            // the literal isExpression (slot 4, bits 13 to 15) as static. This lets SectionItemRow
            // skip while the other slots stay unchanged.
            SectionItemRow(appearanceModifier, R.string.appearance, appearanceItems, appearanceSelectedId, false,
                    (Function1) appearanceHandler, composer, 24582);

            // Expression row
            Modifier expressionModifier = WidgetUtils3.paddingEdges(modifierCompanion, 0.0F, 14.0F, 0.0F, 0.0F, 13);
            List expressionValue = (List) expressionList.getValue();
            List expressionItems = expressionValue == null ? DefaultValue.EMPTY : expressionValue;
            EmojiAvatarData expressionEmojiData = (EmojiAvatarData) emojiData.getValue();
            // The expression id follows the same null checks as the appearance id and stays -1
            // when either part is absent.
            if (expressionEmojiData != null) {
                GeniusResp.GeniusRespItem.BasicModule.Resource expressionResource = expressionEmojiData.getExpression();
                if (expressionResource != null) {
                    expressionSelectedId = expressionResource.getId();
                }
            }
            boolean expressionChanged = composer.changedInstance(viewModel);
            Object expressionHandler = composer.rememberedValue();
            if (expressionChanged || expressionHandler == emptyMarker) {
                expressionHandler = new ViewModelSelectCallback(viewModel, 2);
                composer.updateRememberedValue(expressionHandler);
            }
            // This row passes isExpression as true and reads its title from R.string.expression.
            SectionItemRow(expressionModifier, R.string.expression, expressionItems, expressionSelectedId, true,
                    (Function1) expressionHandler, composer, 24582);

            // Background colors
            EmojiAvatarData bgEmojiData = (EmojiAvatarData) emojiData.getValue();
            // A null emoji avatar gives a null selected background, which ColorPalette receives as
            // its selected id.
            String backgroundColor = bgEmojiData != null ? bgEmojiData.getBackground() : null;
            boolean bgChanged = composer.changedInstance(viewModel);
            Object bgHandler = composer.rememberedValue();
            if (bgChanged || bgHandler == emptyMarker) {
                bgHandler = new ViewModelSelectCallback(viewModel, 3);
                composer.updateRememberedValue(bgHandler);
            }
            // The 6 marks ColorPalette's slot 0 as static. Its other slots are compared inside
            // ColorPalette.
            ColorPalette(backgroundColor, (Function1) bgHandler, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Replays the view model and the caller's changed bits. The 8 is passed as it stands.
            updateRecord.updateScope(new ViewModelRecompose(viewModel, changed, 8));
        }
    }

    // ─── Section Item Row ─────────────────────────────────────────────────────

    public static final void SectionItemRow(Modifier modifier, int titleRes, List appearanceItems, long selectedId,
            boolean isExpression, Function1 onSelected, Composer rawComposer, int changed) {
        // SectionItemRow renders a titled horizontal list of resources for one category and marks
        // the entry matching selectedId.
        Composer composer = rawComposer;
        composer.startRestartGroup(-1902871707);
        // Slots are title 1, items 2, selected id 3 and callback 5. The modifier (slot 0) and
        // isExpression (slot 4) rely only on the caller's bits in changed.
        int dirty = changed | (composer.changed(titleRes) ? 32 : 16) | (composer.changedInstance(appearanceItems) ? 256 : 128)
                | (composer.changed(selectedId) ? 2048 : 1024) | (composer.changedInstance(onSelected) ? 131072 : 65536);
        // Mask 0x12493 keeps bit 0 and the "same" bit of slots 0 to 5, and 74898 is that set
        // without bit 0. With AppearanceSection's 24582 and all comparisons unchanged, dirty is
        // 24582 + 16 + 128 + 1024 + 65536 = 91286, and 91286 & 0x12493 = 74898, so the row is
        // skipped.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Each row remembers its own coroutine scope and list state, so the appearance and
            // expression rows scroll independently.
            Object coroutineScope = composer.rememberedValue();
            Object emptyMarker = ComposeDefaults.EMPTY;
            if (coroutineScope == emptyMarker) {
                coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(coroutineScope);
            }
            CoroutineScope scope = (CoroutineScope) coroutineScope;
            LazyListState listState = ScrollStateKt.remember(0, composer, 3);
            // The caller's modifier is extended with fill-width, so callers only add padding.
            Modifier modifier2 = ColorTokens3.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Defaults3.start, composer, 0);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifier2Node = WidgetUtils4.materialize(composer, modifier2);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, columnPolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composer, density, ComposeNodeFactory.setCompositionLocals);
            WidgetRenderer.set(composer, hash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.check(composer, ComposeNodeFactory.hashCheck);
            WidgetRenderer.set(composer, modifier2Node, ComposeNodeFactory.setModifier);

            // The title string is resolved from titleRes, indented by 15 and styled like the
            // palette title, 15 sp in textPrimary.
            String title = MediaComposeUtils.stringResource(titleRes, composer);
            Modifier modifierCompanion = Modifier.Companion;
            Modifier titleModifier = WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 0.0F, 0.0F, 0.0F, 14);
            TextStyle bodyStyle = ((ExtensionDefaults) composer.consume(LocalTypography.current)).body;
            long labelSize = TextUnits.sp(15);
            TextComposable.text(
                    title,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    TextStyle3.copy(
                            bodyStyle,
                            ((AppColorScheme) composer.consume(LocalColors.current)).textPrimary,
                            labelSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            16777212),
                    composer,
                    48,
                    0,
                    131068);

            // A spacer of height 11 separates the title from the list.
            WifiCardComposables.spacer(composer, ColorTokens3.height(modifierCompanion, 11.0F));

            Modifier listModifier = ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F);
            // Horizontal padding of 15, vertical centering and spacing of 12 between items shape
            // the list.
            PaddingValues contentPadding = WidgetUtils3.paddingValues(15.0F, 0.0F, 2);
            Alignment.Vertical verticalAlignment = Defaults3.centerVertically;
            Arrangement.HorizontalOrVertical spacing = SpacedArrangement.spacedBy(12.0F);
            // Mask 0x70000 covers slot 5, bits 16 to 18, and 131072 is its "different" bit, so
            // this flag is true when a new onSelected instance arrived.
            boolean onSelectedChanged = (0x70000 & dirty) == 131072;
            // The item builder is rebuilt when the items list, the callback, the selected id (slot
            // 3, 2048), the scope or the list state changes. isExpression is captured but is not
            // among these checks.
            boolean recomposeChanged = composer.changedInstance(appearanceItems) | onSelectedChanged
                    | (dirty & 0x1c00) == 2048 | composer.changedInstance(scope) | composer.changed(listState);
            Object dispatchHandler = composer.rememberedValue();
            if (recomposeChanged || dispatchHandler == emptyMarker) {
                // The builder captures everything the items need: the selected id for
                // highlighting, the scope and list state for the list, the items, the callback and
                // the isExpression flag.
                WidgetActionHandler handler = new WidgetActionHandler(selectedId, scope, listState, appearanceItems,
                        onSelected, isExpression);
                composer.updateRememberedValue(handler);
                dispatchHandler = handler;
            }
            // The lazy row runs the remembered builder to emit one item per resource.
            LazyRows.lazyRow(listModifier, listState, contentPadding, spacing, verticalAlignment, null, false, null,
                    (Function1) dispatchHandler, composer, 221574, 456);
            // Closes the column that holds the title, spacer and list.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Replays all six arguments with the caller's original changed bits, so the restarted
            // call computes its dirty bits in the same way.
            updateRecord.updateScope(new SectionRowRecompose(modifier, titleRes, appearanceItems, selectedId, isExpression,
                    onSelected, changed));
        }
    }

    // ─── Input Field ─────────────────────────────────────────────────────────

    public static final void InputField(String nicknameText, Function1 onNicknameChange, Composer rawComposer, int changed) {
        // InputField shows the nickname text field, forwards each edit to onNicknameChange and
        // clears focus when the keyboard's Done action fires.
        Composer composer = rawComposer;
        composer.startRestartGroup(-228570749);
        // The text is slot 1 and the callback slot 2. Slot 0 comes only from the caller's changed
        // bits.
        int dirty = changed | (composer.changed(nicknameText) ? 32 : 16)
                | (composer.changedInstance(onNicknameChange) ? 256 : 128);
        // Same 0x93 test as the avatars: 146 means slots 0 to 2 are all unchanged and no
        // recomposition is forced.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The focus manager is read from the composition so the Done action can clear focus,
            // which hides the keyboard.
            FocusManager focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager());
            Modifier modifierCompanion = Modifier.Companion;
            // The outer box has horizontal padding 15, fills the width, wraps its height and is
            // clipped to a 6-radius rounded shape, so the field background below gets rounded
            // corners.
            Modifier modifier = WidgetUtils7.clip(
                    ColorTokens3.wrapContentHeight(
                            ColorTokens3.fillMaxWidth(
                                    WidgetUtils3.paddingSymmetric(modifierCompanion, 15.0F, 0.0F, 2), 1.0F),
                            3),
                    RoundedShapes.rounded(6.0F));
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(Defaults3.topStart, false);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = WidgetUtils4.materialize(composer, modifier);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composer, density, ComposeNodeFactory.setCompositionLocals);
            WidgetRenderer.set(composer, hash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.check(composer, ComposeNodeFactory.hashCheck);
            WidgetRenderer.set(composer, modifier2, ComposeNodeFactory.setModifier);

            Modifier fillWidth = ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F);
            CompositionLocal colorsLocal = LocalColors.current;
            // The field paints surfaceVariant behind itself and gets padding values 10 and 12
            // inside that background.
            Modifier fieldModifier = WidgetUtils3.paddingBoth(
                    LottieAnimationKt.background(fillWidth,
                            ((AppColorScheme) composer.consume(colorsLocal)).surfaceVariant, BuildersKt.rectangleShape),
                    10.0F, 12.0F);
            // The text style copies the label typography with textPrimary colour and the two sizes
            // 12 sp and 14 sp. The 16646140 mask is passed as it stands.
            TextStyle imeStyle = ((ExtensionDefaults) composer.consume(LocalTypography.current)).label;
            long labelSize = TextUnits.sp(12);
            long bodyOverride = TextUnits.sp(14);
            TextStyle textStyle = TextStyle3.copy(imeStyle, ((AppColorScheme) composer.consume(colorsLocal)).textPrimary,
                    labelSize, null, null, null, 0L, null, bodyOverride, null, null, 16646140);
            // The keyboard options and the onDone action go together. The Done handler is rebuilt
            // only when the focus manager instance changes.
            KeyboardOptions stableValue = KeyboardOptionsHolder.imeDone();
            boolean imeFocusChanged = composer.changedInstance(focusManager);
            Object focusRequestHandler = composer.rememberedValue();
            Object emptyMarker = ComposeDefaults.EMPTY;
            if (imeFocusChanged || focusRequestHandler == emptyMarker) {
                focusRequestHandler = new ClearFocusAction(23, focusManager);
                composer.updateRememberedValue(focusRequestHandler);
            }
            Function1 onDone = (Function1) focusRequestHandler;
            KeyboardActions onFocusRequest = KeyboardOptionsHolder.onDone(onDone);
            // (dirty & 0x380) == 256 is true when slot 2, the callback, is different, and only
            // then is the wrapping change handler rebuilt.
            boolean onChangeChanged = (dirty & 0x380) == 256;
            Object changeHandler = composer.rememberedValue();
            if (onChangeChanged || changeHandler == emptyMarker) {
                changeHandler = new TextChangeCallback(onNicknameChange, 6);
                composer.updateRememberedValue(changeHandler);
            }
            // The first flag word forwards the text's dirty state: dirty >> 3 & 0xe moves slot 1
            // (bits 4 to 6) down to slot 0 (bits 1 to 3). For example, a changed nickname sets 32,
            // and 32 >> 3 = 4, 4 & 0xe = 4, so textField sees its value as different. The
            // placeholder lambda also receives nicknameText.
            TextFields.textField(
                    nicknameText,
                    (Function1) changeHandler,
                    fieldModifier,
                    false,
                    textStyle,
                    stableValue,
                    onFocusRequest,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(812734790, true, new PlaceholderLambda(nicknameText, 3), composer, 0),
                    composer,
                    dirty >> 3 & 0xe | 0x6180000,
                    196608,
                    32280);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Replays the nickname and callback with a trailing 1, which sets this registration
            // apart from ColorPalette's 2.
            updateRecord.updateScope(new ValueCallbackRecompose(nicknameText, onNicknameChange, changed, 1));
        }
    }

    // ─── Photo Upload Section ─────────────────────────────────────────────────

    public static final void PhotoUploadSection(ThemeResourceViewModel viewModel, NavHostController navigator,
            Composer rawComposer, int changed) {
        // PhotoUploadSection shows a tabbed pager of photo modules and an upload tile, and folds
        // in a crop result returned through navigation.
        Composer composer = rawComposer;
        composer.startRestartGroup(-276155749);
        // The view model is slot 0 and the navigator slot 1.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(navigator) ? 32 : 16);
        // Mask 0x13 is 1 + 2 + 16, and 18 means both slots are unchanged and no recomposition is
        // forced.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The remembered scope is captured by the tab lambda together with the pager state.
            Object coroutineScope = composer.rememberedValue();
            Object emptyMarker = ComposeDefaults.EMPTY;
            if (coroutineScope == emptyMarker) {
                coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(coroutineScope);
            }
            CoroutineScope scope = (CoroutineScope) coroutineScope;
            // The photo modules, the selected photo id and the uploaded photo URI are read as
            // State, so changes to any of them recompose the section.
            State uploadedImages = ClickableModifierKt.collectAsState(viewModel.photoModules, composer, 0);
            State selectedId = ClickableModifierKt.collectAsState(viewModel.selectedPhotoId, composer, 0);
            State selectedUploadId = ClickableModifierKt.collectAsState(viewModel.uploadedPhotoUri, composer, 0);

            // Start the pager on the module that contains the selected resource.
            int initialSelectionPage;
            // Only positive ids are searched. Zero, negatives and the crop marker -100 start the
            // pager on page 0.
            if (((Number) selectedId.getValue()).longValue() > 0L) {
                List images = (List) uploadedImages.getValue();
                if (images != null) {
                    // The outer loop walks the modules and the labeled inner block scans each
                    // module's resources. A module with null or empty resources, or one with no
                    // match, falls through to index++. A match runs the unlabeled break, leaving
                    // the outer loop with the current index. For example, with modules [A with ids
                    // 1 and 2, B with id 7] and selected id 7, A misses, index becomes 1, B
                    // matches, and page 1 is chosen.
                    Iterator iterator = images.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        List<GeniusResp.GeniusRespItem.BasicModule.Resource> resources =
                                ((GeniusResp.GeniusRespItem.BasicModule) iterator.next()).getResources();
                        notFound: {
                            if (resources != null && !resources.isEmpty()) {
                                Iterator<GeniusResp.GeniusRespItem.BasicModule.Resource> resIterator =
                                        resources.iterator();
                                do {
                                    if (!resIterator.hasNext()) {
                                        break notFound;
                                    }
                                } while (resIterator.next().getId() != ((Number) selectedId.getValue()).longValue());
                                break;
                            }
                        }
                        index++;
                    }
                    // An index of -1 means no module contains the id. It is turned into null and
                    // then into page 0, so the pager always receives a valid start page.
                    Integer foundIndex = index;
                    if (index < 0) {
                        foundIndex = null;
                    }
                    if (foundIndex != null) {
                        initialSelectionPage = foundIndex;
                    } else {
                        initialSelectionPage = 0;
                    }
                } else {
                    initialSelectionPage = 0;
                }
            } else {
                initialSelectionPage = 0;
            }

            // The page-count provider reads the module list through the State object, so the count
            // follows the list. The provider is rebuilt only if a different State object is
            // passed.
            boolean imagesChanged = composer.changed(uploadedImages);
            Object pagerHandler = composer.rememberedValue();
            if (imagesChanged || pagerHandler == emptyMarker) {
                pagerHandler = new PageCountProvider(uploadedImages, 2);
                composer.updateRememberedValue(pagerHandler);
            }
            // rememberPagerState uses initialSelectionPage only when the pager state is first
            // created. Later changes to the selected id do not move the pager by themselves.
            PagerState pagerState = PagerStateKt.rememberPagerState(initialSelectionPage, 0.0F, (Function0) pagerHandler, composer, 0, 0);

            // The crop result arrives as a string under "crop_temp_bitmap_uri" in the current
            // back-stack entry's SavedStateHandle. A missing entry or key gives null and nothing
            // is applied.
            NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
            SavedStateHandle argumentsBundle;
            String uri;
            if (entry != null && (argumentsBundle = entry.getSavedStateHandle()) != null) {
                uri = (String) argumentsBundle.get("crop_temp_bitmap_uri");
            } else {
                uri = null;
            }
            if (uri != null) {
                // The cropped URI is written to both the uploaded-photo flow and the avatar flow,
                // so the upload tile and the edited avatar show the same image. selectedResource
                // is cleared so no catalogue resource stays chosen alongside it.
                MutableStateFlow uploadedUriFlow = viewModel.uploadedPhotoUriFlow;
                uploadedUriFlow.setValue(uri);
                MutableStateFlow avatarUriFlow = viewModel.avatarUriFlow;
                avatarUriFlow.setValue(uri);
                MutableStateFlow selectedIdFlow = viewModel.selectedPhotoIdFlow;
                // -100 marks the photo coming back from the cropper.
                Long croppedPhotoId = -100L;
                selectedIdFlow.setValue(croppedPhotoId);
                viewModel.selectedResource = null;
                NavBackStackEntry resultEntry = navigator.getCurrentBackStackEntry();
                if (resultEntry != null) {
                    SavedStateHandle bundle = resultEntry.getSavedStateHandle();
                    if (bundle != null) {
                        // Consume the result so it is applied only once.
                        bundle.remove("crop_temp_bitmap_uri");
                    }
                }
            }

            // The image picker launcher's result goes to a callback built from the navigator,
            // rebuilt when the navigator changes. The launcher is remembered, so it survives
            // recomposition.
            PickImageContract pickImage = new PickImageContract(0);
            boolean navChanged = composer.changedInstance(navigator);
            Object reactor = composer.rememberedValue();
            if (navChanged || reactor == emptyMarker) {
                reactor = new NavCallback(navigator, 5);
                composer.updateRememberedValue(reactor);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(pickImage, (Function1) reactor, composer, 0);

            Modifier modifierCompanion = Modifier.Companion;
            // A column wraps the tab row, the pager, the section title and the upload tile in that
            // order.
            Modifier pagerContainer = ColorTokens3.wrapContentHeight(ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F),
                    3);
            MeasurePolicy pagerColumnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Defaults3.start,
                    composer, 0);
            int pagerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap pagerDensity = composer.getCurrentCompositionLocalMap();
            Modifier pagerModifier = WidgetUtils4.materialize(composer, pagerContainer);
            ComposeApplier applier = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            WidgetRenderer.set(composer, pagerColumnPolicy, setMeasurePolicy);
            NodeSetter setCompositionLocals = ComposeNodeFactory.setCompositionLocals;
            WidgetRenderer.set(composer, pagerDensity, setCompositionLocals);
            Integer hashKey = pagerHash;
            NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            WidgetRenderer.set(composer, hashKey, setCompositeKeyHash);
            NodeCheck hashCheck = ComposeNodeFactory.hashCheck;
            WidgetRenderer.check(composer, hashCheck);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.set(composer, pagerModifier, setModifier);

            // The tabs and pager are emitted only when the module list is non-null. The two
            // replace-group keys differ by one, so the empty and filled variants stay distinct in
            // the slot table.
            List images = (List) uploadedImages.getValue();
            if (images == null) {
                composer.startReplaceGroup(1529448459);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1529448460);
                Modifier cardModifier = ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F);
                // The tab row follows pagerState.getCurrentPage() and uses the accent colour. Its
                // tabs lambda gets the modules, the pager state and the scope.
                ProfileTabRows.tabRow(
                        pagerState.getCurrentPage(),
                        cardModifier,
                        ((AppColorScheme) composer.consume(LocalColors.current)).accent,
                        0L,
                        72.0F,
                        0.0F,
                        WidgetRenderer.tabIndicator,
                        WidgetRenderer.tabDivider,
                        ComposableLambdaKt.rememberComposableLambda(-1948786968, true, new PhotoModuleTabs(images, pagerState, scope, 9), composer, 0),
                        composer,
                        115040304);
                Modifier itemModifier = ColorTokens3.wrapContentHeight(
                        ColorTokens3.fillMaxWidth(modifierCompanion, 1.0F), 3);
                // The pager's page lambda receives the modules, the selected-id State and the view
                // model, and the pager is driven by the same pagerState as the tab row, so tabs
                // and pages stay in step.
                CalendarRenderer.horizontalPager(
                        0.0F,
                        0,
                        48,
                        16380,
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-843615625, true, new ComposeLambda6(images, selectedId, viewModel, 3), composer, 0),
                        composer,
                        null,
                        null,
                        itemModifier,
                        null,
                        null,
                        pagerState,
                        null,
                        null,
                        false);
                composer.endReplaceGroup();
            }

            // Section title
            String sectionTitle = MediaComposeUtils.stringResource(R.string.upload_photo, composer);
            Modifier titleModifier = WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 8.0F, 0.0F, 7.0F, 4);
            TextStyle sectionBodyStyle = ((ExtensionDefaults) composer.consume(LocalTypography.current)).body;
            long sectionLabelSize = TextUnits.sp(15);
            CompositionLocal colorsLocal = LocalColors.current;
            TextComposable.text(
                    sectionTitle,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    TextStyle3.copy(
                            sectionBodyStyle,
                            ((AppColorScheme) composer.consume(colorsLocal)).textPrimary,
                            sectionLabelSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            16777212),
                    composer,
                    48,
                    0,
                    131068);

            // Upload button
            Alignment center = Defaults3.center;
            // The upload tile is 56 in size with padding values 15 and 9 around it, a
            // surfaceVariant circular background and a circle clip.
            Modifier uploadContainer = ColorTokens3.size(
                    WidgetUtils3.paddingEdges(modifierCompanion, 15.0F, 0.0F, 0.0F, 9.0F, 6), 56.0F);
            long outlineColor = ((AppColorScheme) composer.consume(colorsLocal)).surfaceVariant;
            Shape cameraShape = RoundedShapes.circle;
            Modifier cameraContainer = WidgetUtils7.clip(
                    LottieAnimationKt.background(uploadContainer, outlineColor, cameraShape), cameraShape);
            // The click action captures the launcher, the view model and both State objects, and
            // is rebuilt when any of them changes identity.
            boolean cbChanged = composer.changed(selectedId) | composer.changed(selectedUploadId)
                    | composer.changedInstance(launcher) | composer.changedInstance(viewModel);
            Object cameraClick = composer.rememberedValue();
            if (cbChanged || cameraClick == emptyMarker) {
                cameraClick = new UploadClickAction((Object) launcher, (Object) viewModel, (Object) selectedId,
                        (Object) selectedUploadId, 12);
                composer.updateRememberedValue(cameraClick);
            }
            // The click area follows the clip, so the whole 56-size circle reacts to taps.
            Modifier clickableContainer = ClickableModifierKt.clickable(cameraContainer, (Function0) cameraClick, 6);
            // The upload tile is a centered box, so the add icon or the uploaded image sits in the
            // middle.
            MeasurePolicy cameraAlignment = BoxMeasurePolicy.forAlignment(center, false);
            int alignmentHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap alignmentNode = composer.getCurrentCompositionLocalMap();
            Modifier cameraModifier = WidgetUtils4.materialize(composer, clickableContainer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, cameraAlignment, setMeasurePolicy);
            WidgetRenderer.set(composer, alignmentNode, setCompositionLocals);
            ContentBoxHelper.setCompositeKeyHash(alignmentHash, composer, setCompositeKeyHash, composer, hashCheck);
            WidgetRenderer.set(composer, cameraModifier, setModifier);

            // Show the uploaded photo if there is one, otherwise an add icon.
            String selectedUploadIdStr = (String) selectedUploadId.getValue();
            if (selectedUploadIdStr != null && selectedUploadIdStr.length() != 0) {
                composer.startReplaceGroup(1305538832);
                BuildersKt.image(
                        LoadingShimmerKt.rememberImagePainter(0, 62, composer, (String) selectedUploadId.getValue()),
                        null,
                        ColorTokens3.fillMaxSize,
                        null,
                        ContentScales.crop,
                        0.0F,
                        null,
                        composer,
                        25008,
                        104);
                // The selection ring is drawn only when the current selected id is -100, the value
                // set when a crop result is applied above. Choosing a catalogue resource moves the
                // ring off this tile.
                if (((Number) selectedId.getValue()).longValue() == -100L) {
                    composer.startReplaceGroup(1305948745);
                    SelectedIndicator(0, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1306004483);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // This empty-upload branch has its own replace-group key, apart from the image
                // branch, and shows only the add icon.
                composer.startReplaceGroup(1305245975);
                Modifier iconModifier = ColorTokens3.size(ModifierChain.INSTANCE.align(modifierCompanion, center),
                        12.0F);
                BuildersKt.image(AdapterBase.painterResource(R.drawable.ic_add, composer, 0), null, iconModifier, null,
                        null, 0.0F, null, composer, 56, 120);
                composer.endReplaceGroup();
            }

            // Close upload button Box
            composer.endNode();

            // Close pager Column
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // Replays the view model and navigator with the caller's changed bits. The 29 is
            // passed as it stands.
            updateRecord.updateScope(new ViewModelNavigatorRecompose(viewModel, navigator, changed, 29));
        }
    }
}
