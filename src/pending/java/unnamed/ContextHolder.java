/*
 * Keeps one type reference in a final field beside the ControlHelpers base.
 */
package unnamed;

public final class ContextHolder extends ControlHelpers {
   public final AbstractTypeRef LOCK;

   public ContextHolder(AbstractTypeRef c) {
      super();
      this.LOCK = c;
   }
}
