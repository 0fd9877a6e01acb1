package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralsalia.turkeydatingapp.AppSettingsActivity;
import com.ralsalia.turkeydatingapp.R;

/**
 * Settings link: opens a chooser for the terms of service, as the login screen's terms link does.
 */
public class TermsClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public TermsClickListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://android.app-vendor.example/TOS.txt"));
        intent = Intent.createChooser(intent, this.activity.getString(R.string.select_app));
        this.activity.startActivity(intent);
    }
}
