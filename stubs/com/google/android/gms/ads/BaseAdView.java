// Stand-in for the view code Google Mobile Ads' AdView and NativeExpressAdView share (no ad server here): a load is answered with a blank placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the real AdView, no server is asked: a posted callback reports loaded for any
     * non-empty unit id, and the ad size is only logged.
     */
    public void loadAd(AdRequest request) {
        final String tag = getClass().getSimpleName();
        final String unitId = adUnitId;
        Log.i(tag, "loadAd " + unitId + " " + adSize + " " + request);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener == null) return;
            if (TextUtils.isEmpty(unitId)) {
                Log.i(tag, "onAdFailedToLoad 1 (invalid request: empty ad unit id)");
                listener.onAdFailedToLoad(1);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        Log.i(getClass().getSimpleName(), "destroy " + adUnitId);
    }
}
