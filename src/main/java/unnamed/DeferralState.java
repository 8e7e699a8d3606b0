/*
 * Four states whose ordinals follow declaration order, IGNORED first and IMMINENT last.
 */
package unnamed;

public enum DeferralState {
   IGNORED,
   SCHEDULED,
   DEFERRED,
   IMMINENT;

}
