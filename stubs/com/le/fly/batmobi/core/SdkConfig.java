// Stand-in for the ad SDK's settings in force (com.le.fly.batmobi.core), set by AdSdk.init.
package com.le.fly.batmobi.core;

import android.text.TextUtils;

public class SdkConfig {
    private static String initKey;
    private static String configKey;
    private static boolean testMode;

    public static void set(String appKey, String configAppKey, boolean test) {
        initKey = appKey;
        configKey = configAppKey;
        testMode = test;
    }

    /** True when the configuration carries a test code. */
    public static boolean isTestMode() {
        return testMode;
    }

    /** The configuration's app key, else the one given to init. */
    public static String getAppKey() {
        return TextUtils.isEmpty(configKey) ? initKey : configKey;
    }
}
