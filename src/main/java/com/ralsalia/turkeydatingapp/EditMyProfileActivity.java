/*
 * Shows and edits four profile fields (profession, marital status, here-for and star sign), which
 * are kept as preferences through UserRepository, and it hosts an AppLovin MAX banner. onCreate
 * builds the banner and fills each TextView from its saved preference. It then gives each field's
 * edit button a dialog whose result is saved under the same key and copied into that TextView.
 * Back presses are counted in the shared static ActionThrottle state. When an ad is due, an
 * interstitial from the provider ActionThrottle picks may be shown, either before leaving the
 * screen or in place of leaving it.
 */
package com.ralsalia.turkeydatingapp;

import app.core.data.store.UserRepository;
import ads.ActionThrottle;
import ads.AdRegistry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;

public class EditMyProfileActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used by the click listeners and the back handler; it is
     * null until onCreate runs.
     */
    public Context context;
    public MaxAdView bannerAd;


    @Override
    public void onBackPressed() {
        // Every back press is counted, whether or not an ad follows; the count returns to zero
        // only when an ad is shown or the provider is neither AM nor AL.
        ActionThrottle.clickCount++;


        if (ActionThrottle.isAdDue()) {
            AdRegistry.AdKind provider = ActionThrottle.getAdKind(this.context);


            // AM: a stored interstitial is shown if one exists, and the counters reset only in
            // that case. super.onBackPressed runs either way, so the screen is left with or
            // without the ad.
            if (provider == AdRegistry.AdKind.AM) {
                InterstitialAd ad = UserRepository.getInterstitialAd();
                if (ad != null) {
                    SpecialsBridge.interstitialAdShow(ad, this);
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                }
                super.onBackPressed();
            } else if (provider == AdRegistry.AdKind.AL) {
                MaxInterstitialAd ad = UserRepository.getMaxInterstitialAd();
                if (ad.isReady()) {
                    ad.showAd();
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                } else {
                    super.onBackPressed();
                }
            } else {
                // Any other provider value resets the counters and leaves the screen without an
                // ad.
                ActionThrottle.clickCount = 0;
                ActionThrottle.reset();
                super.onBackPressed();
            }
        } else {
            // No ad is due, so the press goes back normally and the count is kept for later
            // presses.
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_profile);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        context = this;

// Pick the banner size for tablets or handsets.
        int height;
        AppLovinAdSize bannerSize;
        if ( AppLovinSdkUtils.isTablet(this) )
        {
            bannerSize = AppLovinAdSize.LEADER;
        }
        else
        {
            bannerSize = AppLovinAdSize.BANNER;
        }
        this.bannerAd = new MaxAdView( "YOUR_MAX_AD_UNIT_ID", this );

// Banner spans the full width; its height comes from the banner_height dimension.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = getResources().getDimensionPixelSize(R.dimen.banner_height );
        // The banner's size comes only from these layout params: full width and the banner_height
        // dimension in pixels.
        this.bannerAd.setLayoutParams( new FrameLayout.LayoutParams( width, height ) );

        final LinearLayout bnc=findViewById(R.id.banner_container);
        bnc.addView(this.bannerAd);
        // The banner is attached to banner_container before loadAd, so the request starts with the
        // view already in the layout.
        this.bannerAd.loadAd();




        // Each field is read once here to fill its TextView. The same key strings are used when
        // saving below, so a renamed key must change in both places.
        final String gotprof= UserRepository.getPref("profession",this);
        TextView profession = (TextView) findViewById(R.id.profession);
        profession.setText(gotprof);

        final String gotmarital= UserRepository.getPref("maritalStatus",this);
        TextView marital = (TextView) findViewById(R.id.marital);
        marital.setText(gotmarital);

        final String gothereFor= UserRepository.getPref("hereFor",this);
        TextView hereFor = (TextView) findViewById(R.id.here_for);
        hereFor.setText(gothereFor);

        final String gotStarSign= UserRepository.getPref("starSign",this);
        TextView StarSign = (TextView) findViewById(R.id.star_sign);
        StarSign.setText(gotStarSign);




        findViewById(R.id.edit_profession).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The input is filled from the preference read again at click time, not from
                // gotprof. This way it shows any value saved since onCreate.
                final EditText input = new EditText(context);

                input.setText(UserRepository.getPref("profession", context));


                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(R.string.enter_profession)
                        .setView(input);



                // Ok is the only button. Closing the dialog any other way saves nothing. Whatever
                // is typed is saved as is, including an empty string.
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        String profes = input.getText().toString();
                        UserRepository.savePref("profession",profes,context);

                        profession.setText(profes);
                    }
                });

                builder.show();
            }
        });

        findViewById(R.id.edit_marital).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // The saved value is the displayed resource text, so the stored string follows the
                // app language in use when it was picked.
                final CharSequence[] items = {getString(R.string.married), getString(R.string.single), getString(R.string.divorced)};

                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle(R.string.choose_marital);
                // A checked index of -1 pre-selects nothing, so the current value is not
                // highlighted. Tapping a row saves right away and closes the dialog, with no
                // confirm step.
                builder1.setSingleChoiceItems(items,
                        -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                String selectedItem = items[which].toString();
                                UserRepository.savePref("maritalStatus",selectedItem,context);
                                marital.setText(selectedItem);
                                dialog.dismiss();
                            }
                        });
                builder1.show();

            }

        });

        findViewById(R.id.edit_here_for).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // There are seven choices, handled by the same save, update and dismiss flow as
                // marital status.
                final CharSequence[] items = {getString(R.string.friends), getString(R.string.serious), getString(R.string.casual),
                        getString(R.string.love), getString(R.string.marriage), getString(R.string.adventure),getString(R.string.fun)};


                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle(R.string.here_for);
                builder1.setSingleChoiceItems(items,
                        -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                String selectedItem = items[which].toString();
                                UserRepository.savePref("hereFor",selectedItem,context);
                                hereFor.setText(selectedItem);
                                dialog.dismiss();
                            }
                        });
                builder1.show();


            }

        });

        findViewById(R.id.edit_star_Sign).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // The sign names are fixed English strings rather than resources, so the saved
                // text does not depend on the app language.
                final CharSequence[] items = {"Aries", "Taurus", "Gemini",
                        "Cancer", "Leo", "Virgo","Libra","Scorpio",
                        "Sagittarius","Capricorn","Aquarius","Pisces"};


                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle(R.string.star_sign);
                builder1.setSingleChoiceItems(items,
                        -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // which is the tapped row's index into items. For example, the
                                // fifth row gives which = 4 and saves "Leo".
                                String selectedItem = items[which].toString();
                                UserRepository.savePref("starSign",selectedItem,context);
                                StarSign.setText(selectedItem);
                                dialog.dismiss();
                            }
                        });
                builder1.show();

            }

        });


    }

}
