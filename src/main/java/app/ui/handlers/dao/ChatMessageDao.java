package app.ui.handlers.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

/**
 * Room DAO for the chats list; room-compiler generates ChatMessageDao_Impl.
 */
@Dao
public abstract class ChatMessageDao {
    public final RoomDatabase database;

    public ChatMessageDao(RoomDatabase database) {
        this.database = database;
    }

    // Every profile id that has messages, once each
    @Query("SELECT DISTINCT otherId FROM ChatMessage")
    public abstract List<Integer> getOtherIds();
}
