/*
 * Wraps an AdMob native express view as an AdBase source. load checks the switch and the unit id,
 * then builds a request, adding this device as a test device in test mode. On the UI thread it
 * attaches a listener and starts loading. The listener turns SDK events into notifyLoaded,
 * notifyFailed, notifyClosed and notifyClicked, and onViewShown reports the impression. destroy
 * posts teardown of the loaded view to the UI thread, then hands off to the base class.
 */
package com.le.fly.batmobi.ad.admob;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import lib.ads.core.bean.AdPlatform;
import lib.ads.sdk.AdBase;
import lib.ads.sdk.ThreadHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.le.fly.batmobi.core.SdkConfig;

public class AdmobNativeAd extends AdBase {

    private Context context;
    /**
     * Default 320 by 320 size, kept by the constructors without dimensions; the sized constructor
     * replaces it.
     */
    private AdSize adSize = new AdSize(320, 320);

    public AdmobNativeAd(Context context, int width, int height, boolean testMode) {
        super(testMode);
        this.context = context;
        adSize = new AdSize(width, height);
    }

    public AdmobNativeAd(Context context, boolean testMode) {
        super(testMode);
        this.context = context;
    }

    public AdmobNativeAd(Context context) {
        this(context, SdkConfig.isTestMode());
    }

    @Override
    public void load(String id) {
        super.load(id);
        // A disabled or unit-less load fails at once and records no request, because it returns
        // before recordRequest.
        if (!isEnabled()) {
            notifyFailed(sdkName() + " no switch");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            notifyFailed("unit id is null");
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        if (testMode) {
            builder.addTestDevice(AdmobUtils.getHashedDeviceId());
        }
        final AdRequest adRequest = builder.build();

        // A new view is made for each load, and its size and unit id are set before loadAd runs.
        final NativeExpressAdView nativeAdView = new NativeExpressAdView(context);

        nativeAdView.setAdSize(adSize);
        nativeAdView.setAdUnitId(id);
        // 在UI主线程设置监听并加载广告
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        notifyClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The listener is removed before destroy, so a failed view sends no more
                        // callbacks to this source after the failure is reported.
                        if (nativeAdView != null) {
                            nativeAdView.setAdListener(null);
                            nativeAdView.destroy();
                        }
                        notifyFailed(AdmobUtils.getErrorMessage(errorCode));
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the application is what counts as a click here; onAdOpened
                        // reports nothing.
                        notifyClicked();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The view is detached from any parent before it is handed out, so the
                        // consumer can add it to its own container without the error Android
                        // raises for a view that already has a parent.
                        ViewParent parent = nativeAdView.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ((ViewGroup)parent).removeView(nativeAdView);
                        }
                        notifyLoaded(nativeAdView);
                    }
                });
                nativeAdView.loadAd(adRequest);
            }
        });
        // The request is recorded right after the load is posted, whatever its outcome turns out
        // to be.
        recordRequest(id, AdPlatform.ADMOB);
    }

    @Override
    public void destroy() {
        // Acts only when loadedAd is a NativeExpressAdView, the type this class passes to
        // notifyLoaded; detaching and destroying are posted to the UI thread because they touch a
        // View.
        if (loadedAd != null && loadedAd instanceof NativeExpressAdView) {
            final NativeExpressAdView nativeAdView = (NativeExpressAdView) loadedAd;
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewParent parent = nativeAdView.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup)parent).removeView(nativeAdView);
                    }
                    nativeAdView.setAdListener(null);
                    nativeAdView.destroy();
                }
            });
        }
        super.destroy();
    }

    @Override
    public String sdkName() {
        return "am_sdk";
    }

    @Override
    public void onViewShown(View view) {
        super.onViewShown(view);
        // Each call reports an impression; unlike the AppLovin banner, there is no once-only flag.
        notifyImpression();
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

}
