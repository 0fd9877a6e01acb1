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

/**
 * Applies remote config values: the two ban durations and the ad list. It then prepares each
 * listed ad network.
 */
public class AdConfigListener implements ValueEventListener {
    public final MainActivity activity;

    public AdConfigListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        AdKind adKind = AdKind.AL;
        AdKind adKind2 = AdKind.AM;
        AdTimings.firstBanMins = CustomClassMapper.convertToCustomClass(snapshot.child("firstBanMins").node.node.getValue(), Long.class).longValue();
        AdTimings.secondBanMins = CustomClassMapper.convertToCustomClass(snapshot.child("secondBanMins").node.node.getValue(), Long.class).longValue();
        String str = CustomClassMapper.convertToCustomClass(snapshot.child("adConfig").node.node.getValue(), String.class);
        // The entries are cleared before the enabled check, so the list stays empty while
        // throttling is off.
        AdRegistry.entries.clear();
        if (ActionThrottle.enabled) {
            ArrayList<AdConfigEntry> arrayList = new ArrayList<>();
            // Entries are separated by ";", each one is "kind,count"
            if (str != null && !str.isEmpty()) {
                for (String str2 : str.split(";")) {
                    AdConfigEntry configEntry = new AdConfigEntry();
                    String[] split = str2.split(",");
                    // Items without exactly one comma are skipped. For example, "AM,3" is kept,
                    // but "AM" and "AM,3,1" are dropped.
                    if (split.length == 2) {
                        String str3 = split[0];
                        String str4 = split[1];
                        // An item with an unrecognized kind is still added, with its kind not
                        // assigned here.
                        if (str3.equals("AM")) {
                            configEntry.kind = adKind2;
                        } else if (str3.equals("AL")) {
                            configEntry.kind = adKind;
                        }
                        // A count that is not numeric throws NumberFormatException, which ends the
                        // parse part way through.
                        configEntry.count = Integer.valueOf(str4);
                        arrayList.add(configEntry);
                    }
                }
            }
            AdRegistry.entries = arrayList;
            Iterator<AdConfigEntry> it = arrayList.iterator();
            // A kind that is listed twice initializes its network twice.
            while (it.hasNext()) {
                AdKind adKind3 = it.next().kind;
                if (adKind3 == adKind2) {
                    Context context2 = this.activity.context;
                    Log.i("STATICADS", "CREATING ADMOB INTERSTITIAL");
                    UserRepository.loadInterstitialAd(context2);
                } else if (adKind3 == adKind) {
                    Context context3 = this.activity.context;
                    Log.i("STATICADS", "CREATED MAX INTERSTITIAL");
                    AppLovinSdk.getInstance(context3).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(context3, new AdsInitializer(context3));
                }
            }
        }
    }
}
