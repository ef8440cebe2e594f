/*
 * Loads an AdMob interstitial for one `NativeAd` placement and relays its lifecycle. The loaded
 * `InterstitialAd` object is handed to `nativeAd`, and the optional `AdLoadListener` is told the
 * ad unit id. When the ad opens, `showListener` gets the placement id before `nativeAd` counts the
 * impression. Clicks are relayed to `nativeAd` and reported to `AdEventReporter`. On failure,
 * `destroyAd` removes the listener and drops the reference, and `nativeAd` is told with an empty
 * message.
 */
package com.landalor.ads;

import android.content.Context;

import adsdk.core.common.bean.AdPlatform;

import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.le.fly.batmobi.report.event.AdEventReporter;

public class AdmobInterstitialSdk implements IThirdPartySDK {
    private NativeAd nativeAd;
    private Context context;
    private AdShowListener showListener;
    private AdLoadListener loadListener;
    private InterstitialAd interstitialAd;

    public AdmobInterstitialSdk(Context context, NativeAd nativeAd, AdShowListener showListener, AdLoadListener loadListener) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.showListener = showListener;
        this.loadListener = loadListener;
    }

    @Override
    public void load(final String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new `InterstitialAd` is built on every load, so only the latest request's object is
        // kept in the field.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {
                nativeAd.onAdClicked();
                AdEventReporter.reportClick(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
            }

            @Override
            public void onAdLoaded() {
                // `nativeAd` receives the `InterstitialAd` itself; it is presumably shown later
                // through that object.
                if (nativeAd != null) nativeAd.onSDKSuccess(interstitialAd);
                if (loadListener != null) {
                    loadListener.onInterstitialLoaded(adUnitId);
                }
                AdEventReporter.reportLoaded(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Runs before `onSDKFailed` so the listener is already detached when `nativeAd`
                // reacts to the failure.
                destroyAd();
                if (nativeAd != null) nativeAd.onSDKFailed("");
            }

            @Override
            public void onAdOpened() {
                // `showListener` is told about the show before `nativeAd` records the impression.
                // Closing the ad notifies no one, because `onAdClosed` above is empty.
                showListener.onAdShown(nativeAd.getPlacementId());
                nativeAd.onAdImpression();
            }
        });
        interstitialAd.loadAd(adRequest);
        AdEventReporter.reportRequest(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
    }

    @Override
    public String sdkName() {
        return "am_ins";
    }

    /**
     * Clears the listener and drops the reference without calling any destroy method on the ad
     * object. It does nothing if nothing has been loaded.
     */
    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
    }
}
