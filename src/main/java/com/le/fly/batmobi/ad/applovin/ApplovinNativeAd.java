/*
 * Exposes an AppLovin native ad through NativeAdSource. load asks for one native ad, checks that
 * the first list entry is an AppLovinNativeAd and posts notifyLoaded to the UI thread. The getters
 * forward title, text, CTA, rating and image URLs from the loaded ad, returning null or 0 when
 * nothing usable is loaded. onViewShown tracks the impression through a postback and makes the
 * view clickable, and bindMediaView prepares a carousel media view. Both send clicks through
 * openClickTarget, which launches the target and reports the click.
 */
package com.le.fly.batmobi.ad.applovin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import lib.ads.core.bean.AdPlatform;
import lib.ads.core.bean.AppLovinSdkHolder;
import lib.ads.core.ui.view.InlineCarouselCardMediaView;
import lib.ads.sdk.AdBase;
import lib.ads.sdk.AppContext;
import lib.ads.sdk.CardState;
import lib.ads.sdk.NativeAdSource;
import lib.ads.sdk.ThreadHelper;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.List;

public class ApplovinNativeAd extends AdBase implements NativeAdSource {

    private Context context;


    public ApplovinNativeAd(Context context) {
        super(false);
        this.context = context;
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public void load(String id) {
        super.load(id);
        if (AppLovinSdkHolder.getSdk() == null) {
            notifyFailed("applovin not init...");
            return;
        }
        // Asks for exactly one ad; only index 0 is read and any extra entries are ignored.
        AppLovinSdkHolder.getSdk().getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List list) {
                if (list != null && list.size() != 0) {
                    final Object loaded = list.get(0);
                    // A null first entry is reported with the same message as an empty list.
                    if (loaded == null) {
                        notifyFailed("loaded size == 0");
                        return;
                    }
                    if (!(loaded instanceof AppLovinNativeAd)) {
                        notifyFailed("loaded ad not AppLovinNativeAd:" + loaded.getClass().getName());
                        return;
                    }
                    final AppLovinNativeAd nativeAd = (AppLovinNativeAd) loaded;

                    // Only the success report is posted to the UI thread; failures are reported on
                    // whatever thread the callback runs on.
                    ThreadHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyLoaded(nativeAd);
                        }
                    });

                } else {
                    notifyFailed("loaded size == 0");
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                notifyFailed("errorCode" + errorCode);
            }
        });
        recordRequest(id, AdPlatform.APPLOVIN);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String sdkName() {
        return "alv_sdk";
    }

    @Nullable
    @Override
    public String getImageUrl2() {
        // Null when nothing is loaded or the loaded object is of another type; every getter below
        // uses the same guard.
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            return ((AppLovinNativeAd) loadedAd).getImageUrl();
        }
        return null;
    }

    @Nullable
    @Override
    public String getIconUrl2() {
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            return ((AppLovinNativeAd) loadedAd).getIconUrl();
        }
        return null;
    }

    public void bindMediaView(InlineCarouselCardMediaView view) {
        if (view == null) {
            return;
        }
        // Binding happens only for a valid loaded AppLovinNativeAd, otherwise the view is left
        // untouched. The setters run before a(), and the learn-more listener is set between a()
        // and d(); keep that order.
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            if (isValid()) {
                view.setAd((AppLovinNativeAd) loadedAd);
                view.setCardState(new CardState());
                view.setSdk(AppLovinSdkHolder.getSdk());
                view.setUiHandler(new Handler(Looper.getMainLooper()));
                view.a();

                view.setLearnMoreClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openClickTarget();
                    }
                });
                view.d();
            }
        }
    }

    private void openClickTarget() {
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            if (isValid()) {
                ((AppLovinNativeAd) loadedAd).launchClickTarget(context != null ? context : AppContext.get());
                notifyClicked();
            }
        }
    }

    @Override
    public void onViewShown(View view) {
        super.onViewShown(view);
        if (view != null && loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            if (isValid()) {
                ((AppLovinNativeAd) loadedAd).trackImpression(new AppLovinPostbackListener() {
                    @Override
                    public void onPostbackSuccess(String url) {
                        notifyImpression();
                    }

                    @Override
                    public void onPostbackFailure(String url, int errorCode) {

                    }
                });
                // Replaces any click listener already on the view, so a tap anywhere on it opens
                // the click target and reports a click.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openClickTarget();
                    }
                });
            }
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
        }
        // A close is reported on every release, whatever is loaded.
        notifyClosed();
    }

    @Override
    public float getStarRating2() {
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            return ((AppLovinNativeAd) loadedAd).getStarRating();
        }
        // 0 means no rating when no AppLovinNativeAd is loaded.
        return 0f;
    }

    @Nullable
    @Override
    public String getCtaText2() {
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            return ((AppLovinNativeAd) loadedAd).getCtaText();
        }
        return null;
    }

    @Nullable
    @Override
    public String getDescriptionText2() {
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            return ((AppLovinNativeAd) loadedAd).getDescriptionText();
        }
        return null;
    }

    @Nullable
    @Override
    public String getTitle2() {
        if (loadedAd != null && loadedAd instanceof AppLovinNativeAd) {
            return ((AppLovinNativeAd) loadedAd).getTitle();
        }
        return null;
    }
}
