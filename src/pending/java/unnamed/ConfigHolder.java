/*
 * Holds a set of allowed entries and an empty, insertion-ordered cache. DEFAULT is built from the
 * shared Queries and ComparatorHolder instances.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

public final class ConfigHolder {
   public final LinkedHashMap cache;
   public final Set allowed;
   public static final ConfigHolder DEFAULT;

   static {
      DEFAULT = new ConfigHolder(Queries.INSTANCE, Objects.requireNonNull(ComparatorHolder.INSTANCE));
   }

   /**
    * The comparator must be non-null for DEFAULT but is not stored here.
    */
   public ConfigHolder(Queries allowed, ComparatorHolder comparator) {
      // getClass acts as a null check on the argument.
      allowed.getClass();
      this.allowed = allowed;
      LinkedHashMap cache = new LinkedHashMap();
      Queries.INSTANCE.getClass();
      MapHolder.INSTANCE.getClass();
      this.cache = cache;
   }
}
