// Stand-in for the ad SDK's event reporter (the report server is not rebuilt): each call logs one line.
package com.le.fly.batmobi.report.event;

import android.util.Log;

public class AdEventReporter {
    private static final String TAG = "AdEventReporter";

    private static void log(String event, String placementId, String adUnitId, Object platform) {
        Log.i(TAG, event + " " + placementId + " " + adUnitId + " " + platform);
    }

    public static void reportRequest(String placementId, String adUnitId, adsdk.core.common.bean.AdPlatform platform) {
        log("request", placementId, adUnitId, platform);
    }

    public static void reportLoaded(String placementId, String adUnitId, adsdk.core.common.bean.AdPlatform platform) {
        log("loaded", placementId, adUnitId, platform);
    }

    public static void reportClick(String placementId, String adUnitId, adsdk.core.common.bean.AdPlatform platform) {
        log("click", placementId, adUnitId, platform);
    }

    public static void reportImpression(String placementId, String adUnitId, adsdk.core.common.bean.AdPlatform platform) {
        log("impression", placementId, adUnitId, platform);
    }

    public static void onAdRequest(String placementId, String placementInfo, ads.report.common.bean.AdPlatform platform) {
        log("request", placementId, placementInfo, platform);
    }

    public static void onAdLoaded(String placementId, String placementInfo, ads.report.common.bean.AdPlatform platform) {
        log("loaded", placementId, placementInfo, platform);
    }

    public static void onAdShow(String placementId, String placementInfo, ads.report.common.bean.AdPlatform platform) {
        log("impression", placementId, placementInfo, platform);
    }

    public static void onAdClick(String placementId, String placementInfo, ads.report.common.bean.AdPlatform platform) {
        log("click", placementId, placementInfo, platform);
    }

    public static void onEvent(String name, String value) {
        Log.i(TAG, "event " + name + " " + value);
    }
}
