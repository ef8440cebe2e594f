/*
 * Loads an AppLovin banner view as an AdBase source. load gives up if the shared SDK holder is
 * empty. Otherwise it builds the view on the UI thread, wires load, display, click and video
 * listeners, and asks for the next ad. On receipt the ad is rendered into the view for the current
 * placement and the view is reported as loaded. The impressionRecorded flag limits display
 * callbacks to one impression, onRelease reports a close, and destroy detaches and destroys the
 * loaded view.
 */
package com.le.fly.batmobi.ad.applovin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import lib.ads.core.bean.AdPlatform;
import lib.ads.core.bean.AppLovinSdkHolder;
import lib.ads.sdk.AdBase;
import lib.ads.sdk.ThreadHelper;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class ApplovinBannerAd extends AdBase {

    private Context context;
    /**
     * Shared by every display callback on this instance; once set to true it is never reset, so
     * the instance reports at most one impression.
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
        if (AppLovinSdkHolder.getSdk() == null) {
            notifyFailed("applovin not init...");
            return;
        }
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built inside the UI runnable because it is a View; the SDK is read from the
                // holder again here.
                final AppLovinAdView adView = new AppLovinAdView(AppLovinSdkHolder.getSdk(), AppLovinAdSize.BANNER, context);
                adView.setAdLoadListener(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        // Rendering happens before notifyLoaded, so the consumer gets a view that
                        // already holds the ad.
                        adView.renderAd(ad, placement);
                        notifyLoaded(adView);
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        // A view that failed is destroyed here because it is never handed out.
                        adView.destroy();
                        notifyFailed("errorCode" + errorCode);
                    }
                });

                adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {
                        if (!impressionRecorded) {
                            notifyImpression();
                            impressionRecorded = true;
                        }
                    }

                    @Override
                    public void adHidden(AppLovinAd ad) {

                    }
                });

                adView.setAdClickListener(new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd ad) {
                        notifyClicked();
                    }
                });

                adView.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
                    @Override
                    public void videoPlaybackBegan(AppLovinAd ad) {

                    }

                    @Override
                    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {

                    }
                });

                adView.loadNextAd();
            }
        });
        // Recorded whenever the SDK is present, whatever the load outcome.
        recordRequest(id, AdPlatform.APPLOVIN);
    }

    @Override
    public void onViewShown(View view) {
        super.onViewShown(view);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // For this banner, release is the close event.
        notifyClosed();
    }

    @Override
    public void destroy() {
        // Unlike the AdMob source, teardown runs directly on the calling thread rather than being
        // posted to the UI thread; all three listeners are cleared before destroy.
        if (loadedAd != null && loadedAd instanceof AppLovinAdView) {
            final AppLovinAdView mAppLovinAdView = (AppLovinAdView) loadedAd;
            ViewParent parent = mAppLovinAdView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mAppLovinAdView);
            }
            mAppLovinAdView.setAdLoadListener(null);
            mAppLovinAdView.setAdDisplayListener(null);
            mAppLovinAdView.setAdClickListener(null);
            mAppLovinAdView.destroy();
        }
        super.destroy();
    }

    @Override
    public String sdkName() {
        return "alv_ban";
    }
}
