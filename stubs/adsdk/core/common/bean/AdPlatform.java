// Stand-in for the ad SDK's platform names (adsdk.core.common.bean): the constants the app uses.
package adsdk.core.common.bean;

public enum AdPlatform {
    ADMOB, FB
}
