/*
 * Routes a tap on the search results to the view model's tab selection, with the int kind choosing
 * how to read the tapped value: 0 takes a SearchTab, any other kind takes a ThemeKind. Both
 * branches first clear focus and hide the keyboard through ScopeUtil.dismiss, then read the
 * current ThemeState from the view model's state flow and call selectTab with a kind and a tab.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;

/**
 * The search results' kind and tab taps (moved out of the pending ThemeEventHandler: its kinds 0
 * and 3, built by its (viewModel, focus, keyboard, kind) constructor); both first dismiss via ScopeUtil.
 */
public final class SearchTabSelect implements Function1 {
   public final int kind;
   public final SearchViewModel viewModel;
   public final FocusManager rewindable;
   public final SoftwareKeyboardController dispatcher;

   public SearchTabSelect(SearchViewModel viewModel, FocusManager rewindable, SoftwareKeyboardController dispatcher, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.rewindable = rewindable;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invoke(Object value) {
      SoftwareKeyboardController dispatcher = this.dispatcher;
      FocusManager rewindable = this.rewindable;
      SearchViewModel viewModel = this.viewModel;
      switch (this.kind) {
         case 0: {
            SearchTab themeKind = (SearchTab)value;
            ScopeUtil.dismiss(rewindable, dispatcher);
            StateFlow tabState = viewModel.getSearchTabStateFlow();
            // A tapped tab that the current state does not list among its available tabs is
            // ignored, so the tap only dismisses focus and the keyboard.
            if (((ThemeState)tabState.getValue()).availableTabs().contains(themeKind)) {
               viewModel.selectTab(((ThemeState)tabState.getValue()).getKind(), themeKind);
            }

            return Unit.INSTANCE;
         }
         default: {
            ThemeKind tab = (ThemeKind)value;
            ScopeUtil.dismiss(rewindable, dispatcher);
            ThemeState state = viewModel.getSearchTabStateFlow().getValue();
            // The copy puts the tapped kind in the third position and keeps the keyword, status,
            // current tab and unlocked items, so currentKind() of that copy gives selectTab its
            // second argument; the copy is not stored here.
            viewModel.selectTab(tab, state.copy(state.getKeyword(), state.getStatus(), tab, state.getTab(), state.getUnlockedItems()).currentKind());
            return Unit.INSTANCE;
         }
      }
   }
}
