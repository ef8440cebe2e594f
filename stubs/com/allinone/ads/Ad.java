// Stand-in for the ad SDK's ad type (com.allinone.ads; the app's ad service is not rebuilt here).
package com.allinone.ads;

public interface Ad {
}
