/*
 * Opens ChatActivity from a profile screen and passes that screen's ChatProfile as the "profile"
 * extra. Clicks count toward ActionThrottle's shared counter. When an ad is due and can show, the
 * chat intent is stored on the activity's intent field instead of being started. All other clicks
 * start the chat immediately.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.ChatActivity;
import com.ralsalia.turkeydatingapp.SeeProfileActivity;

import ads.ActionThrottle;
import app.ui.handlers.model.ChatProfile;

public class OpenChatListener implements View.OnClickListener {
    public final SeeProfileActivity activity;
    public final ChatProfile profile;

    public OpenChatListener(SeeProfileActivity activity, ChatProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        ActionThrottle.clickCount++;

        // The counter goes back to zero and the throttle is reset in both ad branches, including
        // when no ad could be shown and the chat opened normally.
        if (ActionThrottle.isAdDue()) {
            if (ActionThrottle.canShowAd(activity.context)) {
                ActionThrottle.showAd(activity.context);
                // Kept on the activity instead of being started right away
                activity.intent = new Intent(activity.context, ChatActivity.class);
                activity.intent.putExtra("profile", profile);
            } else {
                Intent intent = new Intent(activity.context, ChatActivity.class);
                intent.putExtra("profile", profile);
                safeStartActivity(activity, intent);
            }
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        } else {
            Intent intent = new Intent(activity.context, ChatActivity.class);
            intent.putExtra("profile", profile);
            safeStartActivity(activity, intent);
        }
    }

    /**
     * Logs a fixed debug line, then starts the intent; a null intent stops after the log.
     */
    public static void safeStartActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
