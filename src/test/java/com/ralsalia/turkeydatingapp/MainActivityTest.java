/*
 * Tests MainActivity under Robolectric: each test launches it, waits until the splash view is GONE
 * once profiles have loaded, then drives buttons, drags, new intents and dialogs. It checks the
 * default SharedPreferences and the static fields the activity and its ad code write. Those
 * statics outlive a single test, so reset puts them back before each one. Every activity built by
 * launch is recorded so that finishLoads can wait for its loading to end. adConfigFrom points the
 * database URL at a short-lived local HTTP server to feed the activity a chosen ad config.
 */
package com.ralsalia.turkeydatingapp;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.ActionThrottle;
import ads.AdConfigEntry;
import ads.AdRegistry;
import ads.AdTimings;
import app.core.data.store.UserRepository;
import app.ui.handlers.ads.ProfileCache;
import app.ui.handlers.model.ChatProfile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity keeps likedIds, lastBrowsed and blockedIds here; tests seed this store before a
     * launch and read it back afterwards.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Only activities built through launch land here, so a test that builds one directly, like the
     * NoAssetsMainActivity case, must wait on it itself.
     */
    private final List<MainActivity> launched = new ArrayList<>();
    /**
     * Holds the most recent launch's controller so a test can pause, resume, send a new intent to
     * or destroy that same activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void reset() {
        // Static state shared by the activity, the ad code and earlier tests is set back to
        // starting values; otherwise click counts, the ad index, cached profiles or ad objects
        // from one test would change what the next one sees.
        ActionThrottle.enabled = true;
        ActionThrottle.clickCount = 0;
        AdRegistry.entries = new ArrayList<>();
        MainActivity.adIndex = 0;
        ProfileCache.profilesById.clear();
        UserRepository.maxInterstitial = null;
        UserRepository.interstitialAd = null;
        // Clearing the provider lets remoteAdConfigSetsRotationAndStartsNetworks see "max" being
        // set by its own launch rather than left over.
        AppLovinSdk.getInstance(app).setMediationProvider(null);
    }

    // Lets every launch's ProfileLoader finish here, so none runs on into the next test
    @After
    public void finishLoads() throws InterruptedException {
        for (MainActivity activity : launched) {
            idleUntil(() -> activity.findViewById(R.id.splash).getVisibility() == View.GONE);
        }
    }

    /**
     * Polls up to 600 times at 50 ms, about 30 seconds, running the main looper's queued tasks
     * each round so results posted back from background threads get handled; fails with "timed
     * out" if the condition still does not hold.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private MainActivity launch() {
        // setup runs create, start, resume and makes the activity visible before it is recorded
        // and returned.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller.get());
        return controller.get();
    }

    // Waits for ProfileLoader (its remote sources fail here) to put up the cards
    private MainActivity launchAndLoad() throws InterruptedException {
        MainActivity activity = launch();
        idleUntil(() -> activity.findViewById(R.id.splash).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Reads the dummyId text of the first matching view under swipeView, which the tests treat as
     * the top card's profile id.
     */
    private static String topId(MainActivity activity) {
        return ((TextView) activity.swipeView.findViewById(R.id.dummyId)).getText().toString();
    }

    private void click(MainActivity activity, int id) {
        // Idling after the click lets posted work, such as removing the card or starting the next
        // screen, finish before the caller asserts.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sends a four-event swipe at y = 5: down at x = 5, moves to 5 + dx/3 and 5 + dx, then up at 5
     * + dx, each 10 ms apart. For dx = 300 the x values are 5, 105, 305, 305; the browse test
     * shows a rightward drag like this counts as a like.
     */
    private void drag(View card, float dx) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {5, 5 + dx / 3, 5 + dx, 5 + dx};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 5, 0);
            card.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void browseLikePassAndDrag() throws Exception {
        // The fifth session: onCreate shows the rating prompt
        app.getSharedPreferences("RatingDialog", 0).edit().putInt("session_count", 5).commit();
        // A like appends the id to the comma-separated likedIds, a reject leaves likedIds alone,
        // and both set lastBrowsed to the passed card's id.
        MainActivity activity = launchAndLoad();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Both remote sources failed: all seven bundled profiles were read
        assertEquals(7, ProfileCache.profilesById.size());
        assertEquals("1", topId(activity));
        assertEquals("Ayla, 31", ((TextView) activity.swipeView.findViewById(R.id.nameAgeTxt)).getText().toString());
        assertNotNull(((ImageView) activity.swipeView.findViewById(R.id.profileImageView)).getDrawable());
        // The top card's "name, age" shows whole at the default screen size, above the buttons
        View name = activity.swipeView.findViewById(R.id.nameAgeTxt);
        Rect shown = new Rect();
        // The visible rect having the view's full height means the text is not clipped at the top
        // or bottom.
        assertTrue(name.getGlobalVisibleRect(shown) && shown.height() == name.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.acceptBtn).getVisibility());

        click(activity, R.id.acceptBtn);
        assertEquals("1", prefs.getString("likedIds", ""));
        assertEquals(1, prefs.getInt("lastBrowsed", 0));
        assertEquals("2", topId(activity));

        click(activity, R.id.rejectBtn);
        assertEquals("1", prefs.getString("likedIds", ""));
        assertEquals(2, prefs.getInt("lastBrowsed", 0));
        assertEquals("3", topId(activity));

        // Dragging card 3 right by 300 likes it, so likedIds becomes "1,3" while "2" stays out of
        // it from the reject.
        drag(activity.swipeView.getChildAt(0), 300);
        assertEquals("1,3", prefs.getString("likedIds", ""));
        assertEquals(3, prefs.getInt("lastBrowsed", 0));
        assertEquals("4", topId(activity));
    }

    @Test
    public void tapPhotoOpensProfileUnlessBlocked() throws Exception {
        // Id 2 is blocked before launch, yet its card is still dealt; after rejecting card 1,
        // tapping card 2's photo shows the already_blocked dialog instead of opening the profile,
        // and confirming it drops the card so 3 is on top.
        prefs.edit().putString("blockedIds", "2").commit();
        MainActivity activity = launchAndLoad();
        activity.swipeView.findViewById(R.id.profileImageView).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, (int) ((ChatProfile) started.getSerializableExtra("profile")).getId());

        click(activity, R.id.rejectBtn);
        activity.swipeView.findViewById(R.id.profileImageView).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.already_blocked), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("3", topId(activity));
    }

    @Test
    public void tapThatShowsAnAdStillOpensItsScreen() throws Exception {
        // A single rotation entry with count 1 and both timing values at 0 makes every counted
        // click due an ad. Each of the four bottom buttons must then raise showCount by one and
        // still start its own screen.
        MainActivity activity = launchAndLoad();
        InterstitialAd am = new InterstitialAd();
        UserRepository.interstitialAd = am;
        AdTimings.firstBanMins = 0;
        AdTimings.secondBanMins = 0;
        AdConfigEntry every = new AdConfigEntry();
        every.kind = AdRegistry.AdKind.AM;
        every.count = 1;
        AdRegistry.entries.add(every);
        // Parallel arrays: the button at index i must open the screen at index i.
        int[] buttons = {R.id.profile_layout, R.id.match_layout, R.id.messages_layout, R.id.settings};
        Class<?>[] screens = {MeActivity.class, ViewMatchesActivity.class, ViewChatsActivity.class, AppSettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertEquals(i + 1, am.showCount);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void blockedIdDropsTopCardOnlyWhenItMatches() throws Exception {
        MainActivity activity = launchAndLoad();
        // A blockedId that is not the top card's id (5 while 1 is on top) changes nothing; a
        // matching id (1) drops the top card, sets lastBrowsed to 1 and leaves likedIds empty.
        controller.pause().newIntent(new Intent(app, MainActivity.class).putExtra("blockedId", 5)).resume();
        assertEquals("1", topId(activity));
        controller.pause().newIntent(new Intent(app, MainActivity.class).putExtra("blockedId", 1)).resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("2", topId(activity));
        assertEquals(1, prefs.getInt("lastBrowsed", 0));
        assertEquals("", prefs.getString("likedIds", ""));
    }

    @Test
    public void lastBrowsedSkipsSeenProfilesAndNoneLeftShowsDialog() throws Exception {
        // Profiles with ids up to lastBrowsed are skipped: at 5 only 6 and 7 are dealt, though all
        // seven are still cached. At 7 nothing is left, both buttons turn INVISIBLE and the
        // no_new_profiles dialog shows.
        prefs.edit().putInt("lastBrowsed", 5).commit();
        MainActivity activity = launchAndLoad();
        assertEquals("6", topId(activity));
        assertEquals(2, activity.swipeView.swipeViewBinderList.size());
        assertEquals(7, ProfileCache.profilesById.size());

        prefs.edit().putInt("lastBrowsed", 7).commit();
        activity = launchAndLoad();
        assertEquals(0, activity.swipeView.swipeViewBinderList.size());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.acceptBtn).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rejectBtn).getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_new_profiles), shadowOf(dialog).getMessage().toString());

        // No source at all: the bundled asset can't be read either
        MainActivity none = Robolectric.buildActivity(NoAssetsMainActivity.class).setup().get();
        // This activity is not in the launched list, so the test waits on its splash itself.
        idleUntil(() -> none.findViewById(R.id.splash).getVisibility() == View.GONE);
        assertNull(none.profiles);
        assertEquals(View.INVISIBLE, none.findViewById(R.id.acceptBtn).getVisibility());
        assertEquals(app.getString(R.string.no_new_profiles), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /**
     * Public and static so Robolectric can build it; getAssets throws, so the bundled profile file
     * cannot be read and profiles stays null.
     */
    public static class NoAssetsMainActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            throw new IllegalStateException("no assets");
        }
    }

    // Launches MainActivity against a local database answering with this ad config
    private List<AdConfigEntry> adConfigFrom(String adConfig) throws Exception {
        // The JSON body sets both timing values to 0 and carries the given adConfig string; the
        // server sends it for every request path.
        byte[] body = ("{\"firstBanMins\":0,\"secondBanMins\":0,\"adConfig\":\"" + adConfig + "\"}").getBytes("UTF-8");
        // Port 0 asks the system for a free port, read back below through getAddress to build the
        // database URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            com.google.firebase.FirebaseApp.getInstance().options.databaseUrl = "http://localhost:" + server.getAddress().getPort();
            launch();
            // reset emptied AdRegistry.entries, so a non-empty list means the launched activity
            // has parsed this response.
            idleUntil(() -> !AdRegistry.entries.isEmpty());
            return AdRegistry.entries;
        } finally {
            // The finally block stops the server even if the wait timed out.
            server.stop(0);
        }
    }

    @Test
    public void remoteAdConfigSetsRotationAndStartsNetworks() throws Exception {
        // Starting both at 9 proves that the 0 values asserted below came from the response.
        AdTimings.firstBanMins = 9;
        AdTimings.secondBanMins = 9;
        // Items are split on ";" and each becomes a kind and a count split on ",": "AM,3;AL,5"
        // gives AM with 3, then AL with 5.
        List<AdConfigEntry> entries = adConfigFrom("AM,3;AL,5");
        assertEquals(2, entries.size());
        assertEquals(AdRegistry.AdKind.AM, entries.get(0).kind);
        assertEquals(3, entries.get(0).count);
        assertEquals(AdRegistry.AdKind.AL, entries.get(1).kind);
        assertEquals(5, entries.get(1).count);
        assertEquals(0, AdTimings.firstBanMins);
        assertEquals(0, AdTimings.secondBanMins);
        assertEquals("max", AppLovinSdk.getInstance(app).mediationProvider);
        assertNotNull(UserRepository.maxInterstitial);
        // The root listener goes with the activity
        int registered = com.google.firebase.database.core.ZombieEventManager.INSTANCE.globalEventRegistrations.size();
        // Destroying the activity must drop exactly one of the registrations counted just before.
        controller.destroy();
        assertEquals(registered - 1, com.google.firebase.database.core.ZombieEventManager.INSTANCE.globalEventRegistrations.size());
    }

    @Test
    public void adConfigSkipsItemsWithoutOneCommaAndKeepsUnknownKind() throws Exception {
        // Only items with exactly one comma are kept: "AM" and "AM,3,1" are skipped, "XX,2" stays
        // with a null kind and count 2, and "AL,5" stays.
        List<AdConfigEntry> entries = adConfigFrom("AM;XX,2;AM,3,1;AL,5");
        assertEquals(2, entries.size());
        assertNull(entries.get(0).kind);
        assertEquals(2, entries.get(0).count);
        assertEquals(AdRegistry.AdKind.AL, entries.get(1).kind);
        assertEquals(5, entries.get(1).count);
    }

    @Test
    public void installSourceCheck() {
        // As installed here (no installer): the toast, and no AdMob start
        launch();
        // With no installer package recorded, the activity shows a toast containing "unauthorized
        // source" and leaves ActionThrottle.authorizedSource false.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unauthorized source"));
        assertFalse(ActionThrottle.authorizedSource);
    }
}
