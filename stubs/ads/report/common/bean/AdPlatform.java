// Stand-in for the ad report library's platform names (ads.report.common.bean): the constants the app uses.
package ads.report.common.bean;

public enum AdPlatform {
    IRONSOURCE, UNITY
}
