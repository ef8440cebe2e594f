// Stand-in for AppLovin's ad load listener (obfuscated d_2): a(ad) = loaded, a(code) = failed.
package com.applovin.a;

public interface d_2 {
    void a(a_2 ad);

    void a(int errorCode);
}
