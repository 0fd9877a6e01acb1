// Stand-in for the chat message view library's message model: one row of MessageView.
package com.github.bassaer.chatmessageview.model;

public class Message {
    public ChatUser user;
    public boolean isRight;
    public String text;
    public boolean visible;
}
