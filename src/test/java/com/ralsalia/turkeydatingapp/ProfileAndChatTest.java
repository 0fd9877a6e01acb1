/*
 * Tests SeeProfileActivity, ViewPhotoActivity and ChatActivity under Robolectric. Each screen is
 * launched with a ChatProfile or URL extra; the tests then click views, dialog buttons and menu
 * items, and check the started intents, the blocked ids UserRepository keeps and the rows of the
 * Room chat database. Helpers build profiles from JSON with Gson, idle the main looper after
 * launches and clicks, and read the message list the ChatView shows. Chat reply tests advance the
 * looper clock so that delayed typing and reply tasks run.
 */
package com.ralsalia.turkeydatingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.Room;

import com.github.bassaer.chatmessageview.view.ChatView;
import com.google.gson.Gson;
import com.ralsalia.turkeydatingapp.dao.ChatsDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.ActionThrottle;
import ads.AdRegistry;
import com.github.bassaer.chatmessageview.model.Message;
import app.core.data.store.UserRepository;
import app.ui.handlers.model.ChatMessageEntity;
import app.ui.handlers.model.ChatProfile;

/** The profile screen, its photo, message, block and report, and the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndChatTest {

    @Before
    public void resetStatics() {
        // These statics are shared with the app and with other test classes; clearing them keeps
        // an earlier test's ad rotation and click counts from affecting these screens.
        AdRegistry.entries.clear();
        ActionThrottle.clickCount = 0;
        MainActivity.adIndex = 0;
    }

    private static ChatProfile profile(int id, int age) {
        return new Gson().fromJson(String.format("{\"id\":%d,\"name\":\"Eda\",\"age\":%d,\"imageUrl\":\"file:///none/%d.jpg\"}", id, age, id), ChatProfile.class);
    }

    /**
     * A String extra is put as a string; any other value is cast to ChatProfile, so another type
     * throws ClassCastException. Idling after setup lets posted work such as dialogs and history
     * loads finish before the caller looks.
     */
    private static <T extends Activity> T launch(Class<T> type, String key, Object extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra instanceof String) {
            intent.putExtra(key, (String) extra);
        } else {
            intent.putExtra(key, (ChatProfile) extra);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The default of -1 makes a missing blockedId extra fail the check; the id must also already
     * be stored among the blocked ids.
     */
    private static void assertBackToMainWith(Activity from, int id) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("blockedId", -1));
        assertTrue(UserRepository.getBlockedIds(from).contains(id));
    }

    /**
     * SeeProfileActivity's dialogs are read as androidx AlertDialogs, while ChatActivity's are
     * reached through ShadowAlertDialog with clickPlatform; both idle after the click.
     */
    private static void clickAppCompat(int button) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickPlatform(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsNameAgeAndHereForWithStarSignByAge() {
        // The first matching rule counts: 30 is over 29, 28 divides by 7, 20 by 5, 16 by 4, 18 by 3.
        int[] ages = {30, 28, 20, 16, 18, 22, 29};
        // Parallel arrays: index i gives an age, the here_for text and star sign expected for it,
        // shown on a profile with id i + 1.
        int[] hereFor = {R.string.serious, R.string.adventure, R.string.marriage, R.string.love,
                R.string.casual, R.string.fun, R.string.friends};
        String[] signs = {"Taurus", "Sagittarius", "Scorpio", "Cancer", "Capricorn", "Virgo", "Aries"};
        for (int i = 0; i < ages.length; i++) {
            SeeProfileActivity a = launch(SeeProfileActivity.class, "profile", profile(i + 1, ages[i]));
            assertEquals("Eda, " + ages[i], text(a, R.id.user_name));
            assertEquals(a.getString(hereFor[i]), text(a, R.id.here_for));
            assertEquals(signs[i], text(a, R.id.starSign));
        }
    }

    @Test
    public void tappingThePhotoOpensItFullSize() throws InterruptedException {
        SeeProfileActivity a = launch(SeeProfileActivity.class, "profile", profile(7, 25));
        a.findViewById(R.id.user_image).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///none/7.jpg", next.getStringExtra("url"));

        // The photo screen gets the same url extra the profile screen passed on.
        ViewPhotoActivity photo = launch(ViewPhotoActivity.class, "url", next.getStringExtra("url"));
        ImageView full = photo.findViewById(R.id.full_image_view);
        // Glide fails on its own threads, then shows the placeholder on the main thread
        for (int i = 0; i < 100 && full.getDrawable() == null; i++) {
            // Waits up to 100 rounds of 50 ms, idling the main looper each time, for the
            // placeholder drawable to appear.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(full.getDrawable());
    }

    @Test
    public void messageOpensTheChatWithThatProfile() {
        SeeProfileActivity a = launch(SeeProfileActivity.class, "profile", profile(8, 25));
        a.findViewById(R.id.message_wrap).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(8), ((ChatProfile) next.getSerializableExtra("profile")).getId());
    }

    @Test
    public void blockAndReportFromTheProfileStoreTheBlockAndGoBack() {
        SeeProfileActivity a = launch(SeeProfileActivity.class, "profile", profile(11, 25));
        a.findViewById(R.id.block_wrap).performClick();
        // Blocking takes two dialogs: the first stores id 11 as soon as it is confirmed, and the
        // second returns to MainActivity with that id.
        clickAppCompat(DialogInterface.BUTTON_POSITIVE); // "Yes"
        assertTrue(UserRepository.getBlockedIds(a).contains(11));
        clickAppCompat(DialogInterface.BUTTON_POSITIVE); // "OK"
        assertBackToMainWith(a, 11);

        SeeProfileActivity b = launch(SeeProfileActivity.class, "profile", profile(12, 25));
        b.findViewById(R.id.report_wrap).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(11, 12), UserRepository.getBlockedIds(b));
        clickAppCompat(DialogInterface.BUTTON_POSITIVE); // "Done"
        assertBackToMainWith(b, 12);
    }

    private static List<Message> shown(ChatActivity chat) {
        // Reads the message list held by the ChatView's message view, in display order.
        return ((ChatView) chat.findViewById(R.id.chat_view)).getMessageView().messageList;
    }

    private static void send(ChatActivity chat, String text) {
        ChatView view = chat.findViewById(R.id.chat_view);
        view.setInputText(text);
        ArrayList<View> found = new ArrayList<>();
        // Finds the send control by its "Send" text; get(0) throws if no view carries that text.
        view.findViewsWithText(found, "Send", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    // Rows of the ChatMessage table as "otherId:isSent:text"
    private static List<String> rows(ChatActivity chat) {
        List<String> rows = new ArrayList<>();
        // Sorting by chatId returns rows in insertion order; isSent comes back as 1 for sent and 0
        // for received.
        try (Cursor c = chat.database.query("SELECT otherId, isSent, chatMessage FROM ChatMessage ORDER BY chatId", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + ":" + c.getInt(1) + ":" + c.getString(2));
            }
        }
        return rows;
    }

    @Test
    public void chatShowsRulesOnceHistoryPerProfileAndStoresSentMessages() {
        // Seeds the same database file the chat screen reads: m0 sent to profile 21, m1 received
        // from 21, and m2 received from 22. Queries are allowed on the main thread, and the
        // database is closed before the activity opens it.
        ChatsDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ChatsDatabase.class, "dating_chat_db")
                .allowMainThreadQueries().build();
        ChatMessageEntity[] history = new ChatMessageEntity[3];
        for (int i = 0; i < 3; i++) {
            history[i] = new ChatMessageEntity();
            history[i].chatMessage = "m" + i;
            history[i].isSent = i == 0;
            history[i].otherId = i < 2 ? 21 : 22;
        }
        db.chatDao().insertAll(history);
        db.close();

        ChatActivity chat = launch(ChatActivity.class, "profile", profile(21, 25));
        // The first chat opens with the chat_warning_title dialog; after ShadowAlertDialog.reset,
        // the second chat shows none, so the rules appear only once.
        assertEquals(chat.getString(R.string.chat_warning_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        List<Message> shown = shown(chat);
        assertEquals(2, shown.size());
        assertEquals("m0", shown.get(0).text);
        // isRight marks sent messages, drawn on the right; received ones are on the left.
        assertTrue(shown.get(0).isRight);
        assertEquals("m1", shown.get(1).text);
        assertFalse(shown.get(1).isRight);

        send(chat, "hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", shown.get(2).text);
        assertTrue(shown.get(2).isRight);
        // Index 3 is the fourth row, right after the three seeded ones: the message stored as sent
        // to profile 21.
        assertEquals("21:1:hello", rows(chat).get(3));

        ShadowAlertDialog.reset();
        ChatActivity other = launch(ChatActivity.class, "profile", profile(22, 25));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, shown(other).size());
        assertEquals("m2", shown(other).get(0).text);
    }

    /**
     * Returns null when only the sent message appears within 31.5 seconds of clock time. Otherwise
     * exactly one reply must follow. The subtitle read 1.5 s after sending must be two spaces plus
     * the typing text and must end empty. The reply must be on the left and stored for this
     * profile with isSent 0.
     */
    private static String replyAfter(ChatActivity chat, String text) {
        int before = shown(chat).size();
        send(chat, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        CharSequence typing = chat.getSupportActionBar().getSubtitle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        List<Message> shown = shown(chat);
        if (shown.size() == before + 1) {
            return null;
        }
        assertEquals(before + 2, shown.size());
        assertEquals("  " + chat.getString(R.string.typing), String.valueOf(typing));
        assertEquals("", String.valueOf(chat.getSupportActionBar().getSubtitle()));
        Message reply = shown.get(before + 1);
        assertFalse(reply.isRight);
        assertTrue(rows(chat).contains(chat.profile.getId() + ":0:" + reply.text));
        return reply.text;
    }

    /**
     * Builds the expected reply from the string resource named prefix plus the index stored under
     * key (0 when unset), formatted with args; if no such resource exists, getIdentifier gives 0
     * and getString throws.
     */
    private static String reply(String prefix, String key, Object... args) {
        android.content.Context any = RuntimeEnvironment.getApplication();
        int index = PreferenceManager.getDefaultSharedPreferences(any).getInt(key, 0);
        return any.getString(any.getResources().getIdentifier(prefix + index, "string", any.getPackageName()), args);
    }

    @Test
    public void chatRepliesOnlyAfterEightSendsWithGreetingThenGoodbyeThenNothing() {
        // A cached name is saved so the greeting can be formatted with its first word, which is
        // passed as the argument below.
        UserRepository.saveCachedPref(RuntimeEnvironment.getApplication(), "cachedName", "Ann Lee");
        ChatActivity first = launch(ChatActivity.class, "profile", profile(100, 25));
        // The first eight sends never get a reply, and chatAttempts counts them up to 8.
        for (int i = 0; i < 8; i++) {
            assertNull(replyAfter(first, "s" + i));
        }
        assertEquals(8, UserRepository.getInt(first, "chatAttempts"));
        // Each send turns replies off for its profile 1 time in 3, so a fresh profile shows
        // greeting then goodbye with chance 4/9; 60 profiles all missing it has chance (5/9)^60.
        for (int id = 101; id < 161; id++) {
            ChatActivity chat = launch(ChatActivity.class, "profile", profile(id, 25));
            // The expected greeting is built from hiIndex as it stands before the send.
            String hi = reply("hi_", "hiIndex", "Ann");
            String greeting = replyAfter(chat, "a");
            String goodbye = null;
            if (greeting != null) {
                assertEquals(hi, greeting);
                String bye = reply("goodbye_", "byeIndex");
                goodbye = replyAfter(chat, "b");
                // A null goodbye means replies were switched off between the greeting and the
                // goodbye.
                assertTrue(goodbye == null || goodbye.equals(bye));
            }
            // Switched off at random or after the goodbye: silent from then on
            assertFalse(UserRepository.getFlag("shouldReply", id, chat));
            assertNull(replyAfter(chat, "c"));
            if (goodbye != null) {
                // Stops at the first profile that showed both greeting and goodbye; after 60
                // profiles without one, the test fails.
                return;
            }
        }
        throw new AssertionError("no profile replied with greeting then goodbye");
    }

    @Test
    public void chatMenuBlocksAndReports() {
        ChatActivity chat = launch(ChatActivity.class, "profile", profile(31, 25));
        // Blocking from the chat menu takes two platform dialogs: the first stores id 31, and the
        // second goes back to MainActivity.
        shadowOf(chat).clickMenuItem(R.id.block_profile);
        clickPlatform(DialogInterface.BUTTON_POSITIVE); // "OK"
        assertTrue(UserRepository.getBlockedIds(chat).contains(31));
        clickPlatform(DialogInterface.BUTTON_POSITIVE); // "OK"
        assertBackToMainWith(chat, 31);

        ChatActivity other = launch(ChatActivity.class, "profile", profile(32, 25));
        shadowOf(other).clickMenuItem(R.id.report_profile);
        // Choosing the first report reason and advancing 2 seconds stores id 32 after 31, then
        // "Done" returns to MainActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(31, 32), UserRepository.getBlockedIds(other));
        clickPlatform(DialogInterface.BUTTON_POSITIVE); // "Done"
        assertBackToMainWith(other, 32);
    }
}
