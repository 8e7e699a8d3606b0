/*
 * Callback that receives either a failure or a loaded ad from an adapter.
 */
package unnamed;

public interface AdapterCallback {
    void onAdapterFailed(AdFailure errorMessage);

    void onAdapterLoaded(LoadedAd ad);
}
