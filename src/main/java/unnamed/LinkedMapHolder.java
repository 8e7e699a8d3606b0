/*
 * Final holder of one insertion-ordered map that callers fill directly.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
   public final LinkedHashMap entries = new LinkedHashMap();
}
