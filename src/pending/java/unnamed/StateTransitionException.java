/*
 * Transition exception wrapping an IllegalStateException together with the transition involved.
 */
package unnamed;

public final class StateTransitionException extends TransitionException {

    public StateTransitionException(IllegalStateException cause, StateTransition transition) {
        super(cause, transition);
    }
}
