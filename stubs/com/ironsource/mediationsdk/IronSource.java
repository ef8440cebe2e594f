// Stand-in for IronSource's SDK entry point (no ad server here): init with an app key makes a blank rewarded video available.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    private static boolean available;
    private static RewardedVideoListener listener;

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    // The availability report is posted, so a listener set right after init still gets it.
    public static void init(Activity activity, final String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "init " + appKey + " " + java.util.Arrays.toString(adUnits));
        new Handler(Looper.getMainLooper()).post(() -> {
            available = !TextUtils.isEmpty(appKey);
            RewardedVideoListener current = listener;
            if (current != null) current.onRewardedVideoAvailabilityChanged(available);
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }
}
