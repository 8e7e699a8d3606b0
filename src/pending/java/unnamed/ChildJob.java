/*
 * Disposable child handle that takes a cancellation cause and exposes its parent Downloader.
 */
package unnamed;

public interface ChildJob extends Disposable {
    boolean childCancelled(Throwable th);

    Downloader getParent();
}
