/*
 * Receives the Mobile Ads initialization-complete callback and discards its status; the
 * MainActivity given to the constructor is not kept.
 */
package app.ui.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralsalia.turkeydatingapp.MainActivity;

public class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener(MainActivity mainActivity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
