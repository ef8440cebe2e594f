/*
 * Loads an AdMob rewarded video and relays its events to `nativeAd`, `showListener` and
 * `AdEventReporter`. The whole load runs inside a `Runnable` posted to the Unity activity's UI
 * thread, so `load()` returns before the request is made. The request is reported only after
 * `loadAd` has been called on that thread. `showListener.onAdShown` fires when the user earns the
 * reward, not when the video opens. `onAdClosed` fires when the video closes, so Unity can tell a
 * rewarded view from one closed early. Opening counts an impression, leaving the app counts a
 * click, and a failed load passes an empty message to `nativeAd`.
 */
package com.landalor.ads;

import android.content.Context;

import adsdk.core.common.bean.AdPlatform;

import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.le.fly.batmobi.report.event.AdEventReporter;
import com.landalor.utils.LogUtils;
import com.unity3d.player.UnityPlayer;

public class AdmobRewardedVideoSdk implements IThirdPartySDK {
    private NativeAd nativeAd;
    private Context context;
    private AdShowListener showListener;
    private RewardedVideoAd rewardedVideoAd;

    public AdmobRewardedVideoSdk(Context context, NativeAd nativeAd, AdShowListener listener) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.showListener = listener;
    }

    @Override
    public void load(final String adUnitId) {
        // Runs on the UI thread because the AdMob rewarded-video API is used from the main thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(context, adUnitId);
                // `getRewardedVideoAdInstance` returns a shared instance, so each load installs a
                // new listener on the same object and the latest listener receives all later
                // events.
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        LogUtils.e("AdmobVideoAd onRewardedVideoAdLoaded: ");
                        // `nativeAd` receives the `RewardedVideoAd` itself; showing it happens
                        // elsewhere through that object.
                        if (nativeAd != null) nativeAd.onSDKSuccess(rewardedVideoAd);
                        AdEventReporter.reportLoaded(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {
                        LogUtils.e("AdmobVideoAd onRewardedVideoAdOpened: ");
                        nativeAd.onAdImpression();
                        AdEventReporter.reportImpression(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
                    }

                    @Override
                    public void onRewardedVideoStarted() {
                        LogUtils.e("AdmobVideoAd onRewardedVideoStarted: ");
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        LogUtils.e("AdmobVideoAd onRewardedVideoAdClosed: ");
                        // The only place in this file that reports a close. It fires for both
                        // completed and skipped views.
                        showListener.onAdClosed(nativeAd.getPlacementId());
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        LogUtils.e("AdmobVideoAd onRewarded: ");
                        // Here "shown" means the reward was granted. A user who closes early gets
                        // `onAdClosed` without this call.
                        showListener.onAdShown(nativeAd.getPlacementId());
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {
                        nativeAd.onAdClicked();
                        AdEventReporter.reportClick(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int errorCode) {
                        // The error code is logged with the ad unit id but not passed to
                        // `nativeAd`, which gets an empty message.
                        LogUtils.e("AdmobVideoAd onRewardedVideoAdFailedToLoad: " + adUnitId + " error code: " + errorCode);
                        if (nativeAd != null) nativeAd.onSDKFailed("");
                    }
                });
                LogUtils.e("AdmobVideoAd load");
                // The ad unit id goes to `loadAd` here as well as to `MobileAds.initialize` above.
                rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
                AdEventReporter.reportRequest(nativeAd.getPlacementId(), adUnitId, AdPlatform.ADMOB);
            }
        });
    }

    /**
     * The fixed name identifies this adapter to the ad mediation layer, as "am_ban" and "am_ins"
     * do for the other AdMob adapters.
     */
    @Override
    public String sdkName() {
        return "am_rvideo";
    }
}
