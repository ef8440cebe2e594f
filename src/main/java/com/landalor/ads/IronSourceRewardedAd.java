package com.landalor.ads;

import android.app.Activity;
import android.text.TextUtils;

import ads.report.common.bean.AdPlatform;
import com.allinone.ads.IThirdPartySDK;
import com.allinone.ads.NativeAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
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
            // When a rewarded video is already available, success is reported without parsing
            // placementInfo, calling init again or recording a request event.
            if (IronSource.isRewardedVideoAvailable()) {
                LogUtils.e("load IronSourceVideoAd" + IronSource.isRewardedVideoAvailable());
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
                IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                // This extra call is made only when LogUtils.isTset is on.
                if(LogUtils.isTset){
                    IntegrationHelper.validateIntegration(activity);
                }
                // 统计数据，广告请求
                AdEventReporter.onAdRequest(nativeAd.getPlacementId(), placementInfo, AdPlatform.IRONSOURCE);
                // The same placementInfo is used as the report key in every callback below.
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    /**
                     * Invoked when the rewarded video ad is opened.
                     **/
                    @Override
                    public void onRewardedVideoAdOpened() {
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
                    public void onRewardedVideoAdRewarded(Placement placement) {
                        // onAdShown is sent only when the reward is earned, so a video closed early
                        // gives onAdClosed with no onAdShown.
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAdRewarded: " + placement.getPlacementName());
                        adListener.onAdShown(nativeAd.getPlacementId());
                    }

                    /**
                     * Invoked when the Rewarded Video ad is closed.
                     **/
                    @Override
                    public void onRewardedVideoAdClosed() {
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAdClosed: ");
                        adListener.onAdClosed(nativeAd.getPlacementId());
                    }

                    /**
                     * Invoked when there is a change in the ad availability status.
                     *
                     * @param available - whether a rewarded video is available.
                     **/
                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean available) {
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAvailabilityChanged: " + available);
                        if(nativeAd != null) {
                            // The decision rests on isRewardedVideoAvailable(), not on the available
                            // argument. A false result reports failure with an empty message.
                            if (IronSource.isRewardedVideoAvailable()) {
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
                    public void onRewardedVideoAdClicked(Placement placement) {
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
                    public void onRewardedVideoAdShowFailed(IronSourceError error) {
                        LogUtils.e("IronSourceVideoAd onRewardedVideoAdShowFailed: " + placementInfo + " error: " + error.getErrorMessage());
                        if(nativeAd != null) {
                            nativeAd.onSDKFailed(error.toString());
                        }
                    }
                });
            }
        }
    }
}
