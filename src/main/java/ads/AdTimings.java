package ads;

/**
 * Minutes without interstitials: from the app's start before the first ad, and after each ad.
 */
public final class AdTimings {
    public static long firstBanMins;
    public static long secondBanMins;
}
