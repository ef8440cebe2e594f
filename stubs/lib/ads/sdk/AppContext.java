// Stand-in for the ad SDK's application context holder (lib.ads.sdk): set by AdSdk.init.
package lib.ads.sdk;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void set(Context appContext) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }
}
