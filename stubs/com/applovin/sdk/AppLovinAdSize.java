// Stand-in for AppLovin's ad size.
package com.applovin.sdk;

/**
 * Size known only by its label; unlike AppLovin, only BANNER and INTERSTITIAL exist.
 */
public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER");
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTERSTITIAL");

    private final String label;

    public AppLovinAdSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
