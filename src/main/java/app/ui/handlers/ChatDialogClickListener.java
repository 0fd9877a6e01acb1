/*
 * Dialog button handler that does nothing on any button; the ChatActivity passed in is not stored.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.ralsalia.turkeydatingapp.ChatActivity;

public class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public ChatDialogClickListener(ChatActivity chatActivity) {
    }

    @Override
    public void onClick(DialogInterface unused, int i) {
    }
}
