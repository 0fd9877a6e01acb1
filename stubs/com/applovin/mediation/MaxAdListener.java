// Stand-in for AppLovin MAX's MaxAdListener: load-failure and hide events of an interstitial.
package com.applovin.mediation;

public interface MaxAdListener {
    /**
     * The SDK's version also receives a MaxError.
     */
    void onAdLoadFailed(String adUnitId);

    void onAdHidden();
}
