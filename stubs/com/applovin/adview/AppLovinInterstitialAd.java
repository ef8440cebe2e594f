// Stand-in for AppLovin's interstitial factory: creates the interstitial display.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static b_2 a(AppLovinSdk sdk, Context context) {
        return new b_2(sdk, context);
    }
}
