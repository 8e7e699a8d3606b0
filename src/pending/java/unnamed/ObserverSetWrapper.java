/*
 * An ObserverSet over the given set whose notifyObservers passes ObserverActions.NOTIFY to
 * forEachObserver.
 */
package unnamed;

import java.util.Set;

public final class ObserverSetWrapper
extends ObserverSet
implements ObserverNotifier {
    @Override
    public final void notifyObservers() {
        this.forEachObserver(ObserverActions.NOTIFY);
    }

    public ObserverSetWrapper(Set set) {
        super(set);
    }
}
