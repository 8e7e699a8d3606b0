/*
 * Runs one of several view-model updates when invoked, chosen by kind, and returns Unit in every
 * branch. Kinds 0, 1, 2 and 5, and any value outside 0 to 5, replace the pending UI state with a
 * copy built by copyMasked. Kind 3 records FAILED in the cache under the view model's current
 * counter. Kind 4 refreshes and then shows a toast based on the cache entry for that counter. A
 * failure stored by kind 3 is what kind 4 reads later, unless refresh changes that entry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdRewardAction implements Function0 {

    /**
     * Picks the branch in invoke. Any value below 0 or above 5 takes the default branch.
     */
    public final int kind;
    public final WallpaperViewModel2 viewModel2;

    public AdRewardAction(WallpaperViewModel2 wallpaperViewModel2, int i) {
        this.kind = i;
        this.viewModel2 = wallpaperViewModel2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow2 = this.viewModel2.pendingState;
                // Each state-changing branch makes a single compareAndSet against the value it
                // just read. The boolean result is not checked, so if pendingState changes between
                // getValue and compareAndSet, this update is skipped. The last argument is the
                // mask passed to copyMasked, and each branch passes its own.
                mutableStateFlow2.compareAndSet(mutableStateFlow2.getValue(), WallpaperUiState.copyMasked((WallpaperUiState) mutableStateFlow2.getValue(), false, false, false, false, null, 55));
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow mutableStateFlow22 = this.viewModel2.pendingState;
                mutableStateFlow22.compareAndSet(mutableStateFlow22.getValue(), WallpaperUiState.copyMasked((WallpaperUiState) mutableStateFlow22.getValue(), false, false, false, false, null, 47));
                return Unit.INSTANCE;
            case 2:
                MutableStateFlow mutableStateFlow23 = this.viewModel2.pendingState;
                mutableStateFlow23.compareAndSet(mutableStateFlow23.getValue(), WallpaperUiState.copyMasked((WallpaperUiState) mutableStateFlow23.getValue(), false, true, false, false, null, 59));
                return Unit.INSTANCE;
            case 3:
                this.viewModel2.cache.put(this.viewModel2.counter, ResourceItemState.FAILED);
                return Unit.INSTANCE;
            case 4:
                // refresh runs before the cache lookup, so the toast reflects the entry as it
                // stands after refresh.
                this.viewModel2.refresh();
                // Anything other than SUCCESS leads to the failure toast, including FAILED or no
                // entry for the counter.
                if (((ResourceItemState) this.viewModel2.cache.get(this.viewModel2.counter)) == ResourceItemState.SUCCESS) {
                    ToastUtils.show(com.dalsaren.worldroid.R.string.ad_reward_success);
                } else {
                    ToastUtils.show(com.dalsaren.worldroid.R.string.ad_reward_failure);
                }
                return Unit.INSTANCE;
            case 5:
                MutableStateFlow mutableStateFlow24 = this.viewModel2.pendingState;
                mutableStateFlow24.compareAndSet(mutableStateFlow24.getValue(), WallpaperUiState.copyMasked((WallpaperUiState) mutableStateFlow24.getValue(), false, false, false, false, null, 61));
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow25 = this.viewModel2.pendingState;
                mutableStateFlow25.compareAndSet(mutableStateFlow25.getValue(), WallpaperUiState.copyMasked((WallpaperUiState) mutableStateFlow25.getValue(), false, false, false, false, null, 59));
                return Unit.INSTANCE;
        }
    }
}
