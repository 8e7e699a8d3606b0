/*
 * Builds the widget sticker editor body in one Compose render pass: an outer box, padded by the
 * Scaffold insets, holds a column with a loading overlay drawn over it. The column's upper area
 * grows to fill the height left over. It shows the widget preview, the stickers laid over it and a
 * further indicator. Its lower 360dp box holds a column of animated height, with a header row
 * (title and toggle icon) and either a spacer or a pager of sticker modules. The constructor
 * captures the state holders once, and renderContent reads their current values on each pass.
 * shownState links the parts: it switches the clip shape, sticker selection, drag handling, panel
 * height and toggle icon.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.navigation.NavHostController;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The widget sticker editor's Scaffold content (route widget_add_sticker), moved out of the
 * ThemeInstallContent grab-bag (its sticker editor mode). The viewModel field holds the StickerViewModel,
 * and params, pageState and savingState hold state holders that invoke casts to State.
 */
public final class StickerEditorContent implements ComposableFunction3 {
    public final Object viewModel;
    public final State widgetState;
    /**
     * Read as a Boolean in several places, so its value must never be null. Unboxing a null value
     * would throw a NullPointerException in the first cast that reaches it.
     */
    public final State shownState;
    /**
     * Its value is a Dp. The widget's horizontal padding, the clip shape and
     * ProgressIndicator.render all use it.
     */
    public final State marginState;
    /**
     * Holds a List of WidgetStickerState. Each entry becomes one StickerRow.stickerItem call
     * inside the sticker box, in list order.
     */
    public final State stickerStates;
    /**
     * Its Number value is compared with each sticker index to mark one sticker as selected.
     */
    public final State selectedIndex;
    /**
     * Holds a List of GeniusResp BasicModule. When empty, the header shows the generic sticker
     * title and the panel body is a spacer instead of the pager.
     */
    public final MutableState modules;
    /**
     * Its current page picks which module name becomes the header title. It is also handed to
     * ResourceActions.bind and to the pager screen.
     */
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final Object params;
    public final NavHostController navigator;
    public final Object pageState;
    /**
     * Its Boolean value feeds the loading overlay at the end of the pass. It is also passed to
     * StickerPageContent.
     */
    public final MutableState bottomState;
    public final Object savingState;

    /**
     * Stores the holders as given. shownState is accepted as a MutableState but kept only as a
     * State, and params, pageState and savingState are widened to Object.
     */
    public StickerEditorContent(StickerViewModel stickerViewModel, State widgetState, MutableState shownState, State marginState, State stickerStates, State selectedIndex, MutableState modules, PagerState pagerState, CoroutineScope scope, State params, NavHostController navigator, State pageState, MutableState bottomState, State savingState) {
        this.viewModel = stickerViewModel;
        this.widgetState = widgetState;
        this.shownState = shownState;
        this.marginState = marginState;
        this.stickerStates = stickerStates;
        this.selectedIndex = selectedIndex;
        this.modules = modules;
        this.pagerState = pagerState;
        this.scope = scope;
        this.params = params;
        this.navigator = navigator;
        this.pageState = pageState;
        this.bottomState = bottomState;
        this.savingState = savingState;
    }

    /**
     * Receives the Scaffold's PaddingValues, the Composer and an int of change flags as plain
     * Objects, casts them, and returns Unit.INSTANCE whether it renders or skips.
     */
    @Override
    public final Object renderContent(Object paddingArg, Object composerArg, Object changedArg) {
        // Shared by both columns, so the upper and lower areas stack children from the top.
        Arrangement.Vertical arrangement = Arrangements.TOP;
        Object callbackValue = this.savingState;
        Object contextValue = this.pageState;
        Object paramsValue = this.params;
        State selectedState = this.selectedIndex;
        Object listValue = this.viewModel;
            {
                StickerViewModel stickerViewModel = (StickerViewModel) listValue;
                State paramsState = (State) paramsValue;
                State contextState = (State) contextValue;
                State callbackState = (State) callbackValue;
                PaddingValues paddingValues = (PaddingValues) paddingArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Alignment center = Alignments.center;
                Alignment.Horizontal start = Alignments.start;
                Alignment topStart = Alignments.topStart;
                // When bits 1 and 2 are both clear, the caller gave no verdict on the padding
                // argument, so the composer compares it with the last pass: 4 marks it changed, 2
                // marks it the same. With changedArg 0 and unchanged padding, intValue becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                // Masking with 19 keeps bits 0, 1 and 4. The pass may be skipped only when they
                // read exactly 18 (bits 1 and 4 set, bit 0 clear). In the example above, 2 & 19 =
                // 2, which is not 18, so shouldRender is true.
                boolean shouldRender = (intValue & 19) != 18;
                int skipFlag = intValue & 1;
                Composer composerImpl = composer;
                // If shouldExecute says no, the else branch calls skipToGroupEnd and the output of
                // the previous pass is kept as it is.
                if (composerImpl.shouldExecute(shouldRender, skipFlag)) {
                    Modifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    // fillMaxSize first, then the Scaffold padding, so the whole editor stays
                    // inside the insets.
                    Modifier paddedModifier = PaddingKt.padding(fillMaxSize, paddingValues);
                    MeasurePolicy boxPolicy = BoxMeasurePolicy.boxMeasurePolicy(topStart, false);
                    // Each node receives the current compound key hash, local map and materialized
                    // modifier in this fixed order. The composer matches slots by position, so
                    // reordering these calls would misalign stored state.
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap currentLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                    ComposeApplier composeApplier = ComposeNodeFactory.nodeConstructor;
                    // Starts the outer box node. On first composition createNode builds it, and on
                    // later passes useNode reuses the existing one. It stays open until the final
                    // endNode after the loading overlay.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSlot setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
                    ComposeSlot setLocalMap = ComposeNodeFactory.setLocalMap;
                    NodeUpdater.set(composerImpl, currentLocalMap, setLocalMap);
                    Integer keyHash = hashCode;
                    ComposeSlot setKeyHash = ComposeNodeFactory.setKeyHash;
                    NodeUpdater.set(composerImpl, keyHash, setKeyHash);
                    NodeAction keyHashAction = ComposeNodeFactory.keyHashAction;
                    NodeUpdater.apply(composerImpl, keyHashAction);
                    ComposeSlot setModifier = ComposeNodeFactory.setModifier;
                    NodeUpdater.set(composerImpl, materialized, setModifier);
                    // The column sits inside the outer box and holds the preview area and the
                    // bottom panel. It is closed by the third of the three consecutive endNode
                    // calls near the end.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, fillMaxSize);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
                    NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap);
                    CompositeKeys.update(columnHashCode, composerImpl, setKeyHash, composerImpl, keyHashAction);
                    NodeUpdater.set(composerImpl, columnModifier, setModifier);
                    // Collected before any branch, so its slot position is the same whether or not
                    // a widget exists. Its value is read as a double for both the widget preview
                    // and the indicator.
                    State scaleState = SnapshotStateKt.collectAsState(stickerViewModel.scale, null, composerImpl, 0, 1);
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // Weight 1 with fill makes the preview area take whatever column height
                    // remains after the fixed 360dp bottom box.
                    Modifier previewAreaModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f).then(new WeightModifier(1.0f, true));
                    boolean changedModel = composerImpl.changedInstance(stickerViewModel);
                    Object layoutCallback = composerImpl.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    // The size-change callback is remembered and recreated only for a different
                    // view model instance or on first composition, when the slot still holds the
                    // empty marker.
                    if (changedModel || layoutCallback == emptyMarker) {
                        layoutCallback = new ToggleSelectLambda(stickerViewModel, 0);
                        composerImpl.updateRememberedValue(layoutCallback);
                    }
                    Modifier layoutModifier = OnRemeasuredModifierKt.onSizeChanged(previewAreaModifier, (Function1) layoutCallback);
                    // The preview box centers its children, which is why the aspect-ratio widget
                    // box appears in the middle of the area.
                    MeasurePolicy previewPolicy = BoxMeasurePolicy.boxMeasurePolicy(center, false);
                    int previewHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap previewLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier previewModifier = ModifierMaterializer.materialize(composerImpl, layoutModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, previewPolicy, setMeasurePolicy);
                    NodeUpdater.set(composerImpl, previewLocalMap, setLocalMap);
                    CompositeKeys.update(previewHashCode, composerImpl, setKeyHash, composerImpl, keyHashAction);
                    NodeUpdater.set(composerImpl, previewModifier, setModifier);
                    // A null widget opens and closes an empty group, so the preview box stays
                    // blank and none of the sticker or indicator calls run.
                    BigWidget bigWidget = (BigWidget) this.widgetState.getValue();
                    State shownState = this.shownState;
                    if (bigWidget == null) {
                        // The two branches use different group keys so the composer never reuses
                        // slots from the null branch for the widget branch, or the other way
                        // round.
                        composerImpl.startReplaceableGroup(1154688199);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(1154688200);
                        // The factor comes from the widget entity's size type and is used three
                        // times: as the aspect ratio, in the clip shape key and for the indicator.
                        float sizeFactor = BitmapUtils.sizeFactor(bigWidget.getWidgetEntity().getSizeType());
                        State marginState = this.marginState;
                        // Full width minus the margin padding, then aspectRatio fixes height as
                        // width divided by sizeFactor. For example, a 300dp width with sizeFactor
                        // 2.0 gives a 150dp tall widget box.
                        Modifier widgetModifier = AspectRatioKt.aspectRatio(SizeModifiers.fillMaxWidth(PaddingKt.padding(emptyModifier, ((Dp) marginState.getValue()).getValue(), 0.0f, 2), 1.0f), sizeFactor, false);
                        MeasurePolicy widgetPolicy = BoxMeasurePolicy.boxMeasurePolicy(center, false);
                        int widgetHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                        CompositionLocalMap widgetLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier widgetMaterialized = ModifierMaterializer.materialize(composerImpl, widgetModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, widgetPolicy, setMeasurePolicy);
                        NodeUpdater.set(composerImpl, widgetLocalMap, setLocalMap);
                        CompositeKeys.update(widgetHashCode, composerImpl, setKeyHash, composerImpl, keyHashAction);
                        NodeUpdater.set(composerImpl, widgetMaterialized, setModifier);
                        // The widget is drawn at the collected scale inside its own box. The
                        // endNode right after closes that box before the sticker layer begins.
                        WidgetPreview.renderWidget(bigWidget, ((Number) scaleState.getValue()).doubleValue(), composerImpl, 0);
                        composerImpl.endNode();
                        // A change in sizeFactor or in the marginState value rebuilds the shape.
                        boolean changedSize = composerImpl.changed(sizeFactor) | composerImpl.changed(((Dp) marginState.getValue()).getValue());
                        Object clipShape = composerImpl.rememberedValue();
                        if (changedSize || clipShape == emptyMarker) {
                            // The remembered object is passed to ClipKt.clip as the shape.
                            // Rebuilding it only when margin or size changes keeps the same shape
                            // instance across unrelated recompositions.
                            clipShape = new WidgetSizeKey(((Dp) marginState.getValue()).getValue(), sizeFactor);
                            composerImpl.updateRememberedValue(clipShape);
                        }
                        WidgetSizeKey widgetSizeKey = (WidgetSizeKey) clipShape;
                        // Clip stickers to the widget shape while they are hidden, to the canvas while shown
                        Modifier clippedModifier = fillMaxSize.then(!((Boolean) shownState.getValue()).booleanValue() ? ClipKt.clip(emptyModifier, widgetSizeKey) : ClipKt.clipToBounds(emptyModifier));
                        Unit unit = Unit.INSTANCE;
                        boolean changedForTap = composerImpl.changedInstance(stickerViewModel);
                        Object tapHandler = composerImpl.rememberedValue();
                        // The tap handler is remembered per view model instance. Its pointerInput
                        // key is the constant Unit, so the key never forces the gesture input to
                        // restart.
                        if (changedForTap || tapHandler == emptyMarker) {
                            tapHandler = new TodoClickHandler(10, stickerViewModel);
                            composerImpl.updateRememberedValue(tapHandler);
                        }
                        Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(clippedModifier, unit, (PointerInputEventHandler) tapHandler);
                        Boolean shown = (Boolean) shownState.getValue();
                        // The drag handler is rebuilt when either the shownState holder or the
                        // view model instance changes.
                        boolean changedForDrag = composerImpl.changed(shownState) | composerImpl.changedInstance(stickerViewModel);
                        Object dragHandler = composerImpl.rememberedValue();
                        if (changedForDrag || dragHandler == emptyMarker) {
                            dragHandler = new DragHandlerLambda(3, shownState, stickerViewModel);
                            composerImpl.updateRememberedValue(dragHandler);
                        }
                        // Keyed on the current shown value, so this gesture input restarts every
                        // time that value flips.
                        Modifier dragModifier = SuspendingPointerInputFilterKt.pointerInput(tapModifier, shown, (PointerInputEventHandler) dragHandler);
                        // The sticker layer is a separate full-size box aligned top-start. Sticker
                        // positions are therefore measured from the top-left of the preview area,
                        // not from the centered widget.
                        MeasurePolicy stickerPolicy = BoxMeasurePolicy.boxMeasurePolicy(topStart, false);
                        int stickerHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                        CompositionLocalMap stickerLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier stickerMaterialized = ModifierMaterializer.materialize(composerImpl, dragModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, stickerPolicy, setMeasurePolicy);
                        NodeUpdater.set(composerImpl, stickerLocalMap, setLocalMap);
                        CompositeKeys.update(stickerHashCode, composerImpl, setKeyHash, composerImpl, keyHashAction);
                        NodeUpdater.set(composerImpl, stickerMaterialized, setModifier);
                        // The loop sits in its own replaceable group because the number of
                        // stickerItem calls changes with the list length.
                        composerImpl.startReplaceableGroup(-301052382);
                        State stickerStates = this.stickerStates;
                        // The index range comes from a copied list; three stickers give indices 0,
                        // 1 and 2. Each item is then fetched again from the holder's value by
                        // index.
                        Iterator iterator = MathUtil.indices(CollectionsKt.toList((List) stickerStates.getValue())).iterator();
                        while (iterator.hasNext()) {
                            int nextInt = ((IntIterator) iterator).nextInt();
                            // A sticker is marked selected only while shownState is true and its
                            // index equals the selected index. Each callback captures its own
                            // index.
                            StickerRow.stickerItem((WidgetStickerState) ((List) stickerStates.getValue()).get(nextInt),
                                    (Boolean) shownState.getValue() && nextInt == ((Number) selectedState.getValue()).intValue(),
                                    new IndexedCallback(stickerViewModel, nextInt, 18), composerImpl, 0);
                        }
                        // Closing the loop group, then the sticker box, leaves the indicator as
                        // the last child of the preview box.
                        composerImpl.endReplaceableGroup();
                        composerImpl.endNode();
                        // The indicator receives the margin, the size factor and the scale, the
                        // same values that shape the widget box. It is drawn after the stickers,
                        // so it sits above them in the preview box.
                        ProgressIndicator.render(((Dp) marginState.getValue()).getValue(), sizeFactor, ((Number) scaleState.getValue()).doubleValue(), composerImpl, 0);
                        composerImpl.endReplaceableGroup();
                    }
                    // Closes the preview box. The bottom panel that follows is the column's second
                    // child.
                    composerImpl.endNode();
                    Modifier bottomWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
                    // The outer bottom box is always 360dp tall. Only the inner column's height
                    // changes, so the preview area's height does not jump when shownState flips.
                    float expandedHeight = 360.0f;
                    Modifier bottomAreaModifier = SizeModifiers.height(bottomWidth, 360.0f);
                    Alignment bottomCenter = Alignment.Companion.getBottomCenter();
                    // Bottom-center alignment pins the animated column to the bottom edge, so
                    // shrinking it to 150dp leaves empty space above it inside this box.
                    MeasurePolicy bottomPolicy = BoxMeasurePolicy.boxMeasurePolicy(bottomCenter, false);
                    int bottomHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap bottomLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier bottomMaterialized = ModifierMaterializer.materialize(composerImpl, bottomAreaModifier);
                    ComposeApplier bottomApplier = ComposeNodeFactory.nodeConstructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(bottomApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSlot bottomSetMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    NodeUpdater.set(composerImpl, bottomPolicy, bottomSetMeasurePolicy);
                    ComposeSlot bottomSetLocalMap = ComposeNodeFactory.setLocalMap;
                    NodeUpdater.set(composerImpl, bottomLocalMap, bottomSetLocalMap);
                    Integer bottomKeyHash = bottomHashCode;
                    ComposeSlot bottomSetKeyHash = ComposeNodeFactory.setKeyHash;
                    NodeUpdater.set(composerImpl, bottomKeyHash, bottomSetKeyHash);
                    NodeAction bottomKeyHashAction = ComposeNodeFactory.keyHashAction;
                    NodeUpdater.apply(composerImpl, bottomKeyHashAction);
                    ComposeSlot bottomSetModifier = ComposeNodeFactory.setModifier;
                    NodeUpdater.set(composerImpl, bottomMaterialized, bottomSetModifier);
                    // The column height animates to 150 while shownState is false and to 360
                    // while it is true.
                    State bottomHeight = DpAnimations.animateDpAsState(!((Boolean) shownState.getValue()).booleanValue() ? 150.0f : expandedHeight, null, "bottomHeight",
                            composerImpl, 384, 10);
                    ModifierChain boxScope = ModifierChain.INSTANCE;
                    // The column is aligned bottom-center, stretched to full width, given the
                    // animated height and clipped. When the height drops to 150dp, content taller
                    // than that is cut off instead of drawn outside.
                    Modifier bottomColumnModifier = ClipKt.clipToBounds(SizeModifiers.height(SizeModifiers.fillMaxWidth(boxScope.apply(emptyModifier, bottomCenter), 1.0f), ((Dp) bottomHeight.getValue()).getValue()));
                    MeasurePolicy bottomColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composerImpl, 0);
                    int bottomColumnHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap bottomColumnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier bottomColumnMaterialized = ModifierMaterializer.materialize(composerImpl, bottomColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(bottomApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, bottomColumnPolicy, bottomSetMeasurePolicy);
                    NodeUpdater.set(composerImpl, bottomColumnLocalMap, bottomSetLocalMap);
                    CompositeKeys.update(bottomColumnHashCode, composerImpl, bottomSetKeyHash, composerImpl, bottomKeyHashAction);
                    NodeUpdater.set(composerImpl, bottomColumnMaterialized, bottomSetModifier);
                    // The header has a small top offset before full width, then side padding of 15
                    // and a top gap of 10.
                    Modifier headerModifier = PaddingKt.padding(SizeModifiers.fillMaxWidth(PaddingKt.padding(emptyModifier, 0.0f, 5.0f, 0.0f, 0.0f, 13), 1.0f), 15.0f, 10.0f, 15.0f, 0.0f, 8);
                    MeasurePolicy headerPolicy = BoxMeasurePolicy.boxMeasurePolicy(topStart, false);
                    int headerHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap headerLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(bottomApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, headerPolicy, bottomSetMeasurePolicy);
                    NodeUpdater.set(composerImpl, headerLocalMap, bottomSetLocalMap);
                    CompositeKeys.update(headerHashCode, composerImpl, bottomSetKeyHash, composerImpl, bottomKeyHashAction);
                    NodeUpdater.set(composerImpl, headerMaterialized, bottomSetModifier);
                    MutableState modules = this.modules;
                    // With no modules, the header shows the string resource sticker. Otherwise it
                    // shows the name of the module at the pager's current page; for example, page
                    // 2 gives the third module's name.
                    boolean empty = ((List) modules.getValue()).isEmpty();
                    PagerState pagerStateBase = this.pagerState;
                    String title;
                    if (empty) {
                        // Each title branch has its own group key, so switching between empty and
                        // non-empty modules does not mix their slots.
                        composerImpl.startReplaceableGroup(-257823859);
                        title = MediaComposeUtils.stringResource(R.string.sticker, composerImpl);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(-257821332);
                        composerImpl.endReplaceableGroup();
                        title = ((GeniusResp.GeniusRespItem.BasicModule) ((List) modules.getValue()).get(pagerStateBase.getCurrentPage())).getName();
                    }
                    // The title uses the secondary color from the current LocalColors value, at
                    // 14sp, centered in the header box.
                    long textColor = composerImpl.consume(LocalColors.Current).secondary;
                    long fontSize = TextUnitKt.getSp(14);
                    Object textStyle = TextAligns.center();
                    TextComposable.Text(title, boxScope.apply(emptyModifier, center), textColor, fontSize, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440,
                            0, 262056);
                    // The icon follows shownState, and tapping it runs the toggle action.
                    Painter painterResource = Painters.painterResource(((Boolean) shownState.getValue()).booleanValue() ? R.drawable.ic_widget_sticker_hide
                            : R.drawable.ic_widget_sticker_show, composerImpl, 0);
                    // The 30dp icon is aligned center-end in the header, opposite the centered
                    // title.
                    Modifier iconModifier = SizeModifiers.size(boxScope.apply(emptyModifier, Alignments.centerEnd), 30.0f);
                    // The toggle action is rebuilt when the view model instance or the shownState
                    // holder changes.
                    boolean changedForToggle = composerImpl.changedInstance(stickerViewModel) | composerImpl.changed(shownState);
                    Object toggleAction = composerImpl.rememberedValue();
                    // The click action is remembered against both the view model and the
                    // shownState holder, so it always refers to the current pair.
                    if (changedForToggle || toggleAction == emptyMarker) {
                        toggleAction = new ToggleVisibilityLambda(28, stickerViewModel, shownState);
                        composerImpl.updateRememberedValue(toggleAction);
                    }
                    WidgetUiUtils.Image(painterResource, null, ComposeExtensions.clickable(iconModifier, (Function0) toggleAction, 6), null, null, 0.0f, null, composerImpl, 56, 120);
                    // Closes the header box. The body below it is either a spacer or the pager,
                    // each in its own keyed group.
                    composerImpl.endNode();
                    boolean noModules = ((List) modules.getValue()).isEmpty();
                    MutableState bottomState = this.bottomState;
                    State loadingState;
                    if (noModules) {
                        composerImpl.startReplaceableGroup(386024927);
                        // The spacer fills the rest of the panel so the column keeps its layout
                        // when there is nothing to page through.
                        SpacerKt.Spacer(SizeModifiers.FILL_MAX_SIZE, composerImpl, 0);
                        composerImpl.endReplaceableGroup();
                        loadingState = bottomState;
                    } else {
                        composerImpl.startReplaceableGroup(386262976);
                        Object rememberedModules = composerImpl.rememberedValue();
                        // This list holder has no key, so it is created once, starts as an empty
                        // list and survives recompositions. The pager reads from it, not directly
                        // from modules.
                        if (rememberedModules == emptyMarker) {
                            rememberedModules = ComposeHelpers.mutableStateOf(EmptyList.INSTANCE);
                            composerImpl.updateRememberedValue(rememberedModules);
                        }
                        MutableState loadedModules = (MutableState) rememberedModules;
                        List moduleList = (List) modules.getValue();
                        boolean changedModules = composerImpl.changed(modules);
                        Object loadEffect = composerImpl.rememberedValue();
                        // The job is rebuilt when the modules holder changes. LaunchedEffect is
                        // keyed on the current list value, so it restarts each time that list
                        // changes.
                        if (changedModules || loadEffect == emptyMarker) {
                            loadEffect = new DispatchedLaunchJob(modules, loadedModules, null);
                            composerImpl.updateRememberedValue(loadEffect);
                        }
                        EffectsKt.LaunchedEffect(moduleList, (Function2) loadEffect, composerImpl, 0);
                        List loadedList = (List) loadedModules.getValue();
                        // Receives the coroutine scope, the pager state and the loaded list. It
                        // reads loadedModules, not modules, so it sees whatever the effect has
                        // stored so far.
                        ResourceActions.bind(0, composerImpl, this.scope, pagerStateBase, loadedList);
                        Modifier pagerModifier = SizeModifiers.FILL_MAX_SIZE;
                        // A new page content object is built on every pass from the current
                        // holders. composableLambda with a fixed key lets the composer keep one
                        // lambda slot and update what it captures.
                        StickerPageContent pageContent = new StickerPageContent(modules, paramsState, stickerViewModel, this.navigator, contextState, bottomState);
                        loadingState = bottomState;
                        // The pager screen gets the page content, the shared pager state and a
                        // full-size modifier. This is the only place the navigator and the params
                        // and pageState holders reach the UI.
                        CalendarRenderer.Screen(0.0f, 0, 48, 16380, null, null, ComposableLambdas.composableLambda(-1702582553, pageContent, composerImpl), composerImpl, null, null, pagerModifier, null,
                                null, pagerStateBase, null, null, false);
                        composerImpl.endReplaceableGroup();
                    }
                    // The three endNode calls close, in order, the animated column, the 360dp
                    // bottom box and the main column. The overlay that follows therefore belongs
                    // to the outer box.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    composerImpl.endNode();
                    // Both branches set loadingState to bottomState, so the overlay shows when
                    // either savingState or bottomState is true. Drawn last inside the outer box,
                    // it lies over the whole editor.
                    LoadingOverlay.renderLoadingIndicator((Boolean) callbackState.getValue() || (Boolean) loadingState.getValue(), composerImpl, 0);
                    // Closes the outer padded box that was opened first. This ends the node
                    // nesting for the pass.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
    }
}
