// Stand-in for AppLovin's ad view (no ad server here): loads and renders a blank placeholder ad.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.a.a_2;
import com.applovin.a.c_2;
import com.applovin.a.d_2;
import com.applovin.a.f;
import com.applovin.a.i;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    private static final String TAG = "AppLovinAdView";
    private final AppLovinSdk sdk;
    private final f size;
    private d_2 loadListener;
    private c_2 displayListener;
    private com.applovin.a.b_2 clickListener;
    private i videoPlaybackListener;

    public AppLovinAdView(AppLovinSdk sdk, f size, Context context) {
        super(context);
        this.sdk = sdk;
        this.size = size;
    }

    public void setAdLoadListener(d_2 listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(c_2 listener) {
        displayListener = listener;
    }

    public void setAdClickListener(com.applovin.a.b_2 listener) {
        clickListener = listener;
    }

    public void setAdVideoPlaybackListener(i listener) {
        videoPlaybackListener = listener;
    }

    /** Loads the next ad; the answer goes to the load listener registered when it arrives. */
    public void a() {
        Log.i(TAG, "load " + size);
        sdk.e().a(size, new d_2() {
            @Override
            public void a(a_2 ad) {
                d_2 l = loadListener;
                if (l != null) l.a(ad);
            }

            @Override
            public void a(int errorCode) {
                d_2 l = loadListener;
                if (l != null) l.a(errorCode);
            }
        });
    }

    /** Renders the ad: reports it displayed. */
    public void a(a_2 ad, String placement) {
        Log.i(TAG, "render " + ad + " placement=" + placement);
        c_2 l = displayListener;
        if (l != null) l.a(ad);
    }

    public void b() {
        Log.i(TAG, "destroy");
    }
}
