// Stand-in for IronSource's placement, class e.k as the app calls it: a named placement.
package com.ironsource.mediationsdk.e;

public class k {
    private final String name;

    public k(String name) {
        this.name = name;
    }

    // The placement's name.
    public String b() {
        return name;
    }
}
