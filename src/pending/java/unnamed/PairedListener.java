/*
 * Joins a response listener and an error listener into one object, forwarding each callback only
 * to its matching delegate.
 */
package unnamed;

public final class PairedListener implements ResponseListener, ErrorListener {
    public final ResponseListener responseListener;
    public final ErrorListener errorListener;

    /**
     * Nulls are not checked; a null delegate fails only when its callback fires.
     */
    public PairedListener(ResponseListener responseListener, ErrorListener errorListener) {
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onError(RequestError requestError) {
        this.errorListener.onError(requestError);
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        this.responseListener.onResponse(responseData);
    }
}
