/*
 * Billing callback for one product request: each outcome first clears the view model's
 * purchase-in-progress flag, then logs an analytics event with source "first_start", then notifies
 * the caller. Failures map the numeric code to a PayFailReason and pass code and message to
 * callback; success logs price and order under a product-specific event and runs onFinished.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseListener implements BillingCallback {
    public final SubscriptionViewModel state;
    public final ProductDetailsWrapper request;
    public final Function2 callback;
    public final Function0 onFinished;

    public PurchaseListener(SubscriptionViewModel state, ProductDetailsWrapper request, Function2 callback, Function0 onFinished) {
        this.state = state;
        this.request = request;
        this.callback = callback;
        this.onFinished = onFinished;
    }

    @Override
    public final void onPurchaseFailed(int code, String message) {
        // getClass() on message and productId throws NullPointerException for null, so a null
        // message fails before any state changes.
        message.getClass();
        state.purchaseInProgress.setValue(Boolean.FALSE);
        String productId = request.productId;
        productId.getClass();
        // Code 1 is CANCELLED; -1, -3, 2 and 12 are NETWORK; 6, 5, -2 and 3 are SDK_ERROR; any
        // other code, such as 7, is OTHER.
        AnalyticsTracker.logPayFail(productId, "first_start", null, code == 1 ? PayFailReason.CANCELLED : code != -1 && code != -3 && code != 2 && code != 12 ? code != 6 && code != 5 && code != -2 && code != 3 ? PayFailReason.OTHER : PayFailReason.SDK_ERROR : PayFailReason.NETWORK, code, message);
        this.callback.invoke(Integer.valueOf(code), message);
    }

    @Override
    public final void onPurchaseSucceeded(String orderId) {
        this.state.purchaseInProgress.setValue(Boolean.FALSE);
        ProductDetailsWrapper productDetailsWrapper = this.request;
        List productDetailsList = productDetailsWrapper.offers;
        // Only the first offer and its first pricing phase are read; a null offers list leaves
        // price 0 and currency "", and get(0) needs non-empty lists.
        OfferDetails productDetails = productDetailsList != null ? (OfferDetails) productDetailsList.get(0) : null;
        String productId = productDetailsWrapper.productId;
        long priceMicro = 0;
        String str = "";
        if (productDetails != null) {
            PricingPhase pricingPhase = (PricingPhase) productDetails.pricing.phases.get(0);
            if (pricingPhase != null) {
                priceMicro = pricingPhase.priceMicros;
            }
        }
        // Prices are in micros, so 4990000 becomes 4.99.
        double priceValue = priceMicro / 1000000.0d;
        String currency;
        PricingPhase currencyPhase;
        if (productDetails == null || (currencyPhase = (PricingPhase) productDetails.pricing.phases.get(0)) == null || (currency = currencyPhase.currencyCode) == null) {
            currency = "";
        }
        // The ID picks the event: trial IDs use logPurchase, the plain yearly ID
        // logNoTrialPurchase and the weekly "dis" ID logFullPurchase. An unlisted ID logs nothing
        // but onFinished still runs; a null orderId is logged as "".
        switch (productId) {
            case "com.dalsaren.worldroid.highweeklytrial":
                if (orderId != null) {
                    str = orderId;
                }
                AnalyticsTracker.logPurchase(str, priceValue, currency, productId, "first_start", null);
                break;
            case "com.dalsaren.worldroid.yearly":
                if (orderId != null) {
                    str = orderId;
                }
                AnalyticsTracker.logNoTrialPurchase(str, priceValue, currency, productId, "first_start", null);
                break;
            case "com.dalsaren.worldroid.monthlytrial":
                if (orderId != null) {
                    str = orderId;
                }
                AnalyticsTracker.logPurchase(str, priceValue, currency, productId, "first_start", null);
                break;
            case "com.dalsaren.worldroid.highmonthlytrial":
                if (orderId != null) {
                    str = orderId;
                }
                AnalyticsTracker.logPurchase(str, priceValue, currency, productId, "first_start", null);
                break;
            case "com.dalsaren.worldroid.weeklytrial":
                if (orderId != null) {
                    str = orderId;
                }
                AnalyticsTracker.logPurchase(str, priceValue, currency, productId, "first_start", null);
                break;
            case "com.dalsaren.worldroid.weeklydis":
                if (orderId != null) {
                    str = orderId;
                }
                AnalyticsTracker.logFullPurchase(str, priceValue, currency, productId, "first_start", null);
                break;
            case "com.dalsaren.worldroid.yearlytrial":
                if (orderId != null) {
                    str = orderId;
                }
                AnalyticsTracker.logPurchase(str, priceValue, currency, productId, "first_start", null);
                break;
        }
        this.onFinished.invoke();
    }

    @Override
    public final void onConnectionFailed(int code, String message) {
        this.state.purchaseInProgress.setValue(Boolean.FALSE);
        String productId = this.request.productId;
        productId.getClass();
        // Every connection failure is logged as NETWORK, whatever the code.
        AnalyticsTracker.logPayFail(productId, "first_start", null, PayFailReason.NETWORK, code, message);
        this.callback.invoke(Integer.valueOf(code), message);
    }

    @Override
    public final void onPrepayFailed(int code, String message) {
        message.getClass();
        this.state.purchaseInProgress.setValue(Boolean.FALSE);
        String productId = this.request.productId;
        productId.getClass();
        // Same cancel and network codes as onPurchaseFailed, but any other code, such as 6, is
        // PREPAY_FAILED.
        AnalyticsTracker.logPayFail(productId, "first_start", null, code == 1 ? PayFailReason.CANCELLED : (code == -1 || code == -3 || code == 2 || code == 12) ? PayFailReason.NETWORK : PayFailReason.PREPAY_FAILED, code, message);
        this.callback.invoke(Integer.valueOf(code), message);
    }

    @Override
    public final void onVerifyFailed(int code, String message) {
        message.getClass();
        this.state.purchaseInProgress.setValue(Boolean.FALSE);
        String productId = this.request.productId;
        productId.getClass();
        // As in onPrepayFailed, except the fallback reason is VERIFY_FAILED.
        AnalyticsTracker.logPayFail(productId, "first_start", null, code == 1 ? PayFailReason.CANCELLED : (code == -1 || code == -3 || code == 2 || code == 12) ? PayFailReason.NETWORK : PayFailReason.VERIFY_FAILED, code, message);
        this.callback.invoke(Integer.valueOf(code), message);
    }
}
