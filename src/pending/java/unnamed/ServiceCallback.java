/*
 * Callback interface, passed as the listener in BillingService requests, through which results
 * come back: connection changes, purchase data and details, tokens, codes and errors. Every method
 * returns void, so nothing flows back to the caller of a callback.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onAccountInfo(AccountInfo info, String message);

    void onBillingStarted();

    void onCancel();

    void onConnected();

    void onResult(int code, String message);

    void onDisconnected();

    void onError(int code);

    void onFinish();

    void onPurchaseUpdate(String name, String value);

    void onPurchaseData(PurchaseData data);

    void onPurchaseDetails(PurchaseDetails details);

    void onPurchaseFinished(PurchaseResult result);

    void onComplete();

    void onTokenReceived(String token);

    void onPendingPurchase();

    void onPaused();

    void onReset();

    void onRetRef();

    void onResponse(int code);

    void onSkuDetailsResponse(PurchaseDetails details);

    void onUnavailable();

    void onResumed();
}
