/*
 * Holds the ad SDK app id and the per-kind position ids that AdViewModel passes to
 * KsScene.Builder; the private constructor prevents instances.
 */
package util;

/**
 * Ad SDK app id and ad position ids.
 */
public final class Constants {
    public static final String appId = "YOUR_KS_APP_ID";
    public static final long k_SplashAd_sdk = 4000000001L;
    public static final long k_FeedAd_sdk = 4000000002L;
    public static final long k_RewardAd_sdk = 4000000003L;
    public static final long k_InterstitialAd_sdk = 4000000004L;

    private Constants() {
    }
}
