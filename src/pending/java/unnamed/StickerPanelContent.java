/*
 * Turns a four-argument call into rendering for one editor operation. invoke checks and casts its
 * arguments, then content switches on the operation's ordinal to show the operation panel, the
 * filter panel, the selection panel, the sticker panel or nothing. The constructor captures the
 * view model, pack id, editor, context, navigation controller, three numbers and five state
 * holders, and content reads the holders' current values on each pass. Every callback passed to a
 * panel follows one pattern: checks on its captured inputs decide whether a new instance is built
 * and handed to s0 or the value from T is used.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

public final class StickerPanelContent implements QuadFunction {
    /**
     * Most callbacks capture this with packId, and the two together appear in those callbacks'
     * checks.
     */
    public final Analytics viewModel;
    public final String packId;
    public final DiyEditorViewModel editor;
    public final Context context;
    /**
     * Captured by the navigation, sticker-action and switching-content callbacks, and checked with
     * i wherever it is captured.
     */
    public final NavHostController listener;
    /**
     * Used only by ordinal 1, as the first StickerActionLambda argument and through e in that
     * callback's checks.
     */
    public final int stickerIndex;
    /**
     * Passed unchanged to filterPanel in the ordinal 2 branch and absent from every check.
     */
    public final long delayMillis;
    /**
     * Used only by ordinal 5. It goes to stickerPanel and StickerActionLambda, and through e into
     * that callback's checks.
     */
    public final int columnCount;
    /**
     * Read as BackgroundUiState: ordinal 1 uses its itemCount and ordinal 5 uses its items.
     */
    public final MutableState stickerListState;
    /**
     * Handed to ResourceSelectHandler in ordinal 2 and to both StickerActionLambda instances;
     * onRemove goes only to the latter.
     */
    public final MutableState onAdd;
    public final MutableState onRemove;
    /**
     * Declared as State although the constructor receives MutableState, so this class only reads
     * them. Both are read in ordinal 2: stickerListFlow as a List and countFlow as a Number.
     */
    public final State stickerListFlow;
    public final State countFlow;

    public StickerPanelContent(Analytics viewModel, String packId, DiyEditorViewModel editor, Context context, NavHostController listener, int stickerIndex, long delayMillis, int columnCount, MutableState stickerListState, MutableState onAdd, MutableState onRemove, MutableState stickerListFlow, MutableState countFlow) {
        this.viewModel = viewModel;
        this.packId = packId;
        this.editor = editor;
        this.context = context;
        this.listener = listener;
        this.stickerIndex = stickerIndex;
        this.delayMillis = delayMillis;
        this.columnCount = columnCount;
        this.stickerListState = stickerListState;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.stickerListFlow = stickerListFlow;
        this.countFlow = countFlow;
    }

    @Override
    public final Object invoke(Object scopeArg, Object operationArg, Object composerArg, Object changedArg) {
        // Each argument is cast and then touched with getClass. A wrong type fails with
        // ClassCastException, and a null scope, operation or fourth argument fails with
        // NullPointerException before content runs. The composer gets no such touch.
        OperationPanelScope scope = (OperationPanelScope) scopeArg;
        DiyAction operation = (DiyAction) operationArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();
        operation.getClass();
        this.content(operation, composer);
        return Unit.INSTANCE;
    }

    // Renders the panel content for the selected editor operation, caching each callback in the composer.
    private void content(final DiyAction operation, Composer composer) {
        // Each value from T is compared by reference with this sentinel. A match forces a new
        // callback to be built, just as a true check result does.
        MultiModeAdapter empty = ComposerDefaults.EMPTY;
        // Branches on DiyAction's declaration position, so reordering or inserting its constants
        // changes which panel each action shows. Ordinals 8 and up reach the default branch.
        switch (operation.ordinal()) {
            case 0:
            case 4:
            case 6:
            // These four ordinals show no panel; only the i0 and r calls run.
            case 7: {
                Composer composerImpl = (Composer) composer;
                composerImpl.i0(-982599176);
                composerImpl.r(false);
                break;
            }
            case 1: {
                Composer composerImpl = (Composer) composer;
                composerImpl.i0(-403074463);
                // True only for two or more items: itemCount 1 gives false and 2 gives true.
                boolean hasMultipleItems = ((BackgroundUiState) this.stickerListState.getValue()).itemCount > 1;
                // The single | runs every check call even after one returns true, so each call is
                // made on every pass. The same new-or-earlier step repeats for every callback in
                // this branch.
                boolean changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor) | composerImpl.i(context);
                Object remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    // Kind 0 here; ordinal 3 builds the same class with kind 1.
                    SelectionLambda selectionLambda = new SelectionLambda(editor, context, viewModel, packId, 0);
                    composerImpl.s0(selectionLambda);
                    remembered = selectionLambda;
                }
                Function1 onSelect = (Function1) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(listener);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new NavigateLambda(listener, viewModel, packId, 25);
                    composerImpl.s0(remembered);
                }
                Function1 onNavigate = (Function1) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    // Kinds 1 through 6 are built back to back, differ only in their last argument
                    // and share the same three checks. Kind 7 follows the sticker action.
                    remembered = new DiyEditAction(editor, viewModel, packId, 1);
                    composerImpl.s0(remembered);
                }
                Function0 editAction1 = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 2);
                    composerImpl.s0(remembered);
                }
                Function0 editAction2 = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 3);
                    composerImpl.s0(remembered);
                }
                Function0 editAction3 = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 4);
                    composerImpl.s0(remembered);
                }
                Function0 editAction4 = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 5);
                    composerImpl.s0(remembered);
                }
                Function0 editAction5 = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 6);
                    composerImpl.s0(remembered);
                }
                Function0 editAction6 = (Function0) remembered;
                // The checks widen to listener, context and stickerIndex because
                // StickerActionLambda also captures those.
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor) | composerImpl.i(listener) | composerImpl.i(context);
                changed = changed | composerImpl.e(stickerIndex);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    // Built with stickerIndex and kind 1; ordinal 5 builds the same class with
                    // columnCount and kind 0.
                    StickerActionLambda stickerAction = new StickerActionLambda(stickerIndex, viewModel, packId, editor, onAdd, onRemove, listener, context, 1);
                    composerImpl.s0(stickerAction);
                    remembered = stickerAction;
                }
                Function0 onStickerAction = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 7);
                    composerImpl.s0(remembered);
                }
                // Argument order: hasMultipleItems, select, navigate, edit kinds 1 to 6, sticker
                // action, then the kind 7 action still held in remembered, followed by null, the
                // composer and 0.
                ClickableModifierKt.operationPanel(hasMultipleItems, onSelect, onNavigate, editAction1, editAction2, editAction3, editAction4, editAction5, editAction6,
                        onStickerAction, (Function0) remembered, null, composerImpl, 0);
                composerImpl.r(false);
                break;
            }
            case 2: {
                Composer composerImpl = (Composer) composer;
                composerImpl.i0(-400937447);
                // The list, status and ids are read fresh on each pass, so the panel gets whatever
                // the holders and editor fields hold at that moment.
                List stickers = (List) this.stickerListFlow.getValue();
                LoadState2 subscribeStatus = this.editor.subscribeStatus;
                long selectedResourceId = this.editor.selectedResourceId;
                // Callbacks in this branch capture only the editor or only the listener, so each
                // check covers just that one object.
                boolean changed = composerImpl.i(editor);
                Object remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    // EditorCallback kinds 5, 6 and 7 differ only in their last argument.
                    remembered = new EditorCallback(editor, 5);
                    composerImpl.s0(remembered);
                }
                Function1 editorCallback5 = (Function1) remembered;
                changed = composerImpl.i(listener);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new NavigatorCallback(listener, 4);
                    composerImpl.s0(remembered);
                }
                Function1 navigatorCallback = (Function1) remembered;
                changed = composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new ResourceSelectHandler(editor, onAdd);
                    composerImpl.s0(remembered);
                }
                Function1 resourceSelect = (Function1) remembered;
                changed = composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new EditorCallback(editor, 6);
                    composerImpl.s0(remembered);
                }
                Function1 editorCallback6 = (Function1) remembered;
                long lastResourceId = this.editor.lastResourceId;
                // countFlow's value is read as a Number and narrowed to int, so a value of 3
                // arrives as 3.
                int count = ((Number) this.countFlow.getValue()).intValue();
                changed = composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new EditorCallback(editor, 7);
                    composerImpl.s0(remembered);
                }
                Function1 editorCallback7 = (Function1) remembered;
                changed = composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new StateUpdateAction(editor, 6);
                    composerImpl.s0(remembered);
                }
                Function0 stateUpdate = (Function0) remembered;
                // TextStyleHolder is built anew on each pass and does not go through T and s0.
                TextStyleHolder textStyle = new TextStyleHolder(editor, viewModel, packId);
                FilterPanelKt.filterPanel(null, false, stickers, subscribeStatus, selectedResourceId, editorCallback5, delayMillis, navigatorCallback, resourceSelect, editorCallback6, lastResourceId, count,
                        editorCallback7, stateUpdate, textStyle, composerImpl, 432);
                composerImpl.r(false);
                break;
            }
            case 3: {
                Composer composerImpl = (Composer) composer;
                composerImpl.i0(-398098591);
                // Backgrounds are read on every pass from editor.backgroundLive through
                // collectAsState and cast to List.
                List backgrounds = (List) ClickableModifierKt.collectAsState(editor.backgroundLive, composerImpl, 0).getValue();
                boolean changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor) | composerImpl.i(context);
                Object remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    SelectionLambda selectionLambda = new SelectionLambda(editor, context, viewModel, packId, 1);
                    composerImpl.s0(selectionLambda);
                    remembered = selectionLambda;
                }
                Function1 onSelect = (Function1) remembered;
                // SwitchingContentLambda captures five objects, and all five appear in its checks.
                changed = composerImpl.i(editor) | composerImpl.i(listener) | composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(context);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    SwitchingContentLambda switchingLambda = new SwitchingContentLambda(editor, listener, context, viewModel, packId);
                    composerImpl.s0(switchingLambda);
                    remembered = switchingLambda;
                }
                ComposableFunction switchingContent = (ComposableFunction) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    // Kind 2 captures only viewModel and packId, so only those two are checked.
                    remembered = new ClickLambda(viewModel, packId, 2);
                    composerImpl.s0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 12);
                    composerImpl.s0(remembered);
                }
                // The kind 12 edit action is passed as the fifth argument straight from
                // remembered.
                ComposablesKt.selectionPanel(backgrounds, onSelect, switchingContent, onClick, (Function0) remembered, null, composerImpl, 0);
                composerImpl.r(false);
                break;
            }
            case 5: {
                Composer composerImpl = (Composer) composer;
                composerImpl.i0(-396757407);
                // Ordinal 5 takes its list from stickerListState's items, not from the
                // stickerListFlow that ordinal 2 reads.
                List stickers = ((BackgroundUiState) this.stickerListState.getValue()).items;
                boolean changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                Object remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 13);
                    composerImpl.s0(remembered);
                }
                Function0 editAction13 = (Function0) remembered;
                changed = composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    // References to moveUpSticker and moveDownSticker capture only the editor, so
                    // only the editor is checked for them.
                    remembered = new ReferenceLambda(0, editor, DiyEditorViewModel.class, "moveUpSticker", "moveUpSticker()V", 0, 18);
                    composerImpl.s0(remembered);
                }
                Function0 moveUp = (Function0) (FunctionRef) remembered;
                changed = composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new ReferenceLambda(0, editor, DiyEditorViewModel.class, "moveDownSticker", "moveDownSticker()V", 0, 19);
                    composerImpl.s0(remembered);
                }
                Function0 moveDown = (Function0) (FunctionRef) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor) | composerImpl.i(listener) | composerImpl.i(context);
                // columnCount enters the checks through e because this StickerActionLambda
                // captures it.
                changed = composerImpl.e(columnCount) | changed;
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    StickerActionLambda stickerAction = new StickerActionLambda(columnCount, viewModel, packId, editor, onAdd, onRemove, listener, context, 0);
                    composerImpl.s0(stickerAction);
                    remembered = stickerAction;
                }
                Function0 onStickerAction = (Function0) remembered;
                changed = composerImpl.g(viewModel) | composerImpl.g(packId) | composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    remembered = new DiyEditAction(editor, viewModel, packId, 0);
                    composerImpl.s0(remembered);
                }
                Function0 editAction0 = (Function0) remembered;
                changed = composerImpl.i(editor);
                remembered = composerImpl.T();
                if (changed || remembered == empty) {
                    // Reference to onStickerSelect, which takes one int, and is passed to
                    // stickerPanel as the final Function1.
                    IntReferenceLambda selectLambda = new IntReferenceLambda(1, editor, DiyEditorViewModel.class, "onStickerSelect", "onStickerSelect(I)V", 0, 23);
                    composerImpl.s0(selectLambda);
                    remembered = selectLambda;
                }
                // columnCount also goes directly to the panel as its second argument, next to the
                // stickers list.
                WidgetRenderUtils.stickerPanel(null, columnCount, stickers, editAction13, moveUp, moveDown, onStickerAction, editAction0, (Function1) (FunctionRef) remembered, composerImpl,
                        0);
                composerImpl.r(false);
                break;
            }
            default:
                // Any unlisted ordinal throws the exception that unexpectedBranch returns; the
                // composer and key are passed to it.
                throw InlineHelpers.unexpectedBranch((Composer) composer, -982829926, false);
        }
    }
}
