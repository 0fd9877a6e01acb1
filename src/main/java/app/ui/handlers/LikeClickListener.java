/*
 * Handles the like button on the swipe screen. Each click adds to ActionThrottle's shared click
 * counter. When an ad is due and can be shown, the click only shows the ad. Otherwise the top
 * profile's id is read from a hidden view, saved as liked and as seen, and the card is moved with
 * swipe(true).
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.ralsalia.turkeydatingapp.MainActivity;
import com.ralsalia.turkeydatingapp.R;

import app.core.data.store.UserRepository;
import ads.ActionThrottle;

public class LikeClickListener implements View.OnClickListener {
    public final MainActivity.ProfileLoader holder;

    public LikeClickListener(MainActivity.ProfileLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ActionThrottle.clickCount++;

        // If the ad shows, this click saves no like and leaves the card on top, so the user has to
        // click again. In both branches the counter returns to zero and the throttle is reset.
        if (ActionThrottle.isAdDue()) {
            if (ActionThrottle.canShowAd(holder.mainActivity.context)) {
                ActionThrottle.showAd(holder.mainActivity.context);
            } else {
                try {
                    // The hidden dummyId view holds the id of the profile on top
                    TextView dummy = (TextView) holder.mainActivity.swipeView.findViewById(R.id.dummyId);
                    String id = dummy.getText().toString();
                    // Integer.valueOf turns the text "42" into 42. Empty or non-numeric text
                    // throws, and the empty catch then skips the save, the seen mark and the swipe
                    // without any message.
                    UserRepository.saveLike(holder.mainActivity.context, Integer.valueOf(id));
                    UserRepository.markSeen(holder.mainActivity.context, Integer.valueOf(id));
                    holder.mainActivity.swipeView.swipe(true);
                } catch (Exception ignored) {
                }
            }
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        } else {
            try {
                TextView dummy = (TextView) holder.mainActivity.swipeView.findViewById(R.id.dummyId);
                String id = dummy.getText().toString();
                UserRepository.saveLike(holder.mainActivity.context, Integer.valueOf(id));
                UserRepository.markSeen(holder.mainActivity.context, Integer.valueOf(id));
                holder.mainActivity.swipeView.swipe(true);
            } catch (Exception ignored) {
            }
        }
    }
}
