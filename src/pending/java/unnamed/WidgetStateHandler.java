/*
 * Collector shared by three WidgetEditViewModel flows, with the branch chosen by kind. Kind 0
 * receives a load state, kind 1 a friend selection, and any other kind a friend id. Each branch
 * updates the view model directly and returns Unit without suspending.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize;

import java.util.Collection;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetStateHandler implements FlowValueCollector {
    public final int kind;
    public final WidgetEditViewModel viewModel;

    public WidgetStateHandler(WidgetEditViewModel widgetEditViewModel, int kind) {
        this.kind = kind;
        this.viewModel = widgetEditViewModel;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        int kind = this.kind;
        Integer selectedFriendId = null;
        WidgetEditViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                LoadState2 state = (LoadState2) obj;
                MutableStateFlow mutableStateFlow2 = viewModel.pendingDialogFlow;
                // The state is stored before refresh, and the check below reads loadState again
                // afterwards, so it sees any change refresh made.
                viewModel.loadState = state;
                viewModel.refresh();
                // A pending dialog is cleared and the background task reset only once the state is
                // InSubscribe.
                if (viewModel.loadState == LoadState2.InSubscribe && mutableStateFlow2.getValue() != null) {
                    viewModel.backgroundTask.reset();
                    mutableStateFlow2.post(null);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                FriendInfo friendInfo = (FriendInfo) obj;
                // The friend is posted even when there are no widgets, but the customization is
                // touched only when widgetsFlow holds a non-empty collection.
                viewModel.friendInfoFlow.post(friendInfo);
                if (!((Collection) viewModel.widgetsFlow.getValue()).isEmpty()) {
                    WidgetCustomize copy = WidgetUtils5.copyWithDefaults(viewModel.getCustomize());
                    // A null friendInfo leaves the id null, so the copy's friend id is cleared.
                    if (friendInfo != null) {
                        int userId = friendInfo.getUserId();
                        selectedFriendId = new Integer(userId);
                    }
                    copy.setFriendId(selectedFriendId);
                    // The copy goes into customizeState before publishCustomize runs.
                    viewModel.customizeState.setValue(copy);
                    viewModel.publishCustomize(viewModel.getCustomize());
                }
                return Unit.INSTANCE;
            }

            default: {
                // Republishes only when the current friend id matches the emitted one. For
                // example, a friend id of 42 with emitted 42 publishes, while an emitted 7 or a
                // null friend id does nothing.
                final int i = ((Number) obj).intValue();
                if (!((Collection) viewModel.widgetsFlow.getValue()).isEmpty()) {
                    Integer friendId = viewModel.getCustomize().getFriendId();
                    if (friendId != null && friendId.intValue() == i) {
                        viewModel.publishCustomize(viewModel.getCustomize());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
