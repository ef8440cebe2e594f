/*
 * Loads an AdMob banner for one `NativeAd` placement. Each `load()` builds a fresh `AdView` and
 * reports the request right after `loadAd`. When the ad loads, the view is detached from any
 * parent and handed to `nativeAd`, the optional `AdLoadListener` is told, and the load is
 * reported. Clicks and openings are relayed to `nativeAd`, and clicks are also reported to
 * `AdEventReporter`. On failure the view is destroyed and `nativeAd` is told with an empty
 * message.
 */
package com.landalor.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import adsdk.core.common.bean.AdPlatform;

import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.le.fly.batmobi.report.event.AdEventReporter;

public class AdmobBannerSdk implements IThirdPartySDK {
    private NativeAd nativeAd;
    private Context context;
    private AdLoadListener listener;
    private AdView adView;

    public AdmobBannerSdk(Context context, NativeAd nativeAd, AdLoadListener loadListener) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.listener = loadListener;
    }

    @Override
    public void load(final String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call replaces the previous `AdView` reference without destroying the old view.
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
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
                // A view that still has a parent cannot be added to another container, so it is
                // removed first before `nativeAd` places it.
                ViewParent parent = adView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
                if (nativeAd != null) nativeAd.onSDKSuccess(adView);
                if (listener != null) {
                    listener.onBannerLoaded(adUnitId);
                }
                AdEventReporter.reportLoaded(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // `destroyAd` drops the listener before destroying the view, so no further
                // callbacks arrive for this load. The error code is not passed on.
                destroyAd();
                if (nativeAd != null) nativeAd.onSDKFailed("");
            }

            @Override
            public void onAdOpened() {
                // An impression is signalled only when AdMob opens its overlay, and it is not sent
                // to `AdEventReporter` here.
                nativeAd.onAdImpression();
            }
        });
        adView.loadAd(adRequest);
        AdEventReporter.reportRequest(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
    }

    @Override
    public String sdkName() {
        return "am_ban";
    }

    /**
     * Does nothing when `load` has not run yet. Otherwise it detaches the listener and destroys
     * the view.
     */
    public void destroyAd() {
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
        }
    }
}
