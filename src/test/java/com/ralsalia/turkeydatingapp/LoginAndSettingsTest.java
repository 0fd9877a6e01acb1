package com.ralsalia.turkeydatingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Status;
import com.ralsalia.turkeydatingapp.dao.ChatsDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import app.ui.handlers.model.ChatMessageEntity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign in, the terms link on login, and the settings screen: its links, the rating dialog and
 * account deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndSettingsTest {
    private static final String TOS = "https://android.app-vendor.example/TOS.txt";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void signOut() {
        Storage.getInstance(app).account = null;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowActivity.IntentForResult clickSignIn(GLoginActivity login) {
        login.findViewById(R.id.ggl_sign_in_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1717, request.requestCode);
        assertSame(request.intent, shadowOf(login).getNextStartedActivity());
        return request;
    }

    private static void assertChooser(Intent started, String url) {
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent view = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
    }

    @Test
    public void signInCachesNameAndPhotoAndOpensMain() {
        GLoginActivity login = Robolectric.buildActivity(GLoginActivity.class).setup().get();
        ShadowActivity.IntentForResult request = clickSignIn(login);
        Intent data = new Intent().putExtra("googleSignInAccount",
                new GoogleSignInAccount("Ayla", Uri.parse("http://localhost/ayla.jpg")));
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();

        assertEquals("Ayla", prefs().getString("cachedName", null));
        assertEquals("http://localhost/ayla.jpg", prefs().getString("cachedImgUrl", null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedOrMissingResultStaysAndStoredAccountForwards() {
        GLoginActivity login = Robolectric.buildActivity(GLoginActivity.class).setup().get();
        ShadowActivity.IntentForResult request = clickSignIn(login);
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(prefs().getString("cachedName", null));

        Storage.getInstance(app).account = new GoogleSignInAccount("Deniz", null);
        GLoginActivity again = Robolectric.buildActivity(GLoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Deniz", prefs().getString("cachedName", null));
    }

    @Test
    public void termsLinkOpensChooserAndLoginScreenShowsImageAndFont() throws Exception {
        GLoginActivity login = Robolectric.buildActivity(GLoginActivity.class).setup().get();
        ImageView girl = login.findViewById(R.id.girl);
        for (int i = 0; i < 50 && girl.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertNotNull(girl.getDrawable());
        Typeface font = ((TextView) login.findViewById(R.id.info_text)).getTypeface();
        assertEquals("FONT.TTF", ((ShadowLegacyTypeface) Shadow.extract(font)).getFontDescription().getFamilyName());

        login.findViewById(R.id.tospart2).performClick();
        assertChooser(shadowOf(login).getNextStartedActivity(), TOS);
    }

    @Test
    public void settingsLinksOpenChoosers() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        settings.findViewById(R.id.privacy).performClick();
        assertChooser(shadowOf(settings).getNextStartedActivity(), "https://android.app-vendor.example/Privacy.txt");
        settings.findViewById(R.id.tos).performClick();
        assertChooser(shadowOf(settings).getNextStartedActivity(), TOS);
    }

    @Test
    public void lowRatingFeedbackGivesToast() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        settings.findViewById(R.id.rate_app).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(1);
        idle();
        ((EditText) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Too few profiles");
        View submit = dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit);
        assertTrue(submit.isShown());
        submit.performClick();
        idle();
        assertEquals(settings.getString(R.string.feedback_submitted), ShadowToast.getTextOfLatestToast());
    }

    private ChatsDatabase seedAccount() {
        prefs().edit().putString("cachedName", "Ayla").commit();
        Storage.getInstance(app).account = new GoogleSignInAccount("Ayla", null);
        ChatsDatabase db = Room.databaseBuilder(app, ChatsDatabase.class, "dating_chat_db").allowMainThreadQueries().build();
        ChatMessageEntity message = new ChatMessageEntity();
        message.chatMessage = "Merhaba";
        message.isSent = true;
        message.otherId = 7;
        db.chatDao().insertAll(message);
        return db;
    }

    private static int chatCount(ChatsDatabase db) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM ChatMessage", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static AppSettingsActivity answerDeletion(int button) {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        settings.findViewById(R.id.delete_account).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        return settings;
    }

    @Test
    public void deleteAccountOkWipesEverythingAndOpensLogin() {
        ChatsDatabase db = seedAccount();
        AppSettingsActivity settings = answerDeletion(DialogInterface.BUTTON_POSITIVE);

        assertTrue(prefs().getAll().isEmpty());
        assertEquals(0, chatCount(db));
        assertNull(Storage.getInstance(app).account);
        assertEquals(GLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        db.close();
    }

    @Test
    public void deleteAccountNoChangesNothing() {
        ChatsDatabase db = seedAccount();
        AppSettingsActivity settings = answerDeletion(DialogInterface.BUTTON_NEGATIVE);

        assertEquals("Ayla", prefs().getString("cachedName", null));
        assertEquals(1, chatCount(db));
        assertNotNull(Storage.getInstance(app).account);
        assertNull(shadowOf(settings).getNextStartedActivity());
        db.close();
    }
}
