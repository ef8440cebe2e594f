// Stand-in for Google Mobile Ads' AdView (no ad server here): a load is answered with a blank placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
