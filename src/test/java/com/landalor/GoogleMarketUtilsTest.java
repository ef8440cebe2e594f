/*
 * Checks GoogleMarketUtils against the launched activity. gotoGoogleMarket opens the market
 * listing when the Play Store package is installed; without it, it opens the web listing only when
 * its flag is true. The version and name helpers return the manifest's values.
 */
package com.landalor;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.landalor.utils.GoogleMarketUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.landalor.TestSupport.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleMarketUtilsTest {
    @Test
    public void opensTheListingInThePlayStoreWhenItIsInstalled() {
        BatActivity activity = launch().get();
        // Installing a package named "com.android.vending" is what makes the Play Store count as
        // present.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        GoogleMarketUtils.gotoGoogleMarket(activity, false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.batmobi.android", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        // The market intent carries FLAG_ACTIVITY_NO_HISTORY, so the store is not kept on the back
        // stack.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void withoutThePlayStoreOpensTheWebListingOnlyWhenAsked() {
        BatActivity activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);
        // With no store installed and false passed, nothing is started at all.
        GoogleMarketUtils.gotoGoogleMarket(activity, false);
        assertNull(shadow.getNextStartedActivity());
        // With true, it falls back to the https listing opened with ACTION_VIEW.
        GoogleMarketUtils.gotoGoogleMarket(activity, true);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.batmobi.android", intent.getDataString());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
    }

    @Test
    public void versionAndNameComeFromTheManifest() {
        BatActivity activity = launch().get();
        // These are the manifest's versionName 1.0, versionCode 1 and label "Bat".
        assertEquals("1.0", GoogleMarketUtils.getVersionName(activity));
        assertEquals(1, GoogleMarketUtils.getVersionCode(activity));
        assertEquals("Bat", GoogleMarketUtils.getAppName(activity));
    }
}
