/*
 * Holds a ComponentConfig built from a source and a flag, a listener list, a counter and an
 * enabled flag, and exposes its own lock object and the config's state through LockedComponent.
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentHolder implements LockedComponent {
    public final ArrayList listeners;
    public int refCount;
    public boolean enabled;
    public final ComponentConfig config;
    public final Object lock;

    public ComponentHolder(final ComponentSource source, final boolean b) {
        this.config = new ComponentConfig(source, b);
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final ComponentState getState() {
        return this.config.state;
    }
}
