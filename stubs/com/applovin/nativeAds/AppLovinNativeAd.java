// Stand-in for AppLovin's native ad (no ad server here): plain values, opens its click URL, answers impression tracking.
package com.applovin.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Native ad of fixed values; a click opens its URL in a view intent, with NEW_TASK added outside
 * an Activity as Android requires.
 */
public class AppLovinNativeAd {
    private static final String TAG = "AppLovinNativeAd";
    private final String title, descriptionText, ctaText, iconUrl, imageUrl, clickUrl, impressionTrackingUrl;
    private final float starRating;

    public AppLovinNativeAd(String title, String descriptionText, String ctaText, String iconUrl, String imageUrl,
                            float starRating, String clickUrl, String impressionTrackingUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.starRating = starRating;
        this.clickUrl = clickUrl;
        this.impressionTrackingUrl = impressionTrackingUrl;
    }

    public String getTitle() { return title; }

    public String getDescriptionText() { return descriptionText; }

    public String getCtaText() { return ctaText; }

    public String getIconUrl() { return iconUrl; }

    public String getImageUrl() { return imageUrl; }

    public float getStarRating() { return starRating; }

    public void launchClickTarget(Context context) {
        Log.i(TAG, "launchClickTarget " + clickUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends no request: unlike AppLovin, success is always reported, posted to the main looper.
     */
    public void trackImpression(final AppLovinPostbackListener listener) {
        Log.i(TAG, "trackImpression " + impressionTrackingUrl);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPostbackSuccess(impressionTrackingUrl);
        });
    }

    @Override
    public String toString() {
        return "AppLovinNativeAd{" + title + "}";
    }
}
