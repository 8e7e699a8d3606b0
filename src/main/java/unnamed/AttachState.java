/*
 * Lists three attachment states, and their declaration order fixes each state's ordinal.
 */
package unnamed;

public enum AttachState {
   Uninitialized,
   Detached,
   Attached;
}
