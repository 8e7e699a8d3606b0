/*
 * Key that equals only another NestedKey whose base equality also holds, and whose hash is the
 * base hash times 961.
 */
package unnamed;

public final class NestedKey extends KeyBase {
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other != null && other instanceof NestedKey && super.equals(other) ? true : false;
      }
   }

   public int hashCode() {
      return super.hashCode() * 31 * 31;
   }

   public NestedKey(Navigator2 navigator) {
      super(navigator);
   }
}
