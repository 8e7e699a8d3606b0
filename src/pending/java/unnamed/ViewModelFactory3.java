/*
 * Ignores the requested class and builds a view model chosen by variant: 0 gives a ToggleViewModel
 * started with true, 1 gives a ListViewModel, and any other value gives a NavStateViewModel.
 */
package unnamed;

public final class ViewModelFactory3 implements androidx.lifecycle.ViewModelProvider.Factory {
    public final int variant;

    public ViewModelFactory3(int index) {
        this.variant = index;
    }

    @Override
    public final BaseViewModel create(Class modelClass) {
        switch (variant) {
            case 0:
                return new ToggleViewModel(true);
            case 1:
                return new ListViewModel();
            default:
                return new NavStateViewModel();
        }
    }
}
