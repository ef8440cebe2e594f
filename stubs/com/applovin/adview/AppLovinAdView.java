// Stand-in for AppLovin's ad view (no ad server here): loads and renders a blank placeholder ad.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Banner view whose loads go through the SDK's ad service and whose rendering only reports the ad
 * displayed; unlike AppLovin, the click and video playback listeners are stored but never called.
 */
public class AppLovinAdView extends FrameLayout {
    private static final String TAG = "AppLovinAdView";
    private final AppLovinSdk sdk;
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdVideoPlaybackListener videoPlaybackListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        videoPlaybackListener = listener;
    }

    /** The answer goes to the load listener registered when it arrives. */
    public void loadNextAd() {
        Log.i(TAG, "load " + size);
        sdk.getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                AppLovinAdLoadListener l = loadListener;
                if (l != null) l.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                AppLovinAdLoadListener l = loadListener;
                if (l != null) l.failedToReceiveAd(errorCode);
            }
        });
    }

    /** Reports the ad displayed. */
    public void renderAd(AppLovinAd ad, String placement) {
        Log.i(TAG, "render " + ad + " placement=" + placement);
        AppLovinAdDisplayListener l = displayListener;
        if (l != null) l.adDisplayed(ad);
    }

    /**
     * Only logs; nothing is released here.
     */
    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
