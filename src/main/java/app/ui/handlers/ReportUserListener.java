/*
 * Shows a report menu on a profile screen with two reasons. Choosing either one blocks the
 * profile's id through UserRepository and opens a progress dialog that closes on a timer. It also
 * shows a thanks dialog whose Done returns to MainActivity with the id as "blockedId". Both
 * reasons lead to the same block, and the chosen reason is not passed on here.
 */
package app.ui.handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.MainActivity;
import com.ralsalia.turkeydatingapp.R;
import com.ralsalia.turkeydatingapp.SeeProfileActivity;

import app.core.data.store.UserRepository;
import app.ui.handlers.model.ChatProfile;

public class ReportUserListener implements View.OnClickListener {
    public final SeeProfileActivity activity;
    public final ChatProfile profile;

    public ReportUserListener(SeeProfileActivity activity, ChatProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle(R.string.report_user);

        // The order of this array sets the indexes the click handler tests: 0 is the
        // inappropriate-profile reason and 1 is the inappropriate-message reason.
        String[] items = {
            activity.getString(R.string.report_ina_profile),
            activity.getString(R.string.report_ina_msg)
        };

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int item) {
                // With exactly two items, the index is always 0 or 1, so this test always passes.
                // An added third item would do nothing when picked.
                if (item == 0 || item == 1) {
                    final ProgressDialog progressDialog = ProgressDialog.show(activity.context, "",
                        activity.getString(R.string.please_wait), true);
                    
                    // The progress dialog closes after a fixed 1000 ms, however long blockUser
                    // takes. The success dialog below is shown right away.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }, 1000);

                    // The block is stored synchronously before the thanks dialog is built. Backing
                    // out of that dialog without pressing Done leaves the profile blocked but
                    // stays on this screen.
                    UserRepository.blockUser(activity.context, profile.getId());

                    AlertDialog.Builder reportBuilder = new AlertDialog.Builder(activity.context);
                    reportBuilder.setTitle(R.string.reported_sucess)
                            .setMessage(R.string.reported_thanks)
                            .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(activity.context, MainActivity.class);
                                    // Same flags as the block flow: activities above an existing
                                    // MainActivity are finished and that instance receives the
                                    // intent with the blocked id.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("blockedId", profile.getId());
                                    safeStartActivity(activity, intent);
                                }
                            });
                    AlertDialog reportDialog = reportBuilder.create();
                    reportDialog.show();
                }
            }
        });
        AlertDialog reportSettingsDialog = builder.create();
        reportSettingsDialog.show();
    }

    /**
     * Logs a fixed debug line, then starts the intent unless it is null, in which case nothing
     * starts.
     */
    public static void safeStartActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
