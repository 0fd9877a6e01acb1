// Stand-in for the chat message view library's user model: who wrote a message.
package com.github.bassaer.chatmessageview.model;

import android.graphics.Bitmap;

public class ChatUser {
    public int id;
    public String name;
    public Bitmap icon;

    public ChatUser(int id, String name, Bitmap icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
