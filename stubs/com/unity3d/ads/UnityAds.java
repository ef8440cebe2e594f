// Stand-in for Unity Ads' UnityAds (no ad server here): initializing with a game id makes a blank "rewardedVideo" placement ready.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, INTERNAL_ERROR }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, final String gameId, IUnityAdsListener unityAdsListener) {
        Log.i("UnityAds", "initialize " + gameId);
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            IUnityAdsListener current = listener;
            if (current == null) return;
            if (TextUtils.isEmpty(gameId)) {
                current.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Unity Ads init failed: empty game id");
            } else {
                // A fixed placement id is reported ready, whatever placements a real Unity Ads
                // project would define.
                current.onUnityAdsReady("rewardedVideo");
            }
        });
    }
}
