// Stand-in for the ad SDK's third-party adapter type (com.allinone.ads; the ad service is not rebuilt here).
package com.allinone.ads;

public interface IThirdPartySDK {
    void load(String adUnitId);

    String sdkName();
}
