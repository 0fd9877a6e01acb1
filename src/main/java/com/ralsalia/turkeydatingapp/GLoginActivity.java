/*
 * Runs Google sign-in. Once an account is known, it caches the account's display name and photo
 * URL through UserRepository and opens MainActivity as a new task. onStart checks the account
 * already held in Play services sign-in Storage, so a user who is already signed in goes straight
 * on. Otherwise the sign-in button builds a sign-in intent and starts it with request code 1717.
 * onActivityResult turns the returned extras into a GoogleSignInResult and then a Task, and passes
 * the account, or null on failure, to onSignInAccount, which does nothing for null.
 */
package com.ralsalia.turkeydatingapp;

import app.core.data.store.UserRepository;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInIntents;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;

public class GLoginActivity extends AppCompatActivity  {
    public Context context;
    /**
     * Built in onCreate, so it exists before the sign-in button can be clicked.
     */
    public GoogleSignInClient signInClient;

    /**
     * A null account is a no-op and leaves the login screen showing. The display name is written
     * even if it is null, but cachedImgUrl is written only when the account has a photo.
     */
    public final void onSignInAccount(@Nullable GoogleSignInAccount account) {
        if (account != null) {


            UserRepository.saveCachedPref(context,"cachedName", account.getDisplayName());

            Uri photoUrl = account.getPhotoUrl();

            if(photoUrl != null)
                UserRepository.saveCachedPref(context,"cachedImgUrl", photoUrl.toString());


            Intent intent = new Intent(GLoginActivity.this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes this activity and everything under it, so
            // pressing back from MainActivity does not return here.
            intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This must match the request code the sign-in button passes to startActivityForResult.
        if (requestCode == 1717) {
            // Build the sign-in result from the returned intent extras
            GoogleSignInResult result;
            if (data == null) {
                result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                // When an account extra is present, the result counts as success whatever the
                // status extra says. When it is absent, the status extra is used, or
                // RESULT_INTERNAL_ERROR if that is missing too.
                if (signedInAccount == null) {
                    result = new GoogleSignInResult(null,
                            status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    result = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
                }
            }
            GoogleSignInAccount account = result.getSignInAccount();
            Task<GoogleSignInAccount> gtask;
            if (result.getStatus().isSuccess() && account != null) {
                gtask = Tasks.forResult(account);
            } else {
                // A failure status becomes an ApiException inside the task, and getResult below
                // rethrows it.
                gtask = Tasks.forException(ApiExceptionUtil.fromStatus(result.getStatus()));
            }

            try {
                GoogleSignInAccount account2 = gtask.getResult(ApiException.class);
                onSignInAccount(account2);

            } catch (ApiException e) {

                // The failure path logs the status code and passes null, which leaves the user on
                // this screen.
                Log.w("GOOG SIGN IN", "signInResult:failed code=" + e.getStatusCode());
                onSignInAccount(null);
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_g_login);
        context = this;

        TextView ti= findViewById(R.id.info_text);



        Typeface tp=Typeface.createFromAsset(getAssets(),"FONT.TTF");
        ti.setTypeface(tp);

        TextView tosp2=findViewById(R.id.tospart2);
        // OR-ing keeps the view's existing paint flags and adds underlining.
        tosp2.setPaintFlags(tosp2.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        tosp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The terms document opens in an outside app through a chooser, so the user picks
                // the viewer.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://android.app-vendor.example/TOS.txt"));
                intent = Intent.createChooser(intent, getString(R.string.select_app));
                startActivity(intent);
            }
        });


        ImageView glogo= findViewById(R.id.girl);
        // Load the login image with rounded corners, keyed to the app version
        Integer resourceId = R.drawable.login_page_icon;
        // Only the top corners are rounded, with a radius of 7 dp converted to pixels and a margin
        // of 0.
        Glide.with(context).load(resourceId)
                .signature(ApplicationVersionSignature.obtain(context))
                .transform(new RoundedCornersTransformation(UserRepository.dpToPx(7), 0, CornerType.TOP))
                .into(glogo);


        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The email scope is added straight into the builder's scope set on top of DEFAULT_SIGN_IN
        // before build.
        builder.scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        GoogleSignInOptions gso = builder.build();

        signInClient = new GoogleSignInClient(this, gso);

        ((SignInButton)findViewById(R.id.ggl_sign_in_button)).setStyle(1,0);

        findViewById(R.id.ggl_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int requestCode = 1717;
                Context applicationContext = signInClient.getApplicationContext();
                Intent intent;
                // Choose the sign-in intent for the available sign-in implementation
                switch (signInClient.signInImplementation()) {
                    case 1:
                        {
                            GoogleSignInOptions apiOptions = signInClient.getApiOptions();
                            SignInIntents.logger.debug("getFallbackSignInIntent()");
                            intent = SignInIntents.signInIntent(applicationContext, apiOptions);
                            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        }
                    case 2:
                        intent = SignInIntents.signInIntent(applicationContext, signInClient.getApiOptions());
                        break;
                    default:
                        {
                            GoogleSignInOptions apiOptions = signInClient.getApiOptions();
                            SignInIntents.logger.debug("getNoImplementationSignInIntent()");
                            intent = SignInIntents.signInIntent(applicationContext, apiOptions);
                            // Each branch sets its own intent action, except the second, which
                            // keeps the action signInIntent returns.
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                        }
                }
                // The result comes back through onActivityResult with this request code.
                startActivityForResult(intent, requestCode);
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();

        // Storage holds the last signed-in account and is read under its own lock. Null means no
        // account, and then the login screen stays up.
        Storage store = Storage.getInstance(this);
        GoogleSignInAccount gsa;
        synchronized (store) {
            gsa = store.account;
        }
        onSignInAccount(gsa);
    }
}
