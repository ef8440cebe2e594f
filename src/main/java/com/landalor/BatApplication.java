/*
 * Performs process-wide setup. It stores the application singleton, initialises the Facebook SDK,
 * and reads `batmobi_app_key` and `app_state` from the manifest meta-data. It then initialises the
 * ad SDK, in test mode when `app_state` is "DEBUG", and registers `AppTracker`, which is
 * unregistered in `onTerminate`.
 */
package com.landalor;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.le.fly.batmobi.sdk.AdConfig;
import com.le.fly.batmobi.sdk.AdSdk;
import com.le.fly.core.app.AppTracker;
import com.landalor.utils.LogUtils;

public class BatApplication extends Application {
    private static BatApplication instance;
    public String appKey = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so `getInstance()`, which is used below and by `BatActivity`, is non-null
        // from here on. Before this line it returns null.
        instance = this;
        FacebookSdk.sdkInitialize(this);
        // If the package lookup throws, the exception is printed, `appKey` keeps its initial ""
        // and test mode stays unchanged.
        try {
            appKey = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString("batmobi_app_key");
            // 从Manifest文件读取app_state，DEBUG时开启测试模式
            String state = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString("app_state");
            // The null check covers a manifest with no `app_state` entry; any value other than
            // "DEBUG" leaves `LogUtils.isTset` as it was.
            if (state != null && state.equals("DEBUG")) {
                LogUtils.isTset = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AdConfig.Builder mConfig = new AdConfig.Builder().setAppKey(appKey);
        // Test code 999 is attached only in test mode; otherwise the config carries just the app
        // key.
        if (LogUtils.isTset) {
            mConfig.setTestCode(999);
        }
        AdSdk.init(BatApplication.getInstance(), "YOUR_APP_KEY", mConfig.build());
        if (LogUtils.isTset) {
            AdSdk.setDebug(true);
        }
        AppTracker.getInstance().register(this);
    }

    public static BatApplication getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppTracker.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // `attachBaseContext` runs before `onCreate`. Installing MultiDex here lets classes in
        // secondary dex files load before any SDK code above runs.
        MultiDex.install(this);
    }

}
