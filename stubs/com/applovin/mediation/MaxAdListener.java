// Stand-in for AppLovin MAX's MaxAdListener: load and hide events of an interstitial.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded();

    void onAdLoadFailed(String adUnitId);

    void onAdHidden();
}
