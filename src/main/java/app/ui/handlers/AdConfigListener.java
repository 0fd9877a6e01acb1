/*
 * Applies an ad configuration snapshot from Firebase Realtime Database. Two minute values go into
 * static AdTimings fields, and the adConfig string is parsed into AdConfigEntry items kept in
 * AdRegistry.entries. Parsing and ad setup happen only while ActionThrottle.enabled is true;
 * otherwise the registry is left empty. Each parsed entry then starts either an AdMob interstitial
 * load or an AppLovin MAX initialization on the activity's context.
 */
package app.ui.handlers;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.ralsalia.turkeydatingapp.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import ads.ActionThrottle;
import ads.AdConfigEntry;
import ads.AdRegistry;
import ads.AdRegistry.AdKind;
import ads.AdTimings;
import ads.AdsInitializer;
import app.core.data.store.UserRepository;

public class AdConfigListener implements ValueEventListener {
    /**
     * Supplies the context handed to the AdMob loader and to AppLovinSdk.
     */
    public final MainActivity activity;

    public AdConfigListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Cancellation is ignored, so AdTimings and AdRegistry keep whatever values they already had.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Both timings are written before the ad list is touched, so they update even when ads are
        // disabled.
        AdTimings.firstBanMins = CustomClassMapper.convertToCustomClass(snapshot.child("firstBanMins").node.node.getValue(), Long.class).longValue();
        AdTimings.secondBanMins = CustomClassMapper.convertToCustomClass(snapshot.child("secondBanMins").node.node.getValue(), Long.class).longValue();
        String adConfig = CustomClassMapper.convertToCustomClass(snapshot.child("adConfig").node.node.getValue(), String.class);
        // The current list is emptied in place, so any code still holding the old list also sees
        // it empty; with ActionThrottle.enabled false this empty state stays.
        AdRegistry.entries.clear();
        if (ActionThrottle.enabled) {
            ArrayList<AdConfigEntry> entries = new ArrayList<>();
            // Entries are separated by ";", each one is "kind,count"
            if (adConfig != null && !adConfig.isEmpty()) {
                // For example "AM,3;AL,2" yields an AM entry with count 3 and an AL entry with
                // count 2.
                for (String item : adConfig.split(";")) {
                    AdConfigEntry configEntry = new AdConfigEntry();
                    String[] split = item.split(",");
                    // Items without exactly one comma, such as "AM" or "AM,1,2", are skipped; a
                    // non-numeric count makes Integer.valueOf throw.
                    if (split.length == 2) {
                        String kind = split[0];
                        String count = split[1];
                        // An unknown kind such as "XY,4" leaves kind unassigned, yet the entry is
                        // still added, and the setup loop below starts nothing for it.
                        if (kind.equals("AM")) {
                            configEntry.kind = AdKind.AM;
                        } else if (kind.equals("AL")) {
                            configEntry.kind = AdKind.AL;
                        }
                        configEntry.count = Integer.valueOf(count);
                        entries.add(configEntry);
                    }
                }
            }
            AdRegistry.entries = entries;
            // One setup call is made per entry, so repeated kinds such as "AM,1;AM,2" trigger two
            // loads.
            Iterator<AdConfigEntry> it = entries.iterator();
            while (it.hasNext()) {
                AdKind kind = it.next().kind;
                if (kind == AdKind.AM) {
                    Context context2 = this.activity.context;
                    Log.i("STATICADS", "CREATING ADMOB INTERSTITIAL");
                    UserRepository.loadInterstitialAd(context2);
                } else if (kind == AdKind.AL) {
                    Context context3 = this.activity.context;
                    Log.i("STATICADS", "CREATED MAX INTERSTITIAL");
                    // The mediation provider is set before initializeSdk so that it is in place
                    // when the SDK starts; AdsInitializer is passed as the initialization
                    // listener.
                    AppLovinSdk.getInstance(context3).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(context3, new AdsInitializer(context3));
                }
            }
        }
    }
}
