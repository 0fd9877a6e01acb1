/*
 * Opens the user's own profile screen from the main screen on every tap, after adding one to the
 * shared static ActionThrottle.clickCount. When ActionThrottle says an ad is due, an ad is shown
 * if possible, and the counter and throttle are reset in either case.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.MainActivity;
import com.ralsalia.turkeydatingapp.MeActivity;

import ads.ActionThrottle;

public class MeClickListener implements View.OnClickListener {
    /**
     * Reached through ProfileLoader to get the MainActivity that provides the context and starts
     * MeActivity.
     */
    public final MainActivity.ProfileLoader parent;

    public MeClickListener(MainActivity.ProfileLoader profileLoader) {
        this.parent = profileLoader;
    }

    @Override
    public void onClick(View view) {
        // Incremented first, so isAdDue sees a count that includes this tap.
        ActionThrottle.clickCount += 1;
        if (ActionThrottle.isAdDue()) {
            // When an ad is shown, this tap still navigates.
            if (ActionThrottle.canShowAd(this.parent.mainActivity.context)) {
                ActionThrottle.showAd(this.parent.mainActivity.context);
                Intent intent = new Intent(this.parent.mainActivity.context, MeActivity.class);
                safeStartActivity(this.parent.mainActivity, intent);
            } else {
                Intent intent2 = new Intent(this.parent.mainActivity.context, MeActivity.class);
                safeStartActivity(this.parent.mainActivity, intent2);
            }
            // Both due branches reach this reset, so an unavailable ad still restarts the count at
            // zero.
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        } else {
            Intent intent3 = new Intent(this.parent.mainActivity.context, MeActivity.class);
            safeStartActivity(this.parent.mainActivity, intent3);
        }
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log is written even when the intent is null and nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
