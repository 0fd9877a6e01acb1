/*
 * Shows one row for each person the user has a chat with or is matched with, giving their name,
 * photo and newest message, with a banner ad and an occasional interstitial on back. onCreate
 * opens a Room handle that allows main-thread queries, merges chat partner ids with match ids,
 * drops blocked ids and gives the profiles to ChatsAdapter. onResume repeats that merge and
 * refills the same adapter list. getView queries the database for every row it binds, so the
 * handle stays open until onDestroy closes it.
 */
package com.ralsalia.turkeydatingapp;

import app.ui.handlers.OpenChatFromChatsListener;
import ads.AdRegistry;
import ads.ActionThrottle;
import app.ui.handlers.dao.ChatMessageDao;
import app.ui.handlers.model.ChatProfile;
import app.core.data.store.UserRepository;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.ralsalia.turkeydatingapp.dao.ChatsDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ViewChatsActivity extends AppCompatActivity {

    public ListView messagesList;
    public ChatsAdapter adapter;
    public Intent intent = null;
    public Context context;

    // AppLovin
    public MaxAdView adView;

    // Room DB
    public ChatsDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_chats);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        context = this;

        // AppLovin banner
        // Ad instances
        adView = new MaxAdView("YOUR_AD_UNIT_ID", this);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height_fix)));
        LinearLayout bannerView = findViewById(R.id.banner_container);
        bannerView.addView(adView);
        adView.loadAd();

        // Room DB
        database = Room.databaseBuilder(getApplicationContext(), ChatsDatabase.class, "dating_chat_db")
                .allowMainThreadQueries()
                .build();



        // Insertion order puts chat partners first and then matches, and duplicates collapse.
        // Example: chat ids [5, 3], match ids [3, 8] and blocked [5] give [3, 8].
        Set<Integer> fullList = new LinkedHashSet<>();
        fullList.addAll(database.chatMessageDao().getOtherIds());
        fullList.addAll(UserRepository.getMatchIds(context));
        // Blocked ids are removed after both adds, so a blocked person is dropped even when they
        // come from both sources.
        fullList.removeAll(UserRepository.getBlockedIds(context));

        // The empty-state label is made visible here; onResume shows or hides it after each
        // refill.
        if(fullList.isEmpty()) {
            TextView noChats = findViewById(R.id.no_chats);
            // The custom font is applied only here, when the label is first shown; onResume only
            // toggles visibility.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "FONT.TTF");
            noChats.setTypeface(typeface);
            noChats.setVisibility(View.VISIBLE);
        }


        this.messagesList = findViewById(R.id.messages_list);
        List<ChatProfile> items = UserRepository.getChatProfiles(new ArrayList<>(fullList));

        // items becomes ArrayAdapter's own backing list, which onResume changes in place.
        adapter = new ChatsAdapter(this, R.layout.message_row_layout, items);
        messagesList.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate assigns adapter before the first onResume, so that first call runs the same
        // queries a second time.
        if(adapter != null) {
            Set<Integer> fullList = new LinkedHashSet<>();
            fullList.addAll(database.chatMessageDao().getOtherIds());
            fullList.addAll(UserRepository.getMatchIds(context));
            fullList.removeAll(UserRepository.getBlockedIds(context));

            List<ChatProfile> items = UserRepository.getChatProfiles(new ArrayList<>(fullList));
            // Refilling in place works because items and the adapter's list are one object;
            // notifyDataSetChanged then redraws the rows.
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
            messagesList.setSelection(0);
            // Unlike onCreate, this also hides the label once ids exist; it tests the id set, not
            // the loaded profiles.
            findViewById(R.id.no_chats).setVisibility(fullList.isEmpty() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // getView queries this handle, so it is closed only when the activity is destroyed.
        database.close();
        super.onDestroy();
    }

    /**
     * Binds one ChatProfile per row and runs a database query on each bind to fetch that person's
     * newest message.
     */
    public class ChatsAdapter extends ArrayAdapter<ChatProfile> {

        public ViewChatsActivity viewChatsActivity = ViewChatsActivity.this;
        public Context context;
        /**
         * The constructor replaces this empty list with its argument.
         */
        public List<ChatProfile> items = new ArrayList<>();

        public ChatsAdapter(Context context, int textViewResourceId,
                               List<ChatProfile> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views from earlier positions are reused, so name, image and message are set again
            // for each profile.
            if (convertView == null) {
                LayoutInflater vi = LayoutInflater.from(getContext());
                convertView = vi.inflate(R.layout.message_row_layout, null);
            }

            // p can be null; the click listener is still attached and receives the null profile.
            ChatProfile p = getItem(position);

            if(p != null) {
                TextView who = convertView.findViewById(R.id.name);
                who.setText(p.getName());
                CircleImageView thumbnail = convertView.findViewById(R.id.thumbnail_image);
                Glide.with(context).load(p.getImageUrl())
                        .error(R.drawable.placeholder)
                        .into(thumbnail);

                // last message text:
                TextView chat = convertView.findViewById(R.id.chat1);
                String lastMessage = null;
                ChatMessageDao chatMessageDao = database.chatMessageDao();
                int otherId = p.getId();
                // newest message exchanged with this profile
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT chatMessage FROM ChatMessage WHERE otherId = ? ORDER BY chatId DESC LIMIT 1", 1);
                query.bindLong(1, otherId);
                chatMessageDao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(chatMessageDao.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        lastMessage = cursor.getString(0);
                    }
                } finally {
                    // Both run even if reading fails; release hands the query object back to
                    // Room's pool.
                    cursor.close();
                    query.release();
                }

                // Null and empty both clear the text, so a reused row does not keep the previous
                // person's message.
                if(lastMessage == null || lastMessage.equals("")) {
                    chat.setText("");
                } else {
                    chat.setText(lastMessage);
                }

            }

            // row click listener
            convertView.setOnClickListener(new OpenChatFromChatsListener(this, p));

            return convertView;

        }

    }

    // handle Back button click
    @Override
    public void onBackPressed() {

        // Counted before isAdDue() so this press counts toward the threshold.
        ActionThrottle.clickCount++;

        if (ActionThrottle.isAdDue()) {
            AdRegistry.AdKind next = ActionThrottle.getAdKind(context);
            if (next == AdRegistry.AdKind.AL) {
                MaxInterstitialAd mMaxInterstitialAd = UserRepository.getMaxInterstitialAd();

                // If the ad is not ready, back proceeds without it and the counter is kept, so the
                // next press is checked again.
                if (mMaxInterstitialAd.isReady()) {
                    mMaxInterstitialAd.showAd();
                    // The counter is zeroed only once an ad shows; super.onBackPressed is not
                    // called here, so the activity stays open behind the ad.
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                } else { // not ready
                    super.onBackPressed();
                }
            } else if (next == AdRegistry.AdKind.AM) {
                InterstitialAd mAdMobInterstitialAd = UserRepository.getInterstitialAd();
                if (mAdMobInterstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(mAdMobInterstitialAd, this);
                    ActionThrottle.clickCount = 0;
                    ActionThrottle.reset();
                }
                // Runs whether or not an ad was shown, so this branch always leaves the screen.
                super.onBackPressed();
            } else {
                // this case: no ad is being shown
                ActionThrottle.clickCount = 0;
                ActionThrottle.reset();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }


}
