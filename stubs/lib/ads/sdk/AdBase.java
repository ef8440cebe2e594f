// Stand-in for the ad SDK's ad source base (lib.ads.sdk; the ad service is not rebuilt): keeps the
// loaded ad and logs each outcome that a source reports.
package lib.ads.sdk;

import android.util.Log;
import android.view.View;

public abstract class AdBase {
    protected boolean testMode;
    protected Object loadedAd;
    protected String placement;

    public AdBase(boolean testMode) {
        this.testMode = testMode;
    }

    public void load(String id) {
        placement = id;
        log("load " + id);
    }

    /** There is no server switch here: every source is enabled. */
    public boolean isEnabled() {
        return true;
    }

    public boolean isValid() {
        return loadedAd != null;
    }

    public void destroy() {
        loadedAd = null;
        log("destroy");
    }

    public abstract String sdkName();

    public void onViewShown(View view) {
        log("view shown");
    }

    public void onRelease() {
        log("release");
    }

    protected void notifyLoaded(Object ad) {
        loadedAd = ad;
        log("loaded " + ad.getClass().getSimpleName());
    }

    protected void notifyFailed(String reason) {
        log("failed: " + reason);
    }

    protected void notifyClicked() {
        log("clicked");
    }

    protected void notifyImpression() {
        log("impression");
    }

    protected void notifyClosed() {
        log("closed");
    }

    protected void recordRequest(String id, lib.ads.core.bean.AdPlatform platform) {
        log("request " + id + " " + platform);
    }

    private void log(String what) {
        Log.i("AdBase", sdkName() + " " + what);
    }
}
