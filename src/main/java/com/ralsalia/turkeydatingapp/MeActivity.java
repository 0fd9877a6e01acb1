/*
 * Shows the user's own profile from locally stored values, with a banner ad and a button that
 * opens EditMyProfileActivity. loadProfile fills the photo, name and detail fields and runs in
 * both onCreate and onResume, so values changed in the editor show when the user returns. Each
 * back press counts toward the shared ActionThrottle counter, and when an ad is due, one of two
 * interstitial kinds may be shown as the user leaves or in place of leaving.
 */
package com.ralsalia.turkeydatingapp;

import app.core.data.store.UserRepository;
import ads.ActionThrottle;
import ads.AdRegistry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;

public class MeActivity extends AppCompatActivity {
    public Context context;

    public MaxAdView bannerAd;

    /**
     * Reads the cached image URL and name plus four stored preferences and writes them into the
     * views; each call replaces the edit button's listener instead of adding one.
     */
    public void loadProfile() {
        ImageView photo = findViewById(R.id.my_image);
        String imageUrl = UserRepository.getString(context, "cachedImgUrl");

        // The placeholder shows both while loading and when loading fails, for example with no
        // cached URL; only the top corners are rounded, by 7 dp.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transform(new RoundedCornersTransformation(UserRepository.dpToPx(7), 0, CornerType.TOP))
                .into(photo);

        findViewById(R.id.edit_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditMyProfileActivity.class);
                startActivityLogged(MeActivity.this, intent);
            }

            // Logs the call, then starts the activity unless the intent is null.
            public void startActivityLogged(Activity activity, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                activity.startActivity(intent);
            }
        });

        TextView myNameText = findViewById(R.id.my_name);
        String myName = UserRepository.getString(context, "cachedName");
        myNameText.setText(myName);

        TextView myStatus = findViewById(R.id.my_status);
        myStatus.setText(UserRepository.getPref("maritalStatus", context));

        TextView myProfession = findViewById(R.id.my_profession);
        myProfession.setText(UserRepository.getPref("profession", context));

        TextView hereFor = findViewById(R.id.here_for);
        hereFor.setText(UserRepository.getPref("hereFor", context));

        TextView starSign = findViewById(R.id.my_star_sign);
        starSign.setText(UserRepository.getPref("starSign", context));
    }

    @Override
    public void onBackPressed() {
        // The counter is static, so presses counted elsewhere also count toward the next ad.
        ActionThrottle.clickCount += 1;

        if (ActionThrottle.isAdDue()) {
            AdRegistry.AdKind adKind = ActionThrottle.getAdKind(context);
            // For this kind, an ad that is present is shown and the counter reset, and the
            // activity closes in either case.
            if (adKind == AdRegistry.AdKind.AM) {
                InterstitialAd interstitialAd = UserRepository.getInterstitialAd();
                if (interstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(interstitialAd, this);

                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                }

                super.onBackPressed();
            } else if (adKind == AdRegistry.AdKind.AL) {
                MaxInterstitialAd maxInterstitialAd = UserRepository.getMaxInterstitialAd();
                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                } else {
                    super.onBackPressed();
                }
            } else {

                // Any other kind resets the counter and leaves without an ad.
                ActionThrottle.clickCount = 0;
                ActionThrottle.reset();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        context = MeActivity.this;

        bannerAd = new MaxAdView( "YOUR_AD_UNIT_ID", this );

        // The banner fills the container's width at the height from R.dimen.banner_height and
        // starts loading once it is attached.
        int height = getResources().getDimensionPixelSize( R.dimen.banner_height );
        bannerAd.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height ) );
        ((LinearLayout) findViewById( R.id.banner_container )).addView( bannerAd);

        // Load the ad
        bannerAd.loadAd();

        loadProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so that edits made in EditMyProfileActivity appear on return.
        loadProfile();
    }
}
