// Stand-in for Facebook Audience Network's Ad: what every ad (banner view or interstitial) can do.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
