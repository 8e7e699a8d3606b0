/*
 * Binder interface (Android IInterface) to a billing service. Request methods return void and
 * report back through the callback and ServiceCallback listener arguments they receive. Several of
 * them share a leading form of two strings, RequestParams and a RemoteObject target. The methods
 * returning a boolean or an object answer directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BillingService extends IInterface {
    /**
     * Only acknowledge takes a key, two Bundles and LaunchOptions instead of the shared two-string
     * form.
     */
    void acknowledge(RemoteObject target, String key, Bundle extras, Bundle options, LaunchOptions launchOptions, AcknowledgeCallback callback);

    boolean isSupportedFor(RemoteHandle handle);

    void consume(String first, String second, RequestParams params, RemoteObject target, ConsumeCallback callback, ServiceCallback listener);

    void launchBillingFlow(String first, String second, RequestParams params, RemoteObject target, LaunchCallback callback, ServiceCallback listener, LaunchOptions options);

    /**
     * Has the same parameters as launchBillingFlow, so only the implementation tells the two
     * apart.
     */
    void launchBillingFlowAsync(String first, String second, RequestParams params, RemoteObject target, LaunchCallback callback, ServiceCallback listener, LaunchOptions options);

    void getPurchaseConfig(String first, String second, RequestParams params, RemoteObject target, DetailsCallback callback, ServiceCallback listener);

    void startPurchase(String first, String second, RequestParams params, RemoteObject target, PurchaseStartCallback callback, ServiceCallback listener, PurchaseOptions options);

    NotifierBinder getNotifier();

    void cancelPurchase(String key);

    /**
     * Takes a RemoteHandle where queryPurchases takes a RemoteObject.
     */
    void getPurchaseHistory(String first, String second, RequestParams params, RemoteHandle handle, HistoryCallback callback, ServiceCallback listener);

    boolean isBillingSupported(RemoteObject target);

    ClientInfo getClientInfo();

    void queryPurchases(String first, String second, RequestParams params, RemoteObject target, QueryCallback callback, ServiceCallback listener);

    boolean hasPurchases(RemoteHandle handle);

    NotifierBinder getCallbacks();

    void fetchSkuDetails(String first, String second, RequestParams params, RemoteObject target, DetailsCallback callback, ServiceCallback listener);
}
