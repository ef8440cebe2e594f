// Stand-in for Facebook Audience Network's InterstitialAd (no ad server here): a load is answered with a blank placeholder ad.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        Log.i("InterstitialAd", "loadAd " + placementId);
        AdView.answerLoad(this, placementId, () -> adListener);
    }

    @Override
    public void destroy() {
        Log.i("InterstitialAd", "destroy " + placementId);
    }
}
