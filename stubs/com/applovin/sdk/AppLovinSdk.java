// Stand-in for the AppLovin SDK (no ad server here): its ad services answer placeholder ads on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.a.a_2;
import com.applovin.a.d_2;
import com.applovin.a.f;
import com.applovin.nativeAds.AppLovinNativeAd;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private final Context context;
    private final AdService adService = new AdService();
    private final NativeAdService nativeAdService = new NativeAdService();

    public AppLovinSdk(Context context) {
        this.context = context;
        Log.i(TAG, "created");
    }

    public AdService e() {
        return adService;
    }

    public NativeAdService r() {
        return nativeAdService;
    }

    public static class AdService {
        public void a(final f size, final d_2 listener) {
            Log.i("AdService", "load " + size);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.a(new a_2(size));
            });
        }
    }

    public static class NativeAdService {
        public void a(int count, final com.applovin.nativeAds.a_2 listener) {
            Log.i("NativeAdService", "load " + count);
            final List<AppLovinNativeAd> ads = new ArrayList<>();
            for (int n = 1; n <= count; n++) {
                ads.add(new AppLovinNativeAd("Ad " + n, "Description " + n, "Install", "about:blank#icon" + n,
                        "about:blank#image" + n, 4.5f, "about:blank", "about:blank#impression"));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.a(ads);
            });
        }
    }
}
