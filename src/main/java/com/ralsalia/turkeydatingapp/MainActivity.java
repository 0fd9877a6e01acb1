/*
 * Shows a deck of swipeable profile cards and wires the main screen's navigation. onCreate checks
 * which package installed the app to decide whether ads are initialized, gets the Firebase
 * database for the configured or derived URL, registers a one-shot value listener on the database
 * root, reads the last browsed profile id and then starts ProfileLoader. The loader fetches a
 * profile list on a background thread, keeps only ids above the last browsed one, and back on the
 * main thread builds the card views and button handlers. onResume can swipe away the top card when
 * the current intent names a blocked id, and onDestroy drops the root registration.
 */
package com.ralsalia.turkeydatingapp;

import app.core.data.store.UserRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.Query;
import com.google.firebase.database.RestGetTask;
import com.google.firebase.database.SingleValueEventListener;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.QuerySpec;
import app.ui.handlers.AdConfigListener;
import app.ui.handlers.AdsInitListener;
import app.ui.handlers.ChatsClickListener;
import app.ui.handlers.FeedbackSubmittedListener;
import app.ui.handlers.ItemViewsHolder;
import app.ui.handlers.LikeClickListener;
import app.ui.handlers.MainDialogClickListener;
import app.ui.handlers.MatchesClickListener;
import app.ui.handlers.MeClickListener;
import app.ui.handlers.SettingsClickListener;
import app.ui.handlers.UnlikeClickListener;
import app.ui.handlers.model.ChatProfile;
import ads.ActionThrottle;
import app.ui.handlers.ads.ProfileCache;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.SwipeViewBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.jsoup.helper.HttpConnection;

public class MainActivity extends AppCompatActivity implements ProfileCard.ProfileCallback {

    public SwipeDirectionalView swipeView;

    public Context context;

    /**
     * Cards to show, set by ProfileLoader.doInBackground; null when every source failed, empty
     * when no profile is newer than lastBrowsedId.
     */
    public List<ChatProfile> profiles;

    /**
     * Profiles with an id at or below this value get no card; it is read from the "lastBrowsed"
     * preference in onCreate, and its default of 0 lets every positive id through.
     */
    public int lastBrowsedId;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Position of the current entry in the ad rotation; ActionThrottle.reset() moves it.
     */
    public static int adIndex;

    public FirebaseDatabase database;

    /**
     * Copied into SwipeDecor.swipeAnimTime when the deck is built.
     */
    public int swipeAnimTime = 300;

    // The root listener's registration, removed from the registry in onDestroy
    public ValueEventRegistration rootRegistration;

    /**
     * Loads the profile list off the main thread and then builds the deck. It reads and writes the
     * enclosing activity's fields, so it must start only after lastBrowsedId is set.
     */
    public class ProfileLoader extends AsyncTask<String, Void, String> {

        /**
         * The enclosing activity, reachable by the handlers that receive this loader as their
         * argument.
         */
        public MainActivity mainActivity = MainActivity.this;

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... params) {
            Context context = MainActivity.this.context;
            int lastBrowsedId = MainActivity.this.lastBrowsedId;
            List<ChatProfile> profiles;
            try {
                // This 3 second pause runs before the first request on every load, so the splash
                // stays up at least that long.
                Thread.sleep(3000);
                HttpConnection con = (HttpConnection) HttpConnection.connect("https://pastebin.com/raw/y2hZpHmx");
                con.timeout(4000);
                // The raw body is kept in ProfileCache.rawJson; a later source that is tried
                // overwrites it.
                ProfileCache.rawJson = con.execute().body();
                Gson gson = new GsonBuilder().create();
                JSONArray profileArray = new JSONArray(ProfileCache.rawJson);
                profiles = new ArrayList<ChatProfile>();
                for (int i = 0, size = profileArray.length(); i < size; i++) {
                    // Each array element is read as a JSON string and parsed by Gson into a
                    // ChatProfile.
                    ChatProfile profile = gson.fromJson(profileArray.getString(i), ChatProfile.class);
                    // Only newer ids become cards, but every profile is cached by id. Example:
                    // with lastBrowsedId 5 and ids 3, 6 and 9, cards are made for 6 and 9 while
                    // the map holds all three.
                    if (profile.getId() > lastBrowsedId) {
                        profiles.add(profile);
                    }
                    ProfileCache.profilesById.put(profile.getId(), profile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Thread.sleep(200);
                    HttpConnection con = (HttpConnection) HttpConnection.connect("https://android.profiles-host.example/Turkey_Profiles.txt");
                    // The second source gets a 12 second timeout against 4 seconds for the first.
                    con.timeout(12000);
                    ProfileCache.rawJson = con.execute().body();
                    Gson gson = new GsonBuilder().create();
                    JSONArray profileArray = new JSONArray(ProfileCache.rawJson);
                    profiles = new ArrayList<ChatProfile>();
                    for (int i = 0, size = profileArray.length(); i < size; i++) {
                        ChatProfile profile = gson.fromJson(profileArray.getString(i), ChatProfile.class);
                        if (profile.getId() > lastBrowsedId) {
                            profiles.add(profile);
                        }
                        ProfileCache.profilesById.put(profile.getId(), profile);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    // Last resort: the profiles bundled with the app
                    try {
                        Gson gson = new GsonBuilder().create();
                        // The asset is read through the activity context copied at the top of the
                        // method.
                        String rawJson = ProfileCache.readAsset(context, "people.json");
                        JSONArray profileArray = new JSONArray(rawJson);
                        profiles = new ArrayList<ChatProfile>();
                        for (int i = 0, size = profileArray.length(); i < size; i++) {
                            ChatProfile profile = gson.fromJson(profileArray.getString(i), ChatProfile.class);
                            if (profile.getId() > lastBrowsedId) {
                                profiles.add(profile);
                            }
                            ProfileCache.profilesById.put(profile.getId(), profile);
                        }
                    } catch (Exception eee) {
                        eee.printStackTrace();
                        // Null tells onPostExecute that no source worked, so it adds no cards and
                        // shows the no-new-profiles dialog.
                        profiles = null;
                    }
                }
            }
            // Set on the background thread; onPostExecute reads the same field after
            // doInBackground returns.
            MainActivity.this.profiles = profiles;
            // On every run after the first, progress is published and a further 200 ms pause
            // follows; the flag is cleared at the end of onPostExecute.
            if (!(PreferenceManager.getDefaultSharedPreferences(MainActivity.this.context).getBoolean("firstRun", true))) {
                publishProgress();
                try {
                    Thread.sleep(200);
                } catch (Exception eeeeee) {
                }
            }
            // onPostExecute does not read this result.
            return "";
        }


        @Override
        public void onPostExecute(String feed) {
            findViewById(R.id.splash).setVisibility(View.GONE);

            // This margin is subtracted from the window height to give the card area.
            int bottomMargin = UserRepository.dpToPx(190);
            WindowManager wm = getWindowManager();
            Point windowSize;
            try {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                windowSize = new Point(dm.widthPixels, dm.heightPixels);
            } catch (Exception ex) {
                ex.printStackTrace();
                // If the display metrics cannot be read, the size falls back to 0 by 0 and the
                // card width becomes 0.
                windowSize = new Point(0, 0);
            }


            swipeView = findViewById(R.id.swipeView);
            SwipeViewBuilder<SwipeDirectionalView> builder = swipeView.getBuilder();
            // At most three cards have views at a time; the loop below compares against this
            // count.
            builder.swipePlaceHolderView.setDisplayViewCount(3);
            builder.swipePlaceHolderView.setIsUndoEnabled(true);

            // Both swipe thresholds are 50 dp; a negative conversion result is not applied.
            int threshold = UserRepository.dpToPx(50);
            if (threshold >= 0) {
                builder.swipePlaceHolderView.setSwipeVerticalThreshold(threshold);
            }

            threshold = UserRepository.dpToPx(50);
            if (threshold >= 0) {
                builder.swipePlaceHolderView.setSwipeHorizontalThreshold(threshold);
            }

            builder.swipePlaceHolderView.setHeightSwipeDistFactor(10.0F);
            builder.swipePlaceHolderView.setWidthSwipeDistFactor(5.0F);


            SwipeDecor decor = new SwipeDecor();
            decor.viewWidth = windowSize.x;
            // Example: a 1080 by 2280 pixel window, with 190 dp converting to 570 pixels, gives
            // cards of 1080 by 1710.
            decor.viewHeight = windowSize.y - bottomMargin;
            decor.viewGravity = Gravity.TOP;
            decor.paddingTop = 20;
            decor.swipeAnimTime = swipeAnimTime;
            decor.relativeScale = .01f;
            decor.swipeInMsgLayoutId = R.layout.swipe_like_view;
            decor.swipeOutMsgLayoutId = R.layout.swipe_dislike_view;
            builder.swipePlaceHolderView.setSwipeDecor(decor);


            SwipeOption swipeOption = swipeView.swipeOption;
            swipeOption.isPutBackActive.set(true);
            swipeOption.isMsgHiddenOnCancel.set(true);

            Point winSize = new Point(windowSize.x, windowSize.y - bottomMargin);
            // profiles is null when every source failed: no cards, and the dialog below shows
            for (ChatProfile profile : profiles != null ? profiles : new ArrayList<ChatProfile>()) {
                // Each card gets the card area size and this activity as its ProfileCallback.
                SwipeViewBinder binder = swipeView.getViewBinder(new ProfileCard(context, profile, winSize, MainActivity.this));
                // Each profile gets a binder in swipeViewBinderList in list order. Its index is the
                // card position used below.
                swipeView.swipeViewBinderList.add(binder);
                // Only the first cards up to the display count get a view right away
                if (swipeView.swipeViewBinderList.size() <= swipeView.displayViewCount) {
                    // The binder's list index is its stack position, which sets its layout params
                    // and relative scale.
                    int position = swipeView.swipeViewBinderList.indexOf(binder);
                    FrameView frame = new FrameView(swipeView.getContext());
                    frame.setLayoutParams(swipeView.getLayoutParamsWithSwipeDecor(position, swipeView.swipeDecor));
                    swipeView.layoutInflater.inflate(binder.getLayoutId(), frame, true);
                    swipeView.attachSwipeInfoViews(frame, binder, swipeView.swipeDecor);
                    swipeView.addView(frame);
                    swipeView.setRelativeScale(frame, position, swipeView.swipeDecor);
                    binder.bindView(frame, position, swipeView.swipeCallback, swipeView.swipeDecor, swipeView.swipeOption, swipeView);
                    // Only the top card, at index 0, gets touch handling.
                    if (swipeView.swipeViewBinderList.indexOf(binder) == 0) {
                        binder.setOnTouch();
                    }
                }
            }

            View noBtn = findViewById(R.id.rejectBtn);
            // Button handlers receive this loader, not the activity.
            noBtn.setOnClickListener(new UnlikeClickListener(this));

            View yesBtn = findViewById(R.id.acceptBtn);
            yesBtn.setOnClickListener(new LikeClickListener(this));

            // With no cards the like and dislike buttons are hidden, and the dialog cannot be
            // cancelled, so the user must press OK.
            if (profiles == null || profiles.size() == 0) {
                yesBtn.setVisibility(View.INVISIBLE);
                noBtn.setVisibility(View.INVISIBLE);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
                dialogBuilder.setMessage(R.string.no_new_profiles).setCancelable(false)
                        .setPositiveButton("OK", new MainDialogClickListener(this));
                AlertDialog alert = dialogBuilder.create();
                alert.show();
            }

            findViewById(R.id.profile_layout).setOnClickListener(new MeClickListener(this));

            // The removal listener gets both buttons so it can act on them as cards leave the
            // deck.
            swipeView.itemRemovedListener = new ItemViewsHolder(this, yesBtn, noBtn);
            findViewById(R.id.match_layout).setOnClickListener(new MatchesClickListener(this));

            findViewById(R.id.messages_layout).setOnClickListener(new ChatsClickListener(this));

            findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));

            // commit writes before returning, so firstRun is stored as false once the deck has
            // been built.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("firstRun",false);
            editor.commit();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, a cancel included, closes this activity; only OK
        // results reach the superclass.
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;

        // Only installs coming from Google Play count as an authorized source
        ArrayList<String> allowedInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // getInstallerPackageName can return null when no installer was recorded, which counts as
        // unauthorized here.
        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        Log.e("INSTALLER", "installer:" + installer);

        // The flag is static on ActionThrottle so other code can read it; ads are initialized only
        // when it is true, otherwise a short toast is shown and startup goes on.
        ActionThrottle.authorizedSource = (installer != null && allowedInstallers.contains(installer));
        if (ActionThrottle.authorizedSource) {
            MobileAds.initialize(this, new AdsInitListener(this));
        } else {
            Toast.makeText(context, "App seems to be downloaded from unauthorized source and may be harmful for your device. Please download this app from Google Play Only", Toast.LENGTH_SHORT).show();
        }

        FirebaseApp firebaseApp = FirebaseApp.getInstance();

        firebaseApp.checkNotDeleted();
        String url;
        if ((url = firebaseApp.options.databaseUrl) == null) {
            firebaseApp.checkNotDeleted();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder urlBuilder = new StringBuilder("https://");
            firebaseApp.checkNotDeleted();
            urlBuilder.append(firebaseApp.options.projectId);
            urlBuilder.append("-default-rtdb.firebaseio.com");
            url = urlBuilder.toString();
        }

        // Obtain the database instance for this URL
        FirebaseDatabase instance;
        // The component lookup and URL check run under the class lock; a URL that includes a path
        // is rejected because the instance must point to the database root.
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty(url)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.checkNotDeleted();
            FirebaseDatabaseComponent component = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(component, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = Utilities.parseUrl(url);
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + url
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            instance = component.get(parsedUrl.root);
        }
        database = instance;
        // The repo is created only when missing, under the instance's lock, so callers on other
        // threads cannot create two.
        synchronized (instance) {
            if (instance.repo == null) {
                Objects.requireNonNull(instance.root);
                instance.repo = RepoManager.createRepo(instance.app, instance.root, instance);
            }
        }

        // Listen for value changes at the root of the database
        Repo repo = instance.repo;
        Path rootPath = Path.EMPTY_PATH;
        Query rootReference = new DatabaseReference(repo, rootPath);
        AdConfigListener adConfigListener = new AdConfigListener(this);
        // Wraps AdConfigListener in a SingleValueEventListener for the root and keeps the
        // registration in rootRegistration so onDestroy can remove it.
        ValueEventRegistration registration = rootRegistration = new ValueEventRegistration(repo, new SingleValueEventListener(rootReference, adConfigListener), new QuerySpec(rootPath, rootReference.params));
        ZombieEventManager registry = ZombieEventManager.INSTANCE;
        // The registry maps a registration key to a list of registrations; a missing list is
        // created on first use.
        synchronized (registry.globalEventRegistrations) {
            List<EventRegistration> registrations = registry.globalEventRegistrations.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registry.globalEventRegistrations.put(registration, registrations);
            }
            registrations.add(registration);
            // A registration whose query spec is not the default is also filed under a key built
            // from the default query at the same path.
            if (!registration.spec.isDefault()) {
                QuerySpec defaultSpec = QuerySpec.defaultQueryAtPath(registration.spec.path);
                ValueEventRegistration defaultRegistration = new ValueEventRegistration(registration.repo, registration.eventListener, defaultSpec);
                List<EventRegistration> defaultRegistrations = registry.globalEventRegistrations.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registry.globalEventRegistrations.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.indexed = true;
            // The registration must not already be bound to a registry before it is attached to
            // the global one.
            Utilities.hardAssert(!registration.hasRegistry(), "");
            Utilities.hardAssert(registration.registry == null, "");
            registration.registry = registry;
        }
        // The fetch is scheduled only after the registration is recorded in the registry.
        repo.scheduleNow(new RestGetTask(rootReference, registration));

        // Must be read before the loader starts, because doInBackground copies it at its start.
        lastBrowsedId = PreferenceManager.getDefaultSharedPreferences(context).getInt("lastBrowsed", 0);

        new ProfileLoader().execute("");

        // Prompt the user once explicitly.
        RatingDialog.Builder ratingDialogBuilder = new RatingDialog.Builder(this);
        // The rating dialog is built on every creation; the threshold, session count and feedback
        // handler go to the library's builder.
        ratingDialogBuilder.threshold(3);
        ratingDialogBuilder.session(5);
        ratingDialogBuilder.onRatingBarFormSubmit(new FeedbackSubmittedListener(this));

        // Then show dialog.
        ratingDialogBuilder.build()
                .show();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The catch swallows everything, including a null swipeView before the loader has finished
        // and dummyId text that is not a number.
        try {
            Intent intent = getIntent();
            // The extra defaults to -1, so a missing extra skips the check below.
            Integer replacingId = intent.getIntExtra("blockedId", -1);
            System.out.println(replacingId);
            if (replacingId != null && replacingId > 0) {
                TextView offlineTxt = swipeView.findViewById(R.id.dummyId);
                String offlineTxtStr = offlineTxt.getText().toString();
                Long offlineId = replacingId.longValue();
                if (offlineId.equals(Long.valueOf(offlineTxtStr))) {
                    swipeView.swipe(false);
                    UserRepository.markSeen(context, replacingId);
                }
                // Resetting the extra keeps later resumes from acting on the same id again.
                getIntent().putExtra("blockedId", -1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The registration holds this activity through AdConfigListener
        synchronized (ZombieEventManager.INSTANCE.globalEventRegistrations) {
            ZombieEventManager.INSTANCE.globalEventRegistrations.remove(rootRegistration);
        }
        super.onDestroy();
    }

}
