package com.ralsalia.turkeydatingapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.ralsalia.turkeydatingapp.dao.ChatsDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import ads.ActionThrottle;
import ads.AdConfigEntry;
import ads.AdRegistry;
import ads.AdTimings;
import ads.AdsInitializer;
import app.core.data.store.UserRepository;
import app.ui.handlers.ads.ProfileCache;
import app.ui.handlers.model.ChatMessageEntity;
import app.ui.handlers.model.ChatProfile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsAndAdsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        ActionThrottle.clickCount = 0;
        ActionThrottle.enabled = true;
        AdRegistry.entries = new ArrayList<>();
        AdTimings.firstBanMins = 0;
        AdTimings.secondBanMins = 0;
        MainActivity.adIndex = 0;
        UserRepository.maxInterstitial = null;
        UserRepository.interstitialAd = null;
        // The ban clock as at the app's start
        ActionThrottle.banStart = System.currentTimeMillis();
        ActionThrottle.afterFirstReset = false;
        ProfileCache.profilesById.clear();
        for (int id = 1; id <= 4; id++) {
            ChatProfile p = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"P" + id + "\",\"age\":2" + id
                    + ",\"imageUrl\":\"http://localhost:1/" + id + ".png\"}", ChatProfile.class);
            ProfileCache.profilesById.put(id, p);
        }
    }

    // System.currentTimeMillis is the wall clock under Robolectric (idleFor and
    // SystemClock.setCurrentTimeMillis leave it alone): time passes by moving the ban's start back
    private static void passes(long secs) {
        ActionThrottle.banStart -= secs * 1000;
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private Intent profileIntent(Class<?> c, int id) {
        return new Intent(app, c).putExtra("profile", ProfileCache.profilesById.get(id));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> rowNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.name));
        }
        return names;
    }

    private static ChatProfile started(Activity a, Class<?> next) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), i.getComponent().getClassName());
        return (ChatProfile) i.getSerializableExtra("profile");
    }

    private static void addAd(AdRegistry.AdKind kind, int count) {
        AdConfigEntry e = new AdConfigEntry();
        e.kind = kind;
        e.count = count;
        AdRegistry.entries.add(e);
    }

    @Test
    public void matchesListLikesInOrderOrEmptyLabel() {
        ViewMatchesActivity empty = start(ViewMatchesActivity.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_likes).getVisibility());

        UserRepository.saveLike(app, 3);
        UserRepository.saveLike(app, 9); // no profile for it
        UserRepository.saveLike(app, 1);
        ViewMatchesActivity a = start(ViewMatchesActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.no_likes).getVisibility());
        ListView list = a.findViewById(R.id.likes_list);
        assertEquals(List.of("P3", "P1"), rowNames(list));
        list.getChildAt(1).performClick();
        assertEquals(1, (int) started(a, SeeProfileActivity.class).getId());
    }

    @Test
    public void chatsListPartnersThenMatchesWithoutBlocked() {
        ChatsDatabase db = Room.databaseBuilder(app, ChatsDatabase.class, "dating_chat_db").allowMainThreadQueries().build();
        for (String[] m : new String[][]{{"4", "hey"}, {"2", "first"}, {"2", "newest"}}) {
            ChatMessageEntity e = new ChatMessageEntity();
            e.otherId = Integer.parseInt(m[0]);
            e.chatMessage = m[1];
            db.chatDao().insertAll(e);
        }
        db.close();
        UserRepository.saveLike(app, 3);
        UserRepository.saveLike(app, 2);
        UserRepository.blockUser(app, 4);

        ViewChatsActivity a = start(ViewChatsActivity.class, null);
        ListView list = a.findViewById(R.id.messages_list);
        assertEquals(List.of("P2", "P3"), rowNames(list));
        assertEquals("newest", text(list.getChildAt(0), R.id.chat1));
        assertEquals("", text(list.getChildAt(1), R.id.chat1));
        list.getChildAt(1).performClick();
        assertEquals(3, (int) started(a, ChatActivity.class).getId());
    }

    @Test
    public void myProfileShowsCachedFieldsAndOpensEditor() {
        UserRepository.saveCachedPref(app, "cachedName", "Ali");
        UserRepository.savePref("maritalStatus", "Single", app);
        UserRepository.savePref("profession", "Cook", app);
        UserRepository.savePref("hereFor", "Fun", app);
        UserRepository.savePref("starSign", "Leo", app);
        MeActivity a = start(MeActivity.class, null);
        View v = a.getWindow().getDecorView();
        assertEquals("Ali", text(v, R.id.my_name));
        assertEquals("Single", text(v, R.id.my_status));
        assertEquals("Cook", text(v, R.id.my_profession));
        assertEquals("Fun", text(v, R.id.here_for));
        assertEquals("Leo", text(v, R.id.my_star_sign));
        // At the default screen size the edit button scrolls into view whole
        View edit = a.findViewById(R.id.edit_profile);
        edit.requestRectangleOnScreen(new Rect(0, 0, edit.getWidth(), edit.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(edit.getGlobalVisibleRect(shown) && shown.height() == edit.getHeight());
        edit.performClick();
        assertEquals(EditMyProfileActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editMyProfileSavesAndShowsEachField() {
        EditMyProfileActivity a = start(EditMyProfileActivity.class, null);
        a.findViewById(R.id.edit_profession).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText("Pilot");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        int[][] choices = {{R.id.edit_marital, 1}, {R.id.edit_here_for, 1}, {R.id.edit_star_Sign, 4}};
        for (int[] c : choices) {
            a.findViewById(c[0]).performClick();
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(c[1]);
            shadowOf(getMainLooper()).idle();
        }
        String[][] shown = {{"profession", "Pilot"}, {"maritalStatus", a.getString(R.string.single)},
                {"hereFor", a.getString(R.string.serious)}, {"starSign", "Leo"}};
        int[] views = {R.id.profession, R.id.marital, R.id.here_for, R.id.star_sign};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i][1], UserRepository.getPref(shown[i][0], app));
            assertEquals(shown[i][1], text(a.getWindow().getDecorView(), views[i]));
        }
    }

    @Test
    public void bannersOnSixScreens() {
        Activity[] screens = {start(ViewMatchesActivity.class, null), start(ViewChatsActivity.class, null),
                start(MeActivity.class, null), start(EditMyProfileActivity.class, null),
                start(SeeProfileActivity.class, profileIntent(SeeProfileActivity.class, 1)),
                start(ViewPhotoActivity.class, new Intent(app, ViewPhotoActivity.class).putExtra("url", "http://localhost:1/x.png"))};
        for (Activity a : screens) {
            ViewGroup banner = a.findViewById(R.id.banner_container);
            assertEquals(a.toString(), 1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        }
    }

    @Test
    public void rotationCountsKindsAndWrapsAround() throws Exception {
        addAd(AdRegistry.AdKind.AM, 2);
        addAd(AdRegistry.AdKind.AL, 1);
        InterstitialAd am = new InterstitialAd();
        UserRepository.interstitialAd = am; // as its load callback keeps a loaded ad
        ViewPhotoActivity photo = start(ViewPhotoActivity.class, new Intent(app, ViewPhotoActivity.class));
        new AdsInitializer(photo).onSdkInitialized(null); // AppLovin up; its interstitial fails to load
        shadowOf(getMainLooper()).idle();
        photo.onBackPressed(); // 1 of 2
        assertTrue(photo.isFinishing());
        assertEquals(0, am.showCount);
        MeActivity me = start(MeActivity.class, null);
        me.onBackPressed(); // 2 of 2: AdMob's turn, shown, rotation moves on
        assertTrue(me.isFinishing());
        assertEquals(1, am.showCount);
        assertEquals(0, ActionThrottle.clickCount);
        assertEquals(1, MainActivity.adIndex);

        // AppLovin's turn but not loaded: the photo opens, the rotation wraps to the start
        SeeProfileActivity see = start(SeeProfileActivity.class, profileIntent(SeeProfileActivity.class, 2));
        see.findViewById(R.id.user_image).performClick();
        Intent next = shadowOf(see).getNextStartedActivity();
        assertEquals(ViewPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost:1/2.png", next.getStringExtra("url"));
        assertEquals(1, am.showCount);
        assertEquals(0, MainActivity.adIndex);
        assertEquals(0, ActionThrottle.clickCount);

        // AdMob's turn again: 1 of 2 opens the photo, 2 of 2 shows the ad instead
        see.findViewById(R.id.user_image).performClick();
        assertEquals(ViewPhotoActivity.class.getName(), shadowOf(see).getNextStartedActivity().getComponent().getClassName());
        see.findViewById(R.id.user_image).performClick();
        assertEquals(2, am.showCount);
        assertNull(shadowOf(see).getNextStartedActivity());
    }

    @Test
    public void banTimesBeforeAndAfterFirstAd() throws Exception {
        addAd(AdRegistry.AdKind.AM, 1);
        InterstitialAd am = new InterstitialAd();
        UserRepository.interstitialAd = am;
        AdTimings.firstBanMins = 1;
        AdTimings.secondBanMins = 3;
        int[] expected = {0, 1, 1, 2}; // shows after 59 s, 60 s, then 2 min and 3 min later
        long[] waitSecs = {59, 1, 120, 60};
        for (int i = 0; i < 4; i++) {
            passes(waitSecs[i]);
            ViewPhotoActivity photo = start(ViewPhotoActivity.class, new Intent(app, ViewPhotoActivity.class));
            photo.onBackPressed();
            assertTrue(photo.isFinishing());
            assertEquals("step " + i, expected[i], am.showCount);
        }
    }
}
