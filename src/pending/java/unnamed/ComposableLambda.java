/*
 * Bundles many small callbacks into one three-argument function object: the integer type picks the
 * branch that invoke runs, and data holds the value captured for that branch. Most branches are
 * Compose content lambdas that take a scope, the Composer and a changed bitmask, and emit layout
 * nodes, images, text or buttons. Others convert chat or countdown values, register an XML
 * element, handle a text selection request, release a mutex or lock, measure a layout, or build a
 * size-tracking modifier. A caller must pair each type with a data object of the type that branch
 * casts to, and must pass the three arguments that branch expects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;
import com.dalsaren.worldroid.widget.converts.ChatConverter;
import com.dalsaren.worldroid.widget.converts.CountdownConverter;
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

public final class ComposableLambda implements ComposableFunction3 {
    /**
     * Branch selector read once by invoke: values 0 to 16 pick their own case, and any other value
     * falls to the icon-count layout in the default branch.
     */
    public final int type;
    /**
     * Object captured for the chosen branch; every branch casts it to its own type, so a
     * mismatched pairing fails with ClassCastException when the lambda runs rather than at
     * construction.
     */
    public final Object data;

    /**
     * Builds the type 11 variant, whose invoke clears the mutex owner and then unlocks the mutex.
     */
    public ComposableLambda(Mutex mutex, Scope scope) {
        this.type = 11;
        this.data = mutex;
    }

    /**
     * Dispatches on type once. Compose branches and the release branches return Unit, cases 6 and
     * 7 return the converter result, case 8 returns a Boolean, case 13 returns the layout result
     * and case 16 returns a Modifier.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Sentinel that rememberedValue returns when nothing has been stored in the current slot
        // yet; cases 14 and 16 compare against it to decide when to create and store a new
        // callback or state.
        MultiModeAdapter empty = ComposeDefaults.EMPTY;
        int notChangedFlag = 2;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        boolean noFlag = false;
        Object data = this.data;
        final int which = this.type;
        switch (which) {
            case 0:
                WallPaperResp.Content.Detail detailWrapper = (WallPaperResp.Content.Detail) data;
                BoxContentScope titleScreen = (BoxContentScope) arg0;
                Composer composer0 = (Composer) arg1;
                int changed0 = (Integer) arg2;
                // getClass here only forces a NullPointerException when the scope is null.
                titleScreen.getClass();
                // The composer may skip only when changed & 17 equals 16. For example, changed =
                // 16 passes false, while 17 or 0 pass true, so the body must run.
                boolean execute0 = (changed0 & 17) != 16;
                Composer impl0 = (Composer) composer0;
                // When shouldExecute reports nothing to redo, the else branch skips to the group
                // end so the nodes emitted earlier stay in place.
                if (impl0.shouldExecute(execute0, changed0 & 1)) {
                    // Emits two nested boxes: an outer one filling its parent with the palette's
                    // card background, and an inner centred one holding the placeholder. The
                    // loaded image and superscript come after the inner box closes, so they are
                    // later children of the outer box and draw over the placeholder.
                    BrushAlphaElement brushAlphaElement = SizeModifiers.FILL_MAX_SIZE;
                    long cardColor = ((ColorPalette) impl0.consume(LocalColors.KEY)).cardBackground;
                    RectShape rectShape = ImageComposables.RECT_SHAPE;
                    Modifier outerModifier = Backgrounds.background(brushAlphaElement, cardColor, rectShape);
                    BoxLayoutPolicy outerPolicy = BoxLayouts.policy(Defaults3.OUTER_ALIGN, false);
                    int outerHash = Long.hashCode(impl0.getCompoundKeyHash());
                    CompositionLocalMap outerLocals = impl0.getCurrentCompositionLocalMap();
                    Modifier outerMaterialized = ModifierUtils.materialize(impl0, outerModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier composeApplier = ComposeNodeFactory.CONSTRUCTOR;
                    // Each layout node follows the same sequence: start a reusable node, create it
                    // while the composer is inserting or reuse the existing one otherwise, then
                    // write measure policy, locals and key hash, run the apply step and finally
                    // set the materialized modifier.
                    impl0.startReusableNode();
                    if (impl0.getInserting()) {
                        impl0.createNode(composeApplier);
                    } else {
                        impl0.useNode();
                    }
                    ComposeSlot composeSlot = ComposeNodeFactory.SET_MEASURE_POLICY;
                    WidgetRenderer.setNodeValue(impl0, outerPolicy, composeSlot);
                    ComposeSlot composeSlot2 = ComposeNodeFactory.SET_LOCALS;
                    WidgetRenderer.setNodeValue(impl0, outerLocals, composeSlot2);
                    Integer outerHashValue = outerHash;
                    ComposeSlot composeSlot3 = ComposeNodeFactory.SET_KEY_HASH;
                    WidgetRenderer.setNodeValue(impl0, outerHashValue, composeSlot3);
                    LambdaSwitchFunction2 lambdaSwitchFunction2 = ComposeNodeFactory.APPLY_NODE;
                    WidgetRenderer.applyNode(impl0, lambdaSwitchFunction2);
                    ComposeSlot composeSlot4 = ComposeNodeFactory.SET_MODIFIER;
                    WidgetRenderer.setNodeValue(impl0, outerMaterialized, composeSlot4);
                    // The inner box uses a fixed ARGB constant instead of the palette colour and
                    // centres its single child.
                    Modifier innerModifier = Backgrounds.background(brushAlphaElement, ColorConverter.fromArgb(4294376446L), rectShape);
                    BoxLayoutPolicy innerPolicy = BoxLayouts.policy(Defaults3.CENTER_ALIGN, false);
                    int innerHash = Long.hashCode(impl0.getCompoundKeyHash());
                    CompositionLocalMap innerLocals = impl0.getCurrentCompositionLocalMap();
                    Modifier innerMaterialized = ModifierUtils.materialize(impl0, innerModifier);
                    impl0.startReusableNode();
                    if (impl0.getInserting()) {
                        impl0.createNode(composeApplier);
                    } else {
                        impl0.useNode();
                    }
                    WidgetRenderer.setNodeValue(impl0, innerPolicy, composeSlot);
                    WidgetRenderer.setNodeValue(impl0, innerLocals, composeSlot2);
                    // Receives the key-hash slot and the apply function that the outer node used
                    // in two separate calls.
                    CarouselIndexWrapper.setKeyHash(innerHash, impl0, composeSlot3, impl0, lambdaSwitchFunction2);
                    WidgetRenderer.setNodeValue(impl0, innerMaterialized, composeSlot4);
                    ImagePainter placeholderPainter = AdapterBase.loadPainter(R.drawable.ic_placeholder, impl0, 0);
                    // The placeholder is a 32 by 32 square scaled with cover, the same scale mode
                    // the loaded image uses below.
                    Modifier placeholderModifier = SizeModifiers.squareSize(emptyModifier, 32.0f);
                    ScaleMode scaleMode = ContentScales.COVER;
                    ImageComposables.image(placeholderPainter, "Place Holder", placeholderModifier, null, scaleMode, 0.0f, null, impl0, 25016, 104);
                    // Closes the inner box so the following images belong to the outer box.
                    impl0.endNode();
                    // The request takes its Context from the composition locals, uses the detail's
                    // thumbnail as data and fades in. The resulting painter fills the whole outer
                    // box.
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) impl0.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    imageRequestBuilder.data = detailWrapper.getThumbnail();
                    imageRequestBuilder.transition = new FadeTransition();
                    ImageComposables.image(AsyncPainters.rememberPainter(0, 62, impl0, imageRequestBuilder.build()), "Loaded Image", brushAlphaElement, null, scaleMode, 0.0f, null, impl0, 25008, 104);
                    ImageComposables.superscript(detailWrapper.getSuperscript(), impl0, 0);
                    // Closes the outer box opened above; every node start in this branch is
                    // matched by one endNode.
                    impl0.endNode();
                } else {
                    impl0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Pair next = (Pair) data;
                TransitionContentScope windowPadding = (TransitionContentScope) arg0;
                Composer composer1 = (Composer) arg1;
                int changed1 = (Integer) arg2;
                windowPadding.getClass();
                // Unlike the other composable branches, this one does not test the changed mask
                // and always emits its nodes.
                BrushAlphaElement brushAlphaElement2 = SizeModifiers.FILL_MAX_SIZE;
                BoxLayoutPolicy overlayPolicy = BoxLayouts.policy(Defaults3.CENTER_ALIGN, false);
                int overlayHash = Long.hashCode(((Composer) composer1).getCompoundKeyHash());
                CompositionLocalMap overlayLocals = ((Composer) composer1).getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ModifierUtils.materialize(composer1, brushAlphaElement2);
                ColorsHolder.COMPANION.getClass();
                ComposeApplier composeApplier2 = ComposeNodeFactory.CONSTRUCTOR;
                Composer impl1 = (Composer) composer1;
                impl1.startReusableNode();
                if (impl1.getInserting()) {
                    impl1.createNode(composeApplier2);
                } else {
                    impl1.useNode();
                }
                WidgetRenderer.setNodeValue(composer1, overlayPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                WidgetRenderer.setNodeValue(composer1, overlayLocals, ComposeNodeFactory.SET_LOCALS);
                WidgetRenderer.setNodeValue(composer1, overlayHash, ComposeNodeFactory.SET_KEY_HASH);
                WidgetRenderer.applyNode(composer1, ComposeNodeFactory.APPLY_NODE);
                WidgetRenderer.setNodeValue(composer1, overlayMaterialized, ComposeNodeFactory.SET_MODIFIER);
                // The scrim colour is drawn at half alpha. The surface is rounded by 25, and its
                // content is the overlay lambda built over the captured pair under a fixed key.
                long scrimColor = ColorHolder.withAlpha(0.5f, ColorHolder.SCRIM);
                float f = (float) 25.0d;
                SurfaceUtils.surface(null, RoundedShapes.rounded(f), scrimColor, 0L, 0.0f, 0.0f, null, Log2.rememberLambda(-790651505, new OverlayLambda(1, next), composer1), composer1, 12583296, 121);
                impl1.endNode();
                return Unit.INSTANCE;
            case 2:
                PageState widgetRenderer = (PagerStateImpl) data;
                List list = (List) arg0;
                Composer composer2 = (Composer) arg1;
                int changed2 = (Integer) arg2;
                list.getClass();
                // The indicator starts at 111 by 34, is offset to the bounds of the tab at the
                // pager's current page, then fills its size and is padded by 4 on every side. The
                // current page must be a valid index into the bounds list, or get throws
                // IndexOutOfBoundsException.
                Modifier paddedModifier = WidgetUtils3.padAll(Defaults3.tabIndicatorOffset(SizeModifiers.size(emptyModifier, 111.0f, 34.0f), (TabBounds) list.get(widgetRenderer.currentPage())).then(SizeModifiers.FILL_MAX_SIZE), 4.0f);
                float f2 = (float) 22.0d;
                // Clips the padded indicator to a shape rounded by 22 before drawing it in the
                // fixed indicator colour.
                Defaults3.INDICATOR.draw(WidgetUtils2.clip(paddedModifier, RoundedShapes.rounded(f2)), 0.0f, ColorHolder.INDICATOR_COLOR, composer2, 384, 2);
                return Unit.INSTANCE;
            case 3:
                // Delegates to a new content object built over the captured pair and forwards all
                // three arguments unchanged.
                return new WebPageContent((ParamPair) data).invoke(arg0, arg1, arg2);
            case 4:
                Callback2 callback = (Callback2) data;
                Throwable error = (Throwable) arg0;
                CoroutineContext coroutineContext = (CoroutineContext) arg2;
                // Only the throwable is forwarded to the callback; the coroutine context and the
                // second argument are not passed on.
                callback.invoke(error);
                return Unit.INSTANCE;
            case 5:
                AccessibilityPermissionState permission = (AccessibilityPermissionState) data;
                DialogContentScope permissionDialog = (DialogContentScope) arg0;
                Composer composer4 = (Composer) arg1;
                int changed5 = (Integer) arg2;
                permissionDialog.getClass();
                // Same changed-mask test as case 0, written with noFlag as the false result.
                boolean execute5 = (changed5 & 17) != 16 ? true : noFlag;
                Composer impl5 = (Composer) composer4;
                if (impl5.shouldExecute(execute5, changed5 & 1)) {
                    // The label depends only on the granted flag as read during this composition.
                    TextComposable.text(permission.granted
                            ? "Accessibility Permission Granted"
                            : "Accessibility Permission", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl5, 0, 0, 262142);
                } else {
                    impl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ChumEntity entity = (ChumEntity) data;
                String expression = (String) arg0;
                String parameterName = (String) arg1;
                Date time = (Date) arg2;
                // The three getClass calls reject null arguments with NullPointerException before
                // any converter is built. The expression is only checked, while the parameter name
                // selects the value dynamicCall returns from a converter built over the entity and
                // time.
                expression.getClass();
                parameterName.getClass();
                time.getClass();
                return new ChatConverter(entity, time).dynamicCall(parameterName);
            case 7:
                Map context = (Map) data;
                String moduleName = (String) arg0;
                String label = (String) arg1;
                Date insertTime = (Date) arg2;
                // Mirrors case 6, with the insert time and the captured map building a countdown
                // converter and the label naming the value that dynamicCall returns.
                moduleName.getClass();
                label.getClass();
                insertTime.getClass();
                return new CountdownConverter(insertTime, context).dynamicCall(label);
            case 8:
                // Handles a selection request: start and end are the new offsets, and the flag
                // marks changes the form made itself. Offsets from outside changes go to the
                // tracker. When the form is attached and the range differs, the handles or toolbar
                // are updated and onValueChange receives the same text with the new range. The
                // Boolean is true only when that value was sent.
                AutofillFormScreen autofillForm = (AutofillFormScreen) data;
                int start = (Integer) arg0;
                int end = (Integer) arg1;
                boolean internalChange = (Boolean) arg2;
                if (!internalChange) {
                    autofillForm.offsetTracker.track(start);
                }
                if (!internalChange) {
                    autofillForm.offsetTracker.track(end);
                }
                boolean moved = false;
                if (autofillForm.attached) {
                    // The current selection packs start in the high 32 bits and end in the low 32
                    // bits. For example, a selection of 2 to 5 reads back as (2 << 32) | 5, so a
                    // request for 2 to 5 returns false without changes.
                    long selection8 = autofillForm.currentValue.selection;
                    int zeroIndex = TextRange.ZERO_INDEX;
                    if (start != ((int) (selection8 >> 32)) || end != ((int) (selection8 & 4294967295L))) {
                        // A range outside the text only hides the selection handles
                        if (Math.min(start, end) < 0 || Math.max(start, end) > autofillForm.currentValue.text.value.length()) {
                            ResourceRequest2 selectionManager = autofillForm.selectionManager;
                            selectionManager.setHandlesShown(false);
                            selectionManager.setHandleState(HandleState.None);
                        } else {
                            // The toolbar is shown only for a non-empty range set from outside.
                            // For example, start 3 and end 7 from outside show it, while 3 to 3,
                            // or any internal change, hide the handles instead.
                            if (!internalChange && start != end) {
                                autofillForm.selectionManager.setShowToolbar(true);
                            } else {
                                ResourceRequest2 selectionManager2 = autofillForm.selectionManager;
                                selectionManager2.setHandlesShown(false);
                                selectionManager2.setHandleState(HandleState.None);
                            }
                            // Runs for both in-range outcomes, so a collapsed cursor inside the
                            // text still updates the value; the composition part is passed as
                            // null.
                            autofillForm.editState.onValueChange.invoke(new ScrollDelta(autofillForm.currentValue.text, PermissionDialogs.packRange(start, end), null));
                            moved = true;
                        }
                    }
                }
                return Boolean.valueOf(moved);
            case 9:
                ElementRegistry elementMap = (ElementRegistry) data;
                String key = (String) arg0;
                XmlElement xmlElement = (XmlElement) arg1;
                CoroutineRunner coroutineRunner = (CoroutineRunner) arg2;
                key.getClass();
                xmlElement.getClass();
                coroutineRunner.getClass();
                // Stores the element and its runner as one pair under the key. The three null
                // checks run first, so nothing is stored when any argument is null.
                elementMap.put(key, new Pair<>(xmlElement, coroutineRunner));
                return Unit.INSTANCE;
            case 10:
                ItemRowScope itemScope = (ItemRowScope) arg0;
                Composer composer5 = (Composer) arg1;
                ((Integer) arg2).getClass();
                itemScope.getClass();
                // Draws the captured bitmap as an icon. The changed Integer and the row scope are
                // only null-checked.
                WidgetRenderUtils2.icon(new BitmapPainterSource((Bitmap) data), null, null, 0, composer5, 48, 28);
                return Unit.INSTANCE;
            case 11:
                Mutex mutex = (Mutex) data;
                Unit unit = (Unit) arg1;
                // The owner field is cleared through its updater before unlock is called, so the
                // owner is already null when unlock runs with a null owner argument.
                Mutex.OWNER_UPDATER.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            case 12:
                Lock lock = (Lock) data;
                Unit unit2 = (Unit) arg1;
                // Releases the captured lock; the unit argument is only cast.
                lock.release();
                return Unit.INSTANCE;
            case 13:
                WidgetEditorState editorState = (WidgetEditorState) data;
                LayoutScope layoutScope = (LayoutScope) arg0;
                // The second argument is the child to measure and the third supplies the packed
                // constraints. The child is measured once, and its size becomes the layout size.
                PlacedItem placeable = ((Codec) arg1).measure(((LayoutConstraints) arg2).packed);
                // Without an explicit offset the line sits in the middle of the measured item
                int lineOffset = DpUtilsKt.dpEquals(Float.NaN, Float.NaN)
                        ? editorState.orientation == Orientation.Vertical ? placeable.width / 2 : placeable.height / 2
                        : layoutScope.roundToPx(Float.NaN);
                // When the middle-of-item rule applies, a vertical editor with a child 120 wide
                // and 40 high puts the line at 60, and a horizontal one puts it at 20.
                int placeableWidth = placeable.width;
                int placeableHeight = placeable.height;
                AlignmentKey offsetLine = AlignmentLines.OFFSET_LINE;
                Integer lineOffsetValue = lineOffset;
                // The alignment map holds a single entry for the offset line, and placement is
                // delegated to a place lambda over the measured child.
                return layoutScope.layout(placeableWidth, placeableHeight, MathUtils.mapOf(new Pair<>(offsetLine, lineOffsetValue)), new PlaceLambda(placeable, 10));
            case 14:
                SnapshotFlow flow = (SnapshotFlow) data;
                ColorCell colorCell = (ColorCell) arg0;
                Composer composer6 = (Composer) arg1;
                int changed14 = (Integer) arg2;
                colorCell.getClass();
                boolean execute14 = (changed14 & 17) != 16 ? true : noFlag;
                Composer impl14 = (Composer) composer6;
                if (impl14.shouldExecute(execute14, changed14 & 1)) {
                    // The click lambda is rebuilt only when the flow instance differs from the
                    // last composition or no value is stored yet. Otherwise the stored lambda is
                    // reused, so the button keeps the same callback.
                    boolean invalid14 = impl14.changedInstance(flow);
                    Object onClick = impl14.rememberedValue();
                    if (invalid14 || onClick == empty) {
                        onClick = new ClickLambda(flow, 9);
                        impl14.updateRememberedValue(onClick);
                    }
                    ButtonComposables.button((Function0) onClick, null, false, null, null, null, null, UiHelpers.cacheSpecE, impl14, 805306368, 510);
                } else {
                    impl14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ImageBitmap imageBitmap = (ImageBitmap) data;
                ColorCell colorCell2 = (ColorCell) arg0;
                Composer composer7 = (Composer) arg1;
                int changed15 = (Integer) arg2;
                colorCell2.getClass();
                boolean execute15 = (changed15 & 17) != 16 ? true : noFlag;
                Composer impl15 = (Composer) composer7;
                if (impl15.shouldExecute(execute15, changed15 & 1)) {
                    // Draws the captured bitmap with a fixed content description; the cell scope
                    // is only null-checked.
                    ImageComposables.bitmapImage(imageBitmap, "123", null, null, null, impl15, 48, 252);
                } else {
                    impl15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ResourceRequest2 selectionState = (ResourceRequest2) data;
                Modifier baseModifier = (Modifier) arg0;
                Composer composer8 = (Composer) arg1;
                ((Integer) arg2).getClass();
                Composer impl16 = (Composer) composer8;
                // Everything up to endReplaceGroup forms one group. The three rememberedValue
                // reads must keep this order on every call, because each read advances to the next
                // remembered slot.
                impl16.startReplaceGroup(1980580247);
                DensityScope density = (DensityScope) impl16.consume(Layout2.LOCAL_DENSITY);
                Object sizeState = impl16.rememberedValue();
                if (sizeState == empty) {
                    // The size state starts at a zero packed size, is created only once per slot,
                    // and is shared by both callbacks below.
                    sizeState = WidgetUtils2.createMutableState(new SizeBox(0L));
                    impl16.updateRememberedValue(sizeState);
                }
                MutableState sizeHolder = (MutableState) sizeState;
                boolean invalid16 = impl16.changedInstance(selectionState);
                Object sizeCallback = impl16.rememberedValue();
                if (invalid16 || sizeCallback == empty) {
                    // The size callback captures the selection state and the shared size holder,
                    // and is recreated when the selection state instance changes.
                    sizeCallback = new SizeChangeLambda(13, selectionState, sizeHolder);
                    impl16.updateRememberedValue(sizeCallback);
                }
                Function0 onSizeChanged = (Function0) sizeCallback;
                boolean densityChanged = impl16.changed(density);
                Object densityCallback = impl16.rememberedValue();
                if (densityChanged || densityCallback == empty) {
                    // Recreated when the density read from the composition locals changes; it
                    // captures that density and the shared size holder.
                    densityCallback = new DensityLambda(density, sizeHolder, 2);
                    impl16.updateRememberedValue(densityCallback);
                }
                Function1 function1 = (Function1) densityCallback;
                NodeKey nodeKey = NodeKeys.DEFAULT;
                // The result is the base modifier chained with one element that holds both
                // callbacks; the group is closed before returning it.
                Modifier resultModifier = ModifierUtils.chain(baseModifier, new ElementLambda(16, onSizeChanged, function1));
                impl16.endReplaceGroup();
                return resultModifier;
            default:
                // Emits a full-width column padded by 13 on each side. It contains a row with a 33
                // square icon, a spacer 4 wide and a text giving the holder's icon count, followed
                // by a spacer 20 high below the row.
                IconListHolder holder = (IconListHolder) data;
                ColorCell colorCell3 = (ColorCell) arg0;
                Composer composer9 = (Composer) arg1;
                int changedDefault = (Integer) arg2;
                colorCell3.getClass();
                boolean executeDefault = (changedDefault & 17) != 16;
                Composer implDefault = (Composer) composer9;
                // Same skip rule as case 0: with changed = 16 the composer may skip the whole
                // column.
                if (implDefault.shouldExecute(executeDefault, changedDefault & 1)) {
                    Modifier columnModifier = WidgetUtils3.padHorizontal(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 13.0f, 0.0f, 2);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(
                            Arrangements.VERTICAL_ARRANGEMENT, Defaults3.COLUMN_ALIGN, implDefault, 0);
                    int columnHash = Long.hashCode(implDefault.getCompoundKeyHash());
                    CompositionLocalMap columnLocals = implDefault.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ModifierUtils.materialize(implDefault, columnModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier composeApplier3 = ComposeNodeFactory.CONSTRUCTOR;
                    implDefault.startReusableNode();
                    if (implDefault.getInserting()) {
                        implDefault.createNode(composeApplier3);
                    } else {
                        implDefault.useNode();
                    }
                    ComposeSlot composeSlot5 = ComposeNodeFactory.SET_MEASURE_POLICY;
                    WidgetRenderer.setNodeValue(implDefault, columnPolicy, composeSlot5);
                    ComposeSlot composeSlot6 = ComposeNodeFactory.SET_LOCALS;
                    WidgetRenderer.setNodeValue(implDefault, columnLocals, composeSlot6);
                    Integer columnHashValue = columnHash;
                    ComposeSlot composeSlot7 = ComposeNodeFactory.SET_KEY_HASH;
                    WidgetRenderer.setNodeValue(implDefault, columnHashValue, composeSlot7);
                    LambdaSwitchFunction2 lambdaSwitchFunction22 = ComposeNodeFactory.APPLY_NODE;
                    WidgetRenderer.applyNode(implDefault, lambdaSwitchFunction22);
                    ComposeSlot composeSlot8 = ComposeNodeFactory.SET_MODIFIER;
                    WidgetRenderer.setNodeValue(implDefault, columnMaterialized, composeSlot8);
                    Modifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
                    VerticalAlign rowAlign = Defaults3.ROW_ALIGN;
                    // The row is created inside the open column node, so it becomes the column's
                    // first child.
                    RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(
                            Arrangements.HORIZONTAL_ARRANGEMENT, rowAlign, implDefault, 48);
                    int rowHash = Long.hashCode(implDefault.getCompoundKeyHash());
                    CompositionLocalMap rowLocals = implDefault.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierUtils.materialize(implDefault, rowModifier);
                    implDefault.startReusableNode();
                    if (implDefault.getInserting()) {
                        implDefault.createNode(composeApplier3);
                    } else {
                        implDefault.useNode();
                    }
                    WidgetRenderer.setNodeValue(implDefault, rowPolicy, composeSlot5);
                    WidgetRenderer.setNodeValue(implDefault, rowLocals, composeSlot6);
                    CarouselIndexWrapper.setKeyHash(rowHash, implDefault, composeSlot7, implDefault, lambdaSwitchFunction22);
                    WidgetRenderer.setNodeValue(implDefault, rowMaterialized, composeSlot8);
                    ImageComposables.image(AdapterBase.loadPainter(R.drawable.ic_theme_resource_icon_title, implDefault, 0), null,
                            SizeModifiers.squareSize(emptyModifier, 33.0f), null, null, 0.0f, null, implDefault, 440, 120);
                    WifiCardComposables.spacer(implDefault, SizeModifiers.width(emptyModifier, 4.0f));
                    // The string resource is formatted with the icon list size as its only
                    // argument; a holder with 12 icons passes 12. The body style is copied with a
                    // 15 sp font size, and the palette's primary text colour is applied.
                    TextComposable.text(MediaComposeUtils.formatString(R.string.theme_icon_num, new Object[]{Integer.valueOf(holder.icons.size())}, implDefault), null,
                            ((ColorPalette) implDefault.consume(LocalColors.KEY)).primaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle3.copyStyle(((ExtensionDefaults) implDefault.consume(LocalTypography.KEY)).body, 0L, FloatPacker.sp(15), null, null, null, 0L, null, 0L, null, null, 16777213),
                            implDefault, 0, 0, 131066);
                    // Closes the row, so the 20 high spacer becomes the next child of the column.
                    implDefault.endNode();
                    WifiCardComposables.spacer(implDefault, SizeModifiers.height(emptyModifier, 20.0f));
                    // Closes the column opened at the start of this branch.
                    implDefault.endNode();
                } else {
                    implDefault.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor pairing a branch number with its captured object; invoke shows which
     * type each branch casts the object to.
     */
    public ComposableLambda(int i, Object obj) {
        this.type = i;
        this.data = obj;
    }
}
