/*
 * Opens SeeProfileActivity for one item of the matches list, with the item's ChatProfile as the
 * "profile" extra. Clicks add to ActionThrottle's shared counter. On a click where an ad is due
 * and can show, the profile intent is stored on the matches activity's intent field and not
 * started. Every other click opens the profile right away.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.SeeProfileActivity;
import com.ralsalia.turkeydatingapp.ViewMatchesActivity;

import ads.ActionThrottle;
import app.ui.handlers.model.ChatProfile;

public class OpenProfileFromMatchesListener implements View.OnClickListener {
    public final ViewMatchesActivity.MatchesAdapter holder;
    public final ChatProfile profile;

    public OpenProfileFromMatchesListener(ViewMatchesActivity.MatchesAdapter holder, ChatProfile profile) {
        this.holder = holder;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        ActionThrottle.clickCount++;

        // After either ad branch the counter is set to zero and the throttle reset runs, so an ad
        // that cannot show still restarts the count.
        if (ActionThrottle.isAdDue()) {
            if (ActionThrottle.canShowAd(holder.context)) {
                ActionThrottle.showAd(holder.context);
                // Kept on the activity instead of being started right away
                holder.viewMatchesActivity.intent = new Intent(holder.context, SeeProfileActivity.class);
                holder.viewMatchesActivity.intent.putExtra("profile", profile);
            } else {
                Intent intent = new Intent(holder.context, SeeProfileActivity.class);
                intent.putExtra("profile", profile);
                safeStartActivity(holder.viewMatchesActivity, intent);
            }
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        } else {
            Intent intent = new Intent(holder.context, SeeProfileActivity.class);
            intent.putExtra("profile", profile);
            safeStartActivity(holder.viewMatchesActivity, intent);
        }
    }

    /**
     * Logs a fixed debug line, then starts the intent; if the intent is null it returns without
     * starting anything.
     */
    public static void safeStartActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
