/*
 * Listens for search-term and context events; the three context callbacks do nothing, and
 * collectTerm reads the term from the shared SearchState.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class SearchTermCollector implements SearchTermListener, ContextListener {
   public final SearchState state;

   public SearchTermCollector(SearchState state) {
      this.state = state;
   }

   @Override
   public final void onAttach(Context context) {
   }

   @Override
   public final void onPause(Context context) {
   }

   @Override
   public final void onDetach(Context context) {
   }

   @Override
   public final void collectTerm() {
      SearchTermResult result = this.state.currentResult;
      // Only a non-null result marked valid is read; its term is cast to String and added only if
      // non-empty.
      if (result != null && result.valid) {
         ArrayList terms = new ArrayList<>();
         String term = (String) result.term;
         if (!term.isEmpty()) {
            terms.add(term);
         }

      }
   }
}
