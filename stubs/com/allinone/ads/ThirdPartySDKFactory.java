// Stand-in for the ad SDK's hook that builds the app's adapter for a NativeAd (com.allinone.ads).
package com.allinone.ads;

public interface ThirdPartySDKFactory {
    /** Returns null when the app has no adapter for nativeAd's source. */
    IThirdPartySDK create(NativeAd nativeAd);
}
