/*
 * Gives every subclass one shared static ReentrantLock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public abstract class LockedBase extends BaseComponent {

    public static final ReentrantLock LOCK = new ReentrantLock();
}
