/*
 * Holds the bodies of several Compose content lambdas and plain callbacks in one class, and picks
 * the body to run by an integer case id. Each constructor stores five captured values in generic
 * fields. invoke then casts those fields, and its three call arguments, to the types the chosen
 * case needs. Composable cases follow the Compose pattern: check the changed-flag bits, then
 * either emit nodes and remember click lambdas, or skip to the group end. Non-composable cases (3,
 * 4, 5) react to picker or guide results by tracking, showing a toast, navigating or launching
 * work on a view model.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.diy.entity.DiyBackgroundState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Shared three-argument composable and callback bodies; {@link #caseId} selects which one runs.
 */
public final class SwitchingContentLambda implements TripleArgFunction {

    /**
     * Branch selector for invoke. Cases 0 to 8 each have their own code, and any other value falls
     * through to the default branch.
     */
    public final int caseId;
    /**
     * First captured value. Its type depends on caseId: a Context in cases 0, 3, 5, 7 and 8, a
     * Function1 in case 2, a MutableState in case 4, a presentation in case 6 and a
     * WidgetEditViewModel in the default branch.
     */
    public final Object firstArg;
    /**
     * Second captured value. It is a view model in cases 3, 5, 6, 8 and 4's constructor, so a
     * mismatched constructor call fails later with a ClassCastException inside invoke.
     */
    public final Object secondArg;
    /**
     * Third captured value, cast per case. It may be button colors, a MutableState, a view model,
     * ErrorParams or a Long.
     */
    public final Object thirdArg;
    /**
     * Fourth captured value. The constructors assign it under different argument positions, so
     * check which constructor a case uses before reordering anything.
     */
    public final Object paramArg;
    /**
     * Fifth captured value. It is mostly a ColumnScope, but a String source in case 3 and a
     * parcelable index state in cases 2 and 7.
     */
    public final Object scopeArg;

    /**
     * Builds the guide-result callback used by case 4. The argument order does not match the field
     * order: the second state goes to firstArg, the view model to thirdArg and errorParams to
     * paramArg.
     */
    public SwitchingContentLambda(ErrorParams errorParams, StickerEditViewModel viewModel, MutableState mutableState2, MutableState mutableState3, ColumnScope columnScope) {
        this.caseId = 4;
        this.firstArg = mutableState2;
        this.secondArg = mutableState3;
        this.thirdArg = viewModel;
        this.scopeArg = columnScope;
        this.paramArg = errorParams;
    }

    /**
     * Runs the branch chosen by caseId. For composable cases param1 is the content scope or
     * padding, param2 is the Composer and param3 is the Integer changed-flags word. For cases 3, 4
     * and 5 the three arguments are result values instead. Every branch returns Unit.INSTANCE,
     * even when it stops early.
     */
    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        int caseId = this.caseId;
        // These shared locals are read by several branches. The arrangement is used only by case
        // 6's column. The empty modifier is the starting point for new modifier chains. EMPTY is
        // the sentinel rememberedValue returns for a slot that has never been written.
        VerticalArrangement topArrangement = Arrangements.Start;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        MultiModeAdapter empty = ComposerKt.EMPTY;
        Object scope = this.scopeArg;
        Object param = this.paramArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // The cases only share the locals above; no branch falls through into another.
        switch (caseId) {
            // Case 0 lays out a padded, horizontally centered column holding two full-width
            // buttons.
            case 0:
                {
                    int invocation = 4;
                    Context context = (Context) first;
                    ButtonConfig config = (ButtonConfig) second;
                    ButtonColors enabledColors = (ButtonColors) third;
                    ButtonColors defaultColors = (ButtonColors) param;
                    ColumnScope columnScope = (ColumnScope) scope;
                    PaddingValues padding = (PaddingValues) param1;
                    Composer composer = (Composer) param2;
                    int changed = (Integer) param3;
                    // getClass is used purely as a null check: a null padding throws
                    // NullPointerException here.
                    padding.getClass();
                    // When bits 1–2 are both clear, the caller does not know whether padding
                    // changed, so the composer is asked. It ORs in 4 if padding changed and 2 if
                    // it did not.
                    if ((changed & 6) == 0) {
                        int extra = !((Composer) composer).changed(padding)
                                ? 2
                                : invocation;
                        changed |= extra;
                    }
                    // The body is skipped only when the masked bits equal exactly 18. Example: a
                    // caller passing 0 ends up with 4 or 2 after the step above, and (4 & 19) and
                    // (2 & 19) never equal 18. So the body runs unless the caller set bit 16
                    // itself.
                    boolean enabled = (changed & 19) != 18;
                    Composer composerImpl = (Composer) composer;
                    // shouldExecute gets the comparison and the force bit. When it returns false,
                    // skipToGroupEnd below reuses the previous output instead.
                    if (composerImpl.shouldExecute(enabled, changed & 1)) {
                        Modifier mod2 = PaddingModifiers.paddingFrom(SizeModifiers.fillMaxSize, padding);
                        Modifier mod3 = PaddingModifiers.paddingSymmetric(mod2, 24.0F, 0.0F, 2);
                        Modifier mod4 = PaddingModifiers.padding(mod3, 0.0F, 24.0F, 0.0F, 0.0F, 13);
                        HorizontalAlignment horizontalAlignment = Alignments.CenterHorizontally;
                        CardBorder border = new CardBorder(16.0F, true, new Unreachable(25));
                        // Measure policy, key hash, local map and materialized modifier are all
                        // computed before the node starts, because the updateNode calls below
                        // write them into it.
                        ColumnMeasurePolicy policy = ColumnKt.columnMeasurePolicy(border, horizontalAlignment, composerImpl, 54);
                        int hash3 = Long.hashCode(composerImpl.getCompoundKeyHash());
                        CompositionLocalMap node = composerImpl.getCurrentCompositionLocalMap();
                        Modifier parent = ModifierMaterializer.materialize(composerImpl, mod4);
                        ColorsHolder.companion.getClass();
                        ComposeApplier applierInstance = ComposeNodeFactory.nodeConstructor;
                        // startReusableNode must be paired with endNode further down. On first
                        // composition a new node is created; on recomposition the existing node is
                        // reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(applierInstance);
                        } else {
                            composerImpl.useNode();
                        }

                        // The node properties are applied in order: measure policy, local map, key
                        // hash, then modifier. Each updateNode call writes only when its value
                        // changed.
                        WidgetRenderer.updateNode(composerImpl, policy, ComposeNodeFactory.setMeasurePolicy);
                        WidgetRenderer.updateNode(composerImpl, node, ComposeNodeFactory.setLocalMap);
                        WidgetRenderer.updateNode(composerImpl, hash3, ComposeNodeFactory.setCompositeKeyHash);
                        WidgetRenderer.applyKeyHash(composerImpl, ComposeNodeFactory.applyCompositeKeyHash);
                        WidgetRenderer.updateNode(composerImpl, parent, ComposeNodeFactory.setModifier);
                        // The purchase click lambda is rebuilt only when the Context instance
                        // changes or the slot is still empty. Otherwise the remembered instance is
                        // reused, so the button sees a stable callback.
                        boolean ctx = composerImpl.changedInstance(context);
                        Object cached = composerImpl.rememberedValue();
                        if (ctx || cached == empty) {
                            PurchaseLauncher lambda4 = new PurchaseLauncher(context, 1);
                            composerImpl.updateRememberedValue(lambda4);
                            cached = lambda4;
                        }
                        Function0 purchaseLambda = (Function0) cached;
                        Modifier widthMod = SizeModifiers.fillMaxWidth(modifier, 1.0F);

                        // The first button always gets a click handler. Only its colors depend on
                        // config.enabled.
                        ButtonColors buttonColors = config.enabled
                                ? enabledColors
                                : defaultColors;
                        ButtonComposables.button(purchaseLambda, widthMod, false, null, buttonColors, null, null, null,
                                ComposableLambdas.composableLambda(-278844914, new ComposableLambda(5, config), composerImpl), composerImpl, 805306416, 492);

                        // The second button takes config.enabled as its enabled flag and always
                        // uses defaultColors. Its click lambda is remembered against the
                        // ColumnScope instance.
                        boolean consumeMod = config.enabled;
                        Modifier mod7 = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        boolean ctxChange2 = composerImpl.changedInstance(columnScope);
                        Object cached2 = composerImpl.rememberedValue();
                        if (ctxChange2 || cached2 == empty) {
                            WrapLambda lambda8 = new WrapLambda(columnScope, 9);
                            composerImpl.updateRememberedValue(lambda8);
                            cached2 = lambda8;
                        }
                        Function0 hapticClick = (Function0) cached2;
                        int appFlags = 805306416;

                        // Both buttons are emitted between startReusableNode and endNode, so they
                        // become children of the column node.
                        ButtonComposables.button(hapticClick, mod7, consumeMod, null, defaultColors, null, null, null,
                                MathUtil.noOp, composerImpl, appFlags, 488);
                        // This closes the column node opened above. Dropping it would leave the
                        // composer's node stack unbalanced.
                        composerImpl.endNode();
                    } else {
                        // This runs when shouldExecute returned false, leaving the group's earlier
                        // content in place.
                        composerImpl.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 1:
                // Case 1 passes all five captured values and the three call arguments unchanged to
                // another content lambda.
                return new ControlEditAddSheet(first, second, third, param, scope).invoke(param1, param2, param3);
            case 2:
                {
                    // Case 2 shows a 26-dp edit icon with 15 dp of start padding, whose click runs
                    // a selection callback.
                    Function1 onDelete = (Function1) first;
                    EditorScope editorScope = (EditorScope) second;
                    DiyState diyState = (DiyState) third;
                    ParcelableIntState focusIndex = (ParcelableIntState) param;
                    ParcelableIntState viewIndex = (ParcelableIntState) scope;
                    ContentScope contentScope = (ContentScope) param1;
                    Composer composer3 = (Composer) param2;
                    int flags2 = (Integer) param3;
                    // This is a null check on the content scope. The skip test below then uses bit
                    // 4 and the force bit only.
                    contentScope.getClass();
                    // The body is skipped only when bit 4 is set and bit 0 is clear, for example
                    // flags2 = 16; flags2 = 17 or 0 runs it.
                    boolean shouldExecute = (flags2 & 17) != 16;
                    Composer impl2 = (Composer) composer3;

                    if (impl2.shouldExecute(shouldExecute, flags2 & 1)) {
                        BasePainter painter = PurchaseScreen.painterResource(R.drawable.ic_edit_selected_default, impl2, 0);
                        Modifier padded = PaddingModifiers.padding(modifier, 15.0F, 0.0F, 0.0F, 0.0F, 14);
                        Modifier paddedIcon = SizeModifiers.size(padded, 26.0F);
                        // The changed checks use non-short-circuit OR, so all three checks run and
                        // each one records its parameter in the composer. The key is onDelete,
                        // editorScope and diyState.
                        boolean depsChanged = impl2.changed(onDelete) | impl2.changedInstance(editorScope) | impl2.changed(diyState);
                        Object slot = impl2.rememberedValue();

                        if (depsChanged || slot == empty) {
                            SelectionCallback lambda7 = new SelectionCallback(onDelete, editorScope, focusIndex, viewIndex, diyState);
                            impl2.updateRememberedValue(lambda7);
                            slot = lambda7;
                        }

                        // The remembered lambda becomes the click action of the semantics-wrapped
                        // icon modifier. The content description is null.
                        CommonComposables.ShowIconWithLabel(painter, null, TutorialScreen.semanticsNode(paddedIcon, null, false, (Function0) slot, 15), null, null, 0.0F, null, impl2, 56, 120);
                    } else {
                        impl2.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Case 3 handles a picked sticker: param1 is the image Uri, param2 a label and
                    // param3 a Long passed to tracking.
                    StickerEditViewModel viewModel = (StickerEditViewModel) second;
                    Context context2 = (Context) first;
                    State editorUiState = (MutableState) third;
                    ErrorParams errorParams = (ErrorParams) param;
                    String source = (String) scope;
                    Uri uri = (Uri) param1;
                    String label = (String) param2;
                    Long longParam = (Long) param3;
                    // These are null checks: a null Long or Uri throws before any limit check or
                    // tracking.
                    longParam.getClass();
                    uri.getClass();
                    // This enforces the sticker cap. With maxHistory 20 and 20 stickers already
                    // placed, the toast is shown and nothing is tracked or added. With 19 stickers
                    // the flow continues.
                    if (((EditorUiState) editorUiState.getValue()).stickers.size() >= viewModel.maxHistory) {
                        ToastHelper.showToast(R.string.max_sticker);
                        return Unit.INSTANCE;
                    } else {
                        // Tracking happens for every pick under the cap, even when the add below
                        // is not launched.
                        ErrorScreen.trackWallpaperSection(errorParams, source, "diy_sticker", "material_select", null, longParam, 16);
                        // The add coroutine starts only while the active panel is StickerAdd, so a
                        // pick that arrives after the panel changed is tracked but not added.
                        if (((EditorState) viewModel.uiStateFlow.getValue()).activePanel == EditMode.StickerAdd) {
                            CoroutineScope scope2 = ViewModelScopes.viewModelScope(viewModel);
                            CoroutineDispatcher dispatcher = Dispatchers.main;
                            AddStickerCoroutine addStickerCoroutine = new AddStickerCoroutine(viewModel, context2, uri, label, null);
                            CommonComposables.launchCoroutineWithDefaults(scope2, ContextProvider.defaultContext, null, addStickerCoroutine, 2);
                        }

                        return Unit.INSTANCE;
                    }
                }
            case 4:
                {
                    // Case 4 handles the result of the cutout guide: param1 is an active flag,
                    // param2 an optional error message and param3 a dismissed flag.
                    MutableState showGuide = (MutableState) first;
                    MutableState skipRequested = (MutableState) second;
                    StickerEditViewModel viewModel2 = (StickerEditViewModel) third;
                    ColumnScope columnScope2 = (ColumnScope) scope;
                    ErrorParams errorParams2 = (ErrorParams) param;
                    boolean isActive = (Boolean) param1;
                    String error = (String) param2;
                    boolean dismissed = (Boolean) param3;
                    // On dismissal the guide is closed and the skip request is cleared. No error
                    // is logged and the cutout flow is not started.
                    if (dismissed) {
                        ErrorScreen.setOpenedState(showGuide, false);
                        skipRequested.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    } else {
                        // A null error means there is nothing to log; the cutout flow still
                        // starts.
                        if (error != null) {
                            LogHolder.sink.error(error);
                        }

                        // The guide and skip states are passed along so the cutout flow can update
                        // them itself.
                        ErrorScreen.launchCutoutFlow(viewModel2, showGuide, skipRequested, columnScope2, errorParams2, isActive);
                        return Unit.INSTANCE;
                    }
                }
            case 5:
                {
                    // Case 5 handles a chosen background image: param1 is the Uri, param2 says
                    // whether cropping is needed and param3 is a Long for tracking.
                    StickerEditViewModel viewModel3 = (StickerEditViewModel) second;
                    ColumnScope columnScope3 = (ColumnScope) scope;
                    Context context4 = (Context) first;
                    ErrorParams errorParams3 = (ErrorParams) third;
                    String wallpaperId = (String) param;
                    Uri doneUri = (Uri) param1;
                    boolean needsCrop = (Boolean) param2;
                    Long longParam2 = (Long) param3;
                    doneUri.getClass();
                    // If cropping is needed, the app navigates to the crop screen. Otherwise it
                    // tracks the pick and renders the image directly.
                    if (needsCrop) {
                        DiyBackgroundState bg = ((EditorUiState) viewModel3.diyStateFlow.getValue()).background;
                        // The aspect ratio is taken from the current background only when its
                        // height is positive, which also avoids dividing by zero. Example: 1080 ×
                        // 1920 gives 0.5625. A null background or a height of 0 falls back to
                        // 0.75.
                        boolean hasBg = bg != null && bg.getHeight() > 0;
                        float aspectRatio = hasBg
                                ? (float) bg.getWidth() / bg.getHeight()
                                : 0.75F;

                        // The payload carries the Uri as a string together with the computed
                        // ratio.
                        FirstRunPayload payload = new FirstRunPayload(doneUri.toString(), aspectRatio, null, 4);

                        // The route is "crop_image/" followed by the payload's string form, so
                        // that form must stay valid as a route segment.
                        ColumnScope.navigate(columnScope3, "crop_image/" + payload, null, 6);
                    } else {
                        // Only the no-crop path is tracked, under the "diy_bg" section; the crop
                        // path is not tracked here.
                        ErrorScreen.trackWallpaperSection(errorParams3, wallpaperId, "diy_bg", "material_select", null, longParam2, 16);
                        CaptureLambda renderTask = new CaptureLambda(
                                11, doneUri, context4
                        );
                        viewModel3.launchRender(renderTask);
                    }

                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Case 6 draws the search history header: a column holding a row with the
                    // title and either the edit icon or the clear-all and done actions, followed
                    // by a spacer.
                    SearchHistoryPresentation presentation = (SearchHistoryPresentation) first;
                    boolean isEditing = presentation.editing;
                    SearchViewModel searchViewModel = (SearchViewModel) second;
                    MutableState expandState = (MutableState) third;
                    SearchChannel items = (SearchChannel) param;
                    WallpaperRecord record = (WallpaperRecord) scope;
                    ContentScope contentScope2 = (ContentScope) param1;
                    Composer composer4 = (Composer) param2;
                    int flags3 = (Integer) param3;
                    contentScope2.getClass();
                    // The skip rule is the same as in case 2: the body is skipped only when flags3
                    // & 17 equals 16.
                    boolean shouldExecute3 = (flags3 & 17) != 16;
                    Composer impl3 = (Composer) composer4;

                    if (impl3.shouldExecute(shouldExecute3, flags3 & 1)) {
                        Modifier separatorStartModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 15.0F, 0.0F, 2);
                        // The outer column node is full width with 15 dp of horizontal padding. It
                        // stays open until the last endNode in this branch.
                        ColumnMeasurePolicy titleRowPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignments.Start, impl3, 0);
                        int titleRowHash = Long.hashCode(impl3.getCompoundKeyHash());
                        CompositionLocalMap titleRowNode = impl3.getCurrentCompositionLocalMap();
                        Modifier titleRowModifier = ModifierMaterializer.materialize(impl3, separatorStartModifier);
                        ColorsHolder.companion.getClass();
                        ComposeApplier titleRowApplier = ComposeNodeFactory.nodeConstructor;
                        // This first reusable node is the column. The row below nests inside it
                        // and reuses the same constructor and property setters.
                        impl3.startReusableNode();
                        if (impl3.getInserting()) {
                            impl3.createNode(titleRowApplier);
                        } else {
                            impl3.useNode();
                        }
                        ComposeSlot titleRowSlot1 = ComposeNodeFactory.setMeasurePolicy;
                        WidgetRenderer.updateNode(impl3, titleRowPolicy, titleRowSlot1);
                        ComposeSlot titleRowSlot2 = ComposeNodeFactory.setLocalMap;
                        WidgetRenderer.updateNode(impl3, titleRowNode, titleRowSlot2);
                        Integer titleRowKey = titleRowHash;
                        ComposeSlot titleRowSlot3 = ComposeNodeFactory.setCompositeKeyHash;
                        WidgetRenderer.updateNode(impl3, titleRowKey, titleRowSlot3);
                        LambdaSwitchFunction2 titleRowSlot4 = ComposeNodeFactory.applyCompositeKeyHash;
                        WidgetRenderer.applyKeyHash(impl3, titleRowSlot4);
                        ComposeSlot titleRowSlot5 = ComposeNodeFactory.setModifier;
                        WidgetRenderer.updateNode(impl3, titleRowModifier, titleRowSlot5);
                        // The inner row is 31 dp high, with its children arranged toward the end
                        // and centered vertically.
                        Modifier sizedRowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 31.0F);
                        VerticalAlignment centerVertically = Alignments.CenterVertically;
                        RowMeasurePolicy historyRowPolicy = RowKt.rowMeasurePolicy(Arrangements.End, centerVertically, impl3, 48);
                        int historyRowHash = Long.hashCode(impl3.getCompoundKeyHash());
                        CompositionLocalMap historyRowNode = impl3.getCurrentCompositionLocalMap();
                        Modifier historyRowModifierFinal = ModifierMaterializer.materialize(impl3, sizedRowModifier);
                        // The row node is opened inside the column. Its endNode comes before the
                        // spacer, so the spacer becomes the column's second child.
                        impl3.startReusableNode();
                        if (impl3.getInserting()) {
                            impl3.createNode(titleRowApplier);
                        } else {
                            impl3.useNode();
                        }
                        WidgetRenderer.updateNode(impl3, historyRowPolicy, titleRowSlot1);
                        WidgetRenderer.updateNode(impl3, historyRowNode, titleRowSlot2);
                        // This applies the row's key hash through the same setter and apply step
                        // that the column used.
                        CarouselIndexWrapper.updateKeyHash(historyRowHash, impl3, titleRowSlot3, impl3, titleRowSlot4);
                        WidgetRenderer.updateNode(impl3, historyRowModifierFinal, titleRowSlot5);
                        String title = MediaComposeUtils.getStringResource(R.string.search_history_title, impl3);
                        SearchIconStyle style = new SearchIconStyle(1.0F, true);
                        TextStyle base = ProfileScreen.createTextStyle(FloatPacker.sp(15));
                        IntSize medium = IntSize.Medium;
                        ProfileScreen.TextChip(title, R.drawable.ic_search_history_title, style,
                                TextStyle.copy(base, 0L, 0L, medium, null, null, 0L, null, FloatPacker.sp(18), new TextDecoration(), null, 16121851), impl3,
                                0, 0);
                        // The editing flag is read once from the presentation at the start of this
                        // case and decides which replace group is emitted.
                        if (isEditing) {
                            // The two replace groups use distinct keys, so switching between
                            // editing and not editing replaces one set of children instead of
                            // reusing slots across the two layouts.
                            impl3.startReplaceGroup(1886866191);
                            String titleFinal = MediaComposeUtils.getStringResource(R.string.search_history_clear_all, impl3);
                            long secondaryColor = ColorPalette.secondary;
                            TextStyle base2 = ProfileScreen.createTextStyle(FloatPacker.sp(12));
                            boolean changed = impl3.changedInstance(searchViewModel);
                            Object item = impl3.rememberedValue();
                            if (changed || item == empty) {
                                item = new ClearAllLambda(16, searchViewModel);
                                impl3.updateRememberedValue(item);
                            }
                            TextComposable.text(titleFinal, PaddingModifiers.paddingSymmetric(TutorialScreen.semanticsNode(modifier, null, false, (Function0) item, 15), 0.0F, 8.0F, 1), secondaryColor, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, base2, impl3, 384, 0, 131064);
                            TextComposable.text("|", PaddingModifiers.paddingSymmetric(modifier, 10.0F, 0.0F, 2), secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, impl3, 438, 0, 262136);
                            String title2 = MediaComposeUtils.getStringResource(R.string.search_history_done, impl3);
                            long fullExpandColor = ColorPalette.primary;
                            TextStyle collapseDotsStyle = TextStyle.copy(ProfileScreen.createTextStyle(FloatPacker.sp(12)), 0L, 0L, medium, null, null, 0L, null, 0L, null, null,
                                    16777211);
                            // The done action's click is remembered against expandState alone; the
                            // clear-all click is keyed on the search view model instance.
                            boolean collapseHistoryChanged = impl3.changed(expandState);
                            Object doneClick = impl3.rememberedValue();
                            if (collapseHistoryChanged || doneClick == empty) {
                                doneClick = new DeleteAlbumDialogLambda(22, expandState);
                                impl3.updateRememberedValue(doneClick);
                            }
                            TextComposable.text(title2, PaddingModifiers.paddingSymmetric(TutorialScreen.semanticsNode(modifier, null, false, (Function0) doneClick, 15), 0.0F, 8.0F, 1), fullExpandColor, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, collapseDotsStyle, impl3, 384, 0, 131064);
                            impl3.endReplaceGroup();
                        } else {
                            // In the non-editing group a 31-dp edit icon is shown, labelled with
                            // the edit string.
                            impl3.startReplaceGroup(1887597636);
                            BasePainter editTextPainter = PurchaseScreen.painterResource(R.drawable.ic_search_history_edit, impl3, 0);
                            String editTextDescription = MediaComposeUtils.getStringResource(R.string.search_history_edit, impl3);
                            Modifier editIconModifier = SizeModifiers.size(modifier, 31.0F);
                            // The edit click is rebuilt when the items instance, the record or
                            // expandState changes.
                            boolean editIconChanged = impl3.changedInstance(items) | impl3.changed(record) | impl3.changed(expandState);
                            Object lastClickTime = impl3.rememberedValue();
                            if (editIconChanged || lastClickTime == empty) {
                                lastClickTime = new ActionDispatcher(items, record, expandState, 25);
                                impl3.updateRememberedValue(lastClickTime);
                            }

                            CommonComposables.ShowIconWithLabel(editTextPainter, editTextDescription, TutorialScreen.semanticsNode(editIconModifier, null, false, (Function0) lastClickTime, 15), null, null, 0.0F, null, impl3, 8,
                                    120);
                            impl3.endReplaceGroup();
                        }

                        // This first endNode closes the row.
                        impl3.endNode();
                        // The spacer sits below the row: 9 dp while editing, 6 dp otherwise.
                        WifiCardComposables.spacer(impl3, SizeModifiers.height(modifier, isEditing ? 9.0F : 6.0F));
                        // This second endNode closes the column opened at the top of this case.
                        impl3.endNode();
                    } else {
                        impl3.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Case 7 shows the "following system" option row, which is selected when the
                    // mode state holds -1.
                    Context context5 = (Context) first;
                    ParcelableIntState mode = (ParcelableIntState) second;
                    ParcelableIntState index = (ParcelableIntState) third;
                    MutableState photoChoice = (MutableState) param;
                    MutableState cropChoice = (MutableState) scope;
                    ContentScope contentScope3 = (ContentScope) param1;
                    Composer composer5 = (Composer) param2;
                    int flags4 = (Integer) param3;
                    contentScope3.getClass();
                    boolean shouldExecute2 = (flags4 & 17) != 16;
                    Composer impl4 = (Composer) composer5;

                    if (impl4.shouldExecute(shouldExecute2, flags4 & 1)) {
                        // Only the value -1 counts as selected; any other mode value leaves the
                        // row unselected.
                        boolean selected = mode.readValue() == -1;
                        boolean allowed = impl4.changedInstance(context5);
                        Object onClick = impl4.rememberedValue();

                        // The click callback is remembered against the Context instance only, even
                        // though it also captures the mode, index and both choice states.
                        if (allowed || onClick == empty) {
                            SelectionCallback action = new SelectionCallback(context5, mode, index, photoChoice, cropChoice);
                            impl4.updateRememberedValue(action);
                            onClick = action;
                        }

                        // The remembered lambda becomes the row's click action.
                        SettingsScreen.optionRow(null, R.string.following_system, selected, (Function0) onClick, impl4, 0);
                    } else {
                        impl4.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Case 8 shows a photo grid for a widget editor, together with a launcher that
                    // the grid callback can use.
                    WidgetEditViewModel viewModel4 = (WidgetEditViewModel) second;
                    Context context6 = (Context) first;
                    Long longParam3 = (Long) third;
                    MutableState actionState = (MutableState) param;
                    ColumnScope columnScope4 = (ColumnScope) scope;
                    ContentScope contentScope4 = (ContentScope) param1;
                    Composer composer6 = (Composer) param2;
                    int flags5 = (Integer) param3;
                    contentScope4.getClass();
                    boolean shouldExecute4 = (flags5 & 17) != 16;
                    Composer impl5 = (Composer) composer6;

                    if (impl5.shouldExecute(shouldExecute4, flags5 & 1)) {
                        StateFlowWrapper sizeState = viewModel4.albumPhotosReader;
                        ParcelableIntState flagState = viewModel4.frameSlots;
                        // The view model's reader is collected into a state, so a new list value
                        // recomposes this branch.
                        MutableState supported = Clickable.collectState(sizeState, impl5, 0);
                        // The launcher parameters are built from the current frame-slot count,
                        // which is read again when the grid is drawn.
                        SearchParams iconParams = new SearchParams(flagState.readValue());
                        // The result handler is rebuilt when the view model or the Context
                        // instance changes.
                        boolean depsChanged = impl5.changedInstance(viewModel4) | impl5.changedInstance(context6);
                        Object viewState = impl5.rememberedValue();

                        if (depsChanged || viewState == empty) {
                            viewState = new LaunchResultLambda(19, viewModel4, context6);
                            impl5.updateRememberedValue(viewState);
                        }

                        IntentLauncher activityLauncher = ControlCenterUtils.rememberActivityLauncher(iconParams, (Function1) viewState, impl5);
                        // The grid gets the slot count, the collected list (cast to List) and a
                        // callback that bundles the view model, the Long, the launcher, the action
                        // state, the scope and the collected state.
                        IntConverter.photoGrid(BackgroundModifiers.background(modifier, DurationValue.defaultValue, CommonComposables.rectangleShape), flagState.readValue(),
                                (List) supported.getValue(), new ControlEditCallback(viewModel4, longParam3, activityLauncher, actionState, columnScope4, supported),
                                impl5, 6);
                    } else {
                        impl5.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            // Any caseId outside 0–8 lands here, so a wrong id still runs this branch; a
            // mismatched field type then shows up as a ClassCastException.
            default:
                {
                    // The default branch shows the sticker panel, whose callback captures the
                    // widget view model, the hover state, the Long, the editor scope and the
                    // column scope.
                    WidgetEditViewModel viewModel5 = (WidgetEditViewModel) first;
                    MutableState hoverState = (MutableState) second;
                    Long longParam4 = (Long) third;
                    EditorScope editorScope2 = (EditorScope) param;
                    ColumnScope columnScope5 = (ColumnScope) scope;
                    ContentScope contentScope5 = (ContentScope) param1;
                    Composer composer7 = (Composer) param2;
                    int flags6 = (Integer) param3;
                    contentScope5.getClass();
                    boolean shouldExecute5 = (flags6 & 17) != 16;
                    Composer impl6 = (Composer) composer7;

                    if (impl6.shouldExecute(shouldExecute5, flags6 & 1)) {
                        // All five captured values are checked with non-short-circuit OR, so the
                        // panel callback is rebuilt whenever any of them changes.
                        boolean depsChanged = impl6.changedInstance(viewModel5) | impl6.changed(hoverState) | impl6.changed(longParam4)
                                | impl6.changedInstance(editorScope2) | impl6.changedInstance(columnScope5);
                        Object cached3 = impl6.rememberedValue();

                        if (depsChanged || cached3 == empty) {
                            SelectionCallback lambda9 = new SelectionCallback(
                                    viewModel5, longParam4, editorScope2, hoverState, columnScope5
                            );
                            impl6.updateRememberedValue(lambda9);
                            cached3 = lambda9;
                        }
                        // The remembered lambda is the only argument the panel receives besides
                        // the composer.
                        StickerPanel.show((Function0) cached3, impl6, 0);
                    } else {
                        impl6.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the background-pick handler for case 5. The Context goes to firstArg and the view
     * model to secondArg, which is the layout case 5 reads.
     */
    public SwitchingContentLambda(StickerEditViewModel viewModel, ColumnScope columnScope, Context context, ErrorParams errorParams, String str) {
        this.caseId = 5;
        this.secondArg = viewModel;
        this.scopeArg = columnScope;
        this.firstArg = context;
        this.thirdArg = errorParams;
        this.paramArg = str;
    }

    /**
     * The caller supplies the case id. The view model is stored as secondArg and the Context as
     * firstArg, which matches the reads in case 8.
     */
    public SwitchingContentLambda(ViewModel viewModel, Context context, Object object3, Object object4, Object object5, int id) {
        this.caseId = id;
        this.secondArg = viewModel;
        this.firstArg = context;
        this.thirdArg = object3;
        this.paramArg = object4;
        this.scopeArg = object5;
    }

    /**
     * Stores the five values in field order with a caller-chosen case id. The caller must pass
     * them in the positions the chosen case casts them from.
     */
    public SwitchingContentLambda(Object object, Object object2, Object object3, Object object4, Object object5, int id) {
        this.caseId = id;
        this.firstArg = object;
        this.secondArg = object2;
        this.thirdArg = object3;
        this.paramArg = object4;
        this.scopeArg = object5;
    }
}
