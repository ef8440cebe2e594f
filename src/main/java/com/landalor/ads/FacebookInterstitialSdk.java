/*
 * Loads a Facebook Audience Network interstitial for one `NativeAd` placement. The loaded
 * `InterstitialAd` is handed to `nativeAd`, and load, click and impression are reported to
 * `AdEventReporter` under the FB platform. `showListener.onAdShown` is driven by impression
 * logging rather than by the displayed callback. Displayed and dismissed events are ignored, so
 * `onAdClosed` is never sent from here. On error, `destroyAd` detaches the listener and destroys
 * the ad, and `nativeAd` gets the error's text.
 */
package com.landalor.ads;

import android.content.Context;

import adsdk.core.common.bean.AdPlatform;

import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.le.fly.batmobi.report.event.AdEventReporter;
import com.landalor.utils.LogUtils;

public class FacebookInterstitialSdk implements IThirdPartySDK {
    private NativeAd nativeAd;
    private Context context;
    private InterstitialAd interstitialAd;
    private AdShowListener showListener;

    public FacebookInterstitialSdk(Context context, NativeAd nativeAd, AdShowListener showListener) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.showListener = showListener;
    }

    @Override
    public void load(final String adUnitId) {
        LogUtils.e("load fb_ins: " + adUnitId);
        // The ad unit id is fixed at construction; each load replaces the previous object without
        // destroying it.
        interstitialAd = new InterstitialAd(context, adUnitId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Runs before `onSDKFailed` so the failed ad is already torn down when `nativeAd`
                // handles the error.
                destroyAd();
                if (nativeAd != null) nativeAd.onSDKFailed(error.toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // `nativeAd` receives the `InterstitialAd` object; showing it happens through that
                // object later.
                if (nativeAd != null) nativeAd.onSDKSuccess(interstitialAd);
                AdEventReporter.reportLoaded(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
            }

            @Override
            public void onAdClicked(Ad ad) {
                nativeAd.onAdClicked();
                AdEventReporter.reportClick(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Fires on impression logging, after the ad is on screen, and before `nativeAd`
                // counts the impression. Both are reported once per logged impression.
                showListener.onAdShown(nativeAd.getPlacementId());
                nativeAd.onAdImpression();
                AdEventReporter.reportImpression(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
            }
        });
        interstitialAd.loadAd();
        AdEventReporter.reportRequest(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
    }

    @Override
    public String sdkName() {
        return "fb_ins";
    }

    /**
     * Detaches the listener and destroys the ad; it does nothing if `load` never ran.
     */
    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
            interstitialAd.destroy();
        }
    }

}
