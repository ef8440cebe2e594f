/*
 * Adsense source that makes no SDK call: load records the request and at once reports this object
 * itself as the loaded ad.
 */
package com.le.fly.batmobi.ad.adsense;

import android.content.Context;

import lib.ads.core.bean.AdPlatform;
import lib.ads.sdk.AdBase;

public class AdsenseAd extends AdBase {

    private Context context;

    public AdsenseAd(Context context) {
        super(false);
        this.context = context.getApplicationContext();
    }

    @Override
    public void load(String id) {
        super.load(id);
        recordRequest(id, AdPlatform.ADSENSE);
        notifyLoaded(this);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String sdkName() {
        return "adsense_sdk";
    }

}
