/*
 * Shows one image full screen from the "url" extra of the starting intent, with a banner ad below
 * it. Back presses use the shared ActionThrottle counter to decide whether an interstitial shows
 * before leaving, the same way the list screens do.
 */
package com.ralsalia.turkeydatingapp;

import app.core.data.store.UserRepository;
import ads.AdRegistry;
import ads.ActionThrottle;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;

public class ViewPhotoActivity extends AppCompatActivity {

    public Context context;
    public MaxAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The image address comes only from the intent extra.
        String url = getIntent().getStringExtra("url");
        context = this;

        ImageView fullImageView = findViewById(R.id.full_image_view);
        Glide.with(this).load(url)
                .error(R.drawable.placeholder)
                .into(fullImageView);

        // AppLovin
        // Ad instances
        adView = new MaxAdView("YOUR_AD_UNIT_ID", this);
        // Uses banner_height, where the list screens use banner_height_fix.
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
        LinearLayout bannerView = findViewById(R.id.banner_container);
        bannerView.addView(adView);
        adView.loadAd();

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

                // When the ad is not ready, back proceeds and the counter is kept for the next
                // press.
                if (mMaxInterstitialAd.isReady()) {
                    mMaxInterstitialAd.showAd();
                    // super.onBackPressed is skipped here, so the photo stays open behind the ad.
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                } else { // not ready
                    super.onBackPressed();
                }
            } else if (next == AdRegistry.AdKind.AM) {
                InterstitialAd mAdMobInterstitialAd = UserRepository.getInterstitialAd();
                // A null ad is skipped, and the screen is still left below.
                if (mAdMobInterstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(mAdMobInterstitialAd, this);
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                }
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
