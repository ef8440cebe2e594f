// Stand-in for AppLovin's native ad load listener (obfuscated a_2): a(list) = loaded, b(code) = failed.
package com.applovin.nativeAds;

import java.util.List;

public interface a_2 {
    void a(List ads);

    void b(int errorCode);
}
