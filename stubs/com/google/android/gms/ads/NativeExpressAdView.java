// Stand-in for Google Mobile Ads' NativeExpressAdView (no ad server here): a load is answered with a blank placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
