/*
 * Lists the user's matches as rows with name and photo, with a banner ad and an occasional
 * interstitial on back. onCreate loads profiles for the match ids from UserRepository into
 * MatchesAdapter, and onResume reloads them into the same list so that changes show after
 * returning. Back presses share the static ActionThrottle counter with the other activities here
 * and follow the same ad rules.
 */
package com.ralsalia.turkeydatingapp;

import app.ui.handlers.OpenProfileFromMatchesListener;
import ads.AdRegistry;
import ads.ActionThrottle;
import app.ui.handlers.model.ChatProfile;
import app.core.data.store.UserRepository;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.ArrayList;
import java.util.List;

public class ViewMatchesActivity extends AppCompatActivity {

    public MatchesAdapter adapter;
    public ListView likesList;
    public Intent intent = null;
    public Context context;

    // AppLovin
    public MaxAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_matches);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        context = this;

        // AppLovin banner
        // Ad instances
        adView = new MaxAdView("YOUR_AD_UNIT_ID", this);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height_fix)));
        LinearLayout bannerView = findViewById(R.id.banner_container);
        bannerView.addView(adView);
        adView.loadAd();

        this.likesList = findViewById(R.id.likes_list);
        // Match ids go straight to getChatProfiles; there is no blocked-id filter on this screen.
        List<ChatProfile> items = UserRepository.getChatProfiles(UserRepository.getMatchIds(context));

        // Based on profiles, not ids, so ids that yield no profile still leave the screen empty.
        // onResume shows or hides the label again after each refill.
        if(items.isEmpty()) {
            TextView noMatches = findViewById(R.id.no_likes);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "FONT.TTF");
            noMatches.setTypeface(typeface);
            noMatches.setVisibility(View.VISIBLE);
        }
        // items becomes ArrayAdapter's backing list, which onResume clears and refills in place.
        adapter = new MatchesAdapter(this, R.layout.row_layout, items);
        likesList.setAdapter(adapter);
    }

    // on start/update
    @Override
    public void onResume() {
        super.onResume();
        if(adapter != null) {
            // The first onResume comes right after onCreate, so this first reload repeats the same
            // lookup.
            List<ChatProfile> items =  UserRepository.getChatProfiles(UserRepository.getMatchIds(context));
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
            // Scrolls back to the first row after each refill.
            likesList.setSelection(0);
            findViewById(R.id.no_likes).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Binds a name and a photo for each row; unlike the chats adapter it runs no database query.
     */
    public class MatchesAdapter extends ArrayAdapter<ChatProfile> {

        public ViewMatchesActivity viewMatchesActivity = ViewMatchesActivity.this;
        public Context context;
        public List<ChatProfile> items = new ArrayList<>();

        public MatchesAdapter(Context context, int textViewResourceId,
                           List<ChatProfile> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            // Keeps the same list object that ArrayAdapter holds, so changing items changes what
            // the list shows.
            this.items = objects;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows keep their old views, and name and image are set again below for each
            // profile.
            if (convertView == null) {
                LayoutInflater vi = LayoutInflater.from(getContext());
                convertView = vi.inflate(R.layout.row_layout, null);
            }

            ChatProfile p = getItem(position);

            // When p is null, the reused row keeps its earlier contents and only the listener is
            // replaced.
            if(p != null) {
                TextView who = convertView.findViewById(R.id.name);
                who.setText(p.getName());
                ImageView thumbnail = convertView.findViewById(R.id.thumbnail_image);
                // A failed image load shows the placeholder drawable.
                Glide.with(context).load(p.getImageUrl())
                        .error(R.drawable.placeholder)
                        .into(thumbnail);
            }

            // row click listener
            convertView.setOnClickListener(new OpenProfileFromMatchesListener(this, p));

            return convertView;

        }

    }


    // handle Back button click
    @Override
    public void onBackPressed() {

        // Counted before isAdDue() so this press counts toward the threshold.
        ActionThrottle.clickCount++;

        if (ActionThrottle.isAdDue()) {
            AdRegistry.AdKind next = ActionThrottle.getAdKind(context);
            if (next == AdRegistry.AdKind.AL) {
                MaxInterstitialAd mMaxInterstitialAd = UserRepository.getMaxInterstitialAd();

                // If the ad is not ready, back proceeds without it and the counter is kept, so the
                // next press tries again.
                if (mMaxInterstitialAd.isReady()) {
                    mMaxInterstitialAd.showAd();
                    // Zeroed only when an ad shows; without super.onBackPressed the screen stays
                    // open behind the ad.
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                } else { // not ready
                    super.onBackPressed();
                }
            } else if (next == AdRegistry.AdKind.AM) {
                InterstitialAd mAdMobInterstitialAd = UserRepository.getInterstitialAd();
                // A null ad skips showing and keeps the counter.
                if (mAdMobInterstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(mAdMobInterstitialAd, this);
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                }
                // Leaves the screen whether or not the ad was shown.
                super.onBackPressed();
            } else {
                // this case: no ad is being shown
                ActionThrottle.clickCount = 0;
                ActionThrottle.reset();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

}
