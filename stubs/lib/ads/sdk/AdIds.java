// Stand-in for the ad SDK's advertising id (lib.ads.sdk): Google Play services are not here, so
// no advertising id is known.
package lib.ads.sdk;

public class AdIds {
    public static String advertisingId = null;
}
