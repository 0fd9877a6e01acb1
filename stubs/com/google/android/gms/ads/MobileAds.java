// Stand-in for the Google Mobile Ads SDK's MobileAds: there is no ad service here, so
// initialising only reports completion to the listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back immediately; the SDK calls back once initialisation completes.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
