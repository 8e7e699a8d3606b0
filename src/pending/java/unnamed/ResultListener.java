/*
 * Listener interface that delivers one ResultData value through onResult, extending BaseListener.
 */
package unnamed;

public interface ResultListener extends BaseListener {
    void onResult(final ResultData result);
}
