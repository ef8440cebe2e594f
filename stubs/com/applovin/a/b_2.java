// Stand-in for AppLovin's ad click listener (obfuscated b_2).
package com.applovin.a;

public interface b_2 {
    void a(a_2 ad);
}
