/*
 * AdRequest subclass that adds nothing and hands its ViewListenerBase straight to the parent
 * constructor.
 */
package unnamed;

public final class ContextWrapperBase extends AdRequest {
    public ContextWrapperBase(final ViewListenerBase viewListenerBase) {
        super(viewListenerBase);
    }
}
