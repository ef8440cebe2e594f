// Stand-in for IronSource's (obfuscated) Placement: a named placement.
package com.ironsource.mediationsdk.e;

public class k {
    private final String name;

    public k(String name) {
        this.name = name;
    }

    // getPlacementName
    public String b() {
        return name;
    }
}
