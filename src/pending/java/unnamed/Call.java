/*
 * Request handle that can be enqueued with a callback, cancelled, queried and cloned.
 */
package unnamed;

public interface Call extends Cloneable {
    RequestInfo getRequest();

    void enqueue(ResponseCallback responseCallback);

    void cancel();

    boolean isExecuted();

    Call clone();
}
