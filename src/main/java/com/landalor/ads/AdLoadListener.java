/*
 * Notified with the ad unit id when an AdMob interstitial or banner finishes loading.
 */
package com.landalor.ads;

public interface AdLoadListener {
    void onInterstitialLoaded(String adId);

    void onBannerLoaded(String adId);
}
