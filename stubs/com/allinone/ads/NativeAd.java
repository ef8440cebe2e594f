// Stand-in for the ad SDK's NativeAd (com.allinone.ads; the ad service is not rebuilt here): it builds
// the adapter of its source through the app's factory, loads it and keeps the ad or the failure.
package com.allinone.ads;

import android.util.Log;

public class NativeAd implements Ad {
    private static final String TAG = "NativeAd";
    private static ThirdPartySDKFactory factory;
    private final String placementId;
    private final String adSource;
    Object ad;
    String failure;

    public NativeAd(String placementId, String adSource) {
        this.placementId = placementId;
        this.adSource = adSource;
    }

    public static void setThirdPartySDKFactory(ThirdPartySDKFactory sdkFactory) {
        factory = sdkFactory;
    }

    public void load(String adUnitId) {
        IThirdPartySDK sdk = factory == null ? null : factory.create(this);
        if (sdk == null) {
            onSDKFailed("no sdk for source " + adSource);
            return;
        }
        sdk.load(adUnitId);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void onSDKSuccess(Object loadedAd) {
        ad = loadedAd;
        Log.i(TAG, placementId + " loaded " + loadedAd.getClass().getSimpleName());
    }

    public void onSDKFailed(String reason) {
        failure = reason;
        Log.i(TAG, placementId + " failed: " + reason);
    }

    public void onAdClicked() {
        Log.i(TAG, placementId + " clicked");
    }

    public void onAdImpression() {
        Log.i(TAG, placementId + " impression");
    }
}
