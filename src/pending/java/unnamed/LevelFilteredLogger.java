/*
 * Startable subscriber: start submits StartState.initial, and the constructor hands its set to
 * SubscriberBase.
 */
package unnamed;

import java.util.Set;

public final class LevelFilteredLogger
extends SubscriberBase
implements Startable {
    @Override
    public final void start() {
        this.submit(StartState.initial);
    }

    public LevelFilteredLogger(Set set) {
        super(set);
    }
}
