/*
 * Asks for confirmation, then on OK clears the default SharedPreferences and empties the stored
 * chats in the Room database. It also signs out through the activity's signInClient and sends the
 * user to GLoginActivity in a fresh task. No, or cancelling the dialog, leaves everything
 * unchanged. All of this runs on the UI thread inside the OK click handler.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.AppSettingsActivity;
import com.ralsalia.turkeydatingapp.GLoginActivity;
import com.ralsalia.turkeydatingapp.R;
import com.ralsalia.turkeydatingapp.dao.ChatsDatabase;

import app.ui.handlers.data.ChatDaoImpl;

public class DeleteAccountClickListener implements View.OnClickListener {
    /**
     * Provides signInClient, string resources and the application context used to build the
     * database.
     */
    public final AppSettingsActivity activity;
    /**
     * Used for the dialog, the preferences, the toasts and starting the login screen.
     */
    public final Context context;

    public DeleteAccountClickListener(AppSettingsActivity appSettingsActivity, Context context2) {
        this.activity = appSettingsActivity;
        this.context = context2;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.confirm_acc_deletion);
        builder.setMessage(R.string.deletion_prompt).setCancelable(true).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(DeleteAccountClickListener.this.context).edit();
                editor.clear();
                // commit writes synchronously, so the preferences are already cleared before the
                // chat deletion begins.
                editor.commit();
                // Clear the stored chats in a single transaction
                ChatDaoImpl chatDao = Room.databaseBuilder(DeleteAccountClickListener.this.activity.getApplicationContext(),
                        ChatsDatabase.class, "dating_chat_db").allowMainThreadQueries().build().chatDao();
                // The database was built with allowMainThreadQueries; without it Room rejects this
                // work on the UI thread where the click handler runs.
                chatDao.database.assertNotSuspendingTransaction();
                // The pooled statement is released in the finally block, so it returns to the pool
                // even if execution throws.
                SupportSQLiteStatement statement = chatDao.statementPool.acquire();
                chatDao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If this line is not reached, endTransaction rolls the change back.
                    chatDao.database.setTransactionSuccessful();
                } finally {
                    chatDao.database.endTransaction();
                    chatDao.statementPool.release(statement);
                }
                // A new database instance is built on every OK tap, so it is closed here once the
                // deletion is done.
                chatDao.database.close();
                // The progress dialog is dismissed as soon as signInClient.signOut() returns, so it
                // shows only while that call runs on this thread.
                ProgressDialog pd = new ProgressDialog(DeleteAccountClickListener.this.context);
                pd.setMessage(DeleteAccountClickListener.this.activity.getString(R.string.please_wait));
                pd.show();
                DeleteAccountClickListener.this.activity.signInClient.signOut();
                pd.dismiss();
                Toast.makeText(DeleteAccountClickListener.this.context, R.string.deletion_successful, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(DeleteAccountClickListener.this.context, GLoginActivity.class);
                // NEW_TASK with CLEAR_TASK discards the existing activity stack, so Back from the
                // login screen cannot return to settings.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                safeStartActivity(DeleteAccountClickListener.this.context, intent);
            }

            // Logs the call and starts the activity, skipping a null intent
            public static void safeStartActivity(Context context, Intent intent) {
                // Logged before the null check, so a skipped start is still recorded.
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }
        });
        // The dialog is cancelable, so dismissing it with Back also leaves all data untouched.
        builder.create().show();
    }
}
