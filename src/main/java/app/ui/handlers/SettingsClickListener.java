/*
 * Opens the settings screen from the main screen on every tap, after adding one to the shared
 * static ActionThrottle.clickCount. Taps on which ActionThrottle reports an ad due also try to
 * show an ad. The counter and throttle state are then reset regardless of whether an ad was shown.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.AppSettingsActivity;
import com.ralsalia.turkeydatingapp.MainActivity;

import ads.ActionThrottle;

public class SettingsClickListener implements View.OnClickListener {
    /**
     * Supplies the MainActivity used as the ad context and to start AppSettingsActivity.
     */
    public final MainActivity.ProfileLoader parent;

    public SettingsClickListener(MainActivity.ProfileLoader profileLoader) {
        this.parent = profileLoader;
    }

    @Override
    public void onClick(View view) {
        // The increment comes first, so this tap is part of the count that isAdDue checks.
        ActionThrottle.clickCount += 1;
        if (ActionThrottle.isAdDue()) {
            // If an ad is shown, settings still open with this tap.
            if (ActionThrottle.canShowAd(this.parent.mainActivity.context)) {
                ActionThrottle.showAd(this.parent.mainActivity.context);
                Intent intent = new Intent(this.parent.mainActivity.context, AppSettingsActivity.class);
                safeStartActivity(this.parent.mainActivity, intent);
            } else {
                Intent intent2 = new Intent(this.parent.mainActivity.context, AppSettingsActivity.class);
                safeStartActivity(this.parent.mainActivity, intent2);
            }
            // Outside the canShowAd branch, so a due tap ends the counting cycle even if no ad
            // could be displayed.
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        } else {
            Intent intent3 = new Intent(this.parent.mainActivity.context, AppSettingsActivity.class);
            safeStartActivity(this.parent.mainActivity, intent3);
        }
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safeStartActivity(Activity activity, Intent intent) {
        // Written before the null check, so the log appears even when no activity starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
