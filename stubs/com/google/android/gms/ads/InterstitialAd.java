// Stand-in for Google Mobile Ads' InterstitialAd (no ad server here): a load is answered with a blank placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is fetched, unlike the real InterstitialAd: any non-empty unit id is reported loaded
     * on the main thread.
     */
    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        Log.i("InterstitialAd", "loadAd " + unitId + " " + request);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener == null) return;
            if (TextUtils.isEmpty(unitId)) {
                Log.i("InterstitialAd", "onAdFailedToLoad 1 (invalid request: empty ad unit id)");
                listener.onAdFailedToLoad(1);
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
