/*
 * Handles a system back press in the control theme editor by closing the innermost open layer
 * first. Nothing happens while saving; otherwise it closes the add sheet, then the tutorial, then
 * the preview, and only when none of these is open does it take the screen's own back through
 * ElementListScreen.handleBack. The checks read the Compose State, while the tutorial is closed by
 * writing the view model's state flow directly.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The control theme editor's back (system back): case 6 of the merged BackgroundTask (a grab-bag that
 * does not compile), moved out; mended only in the model's and state's type names (ElementListViewModel
 * and ElementListState are ControlThemeEditViewModel and ControlThemeEditLayoutState, its copy
 * ControlEditStates.copy).
 */
final class ControlEditBack implements Function0 {
    public final int kind;
    public final Object scope;
    public final Object extra;
    public final Object subject;
    public final Object state;

    ControlEditBack(Object subject, Object state, Object scope, Object extra) {
        // kind is set to 6 by the only constructor, so invoke always takes case 6.
        this.kind = 6;
        this.subject = subject;
        this.state = state;
        this.scope = scope;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6: {
                ControlThemeEditViewModel elementListViewModel = (ControlThemeEditViewModel) this.subject;
                State uiState = (State) this.state;
                MutableState currentDestination = (MutableState) this.scope;
                NavHostController navigator = (NavHostController) this.extra;
                // While a save is in progress, back changes nothing and still returns Unit.
                if (!((ControlThemeEditLayoutState) uiState.getValue()).getSaving()) {
                    if (((ControlThemeEditLayoutState) uiState.getValue()).getAddSheetVisible()) {
                        elementListViewModel.clearSelection();
                    } else if (((ControlThemeEditLayoutState) uiState.getValue()).getTutorialStep() != null) {
                        MutableStateFlow stateFlow = elementListViewModel.getStateFlow();
                        Object value;
                        // Retry until the state update is applied atomically.
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                ControlEditStates.copy((ControlThemeEditLayoutState) value, null, null, null, null, null, null, false, false, null,
                                false, 3071))) {
                        }
                    } else if (((ControlThemeEditLayoutState) uiState.getValue()).getPreview()) {
                        elementListViewModel.clearPreview();
                    } else {
                        // This is reached only when nothing is open; the navigation state and the
                        // controller are passed on to ElementListScreen.handleBack.
                        ElementListScreen.handleBack(elementListViewModel, uiState, currentDestination, navigator);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
