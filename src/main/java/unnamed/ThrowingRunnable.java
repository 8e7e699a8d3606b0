/*
 * A runnable whose run may throw WrappedException2 to its caller.
 */
package unnamed;

public interface ThrowingRunnable {
   void run() throws WrappedException2;
}
