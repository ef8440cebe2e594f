/*
 * AppLovin interstitial source with two steps. load fetches an AppLovinAd through the shared SDK's
 * ad service and reports it as loaded. show wraps that ad in a new interstitial dialog whose
 * callbacks report impression, close and click, then renders it for the current placement. show
 * does nothing unless the loaded object is an AppLovinAd and isValid holds, so it has effect only
 * after a successful load.
 */
package com.le.fly.batmobi.ad.applovin;

import android.content.Context;

import lib.ads.core.bean.AdPlatform;
import lib.ads.core.bean.AppLovinSdkHolder;
import lib.ads.sdk.AdBase;
import lib.ads.sdk.InterstitialAdSource;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class ApplovinInterstitialAd extends AdBase implements InterstitialAdSource {
    private Context context;

    public ApplovinInterstitialAd(Context context) {
        super(false);
        this.context = context;
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public void load(String id) {
        super.load(id);
        if (AppLovinSdkHolder.getSdk() == null) {
            notifyFailed("applovin not init...");
            return;
        }

        // notifyLoaded is called straight from the SDK callback with the raw ad object, with no
        // hop to the UI thread.
        AppLovinSdkHolder.getSdk().getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                notifyLoaded(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                notifyFailed("errorCode" + errorCode);
            }
        });

        // Recorded after the asynchronous request is issued; it does not wait for the result.
        recordRequest(id, AdPlatform.APPLOVIN);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String sdkName() {
        return "alv_ins";
    }

    @Override
    public void show() {
        AppLovinAd ad = null;
        if (loadedAd != null && loadedAd instanceof AppLovinAd && isValid()) {
            ad = (AppLovinAd) loadedAd;
        }
        if (ad != null) {
            // A new dialog is created for each show, so listeners from an earlier show are not
            // carried over.
            final AppLovinInterstitialAdDialog mAppLovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdkHolder.getSdk(), context);
            mAppLovinInterstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd shownAd) {
                    notifyImpression();
                }

                @Override
                public void adHidden(AppLovinAd shownAd) {
                    // Hiding the dialog is the close event.
                    notifyClosed();
                }
            });
            mAppLovinInterstitialAd.setAdClickListener(new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd shownAd) {
                    notifyClicked();
                }
            });

            mAppLovinInterstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
                @Override
                public void videoPlaybackBegan(AppLovinAd shownAd) {

                }

                @Override
                public void videoPlaybackEnded(AppLovinAd shownAd, double percentViewed, boolean fullyWatched) {

                }
            });
            mAppLovinInterstitialAd.showAndRender(ad, placement);
        }
    }
}
