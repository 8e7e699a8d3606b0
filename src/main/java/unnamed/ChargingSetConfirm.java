package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The charging animation detail page's "set as charging animation" button: reports the save and opens the
 * style editor. Case 2 of the first commit's BackgroundTask merged lambda, moved out (the other cases are
 * other screens' actions).
 */
public final class ChargingSetConfirm implements Function0 {
    public final Object pagerState;
    public final Object channel;
    public final Object viewModel;
    public final Object itemsState;

    public ChargingSetConfirm(ChargingViewModel viewModel, PagerState pagerState, String channel, MutableState itemsState) {
        this.viewModel = viewModel;
        this.pagerState = pagerState;
        this.channel = channel;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke() {
                ChargingViewModel chargingViewModel = (ChargingViewModel) this.viewModel;
                ChargingSettingUi.reportDetailEvent((PagerState) this.pagerState, chargingViewModel, (String) this.channel, (MutableState) this.itemsState, "save");
                MutableStateFlow statusMutable = chargingViewModel.getChargingFlags();
                statusMutable.setValue(ChargingStatus.copy((ChargingStatus) statusMutable.getValue(), false, false, true, false, false, null, 59));
                return Unit.INSTANCE;
    }
}
