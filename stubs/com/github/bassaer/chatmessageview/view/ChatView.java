// Stand-in for the chat message view library's ChatView: a MessageView (id R.id.messageView) above
// an input box and a send button; its style setters shape the MessageView's rows.
package com.github.bassaer.chatmessageview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralsalia.turkeydatingapp.R;

public class ChatView extends LinearLayout {
    /** Scroll to the newest message after one is added. */
    public boolean isEnableAutoScroll = true;
    /** Hide the keyboard after sending. */
    public boolean isEnableAutoHidingKeyboard = true;

    private final MessageView messageView;
    private final EditText input;
    private final Button sendButton;

    public ChatView(Context context, AttributeSet attrs) {
        // Here attrs only reaches the LinearLayout; the library also reads its own ChatView
        // styling attributes from it.
        super(context, attrs);
        setOrientation(VERTICAL);
        messageView = new MessageView(context, null);
        messageView.setId(R.id.messageView);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        sendButton = new Button(context);
        sendButton.setText("Send");
        inputBar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Hides the keyboard. */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    public MessageView getMessageView() {
        return messageView;
    }

    public void setOnClickSendButtonListener(View.OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    public void setInputTextHint(String hint) {
        input.setHint(hint);
    }

    public void setSendButtonColor(int color) {
        sendButton.setBackgroundColor(color);
    }

    public void setSendIcon(int resId) {
        sendButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightBubbleColor(int color) {
        messageView.rightBubbleColor = color;
    }

    public void setLeftBubbleColor(int color) {
        messageView.leftBubbleColor = color;
    }

    public void setRightMessageTextColor(int color) {
        messageView.rightTextColor = color;
    }

    public void setLeftMessageTextColor(int color) {
        messageView.leftTextColor = color;
    }

    public void setUsernameTextColor(int color) {
        messageView.usernameColor = color;
    }

    public void setMessageMarginTop(int margin) {
        messageView.marginTop = margin;
    }

    public void setMessageMarginBottom(int margin) {
        messageView.marginBottom = margin;
    }

    public void setMessageFontSize(float size) {
        messageView.messageFontSize = size;
    }

    public void setUsernameFontSize(float size) {
        messageView.usernameFontSize = size;
    }

    // The rows show no send time and no date separator: these four keep nothing.
    public void setSendTimeTextColor(int color) {
    }

    /**
     * In the library these four setters colour and size each row's send-time label and date
     * separators.
     */
    public void setDateSeparatorColor(int color) {
    }

    public void setTimeLabelFontSize(float size) {
    }

    public void setDateSeparatorFontSize(float size) {
    }
}
