/*
 * Runs a two-step block flow from a profile screen. The first dialog asks for confirmation. On
 * Yes, the profile's id is blocked through UserRepository and a notice is shown. The notice's OK
 * returns to MainActivity and passes the blocked id as the "blockedId" extra. Every dialog and the
 * intent are built on the activity's context field.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.MainActivity;
import com.ralsalia.turkeydatingapp.R;
import com.ralsalia.turkeydatingapp.SeeProfileActivity;

import app.core.data.store.UserRepository;
import app.ui.handlers.model.ChatProfile;

public class BlockUserListener implements View.OnClickListener {
    public final SeeProfileActivity activity;
    public final ChatProfile profile;

    public BlockUserListener(SeeProfileActivity activity, ChatProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        // This first dialog is cancelable, so Back or an outside tap closes it with no change,
        // just as No does. No has an empty listener because AlertDialog closes itself when a
        // button is pressed.
        AlertDialog.Builder blockBuilder = new AlertDialog.Builder(activity.context);
        blockBuilder.setTitle(R.string.confirm_block);
        blockBuilder.setMessage(R.string.block_prompt)
                .setCancelable(true)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The block is stored before the notice is built. Closing the notice with
                        // Back, which is allowed because builders are cancelable by default, still
                        // leaves the profile blocked; it only skips the return to MainActivity.
                        UserRepository.blockUser(activity.context, profile.getId());

                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(activity.context);
                        confirmBuilder.setMessage(R.string.blocked)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(activity.context, MainActivity.class);
                                        // CLEAR_TOP together with SINGLE_TOP finishes any
                                        // activities above an existing MainActivity in the task
                                        // and delivers this intent to that instance rather than
                                        // creating a new one.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("blockedId", profile.getId());
                                        safeStartActivity(activity, intent);
                                    }
                                });
                        AlertDialog confirmDialog = confirmBuilder.create();
                        confirmDialog.show();
                    }
                });
        AlertDialog dialog = blockBuilder.create();
        dialog.show();
    }

    /**
     * Writes a fixed debug log line on every call, then starts the intent. A null intent returns
     * after logging and starts nothing.
     */
    public static void safeStartActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
