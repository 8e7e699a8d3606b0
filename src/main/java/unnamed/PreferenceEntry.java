/*
 * Immutable pair of a string key and a Long value with value-based equality, so entries can act as
 * set members or map keys.
 */
package unnamed;

public final class PreferenceEntry {
   public final Long value;
   public final String key;

   public PreferenceEntry(Long value, String key) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity is checked first; otherwise both key and value must match by their own equals.
      if(this != other) {
         if(other instanceof PreferenceEntry) {
            PreferenceEntry entry = (PreferenceEntry)other;
            if(this.key.equals(entry.key) && this.value.equals(entry.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The key hash times 31 plus the value hash; a null key or value throws here, since both are
      // dereferenced.
      return this.key.hashCode() * 31 + this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "Preference(key=" + this.key + ", value=" + this.value + ")";
   }
}
