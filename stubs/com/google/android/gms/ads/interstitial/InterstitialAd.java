// Stand-in for the Google Mobile Ads SDK's InterstitialAd: with no ad server here a load
// always reports no fill; showing an ad only logs it and counts it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    public int showCount;

    public static void load(Context context, String adUnitId, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad("No fill: no ad server");
            }
        });
    }

    /**
     * Only counts and logs; the SDK's show displays the full-screen ad.
     */
    public void show(Activity activity) {
        showCount++;
        Log.d("InterstitialAd", "showing interstitial over " + activity.getClass().getSimpleName());
    }
}
