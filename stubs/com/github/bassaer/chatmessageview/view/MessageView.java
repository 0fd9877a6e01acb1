// Stand-in for the chat message view library's MessageView: a list of messages, one TextView a row
// with the sender's name and the text, on the right for the local user, shown only while visible.
package com.github.bassaer.chatmessageview.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.bassaer.chatmessageview.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageView extends ListView {
    public List<Message> messageList = new ArrayList<>();

    // Row style, set through ChatView.
    int rightBubbleColor;
    int leftBubbleColor;
    int rightTextColor = 0xFF000000;
    int leftTextColor = 0xFF000000;
    int usernameColor = 0xFF808080;
    int marginTop;
    int marginBottom;
    float messageFontSize = 40.0f;
    float usernameFontSize = 30.0f;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is one TextView of name then text, so the user's icon and any send time are
            // never drawn, and the bubble colour fills the whole row; the library's rows show the
            // icon beside a separate bubble.
            TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
            Message message = messageList.get(position);
            SpannableStringBuilder text = new SpannableStringBuilder(message.user.name);
            int nameEnd = text.length();
            text.setSpan(new ForegroundColorSpan(usernameColor), 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new AbsoluteSizeSpan((int) usernameFontSize), 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append('\n').append(message.text);
            row.setText(text);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageFontSize);
            row.setTextColor(message.isRight ? rightTextColor : leftTextColor);
            row.setBackgroundColor(message.isRight ? rightBubbleColor : leftBubbleColor);
            row.setGravity(message.isRight ? Gravity.END : Gravity.START);
            row.setPadding(0, marginTop, 0, marginBottom);
            row.setVisibility(message.visible ? View.VISIBLE : View.GONE);
            return row;
        }
    };

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Adds a message without redrawing the rows. */
    public void addMessage(Message message) {
        messageList.add(message);
    }

    /** Sets the list up again after the messages were replaced; here it only redraws the rows. */
    public void init() {
        adapter.notifyDataSetChanged();
    }

    /** Redraws the rows after messages were added. */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /** Adds a message and shows it. */
    public void setMessage(Message message) {
        messageList.add(message);
        adapter.notifyDataSetChanged();
    }

    /** Scrolls to the newest message. */
    public void scrollToEnd() {
        setSelection(messageList.size() - 1);
    }
}
