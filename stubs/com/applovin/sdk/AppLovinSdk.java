// Stand-in for the AppLovin SDK (no ad server here): its ad services answer placeholder ads on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK whose services answer with placeholders on the main looper and never report a failure,
 * unlike AppLovin's, which can fail to load.
 */
public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private final Context context;
    private final AdService adService = new AdService();
    private final NativeAdService nativeAdService = new NativeAdService();

    public AppLovinSdk(Context context) {
        this.context = context;
        Log.i(TAG, "created");
    }

    public AdService getAdService() {
        return adService;
    }

    public NativeAdService getNativeAdService() {
        return nativeAdService;
    }

    public static class AdService {
        public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
            Log.i("AdService", "load " + size);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.adReceived(new AppLovinAd(size));
            });
        }
    }

    public static class NativeAdService {
        public void loadNativeAds(int count, final AppLovinNativeAdLoadListener listener) {
            Log.i("NativeAdService", "load " + count);
            final List<AppLovinNativeAd> ads = new ArrayList<>();
            // A count of zero or less still answers success, with an empty list.
            for (int n = 1; n <= count; n++) {
                ads.add(new AppLovinNativeAd("Ad " + n, "Description " + n, "Install", "about:blank#icon" + n,
                        "about:blank#image" + n, 4.5f, "about:blank", "about:blank#impression"));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onNativeAdsLoaded(ads);
            });
        }
    }
}
