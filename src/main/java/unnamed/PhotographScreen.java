/*
 * Draws the chum photograph screen through direct Composer calls: a square camera preview or a
 * camera-permission hint, shutter, album and lens buttons, and, once a picture is captured, that
 * picture under a horizontal pager with retake and send buttons. showPhotographScreen gets a
 * ChumShareViewModel from the local ViewModelStoreOwner and collects its flows into states that
 * the layout branches on. Each click handler or effect is stored in the composition's slot table
 * and rebuilt only when the values it captured change. PhotographParts.Page draws the date label,
 * the time label or the caption field on the pager's pages, and openAppSettings opens the system
 * details page for this app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.camera.core.CameraSelector;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import kotlin.collections.ArraysKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCancellationBehavior;
import androidx.compose.ui.layout.ContentScale;

/** The chum_photograph/{data} screen (moved out of the WidgetUiUtils2 grab-bag). */
public abstract class PhotographScreen {

    /**
     * Composable entry for the photograph route. It opens one restart group, and endRestartGroup
     * at the end must pair with it. Everything between is either the full body or a skip. The
     * callback carries the route's data into the start effect, and navController is used for back
     * navigation, the album result, the history flow and the cropped-image hand-off.
     */
    public static final void showPhotographScreen(NavHostController navController, PhotographRoute callback, Composer composer, int changedFlags) {
        Alignment.Vertical centerVertically = Defaults3.CENTER_VERTICALLY;
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        // getClass() on a null navController throws a NullPointerException, so a missing
        // controller fails here rather than deep inside a later effect.
        navController.getClass();
        Composer composable = composer;
        composable.startRestartGroup(1396504801);
        // Each parameter gets a pair of change bits under Compose's changed-flag convention.
        // navController adds 4 when changedInstance sees a new instance and 2 otherwise, and
        // callback adds 32 or 16. The result is ORed onto the caller's flags.
        int bitmask = changedFlags | (composable.changedInstance(navController) ? 4 : 2) | (composable.changed(callback) ? 32 : 16);
        // (bitmask & 0x13) is 18 only when both parameters report unchanged (2 | 16) and the
        // lowest bit is clear. Only then may shouldExecute skip the body. Example: caller flags 0,
        // the same navController and a new callback give 0|2|32 = 34, and 34 & 0x13 = 2, which is
        // not 18, so the body runs.
        if (composable.shouldExecute((bitmask & 0x13) != 18, bitmask & 1)) {
            // The Android Context from the composition locals. It is needed for the camera
            // controller, the start and lifecycle effects, the take and toggle handlers and the
            // settings button.
            Context context = composable.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composable.startReplaceableGroup(1890788296);
            // View models are scoped to this store owner, normally the navigation back-stack
            // entry. The same ChumShareViewModel therefore survives recompositions and
            // configuration changes while the entry lives.
            ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composable, 0);
            // Without a store owner no view model can be built. The message is reported and the
            // function returns before drawing anything.
            if (owner == null) {
                Logger2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factoryHolder = ViewModelFactories.defaultFactory(owner, composable);
            composable.startReplaceableGroup(1729797275);
            // Owners that provide a default factory also supply their creation extras, such as the
            // SavedStateHandle source. Any other owner gets the empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModelBase = ViewModelHelpers.viewModel(ChumShareViewModel.class, owner, factoryHolder, extras, composable);
            composable.endReplaceableGroup();
            composable.endReplaceableGroup();
            ChumShareViewModel viewModel = (ChumShareViewModel) viewModelBase;
            // Contract for the permission request. Its result goes to the callback below, which is
            // bound to the current view model.
            ActivityContract permissionContract = new ActivityContract(3);
            boolean viewModelChanged = composable.changedInstance(viewModel);
            // Remember pattern used throughout: read the next slot, and build a new object only
            // when the slot holds the EMPTY sentinel, which happens on first composition, or when
            // a captured input changed. updateRememberedValue then stores it so later
            // recompositions reuse the same instance.
            Object permissionCallback = composable.rememberedValue();
            Object helper = ComposerConstants.EMPTY;
            if (viewModelChanged || permissionCallback == helper) {
                permissionCallback = new ViewModelCallback(viewModel, 0);
                composable.updateRememberedValue(permissionCallback);
            }
            // The launcher is registered with the activity result registry for the lifetime of
            // this composition. Handing it the remembered callback keeps one registration across
            // recompositions.
            ManagedActivityResultLauncher permissionLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permissionContract, (Function1) permissionCallback, composable, 0);
            Unit unit = Unit.INSTANCE;
            // Java evaluates == before |, so the first term tests whether callback's bits equal
            // 32, meaning changed. The effect is rebuilt if the callback, view model, context or
            // permission launcher differ from the previous composition.
            boolean startChanged = (bitmask & 0x70) == 32 | composable.changedInstance(viewModel) | composable.changedInstance(context) | composable.changedInstance(permissionLauncher);
            Object startEffect = composable.rememberedValue();
            if (startChanged || startEffect == helper) {
                // The start effect receives the launcher, so it can ask for the camera permission
                // from inside its coroutine, together with the route callback's data.
                startEffect = new PhotographEffect(viewModel, callback, context, permissionLauncher, null, 0);
                composable.updateRememberedValue(startEffect);
            }
            // The key is Unit, a constant, so the key itself never restarts this effect. Only a
            // rebuilt effect object reaches it.
            EffectHelpers.launchedEffect(composable, unit, (Function2) startEffect);
            // The lifecycle owner is read once and shared by the lifecycle observer effect and the
            // camera setup effect, which binds the camera controller to it.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composable.consume(LifecycleLocals.LOCAL_OWNER);
            boolean lifecycleChanged = composable.changedInstance(context) | composable.changedInstance(viewModel) | composable.changedInstance(lifecycleOwner);
            Object lifecycleEffect = composable.rememberedValue();
            if (lifecycleChanged || lifecycleEffect == helper) {
                lifecycleEffect = new LifecycleObserverEffect(lifecycleOwner, context, viewModel, 6);
                composable.updateRememberedValue(lifecycleEffect);
            }
            // Keyed on the lifecycle owner: a new owner disposes the old observer effect and
            // installs this one.
            EffectHelpers.disposableEffect(lifecycleOwner, (Function1) lifecycleEffect, composable);
            View view = composable.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // Remembered without keys, so this flag is created once and kept for the whole time
            // the screen is composed. The view effect below is the only object handed it.
            Object keyboardValue = composable.rememberedValue();
            if (keyboardValue == helper) {
                keyboardValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composable.updateRememberedValue(keyboardValue);
            }
            // While this value is true, the top bar, the pager's swiping, the page dots and the
            // retake and send row are all left out.
            State keyboardVisible = (MutableState) keyboardValue;
            boolean viewChanged = composable.changedInstance(view);
            Object viewEffect = composable.rememberedValue();
            if (viewChanged || viewEffect == helper) {
                // Rebuilt when the host View changes, so the effect always works on the view this
                // composition is attached to.
                viewEffect = new ViewEffect(11, view, keyboardVisible);
                composable.updateRememberedValue(viewEffect);
            }
            EffectHelpers.disposableEffect(view, (Function1) viewEffect, composable);
            // Each view model flow becomes a Compose state here. Reading .getValue() below
            // subscribes this scope, so an emission recomposes the screen.
            MutableState cameraPermission = StateCollectors.collectAsState(viewModel.cameraPermission, composable, 0);
            MutableState lensState = StateCollectors.collectAsState(viewModel.lensFacing, composable, 0);
            State capturedUri = StateCollectors.collectAsState(viewModel.capturedUri, composable, 0);
            State friendPickerVisible = StateCollectors.collectAsState(viewModel.friendPickerVisible, composable, 0);
            State selectedFriend = StateCollectors.collectAsState(viewModel.selectedFriend, composable, 0);
            MutableState filterIndex = StateCollectors.collectAsState(viewModel.filterIndex, composable, 0);
            MutableState filterState = StateCollectors.collectAsState(viewModel.filterState, composable, 0);
            State sending = StateCollectors.collectAsState(viewModel.sending, composable, 0);
            MutableState friendList = StateCollectors.collectAsState(viewModel.friendList, composable, 0);
            MutableState toastState = StateCollectors.collectAsState(viewModel.toastState, composable, 0);
            // One LifecycleCameraController for the screen, created on first composition and
            // reused after. The preview factory and the setup effect both need this same instance.
            Object controllerValue = composable.rememberedValue();
            if (controllerValue == helper) {
                controllerValue = new LifecycleCameraController(context);
                composable.updateRememberedValue(controllerValue);
            }
            CameraController cameraController = (CameraController) controllerValue;
            // Candidate zoom ratios handed to the setup effect. The zoom button shows values from
            // availableZooms, not from this list directly.
            List zoomLevels = ArraysKt.asList(new Float[]{0.5F, 1.0F, 1.5F, 2.0F, 3.0F, 5.0F});
            Object cameraValue = composable.rememberedValue();
            if (cameraValue == helper) {
                // Holds the camera object once setup has produced one. It starts null, and the
                // zoom effect reads it to apply ratios.
                cameraValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composable.updateRememberedValue(cameraValue);
            }
            MutableState cameraRef = (MutableState) cameraValue;
            Object cameraInfoValue = composable.rememberedValue();
            if (cameraInfoValue == helper) {
                cameraInfoValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composable.updateRememberedValue(cameraInfoValue);
            }
            MutableState cameraInfo = (MutableState) cameraInfoValue;
            Object zoomsValue = composable.rememberedValue();
            if (zoomsValue == helper) {
                // Starts empty, and while it is empty the zoom button is not drawn at all.
                zoomsValue = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composable.updateRememberedValue(zoomsValue);
            }
            MutableState availableZooms = (MutableState) zoomsValue;
            Object zoomIndexValue = composable.rememberedValue();
            // Index into availableZooms of the ratio shown on the zoom button, starting at 0.
            MutableIntState zoomIndex = (MutableIntState) (zoomIndexValue == helper ? CompositionHelpers.rememberIntState(0, composable) : zoomIndexValue);
            Object zoomRatioValue = composable.rememberedValue();
            if (zoomRatioValue == helper) {
                // Target zoom ratio, 1.0 at start. The animation below eases toward it, and the
                // zoom click handler writes it.
                zoomRatioValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                composable.updateRememberedValue(zoomRatioValue);
            }
            MutableFloatState zoomRatio = (MutableFloatState) zoomRatioValue;
            // The current lens selector also serves as the setup effect's key, so switching lens
            // reruns camera setup.
            CameraSelector lens = (CameraSelector) lensState.getValue();
            // composable.changed(lensState) compares the state object, not its value. Value
            // changes are handled by the launched-effect key below.
            boolean setupChanged = composable.changedInstance(context) | composable.changedInstance(cameraController) | composable.changedInstance(lifecycleOwner) | composable.changed(lensState) | composable.changedInstance(viewModel);
            Object setupEffect = composable.rememberedValue();
            if (setupChanged || setupEffect == helper) {
                // The setup effect gets every zoom and camera state it fills in. The zoom button
                // and the zoom effect then read those same objects.
                setupEffect = new CameraSetupEffect(lifecycleOwner, viewModel, zoomLevels, context, cameraController, lensState, cameraRef, cameraInfo, availableZooms, zoomIndex, zoomRatio, null);
                composable.updateRememberedValue(setupEffect);
            }
            EffectHelpers.launchedEffect(composable, lens, (Function2) setupEffect);
            float targetZoom = zoomRatio.getFloatValue();
            TweenSpec zoomTween = Animator2.tween(300, 6, null);
            // Animates the displayed ratio toward zoomRatio. 0.01 is the visibility threshold, so
            // the animation counts as finished once it is within 0.01 of the target.
            State zoomAnimation = AnimateAsStateKt.animateFloatAsState(targetZoom, zoomTween, 0.01F, "zoomAnimation", null, composable, 0, 0);
            Float animatedZoom = ((Number) zoomAnimation.getValue()).floatValue();
            // changed(zoomAnimation) tests the State object, which stays the same across frames.
            // The effect object is therefore normally reused while its key below changes.
            boolean zoomChanged = composable.changed(zoomAnimation);
            Object zoomEffect = composable.rememberedValue();
            if (zoomChanged || zoomEffect == helper) {
                zoomEffect = new ZoomEffect(cameraRef, zoomAnimation, null, 5);
                composable.updateRememberedValue(zoomEffect);
            }
            // Keyed on the animated value, so the zoom effect restarts on every animation frame
            // that produces a new ratio, passing it on through cameraRef.
            EffectHelpers.launchedEffect(composable, animatedZoom, (Function2) zoomEffect);
            // filterIndex's current value is the pager's initial page, so the pager opens on the
            // filter last stored in the view model.
            int initialPage = ((Number) filterIndex.getValue()).intValue();
            Object pageCountValue = composable.rememberedValue();
            if (pageCountValue == helper) {
                // Remembered with no keys, so the page-count function is built once for the
                // screen.
                pageCountValue = new PageCountLambda(7);
                composable.updateRememberedValue(pageCountValue);
            }
            PagerState pagerState = PagerStates.rememberPagerState(initialPage, 384, 2, composable, (Function0) pageCountValue);
            Integer currentPage = pagerState.getCurrentPage();
            // The page-sync effect holds the pager state, the view model and the filterIndex
            // state. It is rebuilt when any of these objects change.
            boolean pageChanged = composable.changed(pagerState) | composable.changed(filterIndex) | composable.changedInstance(viewModel);
            Object pageEffect = composable.rememberedValue();
            if (pageChanged || pageEffect == helper) {
                pageEffect = new PageSyncEffect(pagerState, viewModel, filterIndex, null, 3);
                composable.updateRememberedValue(pageEffect);
            }
            // Keyed on the pager's current page, so each settled page change relaunches the
            // page-sync effect.
            EffectHelpers.launchedEffect(composable, currentPage, (Function2) pageEffect);
            // The opposite direction: this effect is keyed on filterIndex's value and relaunches
            // whenever the view model's index moves.
            Integer selectedPage = ((Number) filterIndex.getValue()).intValue();
            boolean scrollChanged = composable.changed(pagerState) | composable.changed(filterIndex);
            Object scrollEffect = composable.rememberedValue();
            if (scrollChanged || scrollEffect == helper) {
                scrollEffect = new PageScrollEffect(pagerState, filterIndex, null, 0);
                composable.updateRememberedValue(scrollEffect);
            }
            EffectHelpers.launchedEffect(composable, selectedPage, (Function2) scrollEffect);
            Object dateTimeValue = composable.rememberedValue();
            // Date and time are formatted once, on first composition, and kept. The labels
            // therefore show when the screen opened, not when the picture was taken or sent.
            if (dateTimeValue == helper) {
                LocalDateTime now = LocalDateTime.now();
                // yyyy/MM/dd gives a four-digit year and zero-padded month and day. In h:mm a, h
                // is the hour from 1 to 12 without a leading zero and a is the default locale's
                // AM/PM text.
                dateTimeValue = LayoutUtils.pairOf(now.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                        now.format(DateTimeFormatter.ofPattern("h:mm a")));
                composable.updateRememberedValue(dateTimeValue);
            }
            Pair dateTimePair = (Pair) dateTimeValue;
            // The crop step returns its result by writing the crop_temp_bitmap_uri key into this
            // entry's SavedStateHandle. It is checked on each composition.
            NavBackStackEntry nav = navController.getCurrentBackStackEntry();
            SavedStateHandle navState;
            String croppedUri;
            if (nav != null && (navState = nav.getSavedStateHandle()) != null) {
                croppedUri = (String) navState.get("crop_temp_bitmap_uri");
            } else {
                croppedUri = null;
            }
            // A found URI is sent to the view model's croppedUri and the key is removed right
            // away. Without the removal, every later recomposition would emit the same URI again.
            if (croppedUri != null) {
                Uri uri = Uri.parse(croppedUri);
                uri.getClass();
                viewModel.croppedUri.emitValue(uri);
                NavBackStackEntry currentNav = navController.getCurrentBackStackEntry();
                if (currentNav != null) {
                    SavedStateHandle currentState = currentNav.getSavedStateHandle();
                    if (currentState != null) {
                        currentState.remove("crop_temp_bitmap_uri");
                    }
                }
            }
            // Contract for the album picker. Its result goes to a callback bound to navController,
            // so a picked image is routed through navigation.
            ActivityContract albumContract = new ActivityContract(0);
            boolean navChanged = composable.changedInstance(navController);
            Object albumCallback = composable.rememberedValue();
            if (navChanged || albumCallback == helper) {
                albumCallback = new NavCallback(navController, 0);
                composable.updateRememberedValue(albumCallback);
            }
            ManagedActivityResultLauncher albumLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(albumContract, (Function1) albumCallback, composable, 0);
            Modifier modifier = Modifier.Companion;
            Modifier fillModifier = SizeModifiers.fillMaxSize(modifier);
            CompositionLocal colorsLocal = ColorTokensLocals.LOCAL_COLORS;
            // Root box: full size, with the theme's background colour. The toast and the friend
            // picker are drawn in this box, above everything else.
            Modifier rootModifier = BackgroundHelpers.backgroundColor(((AppColors) composable.consume(colorsLocal)).background, fillModifier);
            Alignment topStart = Defaults3.TOP_START;
            MeasurePolicy rootPolicy = BoxHelpers.boxMeasurePolicy(topStart, false);
            // Every layout node below follows the same sequence: compute the composite key hash
            // and current locals, materialize the modifier, then create a new node while inserting
            // or reuse the existing one. The node is then given its measure policy, locals, key
            // hash and modifier. Each startReusableNode must be matched by exactly one endNode.
            int rootKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
            CompositionLocalMap rootLocals = composable.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = WidgetUtils4.materializeModifier(composable, rootModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier factory = ComposeNodeFactory.CONSTRUCTOR;
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            ComposeUtils.set(composable, rootPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNodeFactory.SET_LOCAL_MAP;
            ComposeUtils.set(composable, rootLocals, setLocalMap);
            Integer rootKeyValue = rootKey;
            NodeSetter setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            ComposeUtils.set(composable, rootKeyValue, setKeyHash);
            NodeAssertion nodeAssertion = ComposeNodeFactory.NODE_ASSERTION;
            ComposeUtils.applyAssertion(composable, nodeAssertion);
            NodeSetter setModifier = ComposeNodeFactory.SET_MODIFIER;
            ComposeUtils.set(composable, rootMaterialized, setModifier);
            // Decorative image across the top of the root box, scaled to fill its width.
            Painter topBackground = WidgetUtils2.painterResource(R.drawable.bg_friends_manage_top, composable, 0);
            Modifier topModifier = SizeModifiers.fillMaxWidth(modifier);
            Alignment topCenter = Alignment.Companion.getTopCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            WidgetUiUtils.image(topBackground, null, boxScope.align(topModifier, topCenter), null, ContentScale.Companion.getFillWidth(), 0.0F, null, composable, 24632, 104);
            // Content box inset by the system bars modifier, so the top bar and controls stay
            // clear of the status and navigation bars.
            Modifier contentModifier = SizeModifiers.fillMaxWidth(WidgetUtils2.systemBarsModifier());
            MeasurePolicy contentPolicy = BoxHelpers.boxMeasurePolicy(topStart, false);
            int contentKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
            CompositionLocalMap contentLocals = composable.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = WidgetUtils4.materializeModifier(composable, contentModifier);
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, contentPolicy, setMeasurePolicy);
            ComposeUtils.set(composable, contentLocals, setLocalMap);
            CompositionHelpers.setCompositeKeyHash(contentKey, composable, setKeyHash, composable, nodeAssertion);
            ComposeUtils.set(composable, contentMaterialized, setModifier);
            // Outer column: the top bar above the preview column.
            Modifier columnModifier = SizeModifiers.fillMaxWidth(modifier);
            Alignment.Horizontal start = Defaults3.START;
            Arrangement.Vertical top = Arrangements.TOP;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composable, 0);
            int columnKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
            CompositionLocalMap columnLocals = composable.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = WidgetUtils4.materializeModifier(composable, columnModifier);
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, columnPolicy, setMeasurePolicy);
            ComposeUtils.set(composable, columnLocals, setLocalMap);
            CompositionHelpers.setCompositeKeyHash(columnKey, composable, setKeyHash, composable, nodeAssertion);
            ComposeUtils.set(composable, columnMaterialized, setModifier);
            // With the keyboard showing, the top bar is replaced by an empty group. This keeps the
            // group structure stable between the two branches.
            if (!(Boolean) keyboardVisible.getValue()) {
                composable.startReplaceGroup(780251514);
                FriendInfo friend = (FriendInfo) selectedFriend.getValue();
                String nickname;
                // The title falls back to "..." when no friend is selected or the friend has no
                // nickname.
                if (friend == null || (nickname = friend.getNickname()) == null) {
                    nickname = "...";
                }
                // share_with_placeholder is formatted with the nickname as its single argument.
                String title = StringResources_androidKt.stringResource(R.string.share_with_placeholder, new Object[]{nickname}, composable, 0);
                long titleColor = DurationValue.DEFAULT_LIGHT;
                boolean backChanged = composable.changedInstance(navController);
                Object backValue = composable.rememberedValue();
                if (backChanged || backValue == helper) {
                    backValue = new NavigateBackLambda(navController, 7);
                    composable.updateRememberedValue(backValue);
                }
                Function0 onBack = (Function0) backValue;
                // The top bar's action slot is a remembered composable lambda holding the sending
                // flag, the selected friend, the view model, the navController and the friend
                // list.
                ComposableLambda actions = ComposableLambdas.rememberComposableLambda(-231351544, new ShareContentLambda(sending, selectedFriend, viewModel, navController, friendList, 3), composable);
                ScreenParts.topBar(title, titleColor, onBack, actions, composable, 3120, 0);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(783427619);
                composable.endReplaceGroup();
            }
            // Inner column holding the square preview, then either the shooting controls or the
            // post-capture controls.
            Modifier previewColumnModifier = SizeModifiers.fillMaxWidth(modifier);
            MeasurePolicy previewColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composable, 0);
            int previewColumnKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
            CompositionLocalMap previewColumnLocals = composable.getCurrentCompositionLocalMap();
            Modifier previewColumnMaterialized = WidgetUtils4.materializeModifier(composable, previewColumnModifier);
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, previewColumnPolicy, setMeasurePolicy);
            ComposeUtils.set(composable, previewColumnLocals, setLocalMap);
            CompositionHelpers.setCompositeKeyHash(previewColumnKey, composable, setKeyHash, composable, nodeAssertion);
            ComposeUtils.set(composable, previewColumnMaterialized, setModifier);
            // The preview is padded, full width and square (aspect ratio 1). It is clipped to 23
            // corners, so the camera feed, the hint panel and the captured picture all share the
            // same rounded square.
            Modifier previewModifier = ClipKt.clip(AspectRatioKt.aspectRatio(SizeModifiers.fillMaxWidth(ComposeDefaults.paddingEach(modifier, 24.0F, 38.0F, 24.0F, 0.0F, 8)), 1.0F, false), RoundedShapes.rounded(23.0F));
            MeasurePolicy previewPolicy = BoxHelpers.boxMeasurePolicy(topStart, false);
            int previewKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
            CompositionLocalMap previewLocals = composable.getCurrentCompositionLocalMap();
            Modifier previewMaterialized = WidgetUtils4.materializeModifier(composable, previewModifier);
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, previewPolicy, setMeasurePolicy);
            ComposeUtils.set(composable, previewLocals, setLocalMap);
            CompositionHelpers.setCompositeKeyHash(previewKey, composable, setKeyHash, composable, nodeAssertion);
            ComposeUtils.set(composable, previewMaterialized, setModifier);
            // Camera permission state from the view model. It selects between the live preview and
            // the settings hint.
            boolean permissionGranted = (Boolean) cameraPermission.getValue();
            Arrangement.HorizontalOrVertical center = Arrangements.CENTER;
            if (permissionGranted) {
                composable.startReplaceGroup(442446703);
                boolean controllerChanged = composable.changedInstance(cameraController);
                Object previewFactory = composable.rememberedValue();
                // Rebuilt only for a new controller. The preview factory hands the view the same
                // controller the setup effect configures.
                if (controllerChanged || previewFactory == helper) {
                    previewFactory = new CameraPreviewLambda(10, cameraController);
                    composable.updateRememberedValue(previewFactory);
                }
                BitmapUtils.cameraPreview((Function1) previewFactory, SizeModifiers.fillMaxSize(modifier), null, composable, 48, 4);
                // The zoom button appears only after setup has filled availableZooms. It sits 40
                // units square at the preview's bottom centre, on a circular label background.
                if (!((List) availableZooms.getValue()).isEmpty()) {
                    composable.startReplaceGroup(442699601);
                    Modifier zoomModifier = SizeModifiers.size(ComposeDefaults.paddingEach(boxScope.align(modifier, Alignment.Companion.getBottomCenter()), 0.0F, 0.0F, 0.0F, 20.0F, 7), 40.0F);
                    long zoomBackground = ColorTokens2.LABEL_BACKGROUND;
                    RoundedCornerShape circle = RoundedShapes.circle(50);
                    Modifier zoomClipped = ClipKt.clip(BackgroundHelpers.background(zoomModifier, zoomBackground, circle), circle);
                    // Remembered with no keys, which is enough because every object it captures is
                    // itself remembered once and never replaced.
                    Object zoomClick = composable.rememberedValue();
                    if (zoomClick == helper) {
                        zoomClick = new ZoomCycleLambda(availableZooms, zoomIndex, zoomRatio, 6);
                        composable.updateRememberedValue(zoomClick);
                    }
                    Modifier zoomClickable = StateCollectors.clickable(zoomClipped, (Function0) zoomClick, 6);
                    MeasurePolicy zoomPolicy = BoxHelpers.boxMeasurePolicy(Defaults3.CENTER, false);
                    int zoomKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
                    CompositionLocalMap zoomLocals = composable.getCurrentCompositionLocalMap();
                    Modifier zoomMaterialized = WidgetUtils4.materializeModifier(composable, zoomClickable);
                    composable.startReusableNode();
                    if (composable.getInserting()) {
                        composable.createNode(factory);
                    } else {
                        composable.useNode();
                    }
                    ComposeUtils.set(composable, zoomPolicy, setMeasurePolicy);
                    ComposeUtils.set(composable, zoomLocals, setLocalMap);
                    CompositionHelpers.setCompositeKeyHash(zoomKey, composable, setKeyHash, composable, nodeAssertion);
                    ComposeUtils.set(composable, zoomMaterialized, setModifier);
                    List zooms = (List) availableZooms.getValue();
                    // The label reads availableZooms at zoomIndex and falls back to 1.0x when the
                    // index is out of range. Example: zooms [1.0, 2.0, 5.0] and index 1 give
                    // "2.0x", while index 3 gives "1.0x".
                    Number zoom = (Float) CollectionsKt.getOrNull(zooms, zoomIndex.getIntValue());
                    String zoomLabel = zoom != null ? zoom.floatValue() + "x" : "1.0x";
                    TextStyle captionStyle = composable.consume(TypographyLocals.LOCAL_TYPOGRAPHY).caption;
                    long fontSize = TextUnits.sp(13);
                    TextComposable.text(zoomLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle3.copy(captionStyle, ((AppColors) composable.consume(colorsLocal)).textPrimary, fontSize, null, null, null, 0L, null, 0L, null, null, 16777212),
                            composable, 0, 0, 131070);
                    composable.endNode();
                    composable.endReplaceGroup();
                } else {
                    composable.startReplaceGroup(444465919);
                    composable.endReplaceGroup();
                }
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(444613665);
                // Permission hint panel: fills the preview square on the panel background with the
                // same 23 corners, and its column centres the hint and the button.
                Modifier hintModifier = ComposeDefaults.paddingSymmetric(BackgroundHelpers.background(SizeModifiers.fillMaxSize(modifier), ColorTokens2.PANEL_BACKGROUND, RoundedShapes.rounded(23.0F)), 35.0F, 0.0F, 2);
                MeasurePolicy hintPolicy = ColumnPolicies.columnMeasurePolicy(center, centerHorizontally, composable, 54);
                int hintKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
                CompositionLocalMap hintLocals = composable.getCurrentCompositionLocalMap();
                Modifier hintMaterialized = WidgetUtils4.materializeModifier(composable, hintModifier);
                composable.startReusableNode();
                if (composable.getInserting()) {
                    composable.createNode(factory);
                } else {
                    composable.useNode();
                }
                ComposeUtils.set(composable, hintPolicy, setMeasurePolicy);
                ComposeUtils.set(composable, hintLocals, setLocalMap);
                CompositionHelpers.setCompositeKeyHash(hintKey, composable, setKeyHash, composable, nodeAssertion);
                ComposeUtils.set(composable, hintMaterialized, setModifier);
                // Hint text at 15 sp with 18 sp line height, in the secondary text colour,
                // centred.
                String hint = MediaComposeUtils.stringResource(R.string.enable_camera_permission_hint, composable);
                CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                TextStyle hintStyle = TextStyle3.copy(((TypographySet) composable.consume(typographyLocal)).body, ((AppColors) composable.consume(colorsLocal)).textSecondary, TextUnits.sp(15), null, null, null, 0L, null, TextUnits.sp(18),
                        null, null, 16646140);
                TextComposable.text(hint, null, 0L, 0L, null, null, 0L, null, TextAligns.center(), 0L, 0, false, 0, 0, hintStyle, composable, 0, 0, 130046);
                // The button gets the primary text colour as its fill, a 1-unit border and 21
                // corners. The click handler is bound to the context and rebuilt when the context
                // changes.
                Modifier buttonBackground = BackgroundHelpers.background(ComposeDefaults.paddingEach(modifier, 0.0F, 21.0F, 0.0F, 0.0F, 13), ((AppColors) composable.consume(colorsLocal)).textPrimary, RoundedShapes.rounded(21.0F));
                BorderStroke stroke = WidgetUtils3.borderStroke(1.0F, ColorTokens2.BUTTON_BORDER);
                RoundedCornerShape buttonShape = RoundedShapes.rounded(21.0F);
                Modifier buttonBorder = BorderKt.border(buttonBackground, stroke, buttonShape);
                boolean contextChanged = composable.changedInstance(context);
                Object openSettings = composable.rememberedValue();
                if (contextChanged || openSettings == helper) {
                    openSettings = new OpenSettingsLambda(context, 0);
                    composable.updateRememberedValue(openSettings);
                }
                // Padding is applied after the clickable modifier, so the whole padded button area
                // responds to taps.
                Modifier buttonModifier = ComposeDefaults.padding(StateCollectors.clickable(buttonBorder, (Function0) openSettings, 6), 37.0F, 12.0F);
                MeasurePolicy buttonPolicy = BoxHelpers.boxMeasurePolicy(topStart, false);
                int buttonKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
                CompositionLocalMap buttonLocals = composable.getCurrentCompositionLocalMap();
                Modifier buttonMaterialized = WidgetUtils4.materializeModifier(composable, buttonModifier);
                composable.startReusableNode();
                if (composable.getInserting()) {
                    composable.createNode(factory);
                } else {
                    composable.useNode();
                }
                ComposeUtils.set(composable, buttonPolicy, setMeasurePolicy);
                ComposeUtils.set(composable, buttonLocals, setLocalMap);
                CompositionHelpers.setCompositeKeyHash(buttonKey, composable, setKeyHash, composable, nodeAssertion);
                ComposeUtils.set(composable, buttonMaterialized, setModifier);
                TextComposable.text(MediaComposeUtils.stringResource(R.string.enable_camera, composable), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle3.copy(((TypographySet) composable.consume(typographyLocal)).button, ColorTokens2.BUTTON_TEXT, TextUnits.sp(15), null, null, null, 0L, null, 0L, null, null,
                        16777212), composable, 0, 0, 131070);
                // The first endNode closes the button box and the second closes the hint column,
                // leaving the preview box open.
                composable.endNode();
                composable.endNode();
                composable.endReplaceGroup();
            }
            // With no captured picture, an empty group keeps the composition structure matching
            // the branch below.
            if ((Uri) capturedUri.getValue() == null) {
                composable.startReplaceGroup(447432773);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(447432774);
                // Drawn after the preview inside the same box, so this panel covers the live
                // camera image once a picture exists.
                Modifier capturedModifier = BackgroundHelpers.background(SizeModifiers.fillMaxSize(modifier), ColorTokens2.PANEL_BACKGROUND, RoundedShapes.rounded(23.0F));
                MeasurePolicy capturedPolicy = BoxHelpers.boxMeasurePolicy(topStart, false);
                int capturedKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
                CompositionLocalMap capturedLocals = composable.getCurrentCompositionLocalMap();
                Modifier capturedMaterialized = WidgetUtils4.materializeModifier(composable, capturedModifier);
                composable.startReusableNode();
                if (composable.getInserting()) {
                    composable.createNode(factory);
                } else {
                    composable.useNode();
                }
                ComposeUtils.set(composable, capturedPolicy, setMeasurePolicy);
                ComposeUtils.set(composable, capturedLocals, setLocalMap);
                CompositionHelpers.setCompositeKeyHash(capturedKey, composable, setKeyHash, composable, nodeAssertion);
                ComposeUtils.set(composable, capturedMaterialized, setModifier);
                // The captured URI's painter fills the square, cropped to fit. The pager is then
                // laid over the full area.
                WidgetUiUtils.image(Animator2.rememberUriPainter(0, 62, composable, (Uri) capturedUri.getValue()), "Captured image", SizeModifiers.fillMaxSize(modifier), null, ScaleModes.CROP, 0.0F, null, composable,
                        25008, 104);
                Modifier pagerModifier = SizeModifiers.fillMaxSize(modifier);
                // Swiping is turned off while the keyboard is showing, so typing a caption cannot
                // flip pages.
                boolean pagerEnabled = !(Boolean) keyboardVisible.getValue();
                // Each page is drawn by a remembered lambda with the view model, the frozen date
                // and time pair and filterState, and it is tied to the shared pagerState that the
                // sync effects and the page dots also read.
                PagerHelpers.horizontalPager(0.0F, 0, 48, 16124, null, null, ComposableLambdas.rememberComposableLambda(1629711893, new PagerPageLambda(viewModel, dateTimePair, filterState, 0), composable), composable, null,
                        null, pagerModifier, null, null, pagerState, null, null, pagerEnabled);
                composable.endNode();
                composable.endReplaceGroup();
            }
            // Closes the preview box. Everything after this goes below the square inside the inner
            // column.
            composable.endNode();
            if ((Uri) capturedUri.getValue() == null) {
                composable.startReplaceGroup(1777179695);
                // Before capture: a 42 spacer, then one centred row holding the album, shutter and
                // lens buttons.
                LayoutUtils.spacer(composable, SizeModifiers.height(modifier, 42.0F));
                Modifier controlsModifier = SizeModifiers.fillMaxWidth(modifier);
                MeasurePolicy controlsPolicy = RowPolicies.rowMeasurePolicy(center, centerVertically, composable, 54);
                int controlsKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
                CompositionLocalMap controlsLocals = composable.getCurrentCompositionLocalMap();
                Modifier controlsMaterialized = WidgetUtils4.materializeModifier(composable, controlsModifier);
                composable.startReusableNode();
                if (composable.getInserting()) {
                    composable.createNode(factory);
                } else {
                    composable.useNode();
                }
                ComposeUtils.set(composable, controlsPolicy, setMeasurePolicy);
                ComposeUtils.set(composable, controlsLocals, setLocalMap);
                CompositionHelpers.setCompositeKeyHash(controlsKey, composable, setKeyHash, composable, nodeAssertion);
                ComposeUtils.set(composable, controlsMaterialized, setModifier);
                Painter albumIcon = WidgetUtils2.painterResource(R.drawable.ic_chum_photograph_album, composable, 0);
                Modifier albumSize = SizeModifiers.size(modifier, 53.0F);
                // The album handler is rebuilt when the album launcher instance changes, so taps
                // always launch the registered one.
                boolean launcherChanged = composable.changedInstance(albumLauncher);
                Object albumClick = composable.rememberedValue();
                if (launcherChanged || albumClick == helper) {
                    albumClick = new LaunchAlbumLambda(albumLauncher, 3);
                    composable.updateRememberedValue(albumClick);
                }
                WidgetUiUtils.image(albumIcon, null, StateCollectors.clickable(albumSize, (Function0) albumClick, 6), null, null, 0.0F, null, composable, 56, 120);
                LayoutUtils.spacer(composable, SizeModifiers.width(modifier, 38.0F));
                Painter takeIcon = WidgetUtils2.painterResource(R.drawable.ic_chum_photograph_take, composable, 0);
                Modifier takeSize = SizeModifiers.size(modifier, 72.0F);
                // The shutter and lens handlers capture the same three values, and both are
                // rebuilt when the permission state, view model or context change.
                boolean takeChanged = composable.changed(cameraPermission) | composable.changedInstance(viewModel) | composable.changedInstance(context);
                Object takeClick = composable.rememberedValue();
                if (takeChanged || takeClick == helper) {
                    takeClick = new CameraActionLambda(viewModel, context, cameraPermission);
                    composable.updateRememberedValue(takeClick);
                }
                WidgetUiUtils.image(takeIcon, null, StateCollectors.clickable(takeSize, (Function0) takeClick, 6), null, null, 0.0F, null, composable, 56, 120);
                LayoutUtils.spacer(composable, SizeModifiers.width(modifier, 38.0F));
                Painter toggleIcon = WidgetUtils2.painterResource(R.drawable.ic_chum_photograph_toggle_camera, composable, 0);
                Modifier toggleSize = SizeModifiers.size(modifier, 53.0F);
                boolean toggleChanged = composable.changed(cameraPermission) | composable.changedInstance(viewModel) | composable.changedInstance(context);
                Object toggleClick = composable.rememberedValue();
                if (toggleChanged || toggleClick == helper) {
                    // Same three arguments as the shutter's handler, given in another order, which
                    // selects a different constructor. Keep this order when editing.
                    toggleClick = new CameraActionLambda(viewModel, cameraPermission, context);
                    composable.updateRememberedValue(toggleClick);
                }
                WidgetUiUtils.image(toggleIcon, null, StateCollectors.clickable(toggleSize, (Function0) toggleClick, 6), null, null, 0.0F, null, composable, 56, 120);
                // Closes the button row.
                composable.endNode();
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(1779916716);
                // After capture, the dots and the action row show only while the keyboard is
                // hidden.
                if (!(Boolean) keyboardVisible.getValue()) {
                    composable.startReplaceGroup(1779964084);
                    LayoutUtils.spacer(composable, SizeModifiers.height(modifier, 14.0F));
                    Modifier indicatorModifier = ColumnScopeInstance.INSTANCE.align(modifier, centerHorizontally);
                    MeasurePolicy indicatorPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignment.Companion.getTop(), composable, 0);
                    int indicatorKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
                    CompositionLocalMap indicatorLocals = composable.getCurrentCompositionLocalMap();
                    Modifier indicatorMaterialized = WidgetUtils4.materializeModifier(composable, indicatorModifier);
                    composable.startReusableNode();
                    if (composable.getInserting()) {
                        composable.createNode(factory);
                    } else {
                        composable.useNode();
                    }
                    ComposeUtils.set(composable, indicatorPolicy, setMeasurePolicy);
                    ComposeUtils.set(composable, indicatorLocals, setLocalMap);
                    CompositionHelpers.setCompositeKeyHash(indicatorKey, composable, setKeyHash, composable, nodeAssertion);
                    ComposeUtils.set(composable, indicatorMaterialized, setModifier);
                    composable.startReplaceGroup(-914129373);
                    // One dot per pager page. The dot of the current page gets the active colour
                    // and the others the inactive one.
                    int pageCount = pagerState.getPageCount();
                    for (int page = 0; page < pageCount; page++) {
                        long dotColor = pagerState.getCurrentPage() == page ? DurationValue.INDICATOR_ACTIVE : ColorTokens2.INDICATOR_INACTIVE;
                        // Each dot is 7 units square with 3.5 corners, making it a circle, plus 4
                        // units of horizontal padding.
                        BoxHelpers.box(BackgroundHelpers.background(SizeModifiers.size(ComposeDefaults.paddingSymmetric(modifier, 4.0F, 0.0F, 2), 7.0F), dotColor, RoundedShapes.rounded(3.5F)), composable, 0);
                    }
                    composable.endReplaceGroup();
                    composable.endNode();
                    // A 21 spacer between the dots and the retake and send row.
                    LayoutUtils.spacer(composable, SizeModifiers.height(modifier, 21.0F));
                    Modifier actionsModifier = SizeModifiers.fillMaxWidth(modifier);
                    MeasurePolicy actionsPolicy = RowPolicies.rowMeasurePolicy(center, centerVertically, composable, 54);
                    int actionsKey = Long.hashCode(CompositionKeys.compositeKeyHashOf(composable));
                    CompositionLocalMap actionsLocals = composable.getCurrentCompositionLocalMap();
                    Modifier actionsMaterialized = WidgetUtils4.materializeModifier(composable, actionsModifier);
                    ComposeUiNode.Companion.getClass();
                    ComposeApplier actionsFactory = ComposeNodeFactory.CONSTRUCTOR;
                    composable.startReusableNode();
                    if (composable.getInserting()) {
                        composable.createNode(actionsFactory);
                    } else {
                        composable.useNode();
                    }
                    ComposeUtils.set(composable, actionsPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                    ComposeUtils.set(composable, actionsLocals, ComposeNodeFactory.SET_LOCAL_MAP);
                    ComposeUtils.set(composable, actionsKey, ComposeNodeFactory.SET_KEY_HASH);
                    ComposeUtils.applyAssertion(composable, ComposeNodeFactory.NODE_ASSERTION);
                    ComposeUtils.set(composable, actionsMaterialized, ComposeNodeFactory.SET_MODIFIER);
                    Painter redoIcon = WidgetUtils2.painterResource(R.drawable.ic_chum_photograph_redo, composable, 0);
                    Modifier redoSize = SizeModifiers.size(modifier, 53.0F);
                    // The retake handler holds the sending state and is rebuilt when it or the
                    // view model changes.
                    boolean redoChanged = composable.changed(sending) | composable.changedInstance(viewModel);
                    Object redoClick = composable.rememberedValue();
                    if (redoChanged || redoClick == helper) {
                        redoClick = new RetakeLambda(11, viewModel, sending);
                        composable.updateRememberedValue(redoClick);
                    }
                    WidgetUiUtils.image(redoIcon, null, StateCollectors.clickable(redoSize, (Function0) redoClick, 6), null, null, 0.0F, null, composable, 56, 120);
                    LayoutUtils.spacer(composable, SizeModifiers.width(modifier, 38.0F));
                    Painter sendIcon = WidgetUtils2.painterResource(R.drawable.ic_chum_photograph_send, composable, 0);
                    Modifier sendSize = SizeModifiers.size(modifier, 72.0F);
                    // The send handler reads the pager state, so it can see the current page, and
                    // the selected friend. Any change to those, to sending or to the view model
                    // rebuilds it.
                    boolean sendChanged = composable.changed(sending) | composable.changed(selectedFriend) | composable.changedInstance(viewModel) | composable.changed(pagerState);
                    Object sendClick = composable.rememberedValue();
                    if (sendChanged || sendClick == helper) {
                        sendClick = new SendLambda(viewModel, pagerState, sending, selectedFriend, 4);
                        composable.updateRememberedValue(sendClick);
                    }
                    WidgetUiUtils.image(sendIcon, null, StateCollectors.clickable(sendSize, (Function0) sendClick, 6), null, null, 0.0F, null, composable, 56, 120);
                    LayoutUtils.spacer(composable, SizeModifiers.width(modifier, 38.0F));
                    // An empty 53 box mirrors the retake button, so the centred row is symmetric:
                    // 53 + 38 + 72 + 38 + 53 = 254 units, with the 72 send button in the middle.
                    BoxHelpers.box(SizeModifiers.size(modifier, 53.0F), composable, 6);
                    composable.endNode();
                    composable.endReplaceGroup();
                } else {
                    composable.startReplaceGroup(1783228601);
                    composable.endReplaceGroup();
                }
                composable.endReplaceGroup();
            }
            // Closes the inner column, then the outer column.
            composable.endNode();
            composable.endNode();
            // While sending, a one-shot animation covers the content box. matchParentSize sizes it
            // to that box without changing the box's own size.
            if ((Boolean) sending.getValue()) {
                composable.startReplaceGroup(-313358081);
                LottieCompositionResult composition = CompositionKeys.rememberComposition(new AssetSpec("lottie/chum/photograph/send.json"), null, composable, 6, 62);
                // Plays once (iterations 1) at speed 1 and restarts when play starts. Cancelling
                // stops it immediately.
                LottieAnimationState progress = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(composition.getValue(), true, true, false, null, 1.0F, 1, LottieCancellationBehavior.Immediately, false, false, composable, 0, 0);
                boolean progressChanged = composable.changed(progress) | composable.changedInstance(viewModel);
                Object endEffect = composable.rememberedValue();
                if (progressChanged || endEffect == helper) {
                    endEffect = new AnimationEndEffect(progress, viewModel, null, 19);
                    composable.updateRememberedValue(endEffect);
                }
                // Keyed on the animation state object, so this effect is relaunched only when that
                // object changes.
                EffectHelpers.launchedEffect(composable, progress, (Function2) endEffect);
                LottieAnimationKt.LottieAnimation(composition.getValue(), boxScope.matchParentSize(modifier), false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, composable, 0, 0, 0, 0x3FFFFC);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(-312514323);
                composable.endReplaceGroup();
            }
            // Closes the content box. The friend picker and the toast are drawn into the root box
            // after it.
            composable.endNode();
            boolean pickerVisible = (Boolean) friendPickerVisible.getValue();
            FriendInfo friend = (FriendInfo) selectedFriend.getValue();
            boolean selectChanged = composable.changedInstance(viewModel);
            Object selectValue = composable.rememberedValue();
            if (selectChanged || selectValue == helper) {
                selectValue = new ViewModelCallback(viewModel, 2);
                composable.updateRememberedValue(selectValue);
            }
            Function1 onSelect = (Function1) selectValue;
            boolean dismissChanged = composable.changedInstance(viewModel);
            Object dismissValue = composable.rememberedValue();
            if (dismissChanged || dismissValue == helper) {
                dismissValue = new DismissLambda(viewModel, 0);
                composable.updateRememberedValue(dismissValue);
            }
            // The picker sheet is driven by the view model's visibility flag and selected friend.
            // Its select callback and dismiss lambda are bound to the current view model.
            ViewModelHelpers.friendPickerSheet(pickerVisible, friend, onSelect, (Function0) dismissValue, composable, 0);
            // toastState holds a pair, and its first value decides whether the toast is visible.
            boolean toastVisible = (Boolean) ((Pair) toastState.getValue()).getFirst();
            Easing linear = Easings.LINEAR;
            // Toast content fades in and out with a linear tween. The remembered lambda reads
            // toastState itself, so only visibility is decided here.
            VisibilityHelpers.animatedVisibility(toastVisible, null, EnterExitTransitionKt.fadeIn(Animator2.tween(300, 2, linear), 0.0F), EnterExitTransitionKt.fadeOut(Animator2.tween(300, 2, linear), 0.0F), null,
                    ComposableLambdas.rememberComposableLambda(353781955, new ToastLambda(0, toastState), composable), composable, 196608, 18);
            // Closes the root box, which balances every node opened in this body.
            composable.endNode();
            boolean backPressChanged = composable.changedInstance(navController);
            Object backPress = composable.rememberedValue();
            if (backPressChanged || backPress == helper) {
                backPress = new NavigateBackLambda(navController, 6);
                composable.updateRememberedValue(backPress);
            }
            // Back handling uses a handler bound to navController and rebuilt with it.
            BackHandlers.backHandler(false, (Function0) backPress, composable, 0, 1);
        } else {
            // Skipped path: nothing is redrawn and earlier slot contents are kept.
            composable.skipToGroupEnd();
        }
        // The scope returned here, if any, is given a lambda that calls this function again with
        // the same arguments and the caller's original flags. State reads inside the body can then
        // recompose this screen on its own.
        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope(new ScreenRecompose(navController, callback, changedFlags, 9));
        }
    }

    /**
     * Opens the system details page for this app. The data URI has the form package:<this app's
     * package name>, which is what that settings action expects.
     */
    public static final void openAppSettings(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Context.startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // not set here, so callers should pass an Activity context.
        context.startActivity(intent);
    }

    /**
     * Pill label with an icon and text. PhotographParts.Page calls it for page 0 with the
     * remembered date string.
     */
    public static final void showPhotoAddDateLabel(String labelText, Composer composer, int changedFlags) {
        labelText.getClass();
        Composer composable = composer;
        composable.startRestartGroup(389605869);
        // Only the text is a parameter: 4 if it changed, 2 if not.
        int bitmask = changedFlags | (composable.changed(labelText) ? 4 : 2);
        // (bitmask & 3) is 2 only for unchanged text with the lowest bit clear. Example: flags 0
        // and the same text give 2, so the body may be skipped, while new text gives 4, and 4 & 3
        // = 0, so it runs.
        if (composable.shouldExecute((bitmask & 3) != 2, bitmask & 1)) {
            final long hex = ColorTokens2.LABEL_BACKGROUND;
            final RoundedCornerShape rectangleShape = RoundedShapes.rounded(23.0F);
            final Modifier modifier = Modifier.Companion;
            // Label background with 23 corners, then 10 horizontal and 6 vertical padding inside
            // it. Ordering background before padding puts the padding inside the coloured pill.
            Modifier containerModifier = ComposeDefaults.padding(BackgroundHelpers.background(modifier, hex, rectangleShape), 10.0F, 6.0F);
            Alignment.Vertical centerAlignment = Defaults3.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerAlignment, composable, 48);
            int key = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap scope = composable.getCurrentCompositionLocalMap();
            Modifier finalModifier = WidgetUtils4.materializeModifier(composable, containerModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier factory = ComposeNodeFactory.CONSTRUCTOR;
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, rowPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
            ComposeUtils.set(composable, scope, ComposeNodeFactory.SET_LOCAL_MAP);
            ComposeUtils.set(composable, key, ComposeNodeFactory.SET_KEY_HASH);
            ComposeUtils.applyAssertion(composable, ComposeNodeFactory.NODE_ASSERTION);
            ComposeUtils.set(composable, finalModifier, ComposeNodeFactory.SET_MODIFIER);
            // 13-unit icon, a 5 spacer, then the text at 13 sp in the primary text colour.
            WidgetUiUtils.image(WidgetUtils2.painterResource(R.drawable.ic_chum_photograph_add_date, composable, 0), null, SizeModifiers.size(modifier, 13.0F), null, null, 0.0F, null,
                    composable, 440, 120);
            LayoutUtils.spacer(composable, SizeModifiers.width(modifier, 5.0F));
            TextStyle captionStyle = composable.consume(TypographyLocals.LOCAL_TYPOGRAPHY).caption;
            long fontSize = TextUnits.sp(13);
            // bitmask & 0xe forwards the text parameter's change bits to the text call, so it can
            // skip work when the label is unchanged.
            TextComposable.text(labelText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle3.copy(captionStyle, composable.consume(ColorTokensLocals.LOCAL_COLORS).textPrimary, fontSize, null, null, null, 0L, null, 0L, null, null, 16777212), composable,
                    bitmask & 0xe, 0, 131070);
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }

        // Registers a recompose lambda carrying the label and the original flags.
        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope(new LabelContentLambda(labelText, changedFlags, 1));
        }
    }

    /**
     * Same pill as the date label with the time icon and its own group key. PhotographParts.Page
     * calls it for page 2 with the remembered time string.
     */
    public static final void showPhotoAddTimeLabel(String labelText, Composer composer, int changedFlags) {
        labelText.getClass();
        Composer composable = composer;
        composable.startRestartGroup(772219852);
        int bitmask = changedFlags | (composable.changed(labelText) ? 4 : 2);
        if (composable.shouldExecute((bitmask & 3) != 2, bitmask & 1)) {
            final long hex = ColorTokens2.LABEL_BACKGROUND;
            final RoundedCornerShape rectangleShape = RoundedShapes.rounded(23.0F);
            final Modifier modifier = Modifier.Companion;
            Modifier containerModifier = ComposeDefaults.padding(BackgroundHelpers.background(modifier, hex, rectangleShape), 10.0F, 6.0F);
            Alignment.Vertical centerAlignment = Defaults3.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerAlignment, composable, 48);
            int key = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap scope = composable.getCurrentCompositionLocalMap();
            Modifier finalModifier = WidgetUtils4.materializeModifier(composable, containerModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier factory = ComposeNodeFactory.CONSTRUCTOR;
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, rowPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
            ComposeUtils.set(composable, scope, ComposeNodeFactory.SET_LOCAL_MAP);
            ComposeUtils.set(composable, key, ComposeNodeFactory.SET_KEY_HASH);
            ComposeUtils.applyAssertion(composable, ComposeNodeFactory.NODE_ASSERTION);
            ComposeUtils.set(composable, finalModifier, ComposeNodeFactory.SET_MODIFIER);
            WidgetUiUtils.image(WidgetUtils2.painterResource(R.drawable.ic_chum_photograph_add_time, composable, 0), null, SizeModifiers.size(modifier, 13.0F), null, null, 0.0F, null,
                    composable, 440, 120);
            LayoutUtils.spacer(composable, SizeModifiers.width(modifier, 5.0F));
            TextStyle captionStyle = composable.consume(TypographyLocals.LOCAL_TYPOGRAPHY).caption;
            long fontSize = TextUnits.sp(13);
            TextComposable.text(labelText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle3.copy(captionStyle, composable.consume(ColorTokensLocals.LOCAL_COLORS).textPrimary, fontSize, null, null, null, 0L, null, 0L, null, null, 16777212), composable,
                    bitmask & 0xe, 0, 131070);
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope(new LabelContentLambda(labelText, changedFlags, 2));
        }
    }

    /**
     * Caption field in the same pill style. labelText is the field's value and onClick receives
     * each edit. PhotographParts.Page passes the caption, or "" when none exists, and stores edits
     * into the view model's filterState.
     */
    public static final void showPhotoActionButton(String labelText, Function1 onClick, Composer composer, int changedFlags) {
        labelText.getClass();
        onClick.getClass();
        Composer composable = composer;
        composable.startRestartGroup(-1684513409);
        // labelText adds 4 or 2 and onClick adds 32 or 16, the same scheme as the screen function.
        // For example, an unchanged text and a new lambda give 2|32 = 34.
        int bitmask = changedFlags | (composable.changed(labelText) ? 4 : 2) | (composable.changedInstance(onClick) ? 32 : 16);
        if (composable.shouldExecute((bitmask & 0x13) != 18, bitmask & 1)) {
            Object sourceValue = composable.rememberedValue();
            Object helper = ComposerConstants.EMPTY;
            // One interaction source is kept for the field's lifetime. The effect and the text
            // field must share it so the effect sees the field's interactions.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceValue == helper ? CompositionHelpers.rememberInteractionSource(composable) : sourceValue);
            Object focusValue = composable.rememberedValue();
            if (focusValue == helper) {
                // Focus flag starting false, shared by the effect and the field's decoration.
                focusValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composable.updateRememberedValue(focusValue);
            }
            MutableState focusedState = (MutableState) focusValue;
            Object effect = composable.rememberedValue();
            if (effect == helper) {
                // The effect gets the interaction source and the focus flag. It is keyed on the
                // source, which stays the same, so it is launched once.
                effect = new BackgroundTaskLambda(interactionSource, focusedState, null, 26);
                composable.updateRememberedValue(effect);
            }
            EffectHelpers.launchedEffect(composable, interactionSource, (Function2) effect);
            long background = ColorTokens2.LABEL_BACKGROUND;
            RoundedCornerShape shape = RoundedShapes.rounded(23.0F);
            Modifier modifier = Modifier.Companion;
            // Wider padding than the labels, 20 by 12, with content centred in the row.
            Modifier containerModifier = ComposeDefaults.padding(BackgroundHelpers.background(modifier, background, shape), 20.0F, 12.0F);
            Alignment.Vertical centerAlignment = Defaults3.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.CENTER, centerAlignment, composable, 54);
            int key = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap scope = composable.getCurrentCompositionLocalMap();
            Modifier finalModifier = WidgetUtils4.materializeModifier(composable, containerModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier factory = ComposeNodeFactory.CONSTRUCTOR;
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, rowPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
            ComposeUtils.set(composable, scope, ComposeNodeFactory.SET_LOCAL_MAP);
            ComposeUtils.set(composable, key, ComposeNodeFactory.SET_KEY_HASH);
            ComposeUtils.applyAssertion(composable, ComposeNodeFactory.NODE_ASSERTION);
            ComposeUtils.set(composable, finalModifier, ComposeNodeFactory.SET_MODIFIER);
            // The field has a minimum width of 10 so an empty caption still leaves a tappable
            // area. Its decoration lambda gets the text and the focus flag.
            FeedbackDialog.textField(labelText, onClick, SizeModifiers.widthIn(modifier, 10.0F, 0.0F, 2), false,
                    TextStyle3.copy(composable.consume(TypographyLocals.LOCAL_TYPOGRAPHY).caption, composable.consume(ColorTokensLocals.LOCAL_COLORS).textPrimary, TextUnits.sp(13), null, null, null, 0L, null, 0L, null,
                    null, 16744444), null, null, true, 0, 0, null, null, interactionSource, null, ComposableLambdas.rememberComposableLambda(-7715360, new CaptionFieldDecoration(labelText, focusedState), composable),
                    composable, bitmask & 0xe | 0x6000180 | bitmask & 0x70, 199680, 24280);
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The recompose lambda carries both parameters and the caller's original flags.
            scopeUpdateRecord.updateScope(new ActionButtonRecompose(labelText, onClick, changedFlags, 0));
        }
    }
}
