/*
 * Chat screen for one profile, passed as a serialized intent extra. onCreate shows a one-time
 * rules dialog, puts the profile image and name in the action bar, reads this profile's saved
 * messages from a Room database, renders them and styles the ChatView. Each send is stored; once a
 * global counter reaches 8, a send may trigger a canned greeting or goodbye, which is shown after
 * a typing delay and saved as received. Back presses feed ActionThrottle, which may show an
 * interstitial. The menu blocks or reports the profile and returns to MainActivity.
 */
package com.ralsalia.turkeydatingapp;

import com.github.bassaer.chatmessageview.model.ChatUser;
import com.github.bassaer.chatmessageview.model.Message;
import app.core.data.store.UserRepository;
import app.ui.handlers.ChatDialogClickListener;
import ads.ActionThrottle;
import ads.AdRegistry;
import ads.ReplyStrings;
import app.ui.handlers.data.ChatDaoImpl;
import app.ui.handlers.model.ChatMessageEntity;
import app.ui.handlers.model.ChatProfile;
import app.ui.handlers.model.ChatSender;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.bassaer.chatmessageview.view.ChatView;
import com.github.bassaer.chatmessageview.view.MessageView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.ralsalia.turkeydatingapp.dao.ChatsDatabase;

import java.util.ArrayList;
import java.util.Random;

public class ChatActivity extends AppCompatActivity {
    /**
     * Index 0 is the local user and index 1 the profile; history rendering and both message paths
     * pick senders by these indexes.
     */
    public ArrayList<ChatSender> users;

    public ChatView chatView;

    /**
     * Assigned to this activity at the start of onCreate; dialogs, Glide and UserRepository calls
     * all go through it.
     */
    public Context context;

    /**
     * Built with main-thread queries allowed, so the history read and every insert run on the UI
     * thread.
     */
    public ChatsDatabase database;

    /**
     * Read from the "profile" intent extra and dereferenced without a null check, so callers must
     * supply it.
     */
    public ChatProfile profile;

    /**
     * Logs the call, then starts the intent on the given activity; a null intent is ignored.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Every back press is counted first; ActionThrottle.isAdDue then decides from that state
        // whether this press may show an ad.
        ActionThrottle.clickCount++;
        if (ActionThrottle.isAdDue()) {
            AdRegistry.AdKind adKind = ActionThrottle.getAdKind(this.context);
            // AM branch: shows the stored Google interstitial if there is one and resets the
            // throttle; super is called either way, so this press always leaves the screen.
            if (adKind == AdRegistry.AdKind.AM) {
                InterstitialAd interstitialAd = UserRepository.getInterstitialAd();
                if (interstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(interstitialAd, this);
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                }
                super.onBackPressed();
            } else if (adKind == AdRegistry.AdKind.AL) {
                MaxInterstitialAd maxInterstitialAd = UserRepository.getMaxInterstitialAd();
                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                } else {
                    super.onBackPressed();
                }
            } else {
                // Any other kind resets the throttle and shows no ad.
                ActionThrottle.clickCount = 0;
                ActionThrottle.reset();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters below: context is set before any dialog or Glide call, and users is filled
        // before history messages pick their senders by index.
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_chat);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        this.context = this;
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.profile = (ChatProfile) this.getIntent().getSerializableExtra("profile");
        // firstChat defaults to true, so the rules dialog shows until the flag is written false;
        // commit() writes synchronously, before the rest of onCreate runs.
        if (PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("firstChat", true)) {
            AlertDialog.Builder rulesBuilder = new AlertDialog.Builder(this.context);
            rulesBuilder
                .setTitle(R.string.chat_warning_title)
                .setMessage(R.string.chat_rules)
                .setPositiveButton(R.string.got_it, new ChatDialogClickListener(this));
            rulesBuilder.create().show();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            edit.putBoolean("firstChat", false);
            edit.commit();
        }
        String name = this.profile.getName();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap().load(this.profile.getImageUrl())
                .placeholder(R.drawable.placeholder);
        // Loads a 96 by 96 px bitmap. The title is set together with the icon, so here it appears
        // only once the real image arrives, not for the placeholder.
        requestBuilder.into(new CustomTarget<Bitmap>(96, 96) {
            @Override
            public void onResourceReady(Bitmap icon, Transition<? super Bitmap> transition) {
                ChatActivity.this.getSupportActionBar()
                        .setIcon(new BitmapDrawable(ChatActivity.this.context.getResources(), icon));
                ChatActivity.this.getSupportActionBar().setTitle(new StringBuilder(" ").append(name).toString());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        this.chatView = this.findViewById(R.id.chat_view);
        ArrayList<ChatSender> senders = new ArrayList<>();
        this.users = senders;
        Bitmap ownIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.chat_new);
        String cachedName = UserRepository.getString(this, "cachedName");
        // Falls back to two spaces so split never gets null; splitting with limit -1 always yields
        // an element 0, e.g. "Ana Lopez" gives "Ana".
        if (cachedName == null) {
            cachedName = "  ";
        }
        String firstName = cachedName.split(" ", -1)[0];
        Bitmap otherIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.chat_new);
        // The ids 0 and 1 match the positions these senders take in users.
        ChatSender self = new ChatSender(0, firstName, ownIcon);
        ChatSender other = new ChatSender(1, name, otherIcon);
        this.users.add(self);
        this.users.add(other);
        int otherId = this.profile.getId().intValue();
        ArrayList chatMessages = new ArrayList();
        // Opens dating_chat_db on each onCreate; allowMainThreadQueries lets the synchronous read
        // below run on the UI thread.
        this.database = Room.databaseBuilder(this.getApplicationContext(), ChatsDatabase.class, "dating_chat_db")
                .allowMainThreadQueries().build();
        ChatDaoImpl chatDao = this.database.chatDao();
        // Selects every stored message for this profile through Room's query helpers. There is no
        // ORDER BY, so rows come in whatever order SQLite returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessage WHERE otherId = ?", 1);
        query.bindLong(1, otherId);
        // Room's guard against running this blocking read inside a suspending transaction.
        chatDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(chatDao.database, query, false, null);
        ArrayList<ChatMessageEntity> history;
        try {
            // getColumnIndexOrThrow throws if a column is missing; the finally block still closes
            // the cursor and releases the query back to Room.
            int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int chatMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatMessage");
            int isSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSent");
            int otherIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "otherId");
            history = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
                chatMessageEntity.chatId = cursor.getInt(chatIdIndex);
                chatMessageEntity.chatMessage = cursor.getString(chatMessageIndex);
                // isSent is stored as an integer; any nonzero value counts as sent.
                chatMessageEntity.isSent = cursor.getInt(isSentIndex) != 0;
                chatMessageEntity.otherId = cursor.getInt(otherIdIndex);
                history.add(chatMessageEntity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        for (int i2 = 0; i2 < history.size(); i2++) {
            ChatMessageEntity chatMessageEntity2 = history.get(i2);

            Message message = new Message();
            // Sent messages belong to the local user, received ones to the other profile
            ChatUser sender = chatMessageEntity2.isSent ? this.users.get(0) : this.users.get(1);
            message.user = sender;
            // isRight follows isSent, so the local user's messages render on the right.
            boolean isSent = message.isRight = chatMessageEntity2.isSent;
            message.text = chatMessageEntity2.chatMessage;
            message.visible = true;
            if (isSent) {
                message.visible = true;
            }
            chatMessages.add(message);
        }
        MessageView messageView = this.chatView.getMessageView();
        // A fresh list replaces anything the view held, so only the history added below is shown.
        messageView.messageList = new ArrayList<>();
        messageView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        int size = chatMessages.size();
        for (int i4 = 0; i4 < size; i4++) {
            messageView.addMessage((Message) chatMessages.get(i4));
        }
        messageView.refresh();
        messageView.init();
        // Selects the last row so the newest message is in view.
        messageView.setSelection(messageView.getCount() - 1);
        this.chatView.setRightBubbleColor(ContextCompat.getColor(this, R.color.red500));
        this.chatView.setLeftBubbleColor(Color.WHITE);
        this.chatView.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_bg));
        this.chatView.setSendButtonColor(ContextCompat.getColor(this, R.color.cyan900));
        this.chatView.setSendIcon(R.drawable.ic_action_send);
        this.chatView.setRightMessageTextColor(Color.WHITE);
        this.chatView.setLeftMessageTextColor(Color.BLACK);
        this.chatView.setUsernameTextColor(ContextCompat.getColor(this, R.color.orange));
        this.chatView.setSendTimeTextColor(Color.WHITE);
        this.chatView.setDateSeparatorColor(ContextCompat.getColor(this, R.color.light_gray));
        this.chatView.setInputTextHint(this.getString(R.string.input_hint));
        this.chatView.setMessageMarginTop(5);
        this.chatView.setMessageMarginBottom(5);
        this.chatView.setMessageFontSize(50.0f);
        this.chatView.setUsernameFontSize(1.0f);
        this.chatView.setTimeLabelFontSize(35.0f);
        this.chatView.setDateSeparatorFontSize(40.0f);
        // Handles a send: shows the message, saves it, counts it, and may schedule a canned reply
        // from the profile.
        this.chatView.setOnClickSendButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty input is ignored; whitespace-only text still goes through.
                if (ChatActivity.this.chatView.getInputText().equals("")) {
                    return;
                }
                Message sentMessage = new Message();
                ChatUser self = ChatActivity.this.users.get(0);
                sentMessage.user = self;
                sentMessage.isRight = true;
                String inputText = ChatActivity.this.chatView.getInputText();
                sentMessage.text = inputText;
                sentMessage.visible = true;
                ChatView sendView = ChatActivity.this.chatView;
                ((MessageView) sendView.findViewById(R.id.messageView)).setMessage(sentMessage);
                if (sendView.isEnableAutoHidingKeyboard) {
                    sendView.hideKeyboard();
                }
                if (sendView.isEnableAutoScroll) {
                    ((MessageView) sendView.findViewById(R.id.messageView)).scrollToEnd();
                }
                ChatMessageEntity sentEntity = new ChatMessageEntity();
                // The input is read again before it is cleared below; moving setInputText("")
                // above this line would store an empty message.
                sentEntity.chatMessage = ChatActivity.this.chatView.getInputText();
                sentEntity.isSent = true;
                // otherId ties the row to this profile, which is the column the history query
                // filters on.
                sentEntity.otherId = ChatActivity.this.profile.getId();
                ChatActivity.this.database.chatDao().insertAll(sentEntity);
                ChatActivity.this.chatView.setInputText("");
                // chatAttempts is shared across all profiles, and while it is below 8 a send only
                // increments it. At 7 it becomes 8 and the handler returns; the next send goes on
                // to the reply logic.
                int attempts = UserRepository.getInt(ChatActivity.this.context, "chatAttempts");
                if (attempts < 8) {
                    UserRepository.putInt(attempts + 1, ChatActivity.this.context, "chatAttempts");
                    return;
                }
                // nextInt(3) yields 0, 1 or 2. On 2, one send in three, shouldReply is cleared for
                // this profile and no reply comes. Otherwise a reply is built only if shouldReply
                // is still true. This class never sets it back to true.
                if (new Random().nextInt(3) > 1) {
                    UserRepository.putFlag("shouldReply", ChatActivity.this.profile.getId().intValue(), false, ChatActivity.this.context);
                } else if (UserRepository.getFlag("shouldReply", ChatActivity.this.profile.getId(), ChatActivity.this.context)) {
                    Message reply = new Message();
                    ChatUser other = ChatActivity.this.users.get(1);
                    reply.user = other;
                    reply.isRight = false;
                    reply.visible = true;
                    String ownName = ChatActivity.this.users.get(0).name;
                    String idText = ChatActivity.this.profile.getId().toString();
                    Context replyContext = ChatActivity.this.context;
                    String string;
                    // First reply is a greeting, later ones a goodbye; both cycle through 181 strings
                    if (UserRepository.getFlag("firstMessagePending", Integer.valueOf(idText), replyContext)) {
                        // The stored index picks the resource through ReplyStrings, then is
                        // advanced and wrapped, e.g. 180 becomes 0.
                        int index = UserRepository.getInt(replyContext, "hiIndex");
                        int stringId = ReplyStrings.getStringId(replyContext, index, "hi_");
                        UserRepository.putInt((index + 1) % 181, replyContext, "hiIndex");
                        // Clearing firstMessagePending makes this profile's later replies
                        // goodbyes.
                        UserRepository.putFlag("firstMessagePending", Integer.valueOf(idText), false, replyContext);
                        // The greeting is formatted with the local user's first name; the goodbye
                        // below takes no argument.
                        string = replyContext.getString(stringId, ownName);
                    } else {
                        int index = UserRepository.getInt(replyContext, "byeIndex");
                        int stringId = ReplyStrings.getStringId(replyContext, index, "goodbye_");
                        UserRepository.putInt((index + 1) % 181, replyContext, "byeIndex");
                        // A goodbye also clears shouldReply, so no further reply is built for this
                        // profile unless the flag is set true again.
                        UserRepository.putFlag("shouldReply", Integer.valueOf(idText), false, replyContext);
                        string = replyContext.getString(stringId);
                    }
                    reply.text = string;
                    // Sets the title again here, since the Glide callback sets it only if the
                    // image loaded.
                    ChatActivity.this.getSupportActionBar().setTitle(new StringBuilder(" ").append(name).toString());
                    // Shows the typing subtitle 1400 ms after the send.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String subtitle = new StringBuilder("  ").append(ChatActivity.this.getString(R.string.typing))
                                    .toString();
                            ChatActivity.this.getSupportActionBar().setSubtitle(subtitle);
                        }
                    }, 1400L);
                    // Integer division comes first. A 20-character reply waits 20 / 3 = 6, times
                    // 1000, so 6000 ms. It never comes before the typing subtitle, which it clears.
                    int replyDelay = Math.max(1400, reply.text.length() / 3 * 1000);
                    // Delivers the reply. It is saved with isSent false, so on reopening, the
                    // history puts it on the left under the profile; the subtitle is then cleared.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ChatView replyView = ChatActivity.this.chatView;
                            ((MessageView) replyView.findViewById(R.id.messageView)).setMessage(reply);
                            if (replyView.isEnableAutoScroll) {
                                ((MessageView) replyView.findViewById(R.id.messageView)).scrollToEnd();
                            }
                            ChatMessageEntity replyEntity = new ChatMessageEntity();
                            replyEntity.chatMessage = reply.text;
                            replyEntity.isSent = false;
                            replyEntity.otherId = ChatActivity.this.profile.getId();
                            ChatActivity.this.database.chatDao().insertAll(replyEntity);
                            ChatActivity.this.getSupportActionBar().setSubtitle("");
                        }
                    }, replyDelay);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Block and report each open a dialog, and any other item is ignored; the method reports
        // the event as handled either way.
        int id = menuItem.getItemId();
        if (id != R.id.block_profile) {
            if (id == R.id.report_profile) {
                AlertDialog.Builder reportBuilder = new AlertDialog.Builder(this.context);
                reportBuilder.setTitle(R.string.report_user);
                reportBuilder.setItems(new String[]{this.getString(R.string.report_ina_profile),
                        this.getString(R.string.report_ina_msg)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Both report reasons are handled the same way.
                        if (which == 0 || which == 1) {
                            // A one-element array lets the delayed Runnable null the dialog
                            // reference; a plain local could not be reassigned, because captured
                            // locals must be effectively final.
                            ProgressDialog[] progress = new ProgressDialog[1];
                            ChatActivity activity = ChatActivity.this;
                            // The spinner is dismissed after 1000 ms, but the block and the
                            // confirmation dialog below happen right away, without waiting for it.
                            progress[0] = ProgressDialog.show(activity.context, "", activity.getString(R.string.please_wait), true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressDialog[] dialogs = progress;
                                    if (dialogs[0] != null) {
                                        dialogs[0].dismiss();
                                        progress[0] = null;
                                    }
                                }
                            }, 1000L);
                            ChatActivity reportingActivity = ChatActivity.this;
                            // Reporting also blocks the profile, with the same call the block
                            // action makes.
                            UserRepository.blockUser(reportingActivity.context, reportingActivity.profile.getId());
                            AlertDialog.Builder doneBuilder = new AlertDialog.Builder(ChatActivity.this.context);
                            doneBuilder.setTitle(R.string.reported_sucess).setMessage(R.string.reported_thanks)
                                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface doneDialog, int button) {
                                    Intent intent = new Intent(ChatActivity.this.context, MainActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in
                                    // the task, finishing the activities above it and delivering
                                    // blockedId through onNewIntent.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("blockedId", ChatActivity.this.profile.getId());
                                    safeStartActivity(ChatActivity.this, intent);
                                }
                            });
                            doneBuilder.create().show();
                        }
                    }
                });
                reportBuilder.create().show();
            }
        } else {
            AlertDialog.Builder blockBuilder = new AlertDialog.Builder(this.context);
            // Cancelable; "No" only dismisses the dialog, and the profile stays unblocked.
            blockBuilder.setMessage(R.string.block_prompt).setCancelable(true)
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {}
            }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ChatActivity activity = ChatActivity.this;
                    // Blocks first, then confirms and returns to MainActivity with the same
                    // blockedId extra as the report path.
                    UserRepository.blockUser(activity.context, activity.profile.getId());
                    AlertDialog.Builder blockedBuilder = new AlertDialog.Builder(ChatActivity.this.context);
                    blockedBuilder.setMessage(R.string.blocked)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface blockedDialog, int button) {
                            Intent intent = new Intent(ChatActivity.this.context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("blockedId", ChatActivity.this.profile.getId());
                            safeStartActivity(ChatActivity.this, intent);
                        }
                    });
                    blockedBuilder.create().show();
                }
            });
            blockBuilder.create().show();
        }
        return true;
    }
}
