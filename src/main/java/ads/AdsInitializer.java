/*
 * Runs when the AppLovin SDK finishes initializing. It builds a MAX interstitial on the stored
 * context, attaches a listener, sets empty Facebook data processing options and starts loading.
 * The ad is kept in a static UserRepository field.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;

import app.core.data.store.UserRepository;

public final class AdsInitializer implements AppLovinSdk.SdkInitializationListener {
    public final Context context;

    public AdsInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The cast means the context given to the constructor must be an Activity.
        UserRepository.maxInterstitial = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", (Activity) this.context);
        UserRepository.maxInterstitial.setListener(new InterstitialListener());
        AdSettings.setDataProcessingOptions(new String[0]);
        UserRepository.maxInterstitial.loadAd();
    }
}
