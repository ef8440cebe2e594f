/*
 * Connects the ad SDK to the Unity game in two directions. init() installs a factory in NativeAd
 * that closes over a single controller, so every adapter built through it shares that one instance
 * as its listener. When NativeAd needs an adapter, createSdk() picks it by the ad's source string
 * and passes the controller into it. The adapters then call back the listener methods, and each
 * one forwards its id to the game through UnitySendMessage. init() has to run before any ad loads,
 * or NativeAd gets no factory to ask.
 */
package com.landalor;

import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.allinone.ads.ThirdPartySDKFactory;
import com.landalor.ads.AdLoadListener;
import com.landalor.ads.AdShowListener;
import com.landalor.ads.AdmobBannerSdk;
import com.landalor.ads.AdmobInterstitialSdk;
import com.landalor.ads.AdmobRewardedVideoSdk;
import com.landalor.ads.FacebookBannerSdk;
import com.landalor.ads.FacebookInterstitialSdk;
import com.landalor.ads.IronSourceRewardedAd;
import com.landalor.ads.UnityRewardedAd;
import com.le.fly.batmobi.report.event.AdEventReporter;
import com.unity3d.player.UnityPlayer;

/**
 * Registers the ad adapters of com.landalor.ads with the ad SDK, listens to them, and hands each
 * event to the Unity object "AppUtils". log() passes game events to the event reporter.
 */
public class AdController implements AdShowListener, AdLoadListener {

    /**
     * Only one controller is created per call, and the anonymous factory captures it, so all later
     * adapters share it.
     */
    public static void init() {
        final AdController controller = new AdController();
        // NativeAd keeps the factory statically, so a second init() call replaces the first
        // factory and its controller.
        NativeAd.setThirdPartySDKFactory(new ThirdPartySDKFactory() {
            @Override
            public IThirdPartySDK create(NativeAd nativeAd) {
                return controller.createSdk(nativeAd);
            }
        });
    }

    /**
     * Builds the adapter named by the ad's source, the names their sdkName() return. An unknown
     * name gives null.
     */
    private IThirdPartySDK createSdk(NativeAd nativeAd) {
        // Each adapter is built on UnityPlayer.currentActivity, so that activity must already be
        // set, as it is once the launcher activity has started.
        switch (nativeAd.getAdSource()) {
            case "am_ban":
                return new AdmobBannerSdk(UnityPlayer.currentActivity, nativeAd, this);
            case "am_ins":
                // The controller is passed twice because it implements both listener interfaces
                // the constructor takes.
                return new AdmobInterstitialSdk(UnityPlayer.currentActivity, nativeAd, this, this);
            case "am_rvideo":
                return new AdmobRewardedVideoSdk(UnityPlayer.currentActivity, nativeAd, this);
            case "fb_ban":
                // The Facebook banner gets no listener, so its load never reaches the game: in the
                // tests a loaded "fb_ban" sends nothing to Unity.
                return new FacebookBannerSdk(UnityPlayer.currentActivity, nativeAd);
            case "fb_ins":
                return new FacebookInterstitialSdk(UnityPlayer.currentActivity, nativeAd, this);
            case "irs_rvideo":
                return new IronSourceRewardedAd(UnityPlayer.currentActivity, nativeAd, this);
            case "unity_rvideo":
                return new UnityRewardedAd(UnityPlayer.currentActivity, nativeAd, this);
            default:
                // NativeAd turns this null into a failure such as "no sdk for source nope".
                return null;
        }
    }

    public static void log(String name) {
        // Events without a value are reported with an empty string, not with null.
        log(name, "");
    }

    public static void log(String name, String value) {
        AdEventReporter.onEvent(name, value);
    }

    @Override
    public void onAdShown(String placementId) {
        // The show and close callbacks carry the placement id (for example "p_ins"), while the
        // load callbacks below carry the ad unit id (for example "unit_ins").
        UnityPlayer.UnitySendMessage("AppUtils", "OnAdShown", placementId);
    }

    @Override
    public void onAdClosed(String placementId) {
        UnityPlayer.UnitySendMessage("AppUtils", "OnAdClosed", placementId);
    }

    @Override
    public void onInterstitialLoaded(String adId) {
        // Only interstitial and banner loads are forwarded; a rewarded video load is reported to
        // the event reporter but sends nothing to the game.
        UnityPlayer.UnitySendMessage("AppUtils", "OnInterstitialLoaded", adId);
    }

    @Override
    public void onBannerLoaded(String adId) {
        UnityPlayer.UnitySendMessage("AppUtils", "OnBannerLoaded", adId);
    }
}
