/*
 * A two-method contract for acquiring and releasing a lock.
 */
package unnamed;

public interface Lockable {
    void lock();

    void unlock();
}
