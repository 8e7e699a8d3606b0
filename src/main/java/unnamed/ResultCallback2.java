/*
 * Callback that receives a single Result each time it is invoked.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Result result);
}
