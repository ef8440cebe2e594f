// Stand-in for the ad SDK's thread helper (lib.ads.sdk): posts work to the main looper.
package lib.ads.sdk;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
