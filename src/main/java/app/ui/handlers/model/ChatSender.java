package app.ui.handlers.model;

import android.graphics.Bitmap;

import com.github.bassaer.chatmessageview.model.ChatUser;

/**
 * A user in the chat view: the local user or the other profile.
 */
public class ChatSender extends ChatUser {
    public ChatSender(int id, String name, Bitmap icon) {
        super(id, name, icon);
    }
}
