// Stand-in for the ad library's platform names (lib.ads.core.bean): the constants the sources use.
package lib.ads.core.bean;

public enum AdPlatform {
    ADMOB, ADSENSE, APPLOVIN
}
