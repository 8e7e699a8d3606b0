/*
 * A no-argument callback that, when invoked, selects the stored position on the stored view model
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final int position;
    public final SubscriptionViewModel viewModel;

    public ActionCallback(SubscriptionViewModel subscriptionViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = subscriptionViewModel;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.position;
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // Both branches make the same selectItem call, so the kind value chosen at construction
        // does not change the outcome.
        switch (i) {
            case 0:
                subscriptionViewModel.selectItem(i2);
                return Unit.INSTANCE;
            default:
                subscriptionViewModel.selectItem(i2);
                return Unit.INSTANCE;
        }
    }
}
