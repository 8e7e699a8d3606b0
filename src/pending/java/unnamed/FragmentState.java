/*
 * Mutable record of one command applied to a FragmentRef, holding four animation ids and a
 * previous and current lifecycle state. Both argument-taking constructors start the two states at
 * RESUMED and differ only in expanded. The no-argument constructor leaves the states null,
 * fragment null and command 0.
 */
package unnamed;

public final class FragmentState {

    public boolean expanded;

    public LifecycleState previousState;

    public LifecycleState currentState;

    public int command;

    public FragmentRef fragment;

    public int enterAnimation;

    public int exitAnimation;
    public int popEnterAnimation;
    public int popExitAnimation;

    public FragmentState(int command, FragmentRef fragment) {
        this.command = command;
        this.fragment = fragment;
        this.expanded = false;
        // One value goes into both fields, so previousState equals currentState until one of them
        // is changed.
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.currentState = lifecycleState;
        this.previousState = lifecycleState;
    }

    public FragmentState() {
        this.expanded = false;
    }

    /**
     * extra is not stored; the only difference from the two-argument constructor is that expanded
     * is true.
     */
    public FragmentState(int command, FragmentRef fragment, int extra) {
        this.command = command;
        this.fragment = fragment;
        this.expanded = true;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.currentState = lifecycleState;
        this.previousState = lifecycleState;
    }
}
