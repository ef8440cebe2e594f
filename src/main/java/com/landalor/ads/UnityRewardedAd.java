/*
 * Adapts Unity Ads rewarded video to the IThirdPartySDK interface. load splits the placement
 * string into an app key and a unit id, records a request event, then initializes UnityAds with a
 * listener. That listener passes SDK callbacks on to the NativeAd (success, impression, failure)
 * and to the AdShowListener (shown, closed), and records loaded and show events along the way. The
 * context given to the constructor must be an Activity, because load casts it.
 */
package com.landalor.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ads.report.common.bean.AdPlatform;
import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.le.fly.batmobi.report.event.AdEventReporter;
import com.landalor.utils.LogUtils;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardedAd implements IThirdPartySDK {

    private Context context;
    private NativeAd nativeAd;
    private AdShowListener adListener;
    private String appKey;
    public String adUnitId;

    public UnityRewardedAd(Context context, NativeAd nativeAd, AdShowListener listener){
        this.context = context;
        this.nativeAd = nativeAd;
        this.adListener = listener;
    }

    @Override
    public String sdkName() {
        return "unity_rvideo";
    }

    @Override
    public void load(final String placementInfo) {
        if (!TextUtils.isEmpty(placementInfo)) {
            // With "key&unit" this gives appKey "key" and adUnitId "unit". A string without "&"
            // fills only info[0], so reading info[1] throws; the catch prints the exception and
            // adUnitId keeps its earlier value, which is null on a first call.
            String[] info = placementInfo.split("&");
            try{
                appKey = info[0];
                adUnitId = info[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("UnityVideoAd load");
            AdEventReporter.onAdRequest(nativeAd.getPlacementId(), placementInfo, AdPlatform.UNITY);
            // Only appKey is passed to initialize; adUnitId is stored in the public field but is
            // not read anywhere in this class.
            UnityAds.initialize(((Activity)context), appKey, new IUnityAdsListener() {

                @Override
                public void onUnityAdsReady(String placementId) {
                    LogUtils.e("UnityVideoAd onUnityAdsReady: " + placementId);
                    if(nativeAd != null) {
                        nativeAd.onSDKSuccess(UnityRewardedAd.this);
                    }
                    AdEventReporter.onAdLoaded(nativeAd.getPlacementId(), placementInfo, AdPlatform.UNITY);
                }

                @Override
                public void onUnityAdsStart(String placementId) {
                    LogUtils.e("UnityVideoAd onUnityAdsStart: " + placementId);
                    // Each start of playback counts one impression on the NativeAd and records one
                    // show event.
                    nativeAd.onAdImpression();
                    // 统计数据，广告展示
                    AdEventReporter.onAdShow(nativeAd.getPlacementId(), placementInfo, AdPlatform.UNITY);
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
                    LogUtils.e("UnityVideoAd onUnityAdsFinish: " + placementId);
                    // Shown, which earns the reward, is reported only for a completed video; closed
                    // is reported for every finish.
                    if (state == UnityAds.FinishState.COMPLETED) {
                        adListener.onAdShown(nativeAd.getPlacementId());
                    }
                    adListener.onAdClosed(nativeAd.getPlacementId());
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    LogUtils.e("UnityVideoAd onUnityAdsError: " + message + " error: " + error.toString());
                    if(nativeAd != null) {
                        // NativeAd receives the SDK's message text, not the error enum.
                        nativeAd.onSDKFailed(message);
                    }
                }
            });
        }
    }
}
