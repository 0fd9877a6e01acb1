/*
 * Shows one profile passed in by ProfileCard: the photo, "name, age", a looking-for label and a
 * star sign both picked from the age, an AppLovin banner, and chat, report and block buttons
 * handled by separate listeners. Back presses count toward the shared ActionThrottle interstitial.
 * Depending on the ad network and whether an ad is ready, a back press either shows an ad or
 * leaves the screen. onCreate must run first, because it sets the context that onBackPressed
 * passes to ActionThrottle.
 */
package com.ralsalia.turkeydatingapp;

import app.core.data.store.UserRepository;
import app.ui.handlers.BlockUserListener;
import app.ui.handlers.OpenChatListener;
import app.ui.handlers.ReportUserListener;
import app.ui.handlers.SeeProfilePhotoClickListener;
import ads.ActionThrottle;
import ads.AdRegistry;
import app.ui.handlers.model.ChatProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;

public class SeeProfileActivity extends AppCompatActivity {

    public Intent intent = null;
    public Context context;
    public MaxAdView bannerAd;

    @Override
    public void onBackPressed() {
        //increment click for action
        ActionThrottle.clickCount++;
        //show interstitial ad if necessary
        if (ActionThrottle.isAdDue()) {
            //if admob ad is loaded, show interstitial ad and then go back
            AdRegistry.AdKind kind = ActionThrottle.getAdKind(context);
            // With the AdMob kind the screen always closes. The interstitial is shown over it only
            // when one is loaded, and the counter resets only then.
            if (kind == AdRegistry.AdKind.AM) {
                InterstitialAd mInterstitialAd = UserRepository.getInterstitialAd();
                if (mInterstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(mInterstitialAd, SeeProfileActivity.this);
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                }
                super.onBackPressed();
            } else if (kind == AdRegistry.AdKind.AL) {
                //show applovin ad if it is ready, otherwise go back
                MaxInterstitialAd interstitialAd = UserRepository.getMaxInterstitialAd();
                // With the AppLovin kind, a ready ad is shown and the screen stays open. If no ad
                // is ready, the screen closes without resetting the counter, so the next back
                // press tries again.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                } else {
                    super.onBackPressed();
                }
            } else {
                // Any other kind resets the counter and closes the screen without an ad.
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
        setContentView(R.layout.activity_see_profile);

        // The intent must carry the "profile" extra that ProfileCard puts there; with no such
        // extra, profile is null and the calls below throw.
        ChatProfile profile = (ChatProfile) getIntent().getSerializableExtra("profile");
        ImageView photoView = findViewById(R.id.user_image);

        context = this;

        //load photo
        Glide.with(this).load(profile.getImageUrl())
                .error(R.drawable.placeholder)
                .transform(new RoundedCornersTransformation(UserRepository.dpToPx(7), 0, CornerType.TOP))
                .into(photoView);

        //show applovin banner
        bannerAd = new MaxAdView("YOUR_AD_UNIT_ID", this);
        // The banner fills the container's width, and its height comes from the banner_height
        // dimension in pixels.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();


        photoView.setOnClickListener(new SeeProfilePhotoClickListener(this, profile));

        TextView userName = findViewById(R.id.user_name);
        Integer age = profile.getAge();
        userName.setText(profile.getName() + ", " + age);

        String hereFor = getString(R.string.friends);
        // Age is unboxed here, so a null age throws. The checks run in order and the first match
        // wins: 31 gives serious, 28 (divisible by 7) adventure, 25 marriage, 24 (divisible by 4,
        // which is tested before 3 and 2) love, 27 casual, 26 fun and 23 friends.
        if (age > 29) {
            hereFor = getString(R.string.serious);
        } else if (age % 7 == 0) {
            hereFor = getString(R.string.adventure);
        } else if (age % 5 == 0) {
            hereFor = getString(R.string.marriage);
        } else if (age % 4 == 0) {
            hereFor = getString(R.string.love);
        } else if (age % 3 == 0) {
            hereFor = getString(R.string.casual);
        } else if (age % 2 == 0) {
            hereFor = getString(R.string.fun);
        } else {
            hereFor = getString(R.string.friends);
        }
        ((TextView) findViewById(R.id.here_for)).setText(hereFor);

        String sign = "Aries";
        // Uses the same ordered tests as the label above, so each age maps to a fixed sign: for
        // example, 28 gives Sagittarius and 25 gives Scorpio.
        if (age > 29) {
            sign = "Taurus";
        } else if (age % 7 == 0) {
            sign = "Sagittarius";
        } else if (age % 5 == 0) {
            sign = "Scorpio";
        } else if (age % 4 == 0) {
            sign = "Cancer";
        } else if (age % 3 == 0) {
            sign = "Capricorn";
        } else if (age % 2 == 0) {
            sign = "Virgo";
        } else {
            sign = "Aries";
        }
        ((TextView) findViewById(R.id.starSign)).setText(sign);

        findViewById(R.id.message_wrap).setOnClickListener(new OpenChatListener(this, profile));
        findViewById(R.id.report_wrap).setOnClickListener(new ReportUserListener(this, profile));
        findViewById(R.id.block_wrap).setOnClickListener(new BlockUserListener(this, profile));
    }

}
