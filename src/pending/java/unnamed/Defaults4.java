/*
 * Holds one shared LazyValueProvider built from 1 and ComposeApplier.INITIAL.
 */
package unnamed;

public abstract class Defaults4 {
   public static final LazyValueProvider defaultSetting = new LazyValueProvider(1, ComposeApplier.INITIAL);
}
