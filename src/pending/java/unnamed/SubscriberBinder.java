/*
 * Wraps each received event in an EventMessage tagged 4 and posts it through the base class built
 * from the subscriber set.
 */
package unnamed;

import java.util.Set;

public final class SubscriberBinder extends SubscriberBase implements SubscriberListener {
    public SubscriberBinder(Set subscribers) {
        super(subscribers);
    }

    @Override
    public final void onEvent(EventWrapper event) {
        post(new EventMessage(4, event));
    }
}
