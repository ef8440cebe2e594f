/*
 * Checks what the application does at start-up and what the first launch of BatActivity shows. The
 * application reads its manifest meta-data in onCreate, and that sets the app key, test mode and
 * the ad SDKs. The second test edits that meta-data and calls onCreate again to see the other
 * branch. Launching the activity puts the Unity player on screen with two splash views over it,
 * registers the ad adapters, and on a cold start sends nothing to the game or the trackers.
 */
package com.landalor;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allinone.ads.NativeAd;
import com.landalor.utils.LogUtils;
import com.le.fly.batmobi.core.SdkConfig;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.ads.core.bean.AppLovinSdkHolder;

import static com.landalor.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric creates the manifest's application before each test, so onCreate has already run
 * when a test starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartReadsTheManifestAndStartsTheSdks() {
        BatApplication app = BatApplication.getInstance();
        // getInstance() returns the same object Robolectric created, so the singleton is set
        // during start-up.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals("demo_app_key", app.appKey);
        // app_state DEBUG: test mode, so LogUtils prints and the ad SDK gets test code 999.
        assertTrue(LogUtils.isTset);
        assertTrue(SdkConfig.isTestMode());
        assertEquals("demo_app_key", SdkConfig.getAppKey());
        // Start-up places an AppLovin SDK in the shared holder, which the AppLovin sources read
        // when they load.
        assertNotNull(AppLovinSdkHolder.getSdk());
        assertTrue(logs("FacebookSdk").contains("sdkInitialize"));
        assertTrue(logs("AdSdk").contains("debug true"));
        launch();
        // The tracker only logs the activity after launch(), so it tracks activity creation rather
        // than application start.
        assertTrue(logs("AppTracker").contains("created BatActivity"));
    }

    @Test
    public void onlyTheExactDebugStateTurnsOnTestMode() {
        BatApplication app = BatApplication.getInstance();
        // The package manager's meta-data bundle can be changed in place, and a repeated onCreate
        // reads the new values.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // The check is case-sensitive: "debug" in lower case does not count as DEBUG.
        metaData.putString("app_state", "debug");
        metaData.remove("batmobi_app_key");
        // The flag is static and still set from the first start, so it is cleared to show that
        // onCreate does not set it again.
        LogUtils.setIsTset(false);
        app.onCreate();
        assertFalse(LogUtils.isTset);
        assertFalse(SdkConfig.isTestMode());
        // Removing the key leaves appKey null rather than empty.
        assertNull(app.appKey);
        // Without the config's key, the ad SDK uses the one given to init.
        assertEquals("YOUR_APP_KEY", SdkConfig.getAppKey());
    }

    @Test
    public void launchShowsTheSplashOverUnityAndRegistersTheAdapters() {
        BatActivity activity = launch().get();
        assertSame(activity, UnityPlayer.currentActivity);
        ViewGroup player = player(activity);
        assertTrue(player instanceof UnityPlayer);
        // Two children: the background view at index 0 and the logo at index 1.
        assertEquals(2, player.getChildCount());
        // The bg view fills the player and the launcher logo is centred over it.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getChildAt(0).getLayoutParams().width);
        assertNotNull(player.getChildAt(0).getBackground());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) player.getChildAt(1).getLayoutParams()).gravity);
        assertNotNull(player.getChildAt(1).getBackground());

        // The adapters are registered during launch, so a Facebook banner can load right away
        // through NativeAd.
        new NativeAd("p1", "fb_ban").load("unit1");
        idle(10);
        assertTrue(logs("NativeAd").contains("p1 loaded AdView"));

        // A cold start is no restart: no delayed hide and no start events.
        idle(5000);
        // Both splash views are still there after five seconds, so only hideSplash() or a restart
        // removes them.
        assertEquals(2, player.getChildCount());
        assertTrue(unity().isEmpty());
        assertTrue(logs("AdEventReporter").stream().noneMatch(m -> m.startsWith("event")));
        assertTrue(logs("AppsFlyerLib").isEmpty());
    }
}
