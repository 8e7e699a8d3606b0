/*
 * Callback that, while errors.state holds no value, tries to place an EditingItemState built from
 * first and second into errorState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalFetch implements Function0 {
    public final InstallStateViewModel viewModel;
    public final int first;
    public final int second;

    public ConditionalFetch(InstallStateViewModel installStateViewModel, int first, int second) {
        this.viewModel = installStateViewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        InstallStateViewModel installStateViewModel = this.viewModel;
        if (installStateViewModel.errors.state.getValue() == null) {
            StateFlowHolder stateFlowHolder = installStateViewModel.errorState;
            EditingItemState editingItemState = new EditingItemState(this.first, this.second);
            stateFlowHolder.getClass();
            // compareAndSet from null leaves an existing value untouched, so only a write made
            // while errorState is still null takes effect.
            stateFlowHolder.compareAndSet((Object) null, editingItemState);
        }
        return Unit.INSTANCE;
    }
}
