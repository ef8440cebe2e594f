/*
 * Builds each ad source of the SDK directly, with no NativeAd around it: the AdMob native ad,
 * Adsense and the three AppLovin sources. Each test loads a source, idles the main looper where
 * loading is posted, and then drives the source's view or the network's stored listener to fire
 * impressions, clicks and closes. The outcomes are read from the "AdBase" log, filtered by pattern
 * where several sources share it, and from the activities that get started. The last test swaps
 * the shared AppLovin SDK to reach the load failures.
 */
package com.le.fly.batmobi.ad;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.allinone.ads.NativeAd;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;
import com.le.fly.batmobi.ad.admob.AdmobNativeAd;
import com.le.fly.batmobi.ad.admob.AdmobUtils;
import com.le.fly.batmobi.ad.adsense.AdsenseAd;
import com.le.fly.batmobi.ad.adsense.AdsenseUtils;
import com.le.fly.batmobi.ad.applovin.ApplovinBannerAd;
import com.le.fly.batmobi.ad.applovin.ApplovinInterstitialAd;
import com.le.fly.batmobi.ad.applovin.ApplovinNativeAd;
import com.le.fly.batmobi.core.AdDisplayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import lib.ads.core.bean.AppLovinSdkHolder;
import lib.ads.core.ui.activity.AdsenseActivity;
import lib.ads.core.ui.view.InlineCarouselCardMediaView;
import lib.ads.sdk.AdCache;
import lib.ads.sdk.Prefs;

import static com.landalor.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The ad SDK's part, done by hand: construct a source, load it, then show or release it. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkSourcesTest {
    /**
     * Robolectric creates the application anew for each test, so the prefs and holders each test
     * uses begin from that start-up.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void admobNativeLoadsAViewForTheHashedTestDevice() throws Exception {
        // The device id is set before the ad is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        AdmobNativeAd ad = new AdmobNativeAd(app);
        ad.load("unit_n");
        idle(10);
        // The default constructor asks for 320x320, and its request names one test device taken
        // from the id set above.
        assertEquals("loadAd unit_n 320x320 AdRequest{testDevices=[E99A18C428CB38D5F260853678922E03]}",
                logs("NativeExpressAdView").get(0));
        // loadedAd holds the NativeExpressAdView that the load created.
        NativeExpressAdView view = (NativeExpressAdView) field(ad, "loadedAd");
        FrameLayout parent = new FrameLayout(app);
        parent.addView(view);
        // Showing the view logs "am_sdk impression".
        ad.onViewShown(view);
        ad.destroy();
        idle(10);
        // destroy() detaches the loaded view from its parent once the looper runs.
        assertEquals(0, parent.getChildCount());

        // The sized constructor uses its 300x250, and with false as the last argument the request
        // lists no test devices.
        AdmobNativeAd sized = new AdmobNativeAd(app, 300, 250, false);
        sized.load("unit_s");
        // An empty unit id sends no request and fails with "unit id is null".
        sized.load("");
        idle(10);
        assertEquals("loadAd unit_s 300x250 AdRequest{testDevices=[]}", logs("NativeExpressAdView").get(2));
        ((AdListener) field(field(sized, "loadedAd"), "adListener")).onAdFailedToLoad(3);
        assertTrue(logs("AdBase").containsAll(Arrays.asList("am_sdk impression", "am_sdk failed: unit id is null",
                "am_sdk failed: no fill")));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        // With an empty ANDROID_ID the hashed device id is "emulator".
        assertEquals("emulator", AdmobUtils.getHashedDeviceId());
    }

    @Test
    public void adsenseShowOpensTheBrowserOrTheAdPageAndCountsTheShows() throws Exception {
        AdsenseAd ad = new AdsenseAd(app);
        ad.load("pid_s");
        // An Adsense load is immediate and makes the ad its own loaded ad.
        assertSame(ad, field(ad, "loadedAd"));
        // Adsense ads are recognised by the source "adsense_sdk".
        assertTrue(AdsenseUtils.isAdsenseAd(new NativeAd("p", "adsense_sdk")));
        assertFalse(AdsenseUtils.isAdsenseAd(new NativeAd("p", "am_ban")));

        AdCache.getInstance().put("cache1", ad);
        AdDisplayState.getInstance().setActive(true);
        // The true argument opens the URL in the browser. The app key, placement id and package
        // name are appended to the given prefix as ak, pid and appid.
        AdsenseUtils.showAd(app, "cache1", "pid_s", "https://ads.example/page?", "cfg", true);
        assertEquals("https://ads.example/page?ak=demo_app_key&pid=pid_s&appid=com.batmobi.android",
                shadowOf(app).getNextStartedActivity().getDataString());
        // Showing takes the ad out of the cache, clears the display state and stores the show time
        // under the config name plus "_time".
        assertNull(AdCache.getInstance().get("cache1"));
        assertFalse(AdDisplayState.getInstance().isActive());
        assertTrue((Long) Prefs.get(app, "cfg_time", 0L) > 0);

        AdsenseUtils.showAd(app, "cache2", "pid_s", "https://ads.example/page?", "cfg", false);
        Intent page = shadowOf(app).getNextStartedActivity();
        // The false argument opens AdsenseActivity instead, passing the placement, URL and cache
        // key as extras.
        assertEquals(AdsenseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("pid_s", page.getStringExtra("placement_id_key"));
        assertEquals("https://ads.example/page?", page.getStringExtra("webview_url_key"));
        assertEquals("cache2", page.getStringExtra("ad_cache_key"));
        // A second ad page opens with its own extras.
        AdsenseUtils.showAd(app, "cache3", "pid_t", "https://ads.example/other?", "cfg", false);
        page = shadowOf(app).getNextStartedActivity();
        assertEquals("https://ads.example/other?", page.getStringExtra("webview_url_key"));
        assertEquals("cache3", page.getStringExtra("ad_cache_key"));
        // All three shows, whether in the browser or on the ad page, are counted under
        // "cfg_show_times".
        assertEquals(3, Prefs.get(app, "cfg_show_times", 0));
    }

    @Test
    public void appLovinSourcesLoadShowAndReport() throws Exception {
        ApplovinBannerAd banner = new ApplovinBannerAd(app);
        ApplovinInterstitialAd interstitial = new ApplovinInterstitialAd(app);
        ApplovinNativeAd nativeAd = new ApplovinNativeAd(app);
        // Called before any load, so there is no ad to show.
        interstitial.show();
        banner.load("alv_b");
        interstitial.load("alv_i");
        nativeAd.load("alv_n");
        idle(10);

        // Banner: only the first display is an impression; release closes; destroy removes the view.
        AppLovinAdView view = (AppLovinAdView) field(banner, "loadedAd");
        // Rendering the ad is the banner's first display and logs its impression.
        view.renderAd(new AppLovinAd(AppLovinAdSize.BANNER), "alv_b");
        ((AppLovinAdClickListener) field(view, "clickListener")).adClicked(null);
        // Releasing the banner logs "closed".
        banner.onRelease();
        FrameLayout parent = new FrameLayout(app);
        parent.addView(view);
        banner.destroy();
        // destroy() removes the view from its parent straight away, with no idle needed.
        assertEquals(0, parent.getChildCount());
        assertEquals(Arrays.asList("alv_ban impression", "alv_ban clicked", "alv_ban closed"),
                logs("AdBase", "alv_ban (impression|clicked|closed)"));

        // Interstitial: the show before the load did nothing; now it is displayed, then closed and clicked.
        interstitial.show();
        // The dialog class keeps the dialog being shown in a static field, which shows that show()
        // after the load displayed it.
        Object shown = field(AppLovinInterstitialAdDialog.class, "showing");
        ((AppLovinAdDisplayListener) field(shown, "displayListener")).adHidden(null);
        ((AppLovinAdClickListener) field(shown, "clickListener")).adClicked(null);
        assertEquals(Arrays.asList("alv_ins impression", "alv_ins closed", "alv_ins clicked"),
                logs("AdBase", "alv_ins (impression|clicked|closed)"));

        // Native: the getters read the ad; Learn more and the shown view open the click target.
        assertEquals("Ad 1", nativeAd.getTitle2());
        // The getters read the loaded ad's title, call to action and rating.
        assertEquals("Install", nativeAd.getCtaText2());
        assertEquals(4.5f, nativeAd.getStarRating2(), 0f);
        InlineCarouselCardMediaView card = new InlineCarouselCardMediaView(app);
        // Binding the card adds a clickable child that opens the ad's click target, here
        // about:blank.
        nativeAd.bindMediaView(card);
        card.getChildAt(0).performClick();
        assertEquals("about:blank", shadowOf(app).getNextStartedActivity().getDataString());
        View shownView = new View(app);
        // After the looper runs, the shown view is clickable: onViewShown logs the impression and
        // sets the click handler.
        nativeAd.onViewShown(shownView);
        idle(10);
        assertTrue(shownView.performClick());
        // The card's click comes first, then the impression and the view's click.
        assertEquals(Arrays.asList("alv_sdk clicked", "alv_sdk impression", "alv_sdk clicked"),
                logs("AdBase", "alv_sdk (impression|clicked)"));
    }

    @Test
    public void appLovinFailures() {
        // An SDK whose native service reports an empty list and then a list holding a String
        // reaches both native load failures in one load.
        AppLovinSdkHolder.setSdk(new AppLovinSdk(app) {
            @Override
            public NativeAdService getNativeAdService() {
                return new NativeAdService() {
                    @Override
                    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
                        listener.onNativeAdsLoaded(Collections.emptyList());
                        listener.onNativeAdsLoaded(Collections.singletonList("text"));
                    }
                };
            }
        });
        new ApplovinNativeAd(app).load("alv_n");
        // With no SDK in the holder, each AppLovin source fails at once with "applovin not
        // init...".
        AppLovinSdkHolder.setSdk(null);
        new ApplovinBannerAd(app).load("alv_b");
        new ApplovinInterstitialAd(app).load("alv_i");
        new ApplovinNativeAd(app).load("alv_n");
        assertTrue(logs("AdBase").containsAll(Arrays.asList("alv_sdk failed: loaded size == 0",
                "alv_sdk failed: loaded ad not AppLovinNativeAd:java.lang.String", "alv_ban failed: applovin not init...",
                "alv_ins failed: applovin not init...", "alv_sdk failed: applovin not init...")));
    }
}
