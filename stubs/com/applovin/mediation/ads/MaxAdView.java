// Stand-in for AppLovin MAX's MaxAdView: an empty banner view; with no ad server nothing fills it.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public final String adUnitId;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs; the SDK's loadAd fetches a banner.
     */
    public void loadAd() {
        Log.d("MaxAdView", "no ad server: banner " + adUnitId + " stays empty");
    }
}
