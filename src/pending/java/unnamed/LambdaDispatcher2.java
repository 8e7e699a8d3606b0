/*
 * Holds a case id and four captured values, and when invoked casts those values and passes them to
 * the composable or handler that the id selects. In every case but 9 the two invoke arguments are
 * a Composer and a boxed changed-flags int; in case 9 they are a pointer event and a packed
 * offset. Each constructor fills the same five fields. Several constructors fix the id and put
 * their parameters into particular slots, so the slot each constructor writes must match the slot
 * that its case reads. Most cases throw away the incoming flags and pass a fixed mask instead.
 * Case 2 builds a layout node itself rather than calling a single composable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

/* Shared lambda body; id selects which captured composable call runs. */
public final class LambdaDispatcher2 implements Function2 {
    /**
     * Picks the switch branch. Ids 0 to 17 have their own cases. Any other value, including the 18
     * set by the two-String constructor, falls through to the default branch.
     */
    public final int id;
    /**
     * The type of each captured value depends on id. Every case casts the slots it reads, so a
     * slot holding the wrong type throws ClassCastException when invoke runs, not when the object
     * is built.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Returns Unit.INSTANCE, except in cases 0, 3 and 16. Those build a fresh restart object on
     * every call and return whatever its invoke returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        // This is the sentinel that rememberedValue returns while a slot has never been written.
        // Case 2 compares against it by identity so that each callback is created only once.
        EmptyMarker empty = ComposerSlots.EMPTY;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        switch (id) {
            case 0:
                // The four captured values go into the constructor in slot order 0 to 3.
                return new LanguageDialogContent((State) arg0, (String) arg1, (Function0) arg2, (Function0) arg3).invoke(obj, obj2);
            case 1: {
                List list = (List) arg0;
                String selected = (String) arg1;
                // The slots are crossed over here: arg3 is passed third and arg2 fourth. The same
                // crossover appears in cases 10 and 15.
                Function1 onSelect = (Function1) arg3;
                Function0 onDismiss = (Function0) arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The unboxing above throws NullPointerException when the flags are null. Apart
                // from that check, the incoming flags are ignored and the fixed mask from
                // ChangedFlags.update(391) is passed on.
                ListSelectors.selector(list, selected, onSelect, onDismiss, composer, ChangedFlags.update(391));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) arg1;
                State state = (State) arg0;
                ComposableBlock content = (ComposableBlock) arg2;
                OverlayRenderer overlay = (OverlayRenderer) arg3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The low two bits decide whether the body may be skipped. For example, changed 2
                // gives shouldRun false, while changed 3 or 0 gives true. forceFlag keeps only bit
                // 0.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                // When this is false, skipToGroupEnd keeps the output from the previous
                // composition and nothing below runs.
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // Slots are positional, so this read and the one for stateAction below must
                    // happen in the same order on every composition. Otherwise one slot's
                    // remembered callback is handed to the other.
                    Object placedCallback = composerImpl.rememberedValue();
                    if (placedCallback == empty) {
                        placedCallback = new StateCallback(1, state);
                        composerImpl.updateRememberedValue(placedCallback);
                    }
                    // The remembered callback wraps state and is called when the box is placed.
                    // Keeping the same instance across recompositions gives onPlaced a stable
                    // callback.
                    Modifier boxModifier = ControlPanels.onPlaced(modifier, (Function1) placedCallback);
                    MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, true);
                    int boxHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = WidgetUtils4.materialize(composerImpl, boxModifier);
                    ComposeUiNode.COMPANION.getClass();
                    ComposeApplier applier = ComposeNodeFactory.APPLIER;
                    // startNode must be paired with the endNode after the overlay. A node is
                    // created only while inserting, that is on first composition; later passes
                    // reuse the existing node.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(applier);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, composition locals, hash, side effect and modifier are
                    // all set on the node before any child renders.
                    WidgetRenderer.setComposeValue(composerImpl, boxPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                    WidgetRenderer.setComposeValue(composerImpl, boxLocals, ComposeNodeFactory.SET_COMPOSITION_LOCALS);
                    WidgetRenderer.setComposeValue(composerImpl, boxHash, ComposeNodeFactory.SET_COMPOSITE_HASH);
                    WidgetRenderer.recordSideEffect(composerImpl, ComposeNodeFactory.APPLY_HASH);
                    WidgetRenderer.setComposeValue(composerImpl, boxMaterialized, ComposeNodeFactory.SET_MODIFIER_NODE);
                    // Content renders inside the box first and the overlay after it, so the
                    // overlay is the later child.
                    content.render(composerImpl, 0);
                    Object stateAction = composerImpl.rememberedValue();
                    if (stateAction == empty) {
                        stateAction = new StateAction(1, state);
                        composerImpl.updateRememberedValue(stateAction);
                    }
                    // The overlay gets the remembered StateAction and a fixed changed mask of 6.
                    overlay.render((Function0) stateAction, composerImpl, 6);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // The slots go in as arg0, arg1, arg3, then arg2 as the Function0. This matches
                // the parameter order of the constructor that takes arg3 before arg2.
                return new HistoryMessageRestart(arg0, arg1, arg3, (Function0) arg2, 0, 3).invoke(obj, obj2);
            case 4: {
                List list = (List) arg0;
                ListController controller = (ListController) arg1;
                ItemSelection selection = (ItemSelection) arg2;
                ListScroll scroll = (ListScroll) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask here is 385; every case supplies its own fixed mask.
                ListScreens.itemList(list, controller, selection, scroll, composer, ChangedFlags.update(385));
                return Unit.INSTANCE;
            }
            case 5: {
                ControlModel model = (ControlModel) arg0;
                ArrayList list = (ArrayList) arg1;
                Function0 onDismiss = (Function0) arg2;
                Function1 onSelect = (Function1) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ControlPanels.controlPanel(model, list, onDismiss, onSelect, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 6: {
                // This matches the constructor that takes four Function0 values: its first
                // parameter lands in arg2 and is passed first here, so callers see their own
                // order.
                Function0 first = (Function0) arg2;
                Function0 second = (Function0) arg3;
                Function0 third = (Function0) arg0;
                Function0 fourth = (Function0) arg1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionDialogs.actionDialog(first, second, third, fourth, composer, ChangedFlags.update(49));
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) arg0;
                GridConfig config = (GridConfig) arg1;
                List list = (List) arg2;
                ItemActions actions = (ItemActions) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GridScreens.grid(modifier, config, list, actions, composer, ChangedFlags.update(7));
                return Unit.INSTANCE;
            }
            case 8: {
                GroupModel group = (GroupModel) arg0;
                // The action is called as group, first, onSelect, second, which matches the
                // parameter order of the GroupModel constructor.
                Function0 first = (Function0) arg2;
                Function1 onSelect = (Function1) arg1;
                Function0 second = (Function0) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GroupScreens.group(group, first, onSelect, second, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 9: {
                MeasuredNode node = (MeasuredNode) arg0;
                ValueRange range = (ValueRange) arg1;
                Function1 onValueChange = (Function1) arg2;
                FloatValue value = (FloatValue) arg3;
                PointerEvent event = (PointerEvent) obj;
                PackedOffset offset = (PackedOffset) obj2;
                // Only the null check is made on the event; the position comes from the offset
                // alone.
                event.getClass();
                float current = value.get();
                // The x coordinate is the float stored in the high 32 bits of the packed offset.
                // The width is the high 32 bits of measuredSize, read as an int. For example, x
                // 150.0 on a width of 300 gives a fraction of 0.5. Because the division is done in
                // float, a width of 0 gives Infinity or NaN instead of throwing.
                float fraction = Float.intBitsToFloat((int) (offset.packedValue >> 32)) / (int) (((SliderNode) node).measuredSize >> 32);
                FloatRange floatRange = (FloatRange) range;
                float end = floatRange.end;
                float start = floatRange.start;
                // Whatever interpolate returns is clamped to the range from start to end before it
                // is stored.
                value.set(RangeMath.coerceIn(Interpolation.interpolate(end, start, fraction, current), start, end));
                // The value is read back after it is set, so the listener receives the clamped
                // value.
                onValueChange.invoke(value.get());
                return Unit.INSTANCE;
            }
            case 10: {
                Bitmap bitmap = (Bitmap) arg0;
                XmlElement.Picture picture = (XmlElement.Picture) arg1;
                Function1 onChange = (Function1) arg3;
                Function0 onDismiss = (Function0) arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // arg3, the Function1, is passed before arg2, the Function0.
                PictureEditors.pictureEditor(bitmap, picture, onChange, onDismiss, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 11: {
                Modifier modifier = (Modifier) arg0;
                DialogModel dialog = (DialogModel) arg1;
                Function0 first = (Function0) arg2;
                Function0 second = (Function0) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PanelScreens.panelDialog(modifier, dialog, first, second, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 12: {
                Function0 onClick = (Function0) arg2;
                Modifier modifier = (Modifier) arg0;
                InteractionSource interactionSource = (InteractionSource) arg1;
                SecureFlagPolicy secureFlagPolicy = (SecureFlagPolicy) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This matches the constructor that fixes id 12, whose first parameter is stored
                // in arg2.
                OnScreenKt.OnScreen(onClick, modifier, interactionSource, secureFlagPolicy, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 13: {
                Modifier modifier = (Modifier) arg0;
                String label = (String) arg1;
                Modifier innerModifier = (Modifier) arg2;
                LabelStyle style = (LabelStyle) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask here is 28039; most other cases pass 1.
                LabeledViews.labeledItem(modifier, label, innerModifier, style, composer, ChangedFlags.update(28039));
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier modifier = (Modifier) arg0;
                PanelModel panel = (PanelModel) arg1;
                List list = (List) arg2;
                ItemActions actions = (ItemActions) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PanelScreens.panelList(modifier, panel, list, actions, composer, ChangedFlags.update(7));
                return Unit.INSTANCE;
            }
            case 15: {
                ThemeWidgetItem item = (ThemeWidgetItem) arg0;
                InstallState installState = (InstallState) arg1;
                Function1 onSelect = (Function1) arg3;
                Function0 onDismiss = (Function0) arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ThemeWidgetViews.themeWidgetItem(item, installState, onSelect, onDismiss, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 16:
                // arg1 is passed last, after arg2 and arg3.
                return new WallpaperTopBarRestart((ResourceStatus) arg0, (Function0) arg2, (Function0) arg3, (Function0) arg1, 0).invoke(obj, obj2);
            case 17: {
                Context context = (Context) arg0;
                Modifier modifier = (Modifier) arg1;
                NavHostController navigator = (NavHostController) arg2;
                Long l = (Long) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CalendarRenderer.renderCalendar(context, modifier, navigator, l, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                // Ids 18 and above land here. The arg1 value is passed first and arg0 second,
                // matching the constructor that fixes id 18.
                String first = (String) arg1;
                String second = (String) arg0;
                Function0 onDismiss = (Function0) arg2;
                Function1 onConfirm = (Function1) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PromptDialogs.show(first, second, onDismiss, onConfirm, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The first int is not stored. The id and the four values go straight into the matching slots.
     */
    public LambdaDispatcher2(int ignored, int id, Object arg0, Object arg1, Object arg2, Object arg3) {
        this.id = id;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes id 8. Parameters are taken as arg0, arg2, arg1, arg3 so that case 8 reads them back in
     * call order.
     */
    public LambdaDispatcher2(GroupModel arg0, Function0 arg2, Function1 arg1, Function0 arg3, int ignored) {
        this.id = 8;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    /**
     * Fixes id 2. The modifier goes into arg1 and the state into arg0, which is how case 2 casts
     * them.
     */
    public LambdaDispatcher2(Modifier arg1, State arg0, ComposableBlock arg2, OverlayRenderer arg3) {
        this.id = 2;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * The id is supplied by the caller, and the third value must be a PendingAction.
     */
    public LambdaDispatcher2(Object arg0, Object arg1, PendingAction arg2, Object arg3, int id) {
        this.id = id;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * The id is supplied by the caller. Its parameter order, with arg3 before the Function0 arg2,
     * suits case 3.
     */
    public LambdaDispatcher2(Object arg0, Object arg1, Object arg3, Function0 arg2, int ignored, int id) {
        this.id = id;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    /**
     * Fixes id 18. No case matches that id, so invoke always takes the default branch for these
     * objects.
     */
    public LambdaDispatcher2(String arg1, String arg0, Function0 arg2, Function1 arg3, int ignored) {
        this.id = 18;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes id 12. The click callback is stored in arg2 and the modifier in arg0.
     */
    public LambdaDispatcher2(Function0 arg2, Modifier arg0, InteractionSource arg1, SecureFlagPolicy arg3, int ignored) {
        this.id = 12;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    /**
     * Fixes id 6. Storing the parameters in arg2, arg3, arg0, arg1 lets case 6 pass them on in
     * their original order.
     */
    public LambdaDispatcher2(Function0 arg2, Function0 arg3, Function0 arg0, Function0 arg1, int ignored) {
        this.id = 6;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
