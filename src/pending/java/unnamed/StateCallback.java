/*
 * Declares four callbacks, each passed the StateOwner it concerns.
 */
package unnamed;

public interface StateCallback {
    void onReuse(StateOwner owner);

    void onDeactivate(StateOwner owner);

    void onRelease(StateOwner owner);

    void onReset(StateOwner owner);
}
