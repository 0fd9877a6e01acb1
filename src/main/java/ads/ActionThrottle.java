package ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.ralsalia.turkeydatingapp.MainActivity;

import app.core.data.store.UserRepository;

/**
 * Decides when an interstitial is due. Every counted click and back press adds to clickCount; the
 * current rotation entry (MainActivity.adIndex) says how many are needed and which network shows.
 */
public final class ActionThrottle {
    public static boolean enabled = true;
    public static boolean authorizedSource;
    public static int clickCount;

    // Start of the current ban: the app's start, then the last reset()
    public static long banStart = System.currentTimeMillis();
    public static boolean afterFirstReset;

    private static AdConfigEntry currentEntry() {
        return AdRegistry.entries.get(MainActivity.adIndex % AdRegistry.entries.size());
    }

    public static boolean isAdDue() {
        if (AdRegistry.entries.isEmpty()) {
            return false;
        }
        long banMins = afterFirstReset ? AdTimings.secondBanMins : AdTimings.firstBanMins;
        return clickCount >= currentEntry().count && System.currentTimeMillis() - banStart >= banMins * 60000L;
    }

    public static AdRegistry.AdKind getAdKind(Context context) {
        return AdRegistry.entries.isEmpty() ? null : currentEntry().kind;
    }

    public static boolean canShowAd(Context context) {
        AdRegistry.AdKind kind = getAdKind(context);
        if (kind == AdRegistry.AdKind.AM) {
            return UserRepository.getInterstitialAd() != null;
        }
        if (kind == AdRegistry.AdKind.AL) {
            MaxInterstitialAd ad = UserRepository.getMaxInterstitialAd();
            return ad != null && ad.isReady();
        }
        return false;
    }

    public static void showAd(Context context) {
        AdRegistry.AdKind kind = getAdKind(context);
        if (kind == AdRegistry.AdKind.AM) {
            InterstitialAd ad = UserRepository.getInterstitialAd();
            SpecialsBridge.interstitialAdShow(ad, (Activity) context);
        } else if (kind == AdRegistry.AdKind.AL) {
            UserRepository.getMaxInterstitialAd().showAd();
        }
    }

    // Moves the rotation to the next entry, wrapping at the end, and restarts the ban
    public static void reset() {
        MainActivity.adIndex = AdRegistry.entries.isEmpty() ? 0 : (MainActivity.adIndex + 1) % AdRegistry.entries.size();
        banStart = System.currentTimeMillis();
        afterFirstReset = true;
    }
}
