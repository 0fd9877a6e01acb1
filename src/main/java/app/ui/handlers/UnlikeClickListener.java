/*
 * Handles the pass button on the swipe screen with the same ad flow as the like button and the
 * same shared ActionThrottle click counter. When no ad is shown, it marks the top profile as seen,
 * saves no like, and moves the card with swipe(false).
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.ralsalia.turkeydatingapp.MainActivity;
import com.ralsalia.turkeydatingapp.R;

import app.core.data.store.UserRepository;
import ads.ActionThrottle;

public class UnlikeClickListener implements View.OnClickListener {
    public final MainActivity.ProfileLoader holder;

    public UnlikeClickListener(MainActivity.ProfileLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ActionThrottle.clickCount++;

        // If the ad shows, the profile is neither marked seen nor swiped and stays on top. The
        // counter and throttle resets below run whether or not the ad could show.
        if (ActionThrottle.isAdDue()) {
            if (ActionThrottle.canShowAd(holder.mainActivity.context)) {
                ActionThrottle.showAd(holder.mainActivity.context);
            } else {
                try {
                    // The hidden dummyId view holds the id of the profile on top
                    TextView dummy = (TextView) holder.mainActivity.swipeView.findViewById(R.id.dummyId);
                    String id = dummy.getText().toString();
                    // A missing dummyId view, or text that is not a number such as "", throws
                    // here. The empty catch then leaves the card where it is and records nothing.
                    UserRepository.markSeen(holder.mainActivity.context, Integer.valueOf(id));
                    holder.mainActivity.swipeView.swipe(false);
                } catch (Exception ignored) {
                }
            }
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        } else {
            try {
                TextView dummy = (TextView) holder.mainActivity.swipeView.findViewById(R.id.dummyId);
                String id = dummy.getText().toString();
                UserRepository.markSeen(holder.mainActivity.context, Integer.valueOf(id));
                holder.mainActivity.swipeView.swipe(false);
            } catch (Exception ignored) {
            }
        }
    }
}
