package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The control theme editor's move of the dragged tile: case 1 of the merged lambda ComposeLambda2 (a
 * grab-bag that does not compile), moved out; the view model's members are read under their
 * declared names (stateFlow, gridCursor, pendingPair, pendingJob, previewItems: the layout as the
 * drag started) and the state's dragged id is draggedId. payload is the ControlThemeEditViewModel;
 * the arguments are the tile's id, the column and row offsets from where the drag started, and a
 * transition the move does not read.
 */
public final class ControlEditMove implements ComposableFunction4 {
    public final int kind;
    public final Object payload;

    public ControlEditMove(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object node, final Object arg, final Object modifier, final Object density) {
        switch (this.kind) {
            // Moves the selected widget by (dx, dy). Nothing happens with no selection, no grid
            // cursor, or a repeat of the last move.
            case 1: {
                final ControlThemeEditViewModel viewModel = (ControlThemeEditViewModel) this.payload;
                String widgetId = (String) node;
                Integer opKey = (Integer) arg;
                opKey.getClass();
                Integer opValue = (Integer) modifier;
                opValue.getClass();
                Timeout transition = (Timeout) density;
                widgetId.getClass();
                final MutableStateFlow backing = viewModel.getStateFlow();
                String selectedWidgetId = ((ControlThemeEditLayoutState) backing.getValue()).getDraggedId();
                if (selectedWidgetId == null) {
                    return Unit.INSTANCE;
                }
                GridCursor repository = viewModel.getGridCursor();
                if (repository == null) {
                    return Unit.INSTANCE;
                }
                final Pair pair = new Pair<>(opKey, opValue);
                // A repeated delta is ignored. Sending (1, 0) twice in a row changes nothing the
                // second time.
                if (pair.equals(viewModel.getPendingPair())) {
                    return Unit.INSTANCE;
                }
                viewModel.setPendingPair(pair);
                // Any pending move job is cancelled, so only the newest move can finish.
                final Job handler = viewModel.getPendingJob();
                if (handler != null) {
                    handler.cancel(null);
                }
                List all = viewModel.getPreviewItems();
                int dx = opKey.intValue();
                int dy = opValue.intValue();
                all.getClass();
                LayoutBox selectedBox = null;
                for (Object candidate : all) {
                    if (((LayoutBox) candidate).id.equals(selectedWidgetId)) {
                        selectedBox = (LayoutBox) candidate;
                        break;
                    }
                }

                // If the moved box would overlap another box, the move is handed to a coroutine
                // and the synchronous rearrange below is skipped.
                if (selectedBox != null) {
                    LayoutBox projected = repository.moveBox(selectedBox, dx, dy);
                    if (!all.isEmpty()) {
                        for (final Object next : all) {
                            LayoutBox other = (LayoutBox) next;
                            if (!other.id.equals(selectedWidgetId) && GridCursor.overlaps(other, projected)) {
                                viewModel.setPendingJob(WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.of(viewModel), null, null, new WidgetSuspendLambda(viewModel, selectedWidgetId, pair, repository, null, 11), 3));
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }

                List all2 = viewModel.getPreviewItems();
                // This also runs when the selected id matches no box. A null result leaves the
                // state unchanged.
                List warpedList = repository.rearrange(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), selectedWidgetId, all2);
                if (warpedList != null) {
                    Object value;
                    // Retries until the copy built from the latest value is stored, so concurrent
                    // state updates are not overwritten.
                    while (!backing.compareAndSet(value = backing.getValue(),
                            ControlEditStates.copy((ControlThemeEditLayoutState) value, warpedList, null, null, null, null, null, false, false,
                            null, false, 4091))) {}
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
