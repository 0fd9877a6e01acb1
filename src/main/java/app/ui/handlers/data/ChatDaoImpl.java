package app.ui.handlers.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.ui.handlers.model.ChatMessageEntity;

/**
 * Room DAO for the ChatMessage table; room-compiler generates ChatDaoImpl_Impl. statementPool is
 * the shared statement that deletes every message.
 */
@Dao
public abstract class ChatDaoImpl {
    public final RoomDatabase database;
    public final SharedSQLiteStatement statementPool;

    public ChatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.statementPool = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ChatMessage";
            }
        };
    }

    @Insert
    public abstract void insertAll(ChatMessageEntity... chatMessageEntities);
}
