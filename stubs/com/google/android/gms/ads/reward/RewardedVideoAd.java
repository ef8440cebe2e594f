// Stand-in for Google Mobile Ads' RewardedVideoAd (no ad server here): a load is answered with a blank placeholder ad.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener rewardedVideoAdListener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.rewardedVideoAdListener = listener;
    }

    /**
     * Unlike the real SDK, nothing is fetched: any non-empty unit id reports loaded, and no reward
     * callback ever follows.
     */
    public void loadAd(final String adUnitId, AdRequest request) {
        Log.i("RewardedVideoAd", "loadAd " + adUnitId + " " + request);
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedVideoAdListener listener = rewardedVideoAdListener;
            if (listener == null) return;
            if (TextUtils.isEmpty(adUnitId)) {
                Log.i("RewardedVideoAd", "onRewardedVideoAdFailedToLoad 1 (invalid request: empty ad unit id)");
                listener.onRewardedVideoAdFailedToLoad(1);
            } else {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }
}
