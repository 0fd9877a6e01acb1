/*
 * Settings screen: it sets up the toolbar, builds a Google sign-in client that also requests the
 * email scope, and attaches click handlers to the privacy, terms, rate-app and delete-account
 * rows, each handler built with this activity.
 */
package com.ralsalia.turkeydatingapp;

import app.ui.handlers.DeleteAccountClickListener;
import app.ui.handlers.FeedbackClickListener;
import app.ui.handlers.TermsClickListener;
import app.ui.handlers.PrivacyClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class AppSettingsActivity extends AppCompatActivity {
    /**
     * Public and assigned only in onCreate, so it stays null until then.
     */
    public GoogleSignInClient signInClient;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_app_settings);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The email scope must be added before build(), or the built options lack it.
        builder.scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        GoogleSignInOptions signInOptions = builder.build();
        this.signInClient = new GoogleSignInClient(this, signInOptions);
        this.findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this));
        this.findViewById(R.id.tos).setOnClickListener(new TermsClickListener(this));
        // These two handlers get this activity for two separate constructor parameters.
        this.findViewById(R.id.rate_app).setOnClickListener(new FeedbackClickListener(this, this));
        this.findViewById(R.id.delete_account).setOnClickListener(new DeleteAccountClickListener(this, this));
    }
}
