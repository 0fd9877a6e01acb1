/*
 * Opens ChatActivity for one row of the chats list, with the row's ChatProfile as the "profile"
 * extra. Each click adds to ActionThrottle's shared click counter. On a click where an ad is due
 * and can show, the chat intent is only stored on the list activity's intent field; every other
 * click starts the chat at once.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.ChatActivity;
import com.ralsalia.turkeydatingapp.ViewChatsActivity;

import ads.ActionThrottle;
import app.ui.handlers.model.ChatProfile;

public class OpenChatFromChatsListener implements View.OnClickListener {
    public final ViewChatsActivity.ChatsAdapter holder;
    public final ChatProfile profile;

    public OpenChatFromChatsListener(ViewChatsActivity.ChatsAdapter holder, ChatProfile profile) {
        this.holder = holder;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        ActionThrottle.clickCount++;

        // The counter reset and the throttle reset run after both ad branches, so counting starts
        // again from zero whether or not an ad could be shown.
        if (ActionThrottle.isAdDue()) {
            if (ActionThrottle.canShowAd(holder.context)) {
                ActionThrottle.showAd(holder.context);
                // Kept on the activity instead of being started right away
                holder.viewChatsActivity.intent = new Intent(holder.context, ChatActivity.class);
                holder.viewChatsActivity.intent.putExtra("profile", profile);
            } else {
                Intent intent = new Intent(holder.context, ChatActivity.class);
                intent.putExtra("profile", profile);
                safeStartActivity(holder.viewChatsActivity, intent);
            }
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        } else {
            Intent intent = new Intent(holder.context, ChatActivity.class);
            intent.putExtra("profile", profile);
            safeStartActivity(holder.viewChatsActivity, intent);
        }
    }

    /**
     * Logs a fixed debug line first, then starts the intent unless it is null. A null intent
     * starts nothing.
     */
    public static void safeStartActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
