// Stand-in for AppLovin's ad object (obfuscated a_2; no ad server here): a placeholder ad of a given size.
package com.applovin.a;

public class a_2 {
    private final f size;

    public a_2(f size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "a_2{size=" + size + "}";
    }
}
