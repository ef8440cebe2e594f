// Stand-in for IronSource's rewarded video listener, interface f.q as the app calls it: rewarded video callbacks.
package com.ironsource.mediationsdk.f;

import com.ironsource.mediationsdk.d.b_2;
import com.ironsource.mediationsdk.e.k;

public interface q {
    // onRewardedVideoAdOpened
    void f();

    // onRewardedVideoAdRewarded
    void a(k placement);

    // onRewardedVideoAdClosed
    void g();

    // onRewardedVideoAvailabilityChanged
    void a(boolean available);

    // onRewardedVideoAdClicked
    void b(k placement);

    // onRewardedVideoAdShowFailed
    void c(b_2 error);
}
