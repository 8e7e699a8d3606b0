/*
 * Base type whose equals, hashCode and toString all come from one insertion-ordered map of extras.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ExtrasHolder {
   @Override
   public final boolean equals(Object other) {
      // The subclass is not checked, so holders of two different subclasses are equal whenever
      // their maps hold equal entries.
      if(other instanceof ExtrasHolder) {
         LinkedHashMap other2 = ((ExtrasHolder)other).extras;
         if(this.extras.equals(other2)) {
            return true;
         }
      }

      return false;
   }

   public final LinkedHashMap extras = new LinkedHashMap();

   @Override
   public final int hashCode() {
      return this.extras.hashCode();
   }

   @Override
   public final String toString() {
      return "CreationExtras(extras=" + this.extras + ")";
   }
}
