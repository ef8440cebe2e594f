// Stand-in for AppLovin's ad display listener (obfuscated c_2): a = displayed, b = hidden.
package com.applovin.a;

public interface c_2 {
    void a(a_2 ad);

    void b(a_2 ad);
}
