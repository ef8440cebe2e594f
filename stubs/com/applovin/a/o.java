// Stand-in for AppLovin's postback listener (obfuscated o): a(url) = succeeded, a(url, code) = failed.
package com.applovin.a;

public interface o {
    void a(String url);

    void a(String url, int errorCode);
}
