/*
 * Zero-argument action whose id picks one update on a DiyEditorViewModel: mark loading as failed,
 * reload template info and emit whether it succeeded, toggle sticker full screen, clear the mask
 * or overlay flow after deleting the temporary file, clear the preview flow, or reset the last
 * resource id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    public final int id;
    public final DiyEditorViewModel viewModel;

    public StateUpdateAction(DiyEditorViewModel diyEditorViewModel, int i) {
        this.id = i;
        this.viewModel = diyEditorViewModel;
    }

    @Override
    public final Object invoke() {
        int r0 = this.id;
        boolean z = true;
        DiyEditorViewModel o2 = this.viewModel;
        switch (r0) {
            case 0:
                o2.loadState = ResourceItem.FAILED;
                return Unit.INSTANCE;
            case 1:
                o2.loadTemplateInfo();
                // Emits true only if the load state is SUCCESS after the reload; any other state
                // emits false.
                if (o2.loadState != ResourceItem.SUCCESS) {
                    z = false;
                }
                o2.shareChannel.emit(z);
                return Unit.INSTANCE;
            case 2: {
                ObservableState b = o2.uiStateFlow;
                Object f;
                DiyUiState bj;
                do {
                    f = b.getValue();
                    bj = (DiyUiState) f;
                } while (!b.compareAndSet(f, DiyUiState.copy(bj, false, false, null, null, null, false, false, false, null, !bj.stickerFullScreen, null, 1535)));
                return Unit.INSTANCE;
            }
            case 3:
                // The temporary file is deleted before the mask flow is cleared; case 4 does the
                // same for the overlay.
                o2.deleteTempFile();
                o2.maskFlow.update(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                o2.deleteTempFile();
                o2.overlayFlow.update(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                o2.previewFlow.update(null, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Every id above 5 lands here and sets the id to -1.
                o2.lastResourceId = -1L;
                return Unit.INSTANCE;
        }
    }
}
