// Stand-in for the ad SDK's logger (lib.ads.sdk).
package lib.ads.sdk;

import android.util.Log;

public class Logger {
    public static void info(String message) {
        Log.i("Logger", message);
    }

    public static void debug(String message) {
        Log.d("Logger", message);
    }
}
