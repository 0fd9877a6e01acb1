package ads;

import com.applovin.mediation.MaxAdListener;

import app.core.data.store.UserRepository;

/**
 * Listener of the AppLovin interstitial: once an ad has been shown and closed, the next one loads.
 */
public final class InterstitialListener implements MaxAdListener {
    @Override
    public void onAdLoadFailed(String adUnitId) {
    }

    @Override
    public void onAdHidden() {
        UserRepository.maxInterstitial.loadAd();
    }
}
