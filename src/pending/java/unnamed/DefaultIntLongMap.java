/*
 * Supplies the default counters: keys 0 and 1, both starting at 0L.
 */
package unnamed;

import java.util.HashMap;

public final class DefaultIntLongMap extends CounterBase {
   @Override
   public final HashMap createDefaults() {
      HashMap defaults = new HashMap();
      Integer firstKey = 0;
      Long zero = 0L;
      defaults.put(firstKey, zero);
      defaults.put(1, zero);
      return defaults;
   }
}
