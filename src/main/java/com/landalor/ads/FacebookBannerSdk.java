/*
 * Loads a 50 dp high Facebook Audience Network banner for one `NativeAd` placement. On load, the
 * view is handed to `nativeAd` and the load is reported. Clicks and logged impressions are relayed
 * to `nativeAd` and reported to `AdEventReporter` under the FB platform. On error, the view is
 * destroyed and `nativeAd` gets the error's text. There is no load or show listener, so Unity
 * hears nothing directly from this adapter.
 */
package com.landalor.ads;

import android.content.Context;

import adsdk.core.common.bean.AdPlatform;

import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.le.fly.batmobi.report.event.AdEventReporter;

public class FacebookBannerSdk implements IThirdPartySDK {
    private NativeAd nativeAd;
    private Context context;
    private AdView adView;

    public FacebookBannerSdk(Context context, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.context = context;
    }

    @Override
    public void load(final String adUnitId) {
        // The ad unit id is bound at construction; a new view replaces the previous reference on
        // every load.
        adView = new AdView(context, adUnitId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Destroys the view before reporting, so `nativeAd` never holds a failed banner.
                destroyAd();
                if (nativeAd != null) nativeAd.onSDKFailed(adError.toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) nativeAd.onSDKSuccess(adView);
                AdEventReporter.reportLoaded(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
            }

            @Override
            public void onAdClicked(Ad ad) {
                nativeAd.onAdClicked();
                AdEventReporter.reportClick(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The impression comes from the SDK's impression logging, which happens after the
                // banner is displayed, not when it loads.
                nativeAd.onAdImpression();
                AdEventReporter.reportImpression(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
            }
        });
        adView.loadAd();
        AdEventReporter.reportRequest(nativeAd.getPlacementId(), adUnitId, AdPlatform.FB);
    }

    @Override
    public String sdkName() {
        return "fb_ban";
    }

    /**
     * Detaches the listener first so the destroyed view cannot call back into this adapter. It
     * does nothing before the first load.
     */
    public void destroyAd() {
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
        }
    }
}
