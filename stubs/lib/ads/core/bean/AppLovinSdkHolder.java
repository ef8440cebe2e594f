// Stand-in for the ad SDK's holder of the shared AppLovin SDK (lib.ads.core.bean): set by AdSdk.init.
package lib.ads.core.bean;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinSdkHolder {
    private static AppLovinSdk sdk;

    public static void setSdk(AppLovinSdk appLovinSdk) {
        sdk = appLovinSdk;
    }

    public static AppLovinSdk getSdk() {
        return sdk;
    }
}
