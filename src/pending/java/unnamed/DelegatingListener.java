package unnamed;

/**
 * onEvent does nothing beyond throwing NullPointerException when the delegate is null.
 */
public final class DelegatingListener implements EventListener2 {
    public final EventDelegate delegate;

    public DelegatingListener(EventDelegate d) {
        this.delegate = d;
    }

    @Override
    public final void onEvent() {
        // Only verifies that a delegate is present.
        delegate.getClass();
    }
}
