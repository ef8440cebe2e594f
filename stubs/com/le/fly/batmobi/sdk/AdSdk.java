// Stand-in for the ad SDK's entry point (com.le.fly.batmobi.sdk; the ad service is not rebuilt):
// keeps the configuration and sets up the shared context and AppLovin SDK.
package com.le.fly.batmobi.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.le.fly.batmobi.core.SdkConfig;

import lib.ads.core.bean.AppLovinSdkHolder;
import lib.ads.sdk.AppContext;

public class AdSdk {
    public static void init(Context context, String appKey, AdConfig config) {
        AppContext.set(context.getApplicationContext());
        SdkConfig.set(appKey, config.appKey, config.testCode != null);
        AppLovinSdkHolder.setSdk(new AppLovinSdk(context.getApplicationContext()));
        Log.i("AdSdk", "init key " + SdkConfig.getAppKey() + (config.testCode != null ? " test code " + config.testCode : ""));
    }

    public static void setDebug(boolean debug) {
        Log.i("AdSdk", "debug " + debug);
    }
}
