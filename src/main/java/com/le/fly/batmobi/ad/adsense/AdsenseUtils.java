/*
 * Helpers for showing an Adsense ad. showAd stores the last-show time and bumps a show counter in
 * Prefs, both under keys built from configKey. It then either opens a URL with tracking parameters
 * in the browser or launches AdsenseActivity with the raw URL and the cache key. The browser path
 * also removes the ad from AdCache and clears the active flag in AdDisplayState.
 */
package com.le.fly.batmobi.ad.adsense;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lib.ads.core.ui.activity.AdsenseActivity;
import lib.ads.sdk.AdCache;
import lib.ads.sdk.AdIds;
import lib.ads.sdk.Logger;
import lib.ads.sdk.Prefs;

import com.allinone.ads.Ad;
import com.allinone.ads.NativeAd;
import com.le.fly.batmobi.core.AdDisplayState;
import com.le.fly.batmobi.core.SdkConfig;

public class AdsenseUtils {

    /*
    * 判断是否为adsense广告
	 */
    public static boolean isAdsenseAd(Ad ad) {
        // Detection relies on the source name matching the one that AdsenseAd.sdkName() returns.
        return ad instanceof NativeAd && ((NativeAd) ad).getAdSource().equals("adsense_sdk");
    }


	/*
     *显示广告
	 */

    public static void showAd(Context context, String key, String placementId, String adUrl, String configKey, boolean shouldShowInBrowser) {
        Logger.info("show add " + configKey);
        Prefs.put(context, configKey + "_time", System.currentTimeMillis());

        // The counter starts at 0 when unset; for example, configKey "home" reads home_show_times
        // as 2 and writes 3.
        int currentShowTimes = (Integer) Prefs.get(context, configKey + "_show_times", 0);
        Prefs.put(context, configKey + "_show_times", currentShowTimes + 1);

        if (shouldShowInBrowser) {
            openAdInBrowser(context, key, adUrl, placementId);
        } else {
            launchAdActivity(context, key, adUrl, placementId);
        }
    }

    private static void launchAdActivity(Context context, String keyId, String url, String placementId) {
        Intent browserIntent = new Intent(context, AdsenseActivity.class);
        browserIntent.putExtra("placement_id_key", placementId);
        browserIntent.putExtra("webview_url_key", url);
        browserIntent.putExtra("ad_cache_key", keyId);
        // NEW_TASK is needed because the context passed in need not be an Activity.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means each launch puts its extras on any earlier
        // pending intent for the same activity.
        PendingIntent intent = PendingIntent.getActivity(context, 0, browserIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e1) {
            e1.printStackTrace();
        }
    }

    private static void openAdInBrowser(Context context, String keyId, String adUrl, String placementID) {
        // Unlike the activity path, the browser receives the URL with ak, pid, appid and, when
        // known, gaid appended.
        String url = buildAdUrl(context, adUrl, placementID);
        Uri webpage = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        AdCache.getInstance().remove(keyId);
        AdDisplayState.getInstance().setActive(false);
    }


    private static String buildAdUrl(Context context, String url, String placementId) {
        String ak = SdkConfig.getAppKey();
        String appId = context.getPackageName();
        String gaId = AdIds.advertisingId;

        if (TextUtils.isEmpty(url)) {
            url = "https://www.adpage.example?";
        }

        // Parameters are appended straight onto url, so it must already end in ? or &. For
        // example, base x? with ak K, placement P and package com.a gives
        // x?ak=K&pid=P&appid=com.a, plus &gaid=G when an advertising id is known.
        if (TextUtils.isEmpty(gaId)) {
            url = url + "ak=" + ak + "&pid=" + placementId + "&appid=" + appId;
        } else {
            url = url + "ak=" + ak + "&pid=" + placementId + "&appid=" + appId + "&gaid=" + gaId;
        }

        Logger.debug("url:" + url);

        return url;
    }

}
