package com.le.fly.batmobi.ad.applovin;

import android.content.Context;

import lib.ads.core.bean.AdPlatform;
import lib.ads.core.bean.AppLovinSdkHolder;
import lib.ads.sdk.AdBase;
import lib.ads.sdk.InterstitialAdSource;

import com.applovin.a.a_2;
import com.applovin.a.c_2;
import com.applovin.a.d_2;
import com.applovin.a.f;
import com.applovin.a.i;
import com.applovin.adview.AppLovinInterstitialAd;

/**
 * Interstitial. load() only fetches the ad object. show() builds a fresh display and its listeners
 * on every call.
 */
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
        // Needs the shared AppLovin SDK. Otherwise it fails and records no request.
        if (AppLovinSdkHolder.getSdk() == null) {
            notifyFailed("applovin not init...");
            return;
        }

        AppLovinSdkHolder.getSdk().e().a(f.c, new d_2() {
            @Override
            public void a(a_2 ad) {
                // The fetched ad object itself becomes the loaded ad that show() later checks.
                notifyLoaded(ad);
            }

            @Override
            public void a(int errorCode) {
                notifyFailed("errorCode" + errorCode);
            }
        });

        recordRequest(id, AdPlatform.APPLOVIN);
    }

    @Override
    public void destroy() {
        if (loadedAd != null && loadedAd instanceof a_2) {
            a_2 ad = (a_2) loadedAd;
        }
        super.destroy();
    }

    @Override
    public String sdkName() {
        return "alv_ins";
    }

    /**
     * Does nothing, and reports nothing, unless a loaded ad of the expected type exists and
     * isValid() holds.
     */
    @Override
    public void show() {
        a_2 ad = null;
        if (loadedAd != null && loadedAd instanceof a_2 && isValid()) {
            ad = (a_2) loadedAd;
        }
        if (ad != null) {
            final com.applovin.adview.b_2 mAppLovinInterstitialAd = AppLovinInterstitialAd.a(AppLovinSdkHolder.getSdk(), context);
            mAppLovinInterstitialAd.a(new c_2() {
                // The start of display counts as the impression, and the end of display counts as
                // the close.
                @Override
                public void a(a_2 shownAd) {
                    notifyImpression();
                }

                @Override
                public void b(a_2 shownAd) {
                    notifyClosed();
                }
            });
            mAppLovinInterstitialAd.a(new com.applovin.a.b_2() {
                @Override
                public void a(a_2 shownAd) {
                    notifyClicked();
                }
            });

            mAppLovinInterstitialAd.a(new i() {
                @Override
                public void a(a_2 shownAd) {

                }

                @Override
                public void a(a_2 shownAd, double v, boolean b) {

                }
            });
            mAppLovinInterstitialAd.a(ad, placement);
        }
    }
}
