// Stand-in for IronSource's integration check, class c.b_2 as the app calls it: it only logs.
package com.ironsource.mediationsdk.c;

import android.app.Activity;
import android.util.Log;

public class b_2 {
    public static void a(Activity activity) {
        Log.i("b_2", "validateIntegration");
    }
}
