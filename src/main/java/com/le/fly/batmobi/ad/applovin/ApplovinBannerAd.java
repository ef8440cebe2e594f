package com.le.fly.batmobi.ad.applovin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import lib.ads.core.bean.AdPlatform;
import lib.ads.core.bean.AppLovinSdkHolder;
import lib.ads.sdk.AdBase;
import lib.ads.sdk.ThreadHelper;

import com.applovin.a.a_2;
import com.applovin.a.c_2;
import com.applovin.a.d_2;
import com.applovin.a.f;
import com.applovin.a.i;
import com.applovin.adview.AppLovinAdView;

/**
 * AppLovin banner. The view is created and its listeners attached on the UI thread.
 */
public class ApplovinBannerAd extends AdBase {

    private Context context;
    /**
     * The display callback can fire more than once. This flag limits notifyImpression to the first
     * call.
     */
    private boolean impressionRecorded = false;

    public ApplovinBannerAd(Context context) {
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
        // Needs the shared AppLovin SDK to be initialised. Otherwise it fails at once and records
        // no request.
        if (AppLovinSdkHolder.getSdk() == null) {
            notifyFailed("applovin not init...");
            return;
        }
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AppLovinAdView adView = new AppLovinAdView(AppLovinSdkHolder.getSdk(), f.a, context);
                adView.setAdLoadListener(new d_2() {
                    @Override
                    public void a(a_2 ad) {
                        adView.a(ad, placement);
                        notifyLoaded(adView);
                    }

                    @Override
                    public void a(int errorCode) {
                        adView.b();
                        notifyFailed("errorCode" + errorCode);
                    }
                });

                adView.setAdDisplayListener(new c_2() {
                    @Override
                    public void a(a_2 ad) {
                        if (!impressionRecorded) {
                            notifyImpression();
                            impressionRecorded = true;
                        }
                    }

                    @Override
                    public void b(a_2 ad) {

                    }
                });

                adView.setAdClickListener(new com.applovin.a.b_2() {
                    @Override
                    public void a(a_2 ad) {
                        notifyClicked();
                    }
                });

                adView.setAdVideoPlaybackListener(new i() {
                    @Override
                    public void a(a_2 ad) {

                    }

                    @Override
                    public void a(a_2 ad, double v, boolean b) {

                    }
                });

                adView.a();
            }
        });
        // Recorded right away, before the posted UI-thread work runs.
        recordRequest(id, AdPlatform.APPLOVIN);
    }

    @Override
    public void onViewShown(View view) {
        super.onViewShown(view);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Releasing the banner counts as closing it.
        notifyClosed();
    }

    @Override
    public void destroy() {
        // Runs on the caller's thread and removes the view from its parent, so it must be called
        // on the UI thread. Listeners are cleared so no callback reaches this object after
        // destroy.
        if (loadedAd != null && loadedAd instanceof AppLovinAdView) {
            final AppLovinAdView mAppLovinAdView = (AppLovinAdView) loadedAd;
            ViewParent parent = mAppLovinAdView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mAppLovinAdView);
            }
            mAppLovinAdView.setAdLoadListener(null);
            mAppLovinAdView.setAdDisplayListener(null);
            mAppLovinAdView.setAdClickListener(null);
            mAppLovinAdView.b();
        }
        super.destroy();
    }

    @Override
    public String sdkName() {
        return "alv_ban";
    }
}
