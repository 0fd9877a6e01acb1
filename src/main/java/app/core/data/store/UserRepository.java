package app.core.data.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.ads.ProfileCache;
import app.ui.handlers.model.ChatProfile;

/**
 * The user's own data, all on the default SharedPreferences, plus the loaded interstitials.
 * Liked and blocked ids are kept as comma-separated strings, in the order they were added.
 */
public final class UserRepository {
    public static MaxInterstitialAd maxInterstitial;

    public static InterstitialAd interstitialAd;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Profiles at or below this id are skipped when MainActivity loads profiles
    public static void markSeen(Context context, int id) {
        putInt(id, context, "lastBrowsed");
    }

    public static void saveLike(Context context, int id) {
        addId(context, "likedIds", id);
    }

    public static List<Integer> getMatchIds(Context context) {
        return getIds(context, "likedIds");
    }

    public static void blockUser(Context context, int id) {
        addId(context, "blockedIds", id);
    }

    public static List<Integer> getBlockedIds(Context context) {
        return getIds(context, "blockedIds");
    }

    private static List<Integer> getIds(Context context, String key) {
        List<Integer> ids = new ArrayList<>();
        String stored = prefs(context).getString(key, "");
        for (String id : stored.split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.valueOf(id));
            }
        }
        return ids;
    }

    // An id already in the list is not added again
    private static void addId(Context context, String key, int id) {
        List<Integer> ids = getIds(context, key);
        if (ids.contains(id)) {
            return;
        }
        String stored = prefs(context).getString(key, "");
        prefs(context).edit().putString(key, stored.isEmpty() ? String.valueOf(id) : stored + "," + id).commit();
    }

    // Cached profiles for the ids, in the same order; ids with no cached profile are left out
    public static List<ChatProfile> getChatProfiles(List<Integer> ids) {
        List<ChatProfile> profiles = new ArrayList<>();
        for (Integer id : ids) {
            ChatProfile profile = ProfileCache.profilesById.get(id);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        return profiles;
    }

    public static String getPref(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void savePref(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void saveCachedPref(Context context, String key, String value) {
        savePref(key, value, context);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(int value, Context context, String key) {
        prefs(context).edit().putInt(key, value).commit();
    }

    // A flag of one profile, on until it is turned off
    public static boolean getFlag(String key, int id, Context context) {
        return prefs(context).getBoolean(key + "_" + id, true);
    }

    public static void putFlag(String key, int id, boolean value, Context context) {
        prefs(context).edit().putBoolean(key + "_" + id, value).commit();
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static MaxInterstitialAd getMaxInterstitialAd() {
        return maxInterstitial;
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    // The ad is kept only once it has loaded, so getInterstitialAd stays null until then
    public static void loadInterstitialAd(Context context) {
        InterstitialAd.load(context, "YOUR_AD_UNIT_ID", new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }
}
