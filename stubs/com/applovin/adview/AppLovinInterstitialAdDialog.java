// Stand-in for AppLovin's interstitial display (nothing is drawn here): shows an ad and reports it displayed.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Interstitial that only logs and reports adDisplayed on show; unlike AppLovin, it never reports
 * adHidden, clicks or video playback, since nothing appears on screen.
 */
public class AppLovinInterstitialAdDialog {
    private static final String TAG = "AppLovinInterstitialAdDialog";
    /** The interstitial on screen, whose listeners hear the ad's later events. */
    private static AppLovinInterstitialAdDialog showing;
    private final AppLovinSdk sdk;
    private final Context context;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdVideoPlaybackListener videoPlaybackListener;

    public AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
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

    /** Reports the ad displayed. */
    public void showAndRender(AppLovinAd ad, String placement) {
        Log.i(TAG, "show " + ad + " placement=" + placement);
        showing = this;
        AppLovinAdDisplayListener l = displayListener;
        if (l != null) l.adDisplayed(ad);
    }
}
