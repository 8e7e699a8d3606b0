/*
 * Interface whose static rewind casts its argument to FocusManager and calls rewindGroupState(8,
 * false, true).
 */
package unnamed;

public interface Rewindable {
   static void rewind(Rewindable rewindable) {
      ((FocusManager)rewindable).rewindGroupState(8, false, true);
   }
}
