/*
 * Collector that stores each emitted value in the view model and then refreshes it. The mode fixed
 * at construction decides whether values are load states or resource items, and both paths return
 * Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCollector2 implements ValueCollector {
   public final int mode;
   public final GeniusViewModel viewModel;

   public StateCollector2(GeniusViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, SuspendContinuation continuation) {
      switch (this.mode) {
         case 0:
            LoadState2 state = (LoadState2) value;
            // getClass serves as a null check, so a null state throws before it is stored.
            state.getClass();
            this.viewModel.state = state;
            this.viewModel.refresh();
            return Unit.INSTANCE;
         default:
            ResourceItem item = (ResourceItem) value;
            MutableStateFlow flow = this.viewModel.resourceFlow;
            // Replaces the flow's value with a copy of the current resource state that carries the
            // emitted item.
            flow.updateState(null, ResourceState.copy((ResourceState) flow.getValue(), null, item, 1));
            this.viewModel.refresh();
            return Unit.INSTANCE;
      }
   }
}
