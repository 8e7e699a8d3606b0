/*
 * Callback receiving an error id, its throwable and raw response bytes.
 */
package unnamed;

public interface ErrorCallback {
    void onError(int id, Throwable throwable, byte[] response);
}
