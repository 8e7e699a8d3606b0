/*
 * Keeps named state stores in insertion order and clears each of them when this view model is
 * cleared.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends BaseViewModel {
   public static final ViewModelFactory3 FACTORY = new ViewModelFactory3(2);
   public final LinkedHashMap viewModelStores = new LinkedHashMap();

   @Override
   public final void onCleared() {
      // Every store is cleared before the map is emptied.
      for(WidgetStateHolder store : (Collection<WidgetStateHolder>) this.viewModelStores.values()) {
         store.clear();
      }

      this.viewModelStores.clear();
   }

   @Override
   public final String toString() {
      StringBuilder str = new StringBuilder();
      str.append("NavControllerViewModel");
      str.append('{');
      str.append(Integer.toHexString(System.identityHashCode(this)));
      str.append('}');
      str.append(" ViewModelStores (");
      Iterator iterator = this.viewModelStores.keySet().iterator();

      while(iterator.hasNext()) {
         str.append((String)iterator.next());
         if (iterator.hasNext()) {
            str.append(", ");
         }
      }

      str.append(')');
      return str.toString();
   }
}
