/*
 * Handles the step that analytics track as "back" on the DIY editor screen. It checks conditions
 * in priority order and acts on only the first that applies. A running cutout is cancelled first.
 * Otherwise an active live mode is exited. Otherwise the active panel decides what closes. All
 * effects go through the captured mutable states, the view model and the navigator. The fields
 * only hold the values captured at construction.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsaren.worldroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

public final class CutoutStateAction implements Function0 {
    public final LottieAnimationView animationView;
    public final DiyEditorViewModel viewModel;
    public final int requestCode;
    public final MutableState loading;
    public final MutableState cancelling;
    public final MutableState exitRequested;
    public final MutableState uiState;
    public final String pageName;
    public final Analytics analytics;
    public final Long wallId;
    public final MutableState showDiscardDialog;
    public final EntryPoint entryPoint;
    public final boolean fromSearch;
    public final NavHostController navigator;
    public final MutableState progress;
    public final MutableState pendingResult;

    public CutoutStateAction(
            LottieAnimationView animationView,
            DiyEditorViewModel viewModel,
            int requestCode,
            MutableState loading,
            MutableState cancelling,
            MutableState exitRequested,
            MutableState uiState,
            String pageName,
            Analytics analytics,
            Long wallId,
            MutableState showDiscardDialog,
            EntryPoint entryPoint,
            boolean fromSearch,
            NavHostController navigator,
            MutableState progress,
            MutableState pendingResult
    ) {
        this.animationView = animationView;
        this.viewModel = viewModel;
        this.requestCode = requestCode;
        this.loading = loading;
        this.cancelling = cancelling;
        this.exitRequested = exitRequested;
        this.uiState = uiState;
        this.pageName = pageName;
        this.analytics = analytics;
        this.wallId = wallId;
        this.showDiscardDialog = showDiscardDialog;
        this.entryPoint = entryPoint;
        this.fromSearch = fromSearch;
        this.navigator = navigator;
        this.progress = progress;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invoke() {
        LottieAnimationView lottie = this.animationView;
        DiyEditorViewModel vm = this.viewModel;
        int code = this.requestCode;
        MutableState loadingFlag = this.loading;
        MutableState cancellingFlag = this.cancelling;
        MutableState exitFlag = this.exitRequested;
        State uiStateObservable = this.uiState;
        String page = this.pageName;
        Analytics analyticsRef = this.analytics;
        Long wallIdVal = this.wallId;
        MutableState dialogFlag = this.showDiscardDialog;
        EntryPoint entry = this.entryPoint;
        boolean fromSrc = this.fromSearch;
        NavHostController nav = this.navigator;
        MutableState progressFlag = this.progress;
        MutableState resultFlag = this.pendingResult;

        // While loading is true, the cutout is cancelled. The step sets the recycler's cancelled
        // flag, closes the cancelling state, clears loading and shows a toast, and it returns
        // before exit mode or panels are looked at.
        if (((Boolean) loadingFlag.getValue()).booleanValue()) {
            if (((Boolean) loadingFlag.getValue()).booleanValue()) {
                WallpaperSettings settings = vm.recycler;
                settings.cancelled = true;
                DiyScreenKt.setOpenedState(cancellingFlag, false);
                loadingFlag.setValue(Boolean.FALSE);
                Animator2.showToast(R.string.cancel_cutout);
            }
            return Unit.INSTANCE;
        }

        // The exit flag is cleared first. d() is called and progress reset to 0 only when an
        // animation view exists, and then live mode is exited.
        if (((Boolean) exitFlag.getValue()).booleanValue()) {
            exitFlag.setValue(Boolean.FALSE);
            if (lottie != null) {
                lottie.d();
            }
            if (lottie != null) {
                lottie.setProgress(0.0F);
            }
            vm.exitLiveMode();
            return Unit.INSTANCE;
        }

        ActivePanel activePanel = ((DiyUiState) uiStateObservable.getValue()).activePanel;
        // This branches on the enum ordinal, so reordering the ActivePanel constants changes which
        // branch runs.
        switch (activePanel.ordinal()) {
            case 1:
                vm.closePanel();
                vm.resetToNone();
                break;
            case 2:
                vm.enterPhotoMode();
                break;
            case 3:
                vm.resetToNone();
                break;
            case 4:
                vm.exitStickerEdit();
                break;
            case 5:
                vm.clearSelection();
                break;
            case 6:
                // Progress always resets to 0. A code of -1 resets the style and clears the
                // pending result. Any other code is applied as the text style index, so 3 calls
                // setTextStyleIndex(3).
                progressFlag.setValue(0.0F);
                if (code == -1) {
                    vm.resetStyle();
                    resultFlag.setValue(null);
                } else {
                    vm.setTextStyleIndex(code);
                }
                break;
            case 7:
                vm.resetStyle();
                resultFlag.setValue(null);
                break;
            case 0:
                // With no panel open, the click is logged first. Unsaved changes (dirty) then open
                // the discard dialog instead of continuing through handleEnterSearchClick.
                DiyScreenKt.trackWallDetailClick(page, analyticsRef, wallIdVal, "back");
                if (vm.dirty) {
                    dialogFlag.setValue(Boolean.TRUE);
                } else {
                    DiyScreenKt.handleEnterSearchClick(vm, entry, fromSrc, analyticsRef, nav, loadingFlag, cancellingFlag);
                }
                break;
            default:
                // An ordinal above 7 calls CalendarErrors.fail and returns null instead of Unit.
                CalendarErrors.fail();
                return null;
        }
        return Unit.INSTANCE;
    }
}
