// Stand-in for the ad SDK's interstitial source type (lib.ads.sdk).
package lib.ads.sdk;

public interface InterstitialAdSource {
    void show();
}
