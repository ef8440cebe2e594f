// Stand-in for AppLovin's ad object (no ad server here): a placeholder ad of a given size.
package com.applovin.sdk;

public class AppLovinAd {
    private final AppLovinAdSize size;

    public AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "AppLovinAd{size=" + size + "}";
    }
}
