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
     * caseId is fixed at construction. invoke treats 0 through 8 as named branches and sends every
     * other value to the default branch.
     */
    public final int caseId;
    /**
     * The five captured values are untyped, and each branch casts them to its own types. A
     * constructor call must place them where that branch reads them, or invoke throws
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object paramArg;
    public final Object scopeArg;

    /**
     * Builds the cutout-guide callback of branch 4. The fields are filled out of parameter order:
     * the two states become firstArg and secondArg, the view model thirdArg and the error params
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
     * In composable branches the three arguments are the slot content parameter, the Composer and
     * the changed-flags int. In branches 3, 4 and 5 they are plain callback values. Every branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        int caseId = this.caseId;
        VerticalArrangement topArrangement = Arrangements.Start;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // rememberedValue returns this sentinel for a slot that has never been written. Each
        // cached callback below is rebuilt when its slot holds it.
        MultiModeAdapter empty = ComposerKt.EMPTY;
        Object scope = this.scopeArg;
        Object param = this.paramArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (caseId) {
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
                    // A null padding throws NullPointerException here, before anything is emitted.
                    padding.getClass();
                    // When the caller left this parameter's two change bits clear, they are filled
                    // in here: 4 if the composer sees a different value, 2 if it is the same.
                    if ((changed & 6) == 0) {
                        int extra = !((Composer) composer).changed(padding)
                                ? 2
                                : invocation;
                        changed |= extra;
                    }
                    // Skipping is possible only when the flags equal 18 under mask 19, that is bit
                    // 1 clear and the parameter reported unchanged. Example: 2|16 = 18 may skip,
                    // while 4|16 = 20 gives 16 and runs.
                    boolean enabled = (changed & 19) != 18;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changed & 1, enabled)) {
                        Modifier mod2 = PaddingModifiers.paddingFrom(SizeModifiers.fillMaxSize, padding);
                        Modifier mod3 = PaddingModifiers.paddingSymmetric(mod2, 24.0F, 0.0F, 2);
                        Modifier mod4 = PaddingModifiers.padding(mod3, 0.0F, 24.0F, 0.0F, 0.0F, 13);
                        HorizontalAlignment horizontalAlignment = Alignments.CenterHorizontally;
                        CardBorder border = new CardBorder(16.0F, true, new Unreachable(25));
                        ColumnMeasurePolicy policy = ColumnKt.columnMeasurePolicy(border, horizontalAlignment, composerImpl, 54);
                        // The key hash is read before startReusableNode, so it belongs to the
                        // position the column is emitted at.
                        int hash3 = Long.hashCode(composerImpl.getCompoundKeyHash());
                        CompositionLocalMap node = composerImpl.getCurrentCompositionLocalMap();
                        Modifier parent = ModifierMaterializer.materialize(composerImpl, mod4);
                        ColorsHolder.companion.getClass();
                        ComposeApplier applierInstance = ComposeNodeFactory.nodeConstructor;
                        // A new node is created only while inserting. On recomposition the
                        // existing node is reused and only its properties are updated below.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(applierInstance);
                        } else {
                            composerImpl.useNode();
                        }

                        // Node properties are applied in a fixed order: measure policy, locals,
                        // key hash, modifier. Every node emitted in this file follows the same
                        // order.
                        WidgetRenderer.updateNode(composerImpl, policy, ComposeNodeFactory.setMeasurePolicy);
                        WidgetRenderer.updateNode(composerImpl, node, ComposeNodeFactory.setLocalMap);
                        WidgetRenderer.updateNode(composerImpl, hash3, ComposeNodeFactory.setCompositeKeyHash);
                        WidgetRenderer.applyKeyHash(composerImpl, ComposeNodeFactory.applyCompositeKeyHash);
                        WidgetRenderer.updateNode(composerImpl, parent, ComposeNodeFactory.setModifier);
                        // The purchase callback is rebuilt when the context instance changes or
                        // the slot is empty. Otherwise the remembered one is reused.
                        boolean ctx = composerImpl.changedInstance(context);
                        Object cached = composerImpl.rememberedValue();
                        if (ctx || cached == empty) {
                            PurchaseLauncher lambda4 = new PurchaseLauncher(context, 1);
                            composerImpl.updateRememberedValue(lambda4);
                            cached = lambda4;
                        }
                        Function0 purchaseLambda = (Function0) cached;
                        Modifier widthMod = SizeModifiers.fillMaxWidth(modifier, 1.0F);

                        // The first button's colours follow config.enabled, while the second
                        // button always uses defaultColors.
                        ButtonColors buttonColors = config.enabled
                                ? enabledColors
                                : defaultColors;
                        ButtonComposables.button(purchaseLambda, widthMod, false, null, buttonColors, null, null, null,
                                ComposableLambdas.composableLambda(-278844914, new ComposableLambda(5, config), composerImpl), composerImpl, 805306416, 492);

                        // config.enabled goes in as the second button's third argument, where the
                        // first button passes false.
                        boolean consumeMod = config.enabled;
                        Modifier mod7 = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // The click callback depends only on the column scope instance.
                        boolean ctxChange2 = composerImpl.changedInstance(columnScope);
                        Object cached2 = composerImpl.rememberedValue();
                        if (ctxChange2 || cached2 == empty) {
                            WrapLambda lambda8 = new WrapLambda(columnScope, 9);
                            composerImpl.updateRememberedValue(lambda8);
                            cached2 = lambda8;
                        }
                        Function0 hapticClick = (Function0) cached2;
                        int appFlags = 805306416;

                        ButtonComposables.button(hapticClick, mod7, consumeMod, null, defaultColors, null, null, null,
                                MathUtil.noOp, composerImpl, appFlags, 488);
                        // Closes the column node opened by startReusableNode above.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int invocation = 4;
                    ControlModel controlModel = (ControlModel) first;
                    ArrayList tabs = (ArrayList) second;
                    WallpaperList paperList = (WallpaperList) third;
                    Function1 onConfirm = (Function1) param;
                    Function0 onClose = (Function0) scope;
                    ScaleHolder scaleHolder = (ScaleHolder) param1;
                    Composer composer2 = (Composer) param2;
                    int flags = (Integer) param3;
                    // A null scale holder throws here. The same change-bit fill and 18-under-19
                    // skip test as branch 0 follow.
                    scaleHolder.getClass();
                    if ((flags & 6) == 0) {
                        int extra2 = !((Composer) composer2).changed(scaleHolder)
                                ? 2
                                : invocation;
                        flags |= extra2;
                    }
                    boolean needRecompose = (flags & 19) != 18;
                    Composer impl = (Composer) composer2;
                    if (impl.shouldExecute(flags & 1, needRecompose)) {
                        // This scales from the available width to the design width. A width of
                        // zero or less on either side gives 1.0 instead of a division by zero or a
                        // negative scale. Example: available 360 over design 720 gives 0.5.
                        double availableWidth = scaleHolder.getScale();
                        int contentWidth = controlModel.getDesign().getWidth();
                        double ratio;
                        if (!(availableWidth <= 0.0) && contentWidth > 0) {
                            ratio = availableWidth / contentWidth;
                        } else {
                            ratio = 1.0;
                        }

                        // pager height: grid gap plus a fixed 144, scaled to the available width
                        double tabHeight = (controlModel.getGrid().getVerticalGap() + 144) * ratio;
                        BasePainter bg = PurchaseScreen.painterResource(R.drawable.bg_control_permission_dialog, impl, 0);
                        Modifier clipModifier = Clipping.clipWithShape(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(modifier, 1.0F), 3),
                                ShapeFactory.roundedCorners(22.0F, 22.0F, 12));
                        // The key handler is remembered per painter instance, so a different
                        // background painter rebuilds it.
                        boolean bgChanged = impl.changedInstance(bg);
                        Object finalModifier = impl.rememberedValue();
                        if (bgChanged || finalModifier == empty) {
                            ResultHandler lambda2 = new ResultHandler(bg, 1);
                            impl.updateRememberedValue(lambda2);
                            finalModifier = lambda2;
                        }
                        Function1 onKeyEvent = (Function1) finalModifier;
                        Modifier boxFillModifier = Clipping.onKeyEvent(clipModifier, onKeyEvent);
                        Modifier paddedModifier = PaddingModifiers.padding(boxFillModifier, 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignments.CenterHorizontally, impl, 48);

                        int contentChars = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap sizedBox = impl.getCurrentCompositionLocalMap();
                        Modifier contentModifier = ModifierMaterializer.materialize(impl, paddedModifier);
                        ColorsHolder.companion.getClass();
                        ComposeApplier composeApplier = ComposeNodeFactory.nodeConstructor;
                        // Outer column. It stays open until the end(true) after the confirm
                        // button.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(composeApplier);
                        } else {
                            impl.useNode();
                        }
                        ComposeSlot slot5 = ComposeNodeFactory.setMeasurePolicy;
                        WidgetRenderer.updateNode(impl, columnPolicy, slot5);
                        ComposeSlot slot6 = ComposeNodeFactory.setLocalMap;
                        WidgetRenderer.updateNode(impl, sizedBox, slot6);
                        Integer keyHash = contentChars;
                        ComposeSlot slot7 = ComposeNodeFactory.setCompositeKeyHash;
                        WidgetRenderer.updateNode(impl, keyHash, slot7);
                        LambdaSwitchFunction2 slot8 = ComposeNodeFactory.applyCompositeKeyHash;
                        WidgetRenderer.applyKeyHash(impl, slot8);
                        ComposeSlot slot9 = ComposeNodeFactory.setModifier;
                        WidgetRenderer.updateNode(impl, contentModifier, slot9);
                        // Header box, 52 high with 17 side padding. It holds the centred title and
                        // the 32-size close icon aligned to the end.
                        Modifier iconStartModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 52.0F);
                        Modifier startPadded2 = PaddingModifiers.padding(iconStartModifier, 17.0F, 0.0F, 17.0F, 0.0F, 10);
                        BiasAlignment alignmentKey = Alignments.TopStart;
                        MeasurePolicy boxAlignment = BoxMeasurePolicy.forAlignment(alignmentKey, false);
                        int keyHash3 = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap boxNode = impl.getCurrentCompositionLocalMap();
                        Modifier iconContainerModifier = ModifierMaterializer.materialize(impl, startPadded2);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(composeApplier);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.updateNode(impl, boxAlignment, slot5);
                        WidgetRenderer.updateNode(impl, boxNode, slot6);
                        // The same key-hash steps as the explicit sequence above, done in one
                        // call.
                        CarouselIndexWrapper.updateKeyHash(keyHash3, impl, slot7, impl, slot8);
                        WidgetRenderer.updateNode(impl, iconContainerModifier, slot9);
                        String title = MediaComposeUtils.getStringResource(R.string.control_edit_add_control, impl);
                        BiasAlignment titleAlignment = Alignments.Center;
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        TextComposable.text(title, boxScope.align(modifier, titleAlignment), ColorPalette.primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle.copy(((Typography) impl.consume(TypographyLocals.local)).title, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null,
                                        16777213), impl, 384, 0, 131064);
                        CommonComposables.ShowIconWithLabel(
                                PurchaseScreen.painterResource(R.drawable.ic_control_permisson_dialog_close, impl, 0),
                                MediaComposeUtils.getStringResource(R.string.control_permission_close, impl),
                                Clickable.clickable(SizeModifiers.size(boxScope.align(modifier, Alignments.CenterEnd), 32.0F), onClose, 6),
                                null,
                                null,
                                0.0F,
                                null,
                                impl,
                                8,
                                120);
                        // Closes the header box only. The outer column is still open.
                        impl.endNode();
                        Modifier bodyModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        Modifier padded2 = PaddingModifiers.padding(bodyModifier, 0.0F, 40.0F, 0.0F, 15.0F, 5);
                        // With a vertical gap of 16 and a ratio of 0.5 the pager box is (16 + 144)
                        // * 0.5 = 80 high, narrowed to float.
                        Modifier heightModifier = SizeModifiers.height(padded2, (float) tabHeight);
                        MeasurePolicy boxAlignment2 = BoxMeasurePolicy.forAlignment(alignmentKey, false);
                        int keyHash2 = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap boxNode2 = impl.getCurrentCompositionLocalMap();
                        Modifier finalContentModifier = ModifierMaterializer.materialize(impl, heightModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(composeApplier);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.updateNode(impl, boxAlignment2, slot5);
                        WidgetRenderer.updateNode(impl, boxNode2, slot6);
                        CarouselIndexWrapper.updateKeyHash(keyHash2, impl, slot7, impl, slot8);
                        WidgetRenderer.updateNode(impl, finalContentModifier, slot9);
                        FillModifier pagerModifier = SizeModifiers.fillMaxSize;
                        // Pages receive the same ratio as the pager height, so page content scales
                        // with the box that holds it.
                        ItemContentLambda itemContentLambda = new ItemContentLambda(tabs, controlModel, ratio);
                        WelcomeScreen.horizontalPager(0.0F, 0, 1572912, 16316, null, Alignments.CenterVertically,
                                ComposableLambdas.composableLambda(-611240520, itemContentLambda, impl), impl, null, null, pagerModifier, null, null,
                                paperList, null, null, false);
                        // Closes the pager box.
                        impl.endNode();
                        // Indicator dots appear only with two or more tabs. A single tab or an
                        // empty list shows none.
                        if (tabs.size() > 1) {
                            impl.startReplaceGroup(1971051502);
                            RowMeasurePolicy indicatorRowPolicy = RowKt.rowMeasurePolicy(Arrangements.Center, Alignments.Top, impl, 6);
                            int contentChars2 = Long.hashCode(impl.getCompoundKeyHash());
                            CompositionLocalMap iconBox = impl.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ModifierMaterializer.materialize(impl, modifier);
                            impl.startReusableNode();
                            if (impl.getInserting()) {
                                impl.createNode(composeApplier);
                            } else {
                                impl.useNode();
                            }
                            WidgetRenderer.updateNode(impl, indicatorRowPolicy, slot5);
                            WidgetRenderer.updateNode(impl, iconBox, slot6);
                            CarouselIndexWrapper.updateKeyHash(contentChars2, impl, slot7, impl, slot8);
                            WidgetRenderer.updateNode(impl, rowModifier, slot9);
                            impl.startReplaceGroup(2123130589);
                            int size = tabs.size();

                            // One dot of size 8 per tab, with 8 horizontal padding. The dot at
                            // paperList.currentIndex() is primary and all others inactive. The
                            // bound is read once before the loop.
                            for (int index2 = 0; index2 < size; index2++) {
                                BoxMeasurePolicy.box(BackgroundModifiers.background(
                                        SizeModifiers.size(PaddingModifiers.paddingSymmetric(modifier, 8.0F, 0.0F, 2), 8.0F),
                                        index2 == paperList.currentIndex() ? ColorPalette.primary : ColorPalette.inactive,
                                        ShapeFactory.circle), impl, 0);
                            }

                            GroupEnds.endRowGroup(impl, false, true, false);
                        } else {
                            // The else path opens and closes an empty replace group with its own
                            // key, so both paths leave the group structure balanced.
                            impl.startReplaceGroup(1971753032);
                            impl.endReplaceGroup();
                        }

                        // Non-short-circuit | makes every changed() call run on each pass. Each
                        // call reads its own slot, so short-circuiting would shift the reads that
                        // follow.
                        boolean depsChanged = impl.changedInstance(tabs) | impl.changed(paperList) | impl.changed(onConfirm);
                        Object obj6 = impl.rememberedValue();
                        if (depsChanged || obj6 == empty) {
                            obj6 = new ActionDispatcher(tabs, paperList, onConfirm, 10);
                            impl.updateRememberedValue(obj6);
                        }

                        Function0 buttonAction = (Function0) obj6;
                        Modifier bottomBtnModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(PaddingModifiers.padding(modifier, 36.0F, 20.0F, 36.0F, 0.0F, 8), 1.0F), 52.0F);
                        Shape buttonShape = ShapeFactory.rounded(26.0F);
                        PaddingValuesImpl contentPadding = ButtonDefaults.ContentPadding;

                        ButtonComposables.button(buttonAction, bottomBtnModifier, false, buttonShape,
                                ButtonDefaults.colors(ColorPalette.primary, ColorPalette.onPrimary, 0L, 0L, impl, 12), null, null, null,
                                PermissionDialogs.emptyContent, impl, 805306416, 484);
                        // Closes the outer column opened at the start of this branch.
                        impl.endNode();
                    } else {
                        impl.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 onDelete = (Function1) first;
                    EditorScope editorScope = (EditorScope) second;
                    DiyState diyState = (DiyState) third;
                    ParcelableIntState focusIndex = (ParcelableIntState) param;
                    ParcelableIntState viewIndex = (ParcelableIntState) scope;
                    ContentScope contentScope = (ContentScope) param1;
                    Composer composer3 = (Composer) param2;
                    int flags2 = (Integer) param3;
                    // A null content scope throws here. This branch never compares its parameter,
                    // so only mask 17 decides: skipping is possible only when the flags equal 16
                    // under it.
                    contentScope.getClass();
                    boolean shouldExecute = (flags2 & 17) != 16;
                    Composer impl2 = (Composer) composer3;

                    if (impl2.shouldExecute(flags2 & 1, shouldExecute)) {
                        BasePainter painter = PurchaseScreen.painterResource(R.drawable.ic_edit_selected_default, impl2, 0);
                        Modifier padded = PaddingModifiers.padding(modifier, 15.0F, 0.0F, 0.0F, 0.0F, 14);
                        Modifier paddedIcon = SizeModifiers.size(padded, 26.0F);
                        // focusIndex and viewIndex are captured but are not dependencies. The
                        // callback is rebuilt only when onDelete, the editor scope or the DIY
                        // state changes.
                        boolean depsChanged = impl2.changed(onDelete) | impl2.changedInstance(editorScope) | impl2.changed(diyState);
                        Object slot = impl2.rememberedValue();

                        if (depsChanged || slot == empty) {
                            SelectionCallback lambda7 = new SelectionCallback(onDelete, editorScope, focusIndex, viewIndex, diyState);
                            impl2.updateRememberedValue(lambda7);
                            slot = lambda7;
                        }

                        CommonComposables.ShowIconWithLabel(painter, null, TutorialScreen.semanticsNode(paddedIcon, null, false, (Function0) slot, 15), null, null, 0.0F, null, impl2, 56, 120);
                    } else {
                        impl2.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Callback branch with no composer. The three arguments are the picked URI,
                    // its label and a long passed to tracking.
                    StickerEditViewModel viewModel = (StickerEditViewModel) second;
                    Context context2 = (Context) first;
                    State editorUiState = (MutableState) third;
                    ErrorParams errorParams = (ErrorParams) param;
                    String source = (String) scope;
                    Uri uri = (Uri) param1;
                    String label = (String) param2;
                    Long longParam = (Long) param3;
                    // A null long or URI throws before the limit check. The label may be null.
                    longParam.getClass();
                    uri.getClass();
                    // At or over the limit the pick is refused with a toast and nothing is
                    // tracked. Example: with maxHistory 10 and 10 stickers already placed, the
                    // pick is refused.
                    if (((EditorUiState) editorUiState.getValue()).stickers.size() >= viewModel.maxHistory) {
                        ToastHelper.showToast(R.string.max_sticker);
                        return Unit.INSTANCE;
                    } else {
                        // Tracking comes before the panel check. A pick made while another panel
                        // is active is still recorded but adds no sticker.
                        ErrorScreen.trackWallpaperSection(errorParams, source, "diy_sticker", "material_select", null, longParam, 16);
                        if (((EditorState) viewModel.uiStateFlow.getValue()).activePanel == EditMode.StickerAdd) {
                            CoroutineScope scope2 = ViewModelScopes.viewModelScope(viewModel);
                            CoroutineDispatcher dispatcher = Dispatchers.main;
                            AddStickerCoroutine addStickerCoroutine = new AddStickerCoroutine(viewModel, context2, uri, label, null);
                            // The add runs as a coroutine in the view model's scope, not inline in
                            // this callback.
                            CommonComposables.launchCoroutineWithDefaults(scope2, ContextProvider.defaultContext, null, addStickerCoroutine, 2);
                        }

                        return Unit.INSTANCE;
                    }
                }
            case 4:
                {
                    MutableState showGuide = (MutableState) first;
                    MutableState skipRequested = (MutableState) second;
                    StickerEditViewModel viewModel2 = (StickerEditViewModel) third;
                    ColumnScope columnScope2 = (ColumnScope) scope;
                    ErrorParams errorParams2 = (ErrorParams) param;
                    // The arguments are the active flag, an optional error message and the
                    // dismissed flag.
                    boolean isActive = (Boolean) param1;
                    String error = (String) param2;
                    boolean dismissed = (Boolean) param3;
                    // Dismissal closes the guide and clears the skip request. It neither logs nor
                    // starts the cutout flow.
                    if (dismissed) {
                        ErrorScreen.setOpenedState(showGuide, false);
                        skipRequested.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    } else {
                        // A null error is not logged. The cutout flow starts either way.
                        if (error != null) {
                            LogHolder.sink.error(error);
                        }

                        ErrorScreen.launchCutoutFlow(viewModel2, showGuide, skipRequested, columnScope2, errorParams2, isActive);
                        return Unit.INSTANCE;
                    }
                }
            case 5:
                {
                    StickerEditViewModel viewModel3 = (StickerEditViewModel) second;
                    ColumnScope columnScope3 = (ColumnScope) scope;
                    Context context4 = (Context) first;
                    ErrorParams errorParams3 = (ErrorParams) third;
                    String wallpaperId = (String) param;
                    Uri doneUri = (Uri) param1;
                    // needsCrop chooses between opening the crop screen and rendering the picked
                    // image directly as the background.
                    boolean needsCrop = (Boolean) param2;
                    Long longParam2 = (Long) param3;
                    doneUri.getClass();
                    if (needsCrop) {
                        DiyBackgroundState bg = ((EditorUiState) viewModel3.diyStateFlow.getValue()).background;
                        // The ratio is width over height of the current background. With no
                        // background or a zero height it falls back to 0.75. Example: 1080x1920
                        // gives 0.5625.
                        boolean hasBg = bg != null && bg.getHeight() > 0;
                        float aspectRatio = hasBg
                                ? (float) bg.getWidth() / bg.getHeight()
                                : 0.75F;

                        FirstRunPayload payload = new FirstRunPayload(doneUri.toString(), aspectRatio, null, 4);

                        // The route puts the payload's string form after the crop_image/ prefix.
                        ColumnScope.navigate(columnScope3, "crop_image/" + payload, null, 6);
                    } else {
                        // Only the direct path is tracked. The crop path records nothing here.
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
                    SearchHistoryPresentation presentation = (SearchHistoryPresentation) first;
                    // Editing mode shows "Clear all | Done". Otherwise a single edit icon is
                    // shown.
                    boolean isEditing = presentation.editing;
                    SearchViewModel searchViewModel = (SearchViewModel) second;
                    MutableState expandState = (MutableState) third;
                    SearchChannel items = (SearchChannel) param;
                    WallpaperRecord record = (WallpaperRecord) scope;
                    ContentScope contentScope2 = (ContentScope) param1;
                    Composer composer4 = (Composer) param2;
                    int flags3 = (Integer) param3;
                    contentScope2.getClass();
                    boolean shouldExecute3 = (flags3 & 17) != 16;
                    Composer impl3 = (Composer) composer4;

                    if (impl3.shouldExecute(flags3 & 1, shouldExecute3)) {
                        Modifier separatorStartModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 15.0F, 0.0F, 2);
                        ColumnMeasurePolicy titleRowPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignments.Start, impl3, 0);
                        int titleRowHash = Long.hashCode(impl3.getCompoundKeyHash());
                        CompositionLocalMap titleRowNode = impl3.getCurrentCompositionLocalMap();
                        Modifier titleRowModifier = ModifierMaterializer.materialize(impl3, separatorStartModifier);
                        ColorsHolder.companion.getClass();
                        ComposeApplier titleRowApplier = ComposeNodeFactory.nodeConstructor;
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
                        // A fixed row 31 high, children packed to the end and vertically centred.
                        Modifier sizedRowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 31.0F);
                        VerticalAlignment centerVertically = Alignments.CenterVertically;
                        RowMeasurePolicy historyRowPolicy = RowKt.rowMeasurePolicy(Arrangements.End, centerVertically, impl3, 48);
                        int historyRowHash = Long.hashCode(impl3.getCompoundKeyHash());
                        CompositionLocalMap historyRowNode = impl3.getCurrentCompositionLocalMap();
                        Modifier historyRowModifierFinal = ModifierMaterializer.materialize(impl3, sizedRowModifier);
                        impl3.startReusableNode();
                        if (impl3.getInserting()) {
                            impl3.createNode(titleRowApplier);
                        } else {
                            impl3.useNode();
                        }
                        WidgetRenderer.updateNode(impl3, historyRowPolicy, titleRowSlot1);
                        WidgetRenderer.updateNode(impl3, historyRowNode, titleRowSlot2);
                        CarouselIndexWrapper.updateKeyHash(historyRowHash, impl3, titleRowSlot3, impl3, titleRowSlot4);
                        WidgetRenderer.updateNode(impl3, historyRowModifierFinal, titleRowSlot5);
                        String title = MediaComposeUtils.getStringResource(R.string.search_history_title, impl3);
                        SearchIconStyle style = new SearchIconStyle(1.0F, true);
                        TextStyle base = ProfileScreen.createTextStyle(FloatPacker.sp(15));
                        IntSize medium = IntSize.Medium;
                        ProfileScreen.TextChip(title, R.drawable.ic_search_history_title, style,
                                TextStyle.copy(base, 0L, 0L, medium, null, null, 0L, null, FloatPacker.sp(18), new TextDecoration(), null, 16121851), impl3,
                                0, 0);
                        if (isEditing) {
                            // Each branch uses its own replace-group key, so switching between
                            // editing and browsing replaces the group rather than reusing the
                            // other branch's slots.
                            impl3.startReplaceGroup(1886866191);
                            String titleFinal = MediaComposeUtils.getStringResource(R.string.search_history_clear_all, impl3);
                            long secondaryColor = ColorPalette.secondary;
                            TextStyle base2 = ProfileScreen.createTextStyle(FloatPacker.sp(12));
                            boolean changed = impl3.changedInstance(searchViewModel);
                            Object item = impl3.rememberedValue();
                            // The clear-all callback depends only on the view model instance.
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
                            boolean collapseHistoryChanged = impl3.changed(expandState);
                            Object doneClick = impl3.rememberedValue();
                            // The done callback depends only on the expand state.
                            if (collapseHistoryChanged || doneClick == empty) {
                                doneClick = new DeleteAlbumDialogLambda(22, expandState);
                                impl3.updateRememberedValue(doneClick);
                            }
                            TextComposable.text(title2, PaddingModifiers.paddingSymmetric(TutorialScreen.semanticsNode(modifier, null, false, (Function0) doneClick, 15), 0.0F, 8.0F, 1), fullExpandColor, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, collapseDotsStyle, impl3, 384, 0, 131064);
                            impl3.endReplaceGroup();
                        } else {
                            impl3.startReplaceGroup(1887597636);
                            BasePainter editTextPainter = PurchaseScreen.painterResource(R.drawable.ic_search_history_edit, impl3, 0);
                            String editTextDescription = MediaComposeUtils.getStringResource(R.string.search_history_edit, impl3);
                            Modifier editIconModifier = SizeModifiers.size(modifier, 31.0F);
                            // The edit callback is rebuilt when the list instance, the record or
                            // the expand state changes.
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

                        // Closes the row. The next end(true) closes the column, so the spacer sits
                        // inside the column between them.
                        impl3.endNode();
                        // The gap below the header is 9 while editing and 6 otherwise.
                        WifiCardComposables.spacer(impl3, SizeModifiers.height(modifier, isEditing ? 9.0F : 6.0F));
                        impl3.endNode();
                    } else {
                        impl3.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 7:
                {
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

                    if (impl4.shouldExecute(flags4 & 1, shouldExecute2)) {
                        // The follow-system option counts as selected when mode reads -1.
                        boolean selected = mode.readValue() == -1;
                        // The callback is rebuilt only when the context instance changes. The four
                        // state holders it uses are the ones captured when it was last built.
                        boolean allowed = impl4.changedInstance(context5);
                        Object onClick = impl4.rememberedValue();

                        if (allowed || onClick == empty) {
                            SelectionCallback action = new SelectionCallback(context5, mode, index, photoChoice, cropChoice);
                            impl4.updateRememberedValue(action);
                            onClick = action;
                        }

                        SettingsScreen.optionRow(null, R.string.following_system, selected, (Function0) onClick, impl4, 0);
                    } else {
                        impl4.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 8:
                {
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

                    if (impl5.shouldExecute(flags5 & 1, shouldExecute4)) {
                        StateFlowWrapper sizeState = viewModel4.albumPhotosReader;
                        ParcelableIntState flagState = viewModel4.frameSlots;
                        // Collected as state, so a new emission from the reader recomposes the
                        // grid.
                        MutableState supported = Clickable.collectState(sizeState, impl5, 0);
                        // frameSlots is read twice, once here for the launcher parameters and
                        // again for the grid.
                        SearchParams iconParams = new SearchParams(flagState.readValue());
                        // The result handler depends on the view model and context instances only.
                        boolean depsChanged = impl5.changedInstance(viewModel4) | impl5.changedInstance(context6);
                        Object viewState = impl5.rememberedValue();

                        if (depsChanged || viewState == empty) {
                            viewState = new LaunchResultLambda(19, viewModel4, context6);
                            impl5.updateRememberedValue(viewState);
                        }

                        IntentLauncher activityLauncher = ControlCenterUtils.rememberActivityLauncher(iconParams, (Function1) viewState, impl5);
                        IntConverter.photoGrid(BackgroundModifiers.background(modifier, DurationValue.defaultValue, CommonComposables.rectangleShape), flagState.readValue(),
                                (List) supported.getValue(), new ControlEditCallback(viewModel4, longParam3, activityLauncher, actionState, columnScope4, supported),
                                impl5, 6);
                    } else {
                        impl5.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every caseId outside 0 to 8 lands here.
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

                    if (impl6.shouldExecute(flags6 & 1, shouldExecute5)) {
                        // All five dependencies are evaluated with non-short-circuit |, so each
                        // changed() call runs on every pass.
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
                        StickerPanel.show((Function0) cached3, impl6, 0);
                    } else {
                        impl6.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds branch 5. The string becomes paramArg, which that branch reads as the wallpaper id
     * for tracking.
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
     * Stores the view model in secondArg and the context in firstArg, the reverse of parameter
     * order. This matches branches 3 and 8, which read them that way.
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
     * General form. Arguments go to the fields in order, and id must name a branch whose casts
     * match them.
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
