// Stand-in for the ad SDK's card state (lib.ads.sdk) that a native media view is given.
package lib.ads.sdk;

public class CardState {
}
