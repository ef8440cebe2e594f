/*
 * Helpers that send the user to this app's store listing and read this app's own package data.
 * gotoGoogleMarket runs on the UI thread of the current Unity activity. If the Google Play package
 * is installed, it opens the listing in that app. If that throws, or if Play is absent and
 * alwaysGoMarketCore is true, it falls back to openStorePage, which opens the web listing in
 * whichever activity resolves first. getVersionName, getVersionCode and getAppName read the
 * calling app's own package through PackageManager.
 */
package com.landalor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

import java.util.List;

public class GoogleMarketUtils {

    private static boolean isGooglePlayInstalled(Context context) {
        return isPackageInstalled(context,"com.android.vending");
    }

    /**
     * Presence is tested by asking PackageManager for the package info, and any exception,
     * including not-found, means not installed. A null context or an empty name returns false
     * without a lookup.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        boolean found;

        if(context == null || TextUtils.isEmpty(packageName)){
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
            found = true;
        } catch (Exception e) {
            found = false;
        }
        return found;
    }

    public static void gotoGoogleMarket(final Context context, final boolean alwaysGoMarketCore) {

        // The context is captured and checked inside the posted Runnable, so a null context is
        // skipped only when the UI thread runs it. UnityPlayer.currentActivity itself must be
        // non-null at call time.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                String url = "market://details?id=" + context.getPackageName();
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                boolean isGpInstalled = isGooglePlayInstalled(context);
                if (isGpInstalled) {
                    try {
                        Intent goIntent = null;
                        // The url is built with the market prefix above, so this first branch
                        // matches and the link is used unchanged. The other branches rewrite web
                        // or bare links into the market form.
                        if (url.startsWith("market://details?id=")) {
                        } else if(url.startsWith("http://play.google.com/store/apps/details")) {
                            url = url.substring(url.indexOf("id=") + "id=".length());
                            url = "market://details?id=" + url;
                        } else if(url.startsWith("https://play.google.com/store/apps/details")) {
                            url = url.substring(url.indexOf("id=") + "id=".length());
                            url = "market://details?id=" + url;
                        } else if(url.startsWith("http://") || url.startsWith("https://")) {
                            openStorePage(context, url); // 打开url网页
                            url = "market://details?id=" + url;
                        } else {
                            url = "market://details?id=" + url;
                        }

                        goIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Binding the intent to the Play package makes it open in that app rather
                        // than in a chooser or browser.
                        goIntent.setPackage("com.android.vending");

                        // An Activity can start the store in its own task; any other context needs
                        // FLAG_ACTIVITY_NEW_TASK for startActivity to accept it.
                        if (context instanceof Activity) {
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        } else {
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        context.startActivity(goIntent);
                        return;
                    } catch (Exception e) {
                    }

                    // This is reached only when the Play intent could not be built or started, so
                    // the web listing is tried instead.
                    openStorePage(context, url);

                } else if (alwaysGoMarketCore) {
                    openStorePage(context, url);
                }
            }
        });
    }

    /**
     * Returns true once startActivity returns without throwing, and false for a null context, an
     * empty url or any exception. A market link has its prefix replaced by "?id=" and the web
     * details base put in front, so the package id carries over. Any other non-web string is
     * appended straight to that base.
     */
    private static boolean openStorePage(Context context, String url) {

        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean success = false;

        // 非网页链接转换为 Google Play 网页地址
        if(url.startsWith("market://details?id=")) {
            url = url.replace("market://details?id=", "?id=");
            url = "https://play.google.com/store/apps/details" + url;
        } else if(!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://play.google.com/store/apps/details" + url;
        }

        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Of the activities that can handle the web link, the first in the list becomes the
            // explicit target when both its package and class name are known. With no match, the
            // implicit intent is started as is.
            List<ResolveInfo> possibleResolvedResults = context.getPackageManager().queryIntentActivities(intent, 0);

            if (possibleResolvedResults != null && possibleResolvedResults.size() > 0) {
                ActivityInfo preferredActivityInfo = null;
                if (possibleResolvedResults.get(0) != null) {
                    preferredActivityInfo = possibleResolvedResults.get(0).activityInfo;
                }
                String preferredActivityPackageName = null;
                if (preferredActivityInfo != null) {
                    preferredActivityPackageName = preferredActivityInfo.packageName;
                }
                String preferredActivityClassName = null;
                if (preferredActivityInfo != null) {
                    preferredActivityClassName = preferredActivityInfo.name;
                }

                if (!TextUtils.isEmpty(preferredActivityPackageName) && !TextUtils.isEmpty(preferredActivityClassName)) {
                    intent.setClassName(preferredActivityPackageName, preferredActivityClassName);
                }

            }
            if (context instanceof Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }
    /**
     * 获取版本号名称
     *
     * @param context 上下文
     */
    public static String getVersionName(Context context) {
        return getInstalledPackageInfo(context).versionName;
    }

    /**
     * 获取版本号
     *
     * @param context 上下文
     */
    public static int getVersionCode(Context context) {
        return getInstalledPackageInfo(context).versionCode;
    }

    /**
     * 获取本应用的包信息
     */
    private static PackageInfo getInstalledPackageInfo(Context context) {
        // Stays null if the lookup throws; the exception is only printed, so callers receive null.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            String pkName = context.getPackageName();
            pi = pm.getPackageInfo(pkName, PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        String appName = "";
        try {
            packageManager = context.getPackageManager();
            // The name comes from the label's string resource id, resolved through the current
            // Resources. Only NameNotFoundException is caught, and in that case an empty string is
            // returned.
            applicationInfo = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            int id = applicationInfo.labelRes;
            appName = context.getResources().getString(id);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appName;
    }
}
