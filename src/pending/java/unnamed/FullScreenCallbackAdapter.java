/*
 * Forwards full-screen ad callbacks from the FullScreenCallbackStub side to two optional
 * listeners. Lifecycle events go to fullScreenCallback and rewards go to resultListener, and
 * parcel types are converted to the listener types on the way. Either listener may be null or
 * reassigned at any time, and a null listener simply drops its events.
 */
package unnamed;

public final class FullScreenCallbackAdapter extends FullScreenCallbackStub {
    public FullScreenContentListener fullScreenCallback;
    public RewardListener resultListener;

    @Override
    public final void onAdClicked() {
        // The field is read once into a local, so the null check and the call always use the same
        // listener even if the field is reassigned in between.
        FullScreenContentListener fullScreenCallback2 = this.fullScreenCallback;
        if (fullScreenCallback2 != null) {
            fullScreenCallback2.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        FullScreenContentListener fullScreenCallback2 = this.fullScreenCallback;
        if (fullScreenCallback2 != null) {
            fullScreenCallback2.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdErrorParcel adError) {
        FullScreenContentListener fullScreenCallback2 = this.fullScreenCallback;
        if (fullScreenCallback2 != null) {
            // adError itself is not null-checked. It is converted to the listener's error type
            // only when a listener is set.
            fullScreenCallback2.onAdFailedToShowFullScreenContent(adError.toAdError());
        }
    }

    @Override
    public final void onAdImpression() {
        FullScreenContentListener fullScreenCallback2 = this.fullScreenCallback;
        if (fullScreenCallback2 != null) {
            fullScreenCallback2.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        FullScreenContentListener fullScreenCallback2 = this.fullScreenCallback;
        if (fullScreenCallback2 != null) {
            fullScreenCallback2.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItemParcel rewardItem) {
        RewardListener resultListener2 = this.resultListener;
        if (resultListener2 != null) {
            // A new RewardItemAdapter wraps the parcel on every reward, and only when a listener
            // is present.
            resultListener2.onRewardEarned(new RewardItemAdapter(rewardItem));
        }
    }

    @Override
    public final void onAdFailedToShowWithCode(int errorCode) {
    }
}
