// Stand-in for AppLovin's ad size (obfuscated f): a = banner, c = interstitial.
package com.applovin.a;

public class f {
    public static final f a = new f("BANNER");
    public static final f c = new f("INTERSTITIAL");

    private final String label;

    public f(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
