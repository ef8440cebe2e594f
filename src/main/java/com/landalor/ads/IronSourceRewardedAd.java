package com.landalor.ads;

import android.app.Activity;
import android.text.TextUtils;

import ads.report.common.bean.AdPlatform;
import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.ironsource.mediationsdk.e.k;
import com.ironsource.mediationsdk.f.q;
import com.le.fly.batmobi.report.event.AdEventReporter;
import com.landalor.utils.LogUtils;

/**
 * Adapter that reports IronSource rewarded video state to a NativeAd and AdShowListener. load()
 * either reports success at once or starts init and waits for the listener below.
 */
public class IronSourceRewardedAd implements IThirdPartySDK {

    private String appKey;
    public String adUnitId;
    private Activity activity;
    private NativeAd nativeAd;
    private AdShowListener adListener;

    public IronSourceRewardedAd(Activity activity, NativeAd nativeAd, AdShowListener listener){
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.adListener = listener;
    }

    @Override
    public String sdkName() {
        return "irs_rvideo";
    }

    @Override
    public void load(final String placementInfo) {
        if (!TextUtils.isEmpty(placementInfo)) {
            // When i.a() is true, success is reported without parsing placementInfo, calling init
            // again or recording a request event.
            if (com.ironsource.mediationsdk.i.a()) {
                LogUtils.e("load IronSourceVideoAd" + com.ironsource.mediationsdk.i.a());
                nativeAd.onSDKSuccess(this);
            } else {
                // placementInfo is "appKey&adUnitId", e.g. "key1&unit9" gives appKey "key1" and
                // adUnitId "unit9". Parts after the second '&' are ignored.
                String[] info = placementInfo.split("&");
                // With no '&', info[1] throws and is swallowed: appKey is set, adUnitId keeps its
                // old value, and init still runs.
                try{
                    appKey = info[0];
                    adUnitId = info[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e("IronSourceVideoAd load");
                // --- Init the SDK ---
                com.ironsource.mediationsdk.i.a(activity, appKey, com.ironsource.mediationsdk.i.a_2.REWARDED_VIDEO);
                // This extra call is made only when LogUtils.isTset is on.
                if(LogUtils.isTset){
                    com.ironsource.mediationsdk.c.b_2.a(activity);
                }
                // 统计数据，广告请求
                AdEventReporter.onAdRequest(nativeAd.getPlacementId(), placementInfo, AdPlatform.IRONSOURCE);
                // The same placementInfo is used as the report key in every callback below.
                com.ironsource.mediationsdk.i.a(new q() {
                    /**
                     * Invoked when the rewarded video ad is opened.
                     **/
                    @Override
                    public void f() {
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAdOpened: ");
                        nativeAd.onAdImpression();
                        // 统计数据，广告展示
                        AdEventReporter.onAdShow(nativeAd.getPlacementId(), placementInfo, AdPlatform.IRONSOURCE);
                    }

                    /**
                     * Invoked when the user should be rewarded.
                     *
                     * @param placement - the Placement the reward belongs to.
                     **/
                    @Override
                    public void a(k placement) {
                        // onAdShown is sent only when the reward is earned, so a video closed early
                        // gives onAdClosed with no onAdShown.
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAdRewarded: " + placement.b());
                        adListener.onAdShown(nativeAd.getPlacementId());
                    }

                    /**
                     * Invoked when the Rewarded Video ad is closed.
                     **/
                    @Override
                    public void g() {
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAdClosed: ");
                        adListener.onAdClosed(nativeAd.getPlacementId());
                    }

                    /**
                     * Invoked when there is a change in the ad availability status.
                     *
                     * @param available - whether a rewarded video is available.
                     **/
                    @Override
                    public void a(boolean available) {
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAvailabilityChanged: " + available);
                        if(nativeAd != null) {
                            // The decision rests on i.a(), not on the available argument. A false
                            // result reports failure with an empty message.
                            if (com.ironsource.mediationsdk.i.a()) {
                                nativeAd.onSDKSuccess(IronSourceRewardedAd.this);
                                AdEventReporter.onAdLoaded(nativeAd.getPlacementId(), placementInfo, AdPlatform.IRONSOURCE);
                            } else {
                                nativeAd.onSDKFailed("");
                            }
                        }
                    }

                    /**
                     * Invoked when the user clicks on the ad
                     **/
                    @Override
                    public void b(k placement) {
                        nativeAd.onAdClicked();
                        // 统计数据，广告点击
                        AdEventReporter.onAdClick(nativeAd.getPlacementId(), placementInfo, AdPlatform.IRONSOURCE);
                    }

                    /**
                     * Invoked when the Rewarded Video failed to show
                     *
                     * @param error - the reason of the failure
                     **/
                    @Override
                    public void c(com.ironsource.mediationsdk.d.b_2 error) {
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAdShowFailed: " + placementInfo + " error: " + error.b());
                        if(nativeAd != null) {
                            nativeAd.onSDKFailed(error.toString());
                        }
                    }
                });
            }
        }
    }
}
