/*
 * Base for components that initialize at most once. initialize runs the subclass's doInitialize
 * and records the outcome on the host, and checkInitialized fails until that has happened.
 */
package unnamed;

public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    /**
     * This constructor raises the host's component count.
     */
    public InitializableComponent(ComponentHost componentHost) {
        super(componentHost);
        ((ComponentHost) this.host).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            CoroutineLog.throwIllegalState("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        if (this.initialized) {
            // A second call is rejected through throwIllegalState.
            CoroutineLog.throwIllegalState("Can't initialize twice");
            return;
        }
        // A false return from doInitialize counts as done: only then does the host's initialized
        // count rise and the flag get set. A true return leaves the component uninitialized.
        if (!doInitialize()) {
            ((ComponentHost) this.host).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    // Does not register the component with the host.
    public InitializableComponent(ComponentHost componentHost, int unused) {
        super(componentHost);
    }
}
