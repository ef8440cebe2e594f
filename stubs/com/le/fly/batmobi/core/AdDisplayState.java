// Stand-in for the ad SDK's record of whether an ad is on screen (com.le.fly.batmobi.core).
package com.le.fly.batmobi.core;

public class AdDisplayState {
    private static final AdDisplayState INSTANCE = new AdDisplayState();
    private boolean active;

    public static AdDisplayState getInstance() {
        return INSTANCE;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
