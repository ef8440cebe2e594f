// Stand-in for IronSource's SDK entry point, class i as the app calls it (no ad server here): init with an app key makes a blank rewarded video available.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.f.q;

public class i {
    public enum a_2 { REWARDED_VIDEO }

    private static boolean available;
    private static q listener;

    // Whether a rewarded video is available.
    public static boolean a() {
        return available;
    }

    // init: the availability report is posted, so a listener set right after init still gets it.
    public static void a(Activity activity, final String appKey, a_2... adUnits) {
        Log.i("i", "init " + appKey + " " + java.util.Arrays.toString(adUnits));
        new Handler(Looper.getMainLooper()).post(() -> {
            available = !TextUtils.isEmpty(appKey);
            q current = listener;
            if (current != null) current.a(available);
        });
    }

    // Sets the rewarded video listener.
    public static void a(q rewardedVideoListener) {
        listener = rewardedVideoListener;
    }
}
