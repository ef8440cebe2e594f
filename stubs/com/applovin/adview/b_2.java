// Stand-in for AppLovin's interstitial display (obfuscated b_2; nothing is drawn here): shows an ad and reports it displayed.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.a.a_2;
import com.applovin.a.c_2;
import com.applovin.a.i;
import com.applovin.sdk.AppLovinSdk;

public class b_2 {
    private static final String TAG = "b_2";
    /** The interstitial on screen, whose listeners hear the ad's later events. */
    private static b_2 showing;
    private final AppLovinSdk sdk;
    private final Context context;
    private c_2 displayListener;
    private com.applovin.a.b_2 clickListener;
    private i videoPlaybackListener;

    public b_2(AppLovinSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    public void a(c_2 listener) {
        displayListener = listener;
    }

    public void a(com.applovin.a.b_2 listener) {
        clickListener = listener;
    }

    public void a(i listener) {
        videoPlaybackListener = listener;
    }

    /** Shows the ad: reports it displayed. */
    public void a(a_2 ad, String placement) {
        Log.i(TAG, "show " + ad + " placement=" + placement);
        showing = this;
        c_2 l = displayListener;
        if (l != null) l.a(ad);
    }
}
