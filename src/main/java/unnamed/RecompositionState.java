/*
 * Seven recomposition states, where the declaration order fixes each ordinal and Invalid is zero.
 */
package unnamed;

public enum RecompositionState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

    private RecompositionState() {
    }
}
