// Stand-in for AppLovin's video playback listener (obfuscated i): a(ad) = started, a(ad, percent, fully) = ended.
package com.applovin.a;

public interface i {
    void a(a_2 ad);

    void a(a_2 ad, double percentViewed, boolean fullyWatched);
}
