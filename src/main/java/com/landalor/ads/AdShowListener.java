package com.landalor.ads;

/**
 * Receives the NativeAd placement id, not the ad unit id.
 */
public interface AdShowListener {
    void onAdShown(String placementId);

    void onAdClosed(String placementId);
}
