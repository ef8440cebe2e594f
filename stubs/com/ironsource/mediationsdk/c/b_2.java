// Stand-in for IronSource's (obfuscated) IntegrationHelper: the integration check only logs.
package com.ironsource.mediationsdk.c;

import android.app.Activity;
import android.util.Log;

public class b_2 {
    // validateIntegration
    public static void a(Activity activity) {
        Log.i("b_2", "validateIntegration");
    }
}
