/*
 * Opens a full photo view for a chat profile and passes the profile's image URL under the "url"
 * extra. Each tap adds to the shared ActionThrottle.clickCount. When an ad is due and can be
 * shown, the photo intent is only stored on the activity after the ad call; in every other case
 * the photo screen starts at once. Due taps reset the counter and throttle either way.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.SeeProfileActivity;
import com.ralsalia.turkeydatingapp.ViewPhotoActivity;

import java.util.Objects;

import ads.ActionThrottle;
import app.ui.handlers.model.ChatProfile;

public final class SeeProfilePhotoClickListener implements View.OnClickListener {
    public final SeeProfileActivity profileActivity;
    /**
     * getImageUrl is called on each tap, not once at construction.
     */
    public final ChatProfile profile;

        @Override
        public final void onClick(View view) {
            final SeeProfileActivity seeProfileActivity = this.profileActivity;
            final ChatProfile chatProfile = this.profile;
            // Throws NullPointerException if no activity was supplied, before the counter is
            // touched.
            Objects.requireNonNull(seeProfileActivity);
            ActionThrottle.clickCount += 1;
            if (ActionThrottle.isAdDue()) {
                if (ActionThrottle.canShowAd(seeProfileActivity.context)) {
                    ActionThrottle.showAd(seeProfileActivity.context);
                    // The intent is stored on the activity instead of being started here
                    seeProfileActivity.intent = new Intent(seeProfileActivity.context, ViewPhotoActivity.class);
                    seeProfileActivity.intent.putExtra("url", chatProfile.getImageUrl());
                } else {
                    // With no ad available, the photo opens immediately, the same as a tap with no
                    // ad due.
                    Intent intent = new Intent(seeProfileActivity.context, ViewPhotoActivity.class);
                    intent.putExtra("url", chatProfile.getImageUrl());
                    safeStartActivity(seeProfileActivity, intent);
                }
                // Runs after both due branches, so counting restarts from zero whether or not the
                // ad was shown.
                ActionThrottle.clickCount = 0;
                ActionThrottle.reset();
            } else {
                Intent intent2 = new Intent(seeProfileActivity.context, ViewPhotoActivity.class);
                intent2.putExtra("url", chatProfile.getImageUrl());
                safeStartActivity(seeProfileActivity, intent2);
            }
        }

    public SeeProfilePhotoClickListener(SeeProfileActivity seeProfileActivity, ChatProfile chatProfile) {
        this.profileActivity = seeProfileActivity;
        this.profile = chatProfile;
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safeStartActivity(Activity activity, Intent intent) {
        // Logged before the null check, so a skipped start is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
