/*
 * Checks each source that AdController builds by loading real NativeAds and then driving the
 * network's listeners, which are read by reflection from the network objects. Every test first
 * launches BatActivity, so the adapters find a current activity. Loads are posted to the main
 * looper, which is why idle(10) runs before anything is checked. The tests then compare the Unity
 * messages and the logs of the reporter, NativeAd and the networks against the order in which the
 * events were fired.
 */
package com.landalor;

import com.allinone.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.landalor.ads.IronSourceRewardedAd;
import com.landalor.ads.UnityRewardedAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.landalor.TestSupport.*;
import static org.junit.Assert.*;

/** The ad SDK's part: new NativeAd(placementId, source).load(adUnitId), then the network's events. */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    /**
     * Launching the activity sets UnityPlayer.currentActivity and runs AdController.init(), and
     * the adapters need both.
     */
    @Before
    public void launchTheGame() {
        launch();
    }

    /**
     * The NativeAd constructor only records the placement and source; the adapter comes from the
     * factory when load() is called.
     */
    private static NativeAd load(String placementId, String source, String adUnitId) {
        NativeAd nativeAd = new NativeAd(placementId, source);
        nativeAd.load(adUnitId);
        return nativeAd;
    }

    @Test
    public void admobAdsLoadAndReportToTheGame() throws Exception {
        NativeAd banner = load("p_ban", "am_ban", "unit_ban");
        NativeAd interstitial = load("p_ins", "am_ins", "unit_ins");
        NativeAd video = load("p_vid", "am_rvideo", "unit_vid");
        // An AdMob banner with an empty unit id creates no ad view, and its failure reason is the
        // empty string rather than null.
        NativeAd empty = load("p_none", "am_ban", "");
        // Lets the posted load requests and their load callbacks run on the main looper.
        idle(10);
        assertTrue(field(banner, "ad") instanceof AdView);
        assertTrue(field(interstitial, "ad") instanceof InterstitialAd);
        assertTrue(field(video, "ad") instanceof RewardedVideoAd);
        assertNull(field(empty, "ad"));
        assertEquals("", field(empty, "failure"));
        // Only two load messages reach Unity, in load order, and they carry unit ids; the rewarded
        // video appears only in the reporter's log.
        assertEquals(Arrays.asList("AppUtils.OnBannerLoaded(unit_ban)", "AppUtils.OnInterstitialLoaded(unit_ins)"), unity());
        assertTrue(logs("AdEventReporter").containsAll(Arrays.asList("request p_ban unit_ban ADMOB",
                "loaded p_ban unit_ban ADMOB", "loaded p_ins unit_ins ADMOB", "request p_vid unit_vid ADMOB",
                "loaded p_vid unit_vid ADMOB")));

        ((AdListener) field(field(interstitial, "ad"), "adListener")).onAdOpened();
        // Reading the listener stored inside the RewardedVideoAd lets the test fire the network's
        // events directly.
        RewardedVideoAdListener videoListener = (RewardedVideoAdListener) field(field(video, "ad"), "rewardedVideoAdListener");
        videoListener.onRewarded(null);
        videoListener.onRewardedVideoAdClosed();
        // Leaving the app counts as a click: NativeAd logs "p_vid clicked" and the reporter logs
        // "click p_vid unit_vid ADMOB".
        videoListener.onRewardedVideoAdLeftApplication();
        // The first two Unity messages are the load messages checked above, so indexes 2 to 4 hold
        // the rewarded and closed events.
        assertEquals(Arrays.asList("AppUtils.OnAdShown(p_ins)", "AppUtils.OnAdShown(p_vid)", "AppUtils.OnAdClosed(p_vid)"),
                unity().subList(2, 5));
        assertTrue(logs("NativeAd").containsAll(Arrays.asList("p_ins impression", "p_vid clicked")));
        assertTrue(logs("AdEventReporter").contains("click p_vid unit_vid ADMOB"));
    }

    @Test
    public void facebookAdsLoadAndTheInterstitialImpressionReachesTheGame() throws Exception {
        NativeAd banner = load("p_fbb", "fb_ban", "fb_unit_b");
        NativeAd interstitial = load("p_fbi", "fb_ins", "fb_unit_i");
        NativeAd empty = load("p_fbn", "fb_ins", "");
        idle(10);
        assertTrue(field(banner, "ad") instanceof com.facebook.ads.AdView);
        assertTrue(field(interstitial, "ad") instanceof com.facebook.ads.InterstitialAd);
        // An empty Facebook unit fails with a reason containing 1001, unlike AdMob's empty-string
        // failure.
        assertTrue(((String) field(empty, "failure")).contains("1001"));
        assertTrue(logs("AdEventReporter").containsAll(Arrays.asList("request p_fbb fb_unit_b FB",
                "loaded p_fbb fb_unit_b FB", "loaded p_fbi fb_unit_i FB")));

        Object ad = field(interstitial, "ad");
        ((com.facebook.ads.InterstitialAdListener) field(ad, "adListener")).onLoggingImpression((com.facebook.ads.Ad) ad);
        assertEquals(Arrays.asList("AppUtils.OnAdShown(p_fbi)"), unity());
        assertTrue(logs("AdEventReporter").contains("impression p_fbi fb_unit_i FB"));
    }

    @Test
    public void ironSourceInitsWithTheKeyAndReportsTheRewardAndTheClose() throws Exception {
        // Sets IronSource's static available flag to false by reflection before either load.
        Field available = IronSource.class.getDeclaredField("available");
        available.setAccessible(true);
        available.set(null, false);
        // With no '&' the whole text is the app key.
        NativeAd video = load("p_irs", "irs_rvideo", "irsKey");
        // An empty key leaves both ad and failure null, so no failure is reported and nothing
        // reaches the reporter for it.
        NativeAd empty = load("p_irs_none", "irs_rvideo", "");
        idle(10);
        assertTrue(logs("IronSource").get(0).startsWith("init irsKey"));
        assertTrue(field(video, "ad") instanceof IronSourceRewardedAd);
        assertNull(field(empty, "ad"));
        assertNull(field(empty, "failure"));
        // The text passed to load() appears as the unit in every reporter line.
        assertEquals(Arrays.asList("request p_irs irsKey IRONSOURCE", "loaded p_irs irsKey IRONSOURCE"), logs("AdEventReporter"));

        // IronSource keeps one static listener, so field() is given the class and reads the static
        // value.
        RewardedVideoListener listener = (RewardedVideoListener) field(IronSource.class, "listener");
        // A video closed before its end earns no reward: OnAdShown only comes with the reward.
        listener.onRewardedVideoAdClosed();
        listener.onRewardedVideoAdRewarded(new Placement("rewarded"));
        listener.onRewardedVideoAdClosed();
        listener.onRewardedVideoAdClicked(new Placement("rewarded"));
        // The first close sends OnAdClosed alone; only the rewarded event adds OnAdShown before
        // the next close.
        assertEquals(Arrays.asList("AppUtils.OnAdClosed(p_irs)", "AppUtils.OnAdShown(p_irs)", "AppUtils.OnAdClosed(p_irs)"), unity());
        assertTrue(logs("AdEventReporter").contains("click p_irs irsKey IRONSOURCE"));
    }

    @Test
    public void unityAdsInitWithTheGameIdAndReportTheFinish() throws Exception {
        // The text before '&' is the game id used for initialisation, and the part after it is the
        // placement the listener events name.
        NativeAd video = load("p_un", "unity_rvideo", "game1&rewardedVideo");
        NativeAd empty = load("p_un_none", "unity_rvideo", "");
        idle(10);
        // The empty text initialises nothing, so there is a single initialize entry.
        assertEquals(Arrays.asList("initialize game1"), logs("UnityAds"));
        assertTrue(field(video, "ad") instanceof UnityRewardedAd);
        assertNull(field(empty, "ad"));
        assertEquals(Arrays.asList("request p_un game1&rewardedVideo UNITY", "loaded p_un game1&rewardedVideo UNITY"),
                logs("AdEventReporter"));

        IUnityAdsListener listener = (IUnityAdsListener) field(UnityAds.class, "listener");
        listener.onUnityAdsStart("rewardedVideo");
        // A skipped finish sends only OnAdClosed; a completed finish sends OnAdShown and then
        // OnAdClosed, and logs the impression. The start event sends nothing.
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
        assertEquals(Arrays.asList("AppUtils.OnAdClosed(p_un)", "AppUtils.OnAdShown(p_un)", "AppUtils.OnAdClosed(p_un)"), unity());
        assertTrue(logs("AdEventReporter").contains("impression p_un game1&rewardedVideo UNITY"));
    }

    @Test
    public void anUnknownSourceFailsItsNativeAd() throws Exception {
        // No idle is needed: the failure is recorded during load() itself.
        NativeAd unknown = load("p_x", "nope", "unit");
        assertEquals("no sdk for source nope", field(unknown, "failure"));
    }
}
