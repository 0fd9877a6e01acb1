/*
 * Holds one profile for the swipe deck and reacts to the events the binders forward. The binders
 * fill the public view fields and mSwipeView, then onResolved loads the photo and text into them.
 * A tap opens the profile screen unless the id is blocked. Swipes mark the profile seen and may
 * save a like. Unblocked taps and every swipe in or out bump the shared ActionThrottle counter,
 * which shows an interstitial when due and then resets. Dragging fades the card in proportion to
 * the holder's diagonal.
 */
package com.ralsalia.turkeydatingapp;

import app.core.data.store.UserRepository;
import ads.ActionThrottle;
import app.ui.handlers.model.ChatProfile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.SwipeDirection;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;

public class ProfileCard {

    public ImageView profileImageView;

    public TextView nameAgeTxt;

    public TextView dummy;

    private ChatProfile mProfile;
    private Context mContext;
    private ProfileCallback mCallback;
    public View mSwipeView;
    /**
     * Size of the card holder in pixels; its diagonal is the drag distance at which the fade
     * reaches zero.
     */
    private Point mCardViewHolderSize;

    public ProfileCard(Context context, ChatProfile profile, Point profileCardViewHolderSize, ProfileCallback callback) {
        mContext = context;
        mProfile = profile;
        mCardViewHolderSize = profileCardViewHolderSize;
        mCallback = callback;
    }


    public void onClick() {
        //get blocked ids
        List<Integer> blockedIds = UserRepository.getBlockedIds(mContext);
        //if blocked ids contains this person, do not open
        Integer profileId = mProfile.getId();
        // A blocked profile is marked seen and only a dialog is shown. Its OK button swipes the
        // card away through the main activity, which requires the callback to be that
        // MainActivity.
        if (blockedIds.contains(profileId)) {
            //mark this person as seen
            UserRepository.markSeen(mContext, mProfile.getId());
            //let user know they have blocked this person
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.already_blocked)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (((MainActivity) mCallback).swipeView != null) {
                                ((MainActivity) mCallback).swipeView.swipe(false);
                            }
                        }
                    });
            // Create the AlertDialog object and show it
            builder.create().show();
        } else {
            //increment click for action
            ActionThrottle.clickCount++;
            //show interstitial ad if necessary
            if (ActionThrottle.isAdDue()) {
                // When an ad is due but cannot be shown, the profile opens directly instead. When
                // the ad is shown, this tap does not open the profile. Either way the counter is
                // reset below.
                if (ActionThrottle.canShowAd(mContext)) {
                    ActionThrottle.showAd(mContext);
                } else {
                    Intent intent = new Intent(mContext, SeeProfileActivity.class);
                    // The new-task flag lets this start from any Context, including one that is
                    // not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // ChatProfile travels as a serializable extra under "profile", the key
                    // SeeProfileActivity reads back.
                    intent.putExtra("profile", mProfile);
                    startActivityLogged(mContext, intent);
                }
                ActionThrottle.clickCount = 0;
                ActionThrottle.reset();
            } else {
                //start activity
                Intent intent = new Intent(mContext, SeeProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("profile", mProfile);
                startActivityLogged(mContext, intent);
            }
        }
    }

    public void onResolved() {
        try {
            //load the profile photo
            Glide.with(mContext).load(mProfile.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .transform(new RoundedCornersTransformation(UserRepository.dpToPx(7.0F), 0, CornerType.TOP))
                    .into(profileImageView);
            nameAgeTxt.setText(mProfile.getName() + ", " + mProfile.getAge());
            mSwipeView.setAlpha(1);
        } catch (Exception e) { }
        // The id text is set outside the try, so it is still written when the photo load, the text
        // or the alpha step throws; failures inside the try are ignored.
        dummy.setText(mProfile.getId().toString());
    }

    public void onSwipeOutDirectional(SwipeDirection direction) {
        //add to seen list
        UserRepository.markSeen(mContext, mProfile.getId());
        if (direction.getDirection() == 0) {
            // For direction 0 this only checks the callback: the cast fails if it is not a
            // MainActivity, and a null callback throws.
            Objects.requireNonNull((MainActivity) mCallback);
        }
        // Only direction.getDirection() == 4 records a like, but every swipe out is marked seen.
        if (direction.getDirection() == 4) {
            //add to like list
            UserRepository.saveLike(mContext, mProfile.getId());
        }
        //increment click for action
        ActionThrottle.clickCount++;
        //show interstitial ad if necessary
        if (ActionThrottle.isAdDue()) {
            if (ActionThrottle.canShowAd(mContext)) {
                ActionThrottle.showAd(mContext);
            }
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        }
    }

    public void onSwipeCancelState() {
        mSwipeView.setAlpha(1);
    }

    /**
     * A swipe in always saves a like and marks the profile seen, whatever the direction.
     */
    public void onSwipeInDirectional(SwipeDirection direction) {
        //add to like list
        UserRepository.saveLike(mContext, mProfile.getId());
        //add to seen list
        UserRepository.markSeen(mContext, mProfile.getId());
        //increment click for action
        ActionThrottle.clickCount++;
        //show interstitial ad if necessary
        if (ActionThrottle.isAdDue()) {
            // A due ad that cannot be shown is skipped, but the counter still resets.
            if (ActionThrottle.canShowAd(mContext)) {
                ActionThrottle.showAd(mContext);
            }
            ActionThrottle.clickCount = 0;
            ActionThrottle.reset();
        }
    }

    public void onSwipingDirection(SwipeDirection direction) { }

    public void onSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        float a = (float) Math.sqrt(Math.pow(mCardViewHolderSize.x, 2) + Math.pow(mCardViewHolderSize.y, 2));
        float b = (float) Math.sqrt(Math.pow(xCurrent - xStart, 2) + Math.pow(yCurrent - yStart, 2));
        // Example: a 300 by 400 holder has a diagonal of 500. A drag from (0,0) to (60,80) covers
        // 100, so alpha is 1 - 100/500 = 0.8. A drag as long as the diagonal gives 0.
        float alphaCalc = 1.0f - (b / a);
        this.mSwipeView.setAlpha(alphaCalc);
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    /**
     * Has no methods; callers cast it to MainActivity to reach its swipeView.
     */
    public interface ProfileCallback { }

}
