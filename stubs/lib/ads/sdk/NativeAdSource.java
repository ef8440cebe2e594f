// Stand-in for the ad SDK's native source type (lib.ads.sdk): what a native ad shows.
package lib.ads.sdk;

public interface NativeAdSource {
    String getImageUrl2();

    String getIconUrl2();

    float getStarRating2();

    String getCtaText2();

    String getDescriptionText2();

    String getTitle2();
}
