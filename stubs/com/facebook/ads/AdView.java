// Stand-in for Facebook Audience Network's AdView (no ad server here): a load is answered with a blank placeholder ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.function.Supplier;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        Log.i("AdView", "loadAd " + placementId + " " + adSize);
        answerLoad(this, placementId, () -> adListener);
    }

    /**
     * Answers a load on the main looper, to the listener set by then: no fill for an empty
     * placement id, else loaded. Serves the interstitial too.
     */
    static void answerLoad(Ad ad, String placementId, Supplier<? extends AdListener> adListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener.get();
            if (listener == null) return;
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(ad, new AdError(1001, "No fill: empty placement id"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    @Override
    public void destroy() {
        Log.i("AdView", "destroy " + placementId);
    }
}
