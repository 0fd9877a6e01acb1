/*
 * Dialog button handler that ignores every button press; the ProfileLoader given to its
 * constructor is not stored.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.ralsalia.turkeydatingapp.MainActivity;

public class MainDialogClickListener implements DialogInterface.OnClickListener {
    public MainDialogClickListener(MainActivity.ProfileLoader profileLoader) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
