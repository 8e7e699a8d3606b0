/*
 * Single-method callback that is passed a RequestLane through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(RequestLane requestLane);
}
