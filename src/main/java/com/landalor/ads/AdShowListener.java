package com.landalor.ads;

/**
 * Despite the name, adId receives the NativeAd placement id, not the ad unit id.
 */
public interface AdShowListener {
    void onAdShown(String adId);

    void onAdClosed(String adId);
}
